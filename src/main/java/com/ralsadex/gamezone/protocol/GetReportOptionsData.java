/*
 * Fetches a list of problem options, each a problemId and a name. getParams sends the device
 * locale tag as "language" and the deviceType flag, with supportPost returning false and getGson
 * returning null. A reply whose code is "0" and whose data is non-empty is parsed into
 * ReportOptions and passed to setResult.
 */
package com.ralsadex.gamezone.protocol;

import android.content.Context;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ralsadex.common.network.http.ActionQueue;
import com.ralsadex.common.network.http.ResponseCallback;
import com.ralsadex.gamezone.framework.util.StringUtils;
import com.ralsadex.gamezone.pojo.ReportOptions;

import java.util.ArrayList;
import java.util.Map;

import appcontext.AppContextHolder;

import app.config.ApiUrls;

import util2.AndroidUtil;

import b2.JsonHelper;

import gamezone.RegionUtils;

/**
 * 获取反馈失败的问题选项
 */

public class GetReportOptionsData extends ActionQueue<ArrayList<ReportOptions>> {

    private static final String TAG = "GetReportOptionsData";

    public GetReportOptionsData(ResponseCallback<ArrayList<ReportOptions>> callback) {
        super(callback);
    }

    /**
     * Builds one ReportOptions per element of "data", in order. problemId stays null when its key
     * is missing, because getInteger returns null. A JSONException returns the options built
     * before it.
     */
    private ArrayList<ReportOptions> parseInfo(JSONObject object) {
        ArrayList options = new ArrayList();

        try {
            JSONArray arr = object.getJSONArray("data");


            for (int i = 0; i < arr.size(); ++i) {
                JSONObject obj = (JSONObject) arr.get(i);
                ReportOptions reportOptions = new ReportOptions();
                Integer problemId = obj.getInteger("problemId");
                reportOptions.setProblemId(problemId);
                String name = obj.getString("name");
                reportOptions.setName(name);
                options.add(reportOptions);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return options;

    }

    @Override
    public Map<String, String> getParams() {
        Context context = AppContextHolder.getContext();
        Map<String, String> map = new ArrayMap();
        // The locale tag is read from the app context on every call, so a change of device
        // language between requests changes this parameter.
        map.put("language", AndroidUtil.getLocaleTag(context));
        map.put("deviceType", String.valueOf(RegionUtils.enabledFlag));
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
        return ApiUrls.getFeedbackProblemsUrl();
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject obj = JsonHelper.parseObject(response);
            String code = obj.getString("code");
            if (StringUtils.isEmpty(code)) {
                return;
            }
            // A non-"0" code, or data that is missing, empty or the literal text null, leaves
            // setResult uncalled. An empty array "[]" yields an empty list.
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
