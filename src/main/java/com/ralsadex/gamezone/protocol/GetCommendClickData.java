/*
 * Sends the id given to the constructor as the "id" parameter, with supportPost returning false
 * and getGson returning null. A reply whose code is "0" produces the result string "0"; no other
 * part of the reply is read.
 */
package com.ralsadex.gamezone.protocol;

import android.util.ArrayMap;

import b2.JsonHelper;

import com.alibaba.fastjson.JSONException;
import com.ralsadex.common.network.http.ActionQueue;
import com.ralsadex.common.network.http.ResponseCallback;
import com.ralsadex.gamezone.framework.util.StringUtils;

import java.util.Map;

import app.config.ApiUrls;

/**
 * 猜你喜欢点击上传
 */

public class GetCommendClickData extends ActionQueue<String> {
    /**
     * Id sent with the request, fixed at construction. getParams converts it to text, so 42 is
     * sent as "42".
     */
    private final int mId;
    private static final String TAG = "GetCommendClickData";


    public GetCommendClickData(ResponseCallback<String> callback, int commendId) {
        super(callback);
        this.mId = commendId;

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
    public Map<String, String> getParams() {
        Map map = new ArrayMap();
        map.put("id", String.valueOf(mId));
        return map;
    }


    @Override
    public String getURL() {
        return ApiUrls.getCommendClickUrl();
    }

    @Override
    public void onResponse(String response) {
        try {
            String code = JsonHelper.parseObject(response).getString("code");
            if (StringUtils.isEmpty(code)) {
                return;
            }
            // Any other code, such as "1", or a missing one leaves setResult uncalled.
            if ("0".equals(code)) {
                setResult(code);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
