/*
 * Fetches a list of integers from the reply's "data" array. getParams returns an empty map,
 * supportPost returns false and getGson returns null. onResponse parses only a reply whose code is
 * "0" and whose data is non-empty.
 */
package com.ralsadex.gamezone.protocol;

import android.util.ArrayMap;

import b2.JsonHelper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ralsadex.common.network.http.ActionQueue;
import com.ralsadex.common.network.http.ResponseCallback;
import com.ralsadex.gamezone.framework.util.StringUtils;

import java.util.ArrayList;
import java.util.Map;

import app.config.ApiUrls;

/**
 * 获取失效游戏列表
 */

public class GetInvalidGameData extends ActionQueue<ArrayList<Integer>> {

    private static final String TAG = "GetInvalidGameData";

    public GetInvalidGameData(ResponseCallback<ArrayList<Integer>> callback) {
        super(callback);
    }

    /**
     * getIntValue turns each element into an int and gives 0 for a null element, so data
     * [3,null,7] becomes [3,0,7]. A JSONException returns the values read before it.
     */
    private ArrayList<Integer> parseInfo(JSONObject object) {
        ArrayList list = new ArrayList();

        try {
            JSONArray array = object.getJSONArray("data");
            boolean hasData = object.containsKey("data");
            if (hasData) {
                for (int i = 0; i < array.size(); ++i) {
                    list.add(array.getIntValue(i));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;

    }

    @Override
    public Map<String, String> getParams() {
        // No query parameters are sent; the map is returned empty.
        Map map = new ArrayMap();
        return map;
    }


    @Override
    public boolean supportPost() {
        return false;
    }

    @Override
    public Object getGson() {
        return null;
    }

    @Override
    public String getURL() {
        return ApiUrls.getInvalidGameUrl();
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject obj = JsonHelper.parseObject(response);
            String code = obj.getString("code");
            if (StringUtils.isEmpty(code)) {
                return;
            }
            if ("0".equals(code)) {
                String str = obj.getString("data");
                // An empty array "[]" passes this check and yields an empty list. A missing or
                // null data gives no result.
                if (!StringUtils.isEmpty(str) && !"null".equals(str)) {
                    setResult(this.parseInfo(obj));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
