/*
 * Requests privacy links grouped by source. Each element of the reply carries a sourceName and a
 * list of privacyUrls, which are copied into a PrivacyInfo. getGson sends a BaseDataInfo
 * describing the device and app. onResponse parses only a reply whose code is "0" and whose data
 * is non-empty, and passes the resulting list to setResult.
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
import com.ralsadex.gamezone.pojo.PrivacyInfo;

import java.util.ArrayList;

import appcontext.AppContextHolder;

import app.config.ApiUrls;

import util2.AndroidUtil;
import util2.Logger;

import b2.JsonHelper;

import gamezone.RegionUtils;

public class GamePrivacyListData extends ActionQueue<ArrayList<PrivacyInfo>> {

    private static final String TAG = "GamePrivacyListData";

    public GamePrivacyListData(ResponseCallback<ArrayList<PrivacyInfo>> callback) {
        super(callback);
    }

    /**
     * Returns one PrivacyInfo per element of "data", in order. A JSONException part way through
     * returns the entries built so far.
     */
    private ArrayList<PrivacyInfo> parseData(JSONObject object) {
        ArrayList<PrivacyInfo> infos = new ArrayList();

        try {
            JSONArray arr = object.getJSONArray("data");


            for (int i = 0; i < arr.size(); ++i) {
                JSONObject obj = (JSONObject) arr.get(i);
                PrivacyInfo info = new PrivacyInfo();
                info.setSourceName(obj.getString("sourceName"));
                JSONArray array = obj.getJSONArray("privacyUrls");
                ArrayList arrayList = new ArrayList();
                // privacyUrls is set only when the array exists and has at least one URL. The same
                // list is passed on each pass, so ["a","b"] ends as a two-entry list, while []
                // leaves the field unset.
                if (obj.containsKey("privacyUrls") && array != null) {


                    for (int j = 0; j < array.size(); ++j) {
                        String url = array.getString(j);
                        arrayList.add(url);
                        info.setPrivacyUrls(arrayList);
                    }
                }

                infos.add(info);
            }

            return infos;
        } catch (JSONException e) {
            Logger.log(TAG, "e" + e);
            e.printStackTrace();
            return infos;
        }

    }

    @Override
    public Object getGson() {
        Context context = AppContextHolder.getContext();
        // It carries region, model, country, language, device type and version.
        BaseDataInfo baseDataInfo = new BaseDataInfo();
        // Region and country are both taken from getCountryCode, so they always match.
        baseDataInfo.setRegion(AndroidUtil.getCountryCode(context));
        baseDataInfo.setModel(AndroidUtil.getDeviceModel());
        baseDataInfo.setCountry(AndroidUtil.getCountryCode(context));
        baseDataInfo.setLanguage(AndroidUtil.getLocaleTag(context));
        baseDataInfo.setDeviceType(RegionUtils.enabledFlag);
        baseDataInfo.setVersion(AndroidUtil.getVersionName(context));
        return baseDataInfo;
    }


    @Override
    public String getURL() {
        return ApiUrls.getPrivacyListUrl();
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
                // A data value that is missing, an empty string or the literal text null ends
                // handling without calling setResult. An empty array "[]" still reaches parseData.
                String str = obj.getString("data");
                if (!StringUtils.isEmpty(str) && !"null".equals(str)) {
                    setResult(this.parseData(obj));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }
}
