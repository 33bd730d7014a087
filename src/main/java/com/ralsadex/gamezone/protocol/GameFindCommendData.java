/*
 * Fetches a list of recommended entries, each with an id, a download URL, an icon URL and a name.
 * getGson supplies a BaseDataInfo with the device's region, model, country and language, the
 * deviceType flag, and empty cut and replace values. onResponse accepts only a reply whose code is
 * "0" and whose data is non-empty. It passes the JSON to parseInfo, whose list becomes the result.
 */
package com.ralsadex.gamezone.protocol;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ralsadex.common.network.http.ActionQueue;
import com.ralsadex.common.network.http.ResponseCallback;
import com.ralsadex.gamezone.framework.util.StringUtils;
import com.ralsadex.gamezone.pojo.BaseDataInfo;
import com.ralsadex.gamezone.pojo.CommendInfo;

import java.util.ArrayList;
import java.util.List;

import appcontext.AppContextHolder;

import app.config.ApiUrls;

import util2.AndroidUtil;
import util2.Logger;

import b2.JsonHelper;

import gamezone.RegionUtils;

/**
 * 猜你喜欢请求
 */

public class GameFindCommendData extends ActionQueue<List<CommendInfo>> {
    private static final String TAG = "GameFindCommendData";

    public GameFindCommendData(ResponseCallback<List<CommendInfo>> callback) {
        super(callback);

    }

    /**
     * Copies four fields per element of the "data" array into a CommendInfo, keeping the array's
     * order. commendId stays null when its key is missing. On a JSONException, the entries built
     * so far are returned.
     */
    private ArrayList<CommendInfo> parseInfo(JSONObject object) {
        ArrayList<CommendInfo> list = new ArrayList();

        try {
            JSONArray array = object.getJSONArray("data");
            boolean hasData = object.containsKey("data");
            // The presence of the "data" key is logged under TAG before the loop runs.
            Logger.log(TAG, "isData =" + hasData);
            if (hasData) {
                for (int i = 0; i < array.size(); ++i) {
                    JSONObject item = (JSONObject) array.get(i);
                    CommendInfo info = new CommendInfo();
                    info.setCommendId(item.getInteger("commendId"));
                    info.setDownUrl(item.getString("downUrl"));
                    info.setIconUrl(item.getString("iconUrl"));
                    info.setName(item.getString("name"));
                    list.add(info);
                }

                return list;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;

    }

    @Override
    public Object getGson() {
        Context context = AppContextHolder.getContext();
        BaseDataInfo baseDataInfo = new BaseDataInfo();
        baseDataInfo.setRegion(AndroidUtil.getCountryCode(context));
        baseDataInfo.setModel(AndroidUtil.getDeviceModel());
        baseDataInfo.setCountry(AndroidUtil.getCountryCode(context));
        baseDataInfo.setLanguage(AndroidUtil.getLocaleTag(context));
        // cut and replace are sent as empty strings. Unlike the banner and subject requests, no
        // version or current time is set.
        baseDataInfo.setCut("");
        baseDataInfo.setReplace("");
        baseDataInfo.setDeviceType(RegionUtils.enabledFlag);
        return baseDataInfo;
    }

    @Override
    public String getURL() {
        return ApiUrls.getCommendListUrl();

    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject obj = JsonHelper.parseObject(response);
            String code = obj.getString("code");
            if (StringUtils.isEmpty(code)) {
                return;
            }
            // A reply like {"code":"0","data":[]} reaches parseInfo and yields an empty list. A
            // non-"0" code, or data that is missing, empty or null, leaves setResult uncalled.
            if ("0".equals(code)) {
                String str = obj.getString("data");
                if (!StringUtils.isEmpty(str) && !"null".equals(str)) {
                    setResult(this.parseInfo(obj));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }
}
