/*
 * Fetches a single on/off flag for ads and wraps it in an AdConfigInfo. getParams sends one
 * deviceType entry taken from RegionUtils.enabledFlag to the URL from ApiUrls, while supportPost
 * returns false and getGson returns null. onResponse parses the reply and passes the built object
 * to setResult.
 */
package com.ralsadex.gamezone.protocol;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ralsadex.common.network.http.ActionQueue;
import com.ralsadex.common.network.http.ResponseCallback;
import com.ralsadex.gamezone.framework.util.StringUtils;
import com.ralsadex.gamezone.pojo.AdConfigInfo;

import java.util.HashMap;
import java.util.Map;

import app.config.ApiUrls;

import b2.JsonHelper;

import gamezone.RegionUtils;

/**
 * 广告配置请求
 */

public class AdConfigData extends ActionQueue<AdConfigInfo> {
    private static final String TAG = "AdConfigData";


    public AdConfigData(ResponseCallback<AdConfigInfo> callback) {
        super(callback);

    }

    @Override
    public boolean supportPost() {
        return false;
    }

    @Override
    public Object getGson() {
        return null;
    }

    private AdConfigInfo parseInfo(JSONObject object) {
        AdConfigInfo info = new AdConfigInfo();
        // getBooleanValue yields false when "data" is false or absent, so a reply such as
        // {"code":"0","data":false} still produces an AdConfigInfo with ads off rather than no
        // result.
        info.setAdOpen(object.getBooleanValue("data"));
        return info;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap();
        map.put("deviceType", String.valueOf(RegionUtils.enabledFlag));
        return map;
    }

    @Override
    public String getURL() {
        return ApiUrls.getAdConfigUrl();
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
                // A "data" value of true or false passes this check. Only a missing value, an
                // empty string or the literal text null leaves setResult uncalled.
                if (!StringUtils.isEmpty(str) && !"null".equals(str)) {
                    setResult(this.parseInfo(obj));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }
}
