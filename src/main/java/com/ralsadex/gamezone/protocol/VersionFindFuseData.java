/*
 * Asks the server for version-control information for the installed app and records the outcome.
 * getParams sends the version name, version code and device flag, and supportPost returns false
 * for this request. When the reply's code is "0" and "data" has content, the stored UserPrefs code
 * flag is cleared and a parsed VersionFuseInfo becomes the result. When the code is "0" but "data"
 * is empty or "null", the flag is set to true and a CodeChangedEvent is published instead. Any
 * other code, or a JSON error, changes nothing.
 */
package com.ralsadex.gamezone.protocol;

import android.content.Context;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ralsadex.common.network.http.ActionQueue;
import com.ralsadex.common.network.http.ResponseCallback;
import com.ralsadex.gamezone.framework.notification.NotificationCenter;
import com.ralsadex.gamezone.framework.util.StringUtils;
import com.ralsadex.gamezone.pojo.VersionFuseInfo;

import java.util.Map;

import b2.JsonHelper;

import app.config.ApiUrls;
import app.config.UserPrefs;

import gamezone.RegionUtils;

import appcontext.AppContextHolder;

import event.CodeChangedEvent;

import util2.AndroidUtil;

public class VersionFindFuseData extends ActionQueue<VersionFuseInfo> {

    private final static String TAG = "VersionFindFuseData";

    public VersionFindFuseData(ResponseCallback<VersionFuseInfo> listener) {
        super(listener);
    }

    @Override
    public boolean supportPost() {
        return false;
    }

    @Override
    public Map<String, String> getParams() {
        // Values are stored as strings because the map is String to String; the version code and
        // device flag are converted below.
        Map<String, String> map = new ArrayMap<>();
        Context context = AppContextHolder.getContext();
        String version = AndroidUtil.getVersionName(context);
        int versionCode = AndroidUtil.getVersionCode(context);
        map.put("version", version);
        map.put("versionCode", String.valueOf(versionCode));
        map.put("deviceType", String.valueOf(RegionUtils.enabledFlag));
        return map;
    }

    @Override
    public String getURL() {
        return ApiUrls.getVersionFuseUrl();
    }

    @Override
    public Object getGson() {
        // No request object is built; this request carries its data in getParams.
        return null;
    }

    @Override
    public void onResponse(String response) {
        JSONObject jsonO = null;
        try {

            jsonO = JsonHelper.parseObject(response);
            String code = jsonO.getString("code");
            if(StringUtils.isEmpty(code)){
                return;
            }
            if("0".equals(code) == false){
                return;
            }
            String result = jsonO.getString("data");
            UserPrefs up = UserPrefs.getInstance(AppContextHolder.getContext());
            // The flag is cleared before the result is delivered, so code run from the callback
            // already sees false.
            if (!StringUtils.isEmpty(result) && !"null".equals(result)) {
                up.setCode(AppContextHolder.getContext(), false);
                VersionFuseInfo info = parseInfo(jsonO);
                setResult(info);
                return;
            }

            // The code is already known to be "0" here, so this branch runs whenever "data" is
            // empty or "null".
            if("0".equals(code)){
                up.setCode(AppContextHolder.getContext(), true);
                CodeChangedEvent event = new CodeChangedEvent();
                // The event carries the value read back from UserPrefs just after it was set, not
                // a constant.
                event.code = up.isCode();
                NotificationCenter.defaultCenter().publish(event);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Missing integer fields become 0 through getIntValue, and a JSONException returns the object
     * with only the fields set before it.
     */
    private VersionFuseInfo parseInfo(JSONObject addM) {
        VersionFuseInfo addedInfo = new VersionFuseInfo();
        try {
            JSONObject dataObj = addM.getJSONObject("data");
            int action = dataObj.getIntValue("action");
            addedInfo.setAction(action);
            String remark = dataObj.getString("remark");
            addedInfo.setRemark(remark);
            String version = dataObj.getString("version");
            addedInfo.setVersion(version);
            int versionCode = dataObj.getIntValue("versionCode");
            addedInfo.setVersionCode(versionCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return addedInfo;

    }


}
