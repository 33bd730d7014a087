/*
 * Sends a game problem report to the feedback endpoint and passes the reply's code back to the
 * caller. The constructor stores the description, game id, base64 image list, problem ids and
 * user, and getGson packs them with the device flag into a Report.
 */
package com.ralsadex.gamezone.protocol;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ralsadex.common.network.http.ActionQueue;
import com.ralsadex.common.network.http.ResponseCallback;
import com.ralsadex.gamezone.framework.util.StringUtils;
import com.ralsadex.gamezone.pojo.Report;

import java.util.ArrayList;
import java.util.Map;

import b2.JsonHelper;

import app.config.ApiUrls;

import gamezone.RegionUtils;

import util2.Logger;

/**
 * 游戏问题反馈
 */
public class ReportProtocol extends ActionQueue<String> {
    private final static String TAG = "ReportProtocol";
    String description;
    int gameId;
    ArrayList<String> imageBase64List;
    ArrayList<Integer> problemIds;
    String user;

    public ReportProtocol(ResponseCallback<String> listener, String desc, int id, ArrayList<String> imageList, ArrayList<Integer> proList,String user) {
        super(listener);
        description = desc;
        gameId = id;
        imageBase64List = imageList;
        problemIds = proList;
        this.user = user;
    }


    @Override
    public String getURL() {
        return ApiUrls.getFeedbackSaveUrl();
    }

    @Override
    public Object getGson() {
        Report report = new Report();
        report.setDescription(description);
        report.setGameId(gameId);
        report.setImageBase64List(imageBase64List);
        report.setProblemIds(problemIds);
        // The user string supplied to the constructor is sent as the report's random user id.
        report.setRandomUserId(user);
        report.setDeviceType(RegionUtils.enabledFlag);
        return report;
    }

    @Override
    public void onResponse(String response) {
        try {
            Logger.info(TAG,"response = "+response);
            JSONObject object = JsonHelper.parseObject(response);
            String code = object.getString("code");
            if (StringUtils.isEmpty(code)) {
                return;
            }

            // Any non-empty code is passed on, error codes included, so the callback must check
            // the value itself.
            setResult(code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Map<String, String> getParams() {
        // No extra key-value parameters are supplied; the report data travels in the object from
        // getGson.
        return null;
    }
}
