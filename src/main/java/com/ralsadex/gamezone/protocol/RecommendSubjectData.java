/*
 * Fetches recommended feature subjects, each a named group of mini games, from the server and
 * turns the JSON reply into a list of GameFeatureSubject. getURL gives the endpoint and getGson
 * builds the request object from the device's locale, country, current time, app version, device
 * flag and a fixed type. onResponse accepts the reply only when its code is "0" and "data" has
 * content, then hands the JSON to parseData and passes the list to setResult. parseData walks the
 * "data" array and, inside each subject, its "gameList" array, building one MiniGamesInfo per game
 * entry.
 */
package com.ralsadex.gamezone.protocol;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ralsadex.common.network.http.ActionQueue;
import com.ralsadex.common.network.http.ResponseCallback;
import com.ralsadex.gamezone.framework.util.StringUtils;
import com.ralsadex.gamezone.pojo.GameFeatureSubject;
import com.ralsadex.gamezone.pojo.MiniGamesInfo;
import com.ralsadex.gamezone.pojo.RecommendCloseInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import b2.JsonHelper;

import app.config.ApiUrls;

import gamezone.RegionUtils;

import appcontext.AppContextHolder;

import util2.AndroidUtil;
import util2.Logger;

/**
 * 获取推荐专题和内容
 */

public class RecommendSubjectData extends ActionQueue<List<GameFeatureSubject>> {

    /**
     * Log tag used when parseData reports a JSON error.
     */
    private final static String TAG = "RecommendSubjectData";

    public RecommendSubjectData(ResponseCallback<List<GameFeatureSubject>> listener) {
        super(listener);
    }

    @Override
    public String getURL() {
    return ApiUrls.getSubjectFindUrl();
    }

    @Override
    public Object getGson() {
        Context context = AppContextHolder.getContext();
        RecommendCloseInfo codeData = new RecommendCloseInfo();
        String language = AndroidUtil.getLocaleTag(context);
        codeData.setLanguage(language);
        long timeNow = System.currentTimeMillis();
        // No locale or time zone is passed, so the time is formatted in the device's default zone
        // as a 24-hour, 19-character year-month-day hour:minute:second string.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String format = simpleDateFormat.format(new Date(timeNow));
        String country = AndroidUtil.getCountryCode(context);
        codeData.setCountry(country);
        codeData.setCurrTime(format);
        String version = AndroidUtil.getVersionName(context);
        codeData.setVersion(version);
        // The device type comes straight from RegionUtils.enabledFlag.
        codeData.setDeviceType(RegionUtils.enabledFlag);
        // The request type is fixed to "1" for this query.
        codeData.setType("1");
        return codeData;
    }

    @Override
    public void onResponse(String response) {
        JSONObject jsonO = null;
        try {

            jsonO = JsonHelper.parseObject(response);
            String code = jsonO.getString("code");
            // A missing or empty code, or any code other than "0", ends the method without calling
            // setResult, so the callback gets no result from this response.
            if(StringUtils.isEmpty(code)){
                return;
            }
            if("0".equals(code) == false){
                return;
            }
            String result = jsonO.getString("data");
            // The literal text "null" is rejected along with empty text, so an explicit null data
            // value is also treated as no result.
            if (StringUtils.isEmpty(result) || "null".equals(result)) {
                return;
            }
            // parseData reads "data" again as an array from the same parsed object, not from the
            // string checked above.
            List<GameFeatureSubject> data = parseData(jsonO);
            setResult(data);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析获取到的精选的数据
     *
     * */
    private List<GameFeatureSubject> parseData(JSONObject jsonO) {

        // Subjects are appended one at a time, so if a JSONException stops parsing partway, the
        // subjects finished before it are still returned.
        List<GameFeatureSubject> gameFeatureSubjectList = new ArrayList<>();
        try {
            JSONArray array = jsonO.getJSONArray("data");
            for (int i = 0; i < array.size(); i++) {
                List<MiniGamesInfo> miniGamesInfoList = new ArrayList<>();
                // Each element of "data" is cast to a JSON object, so the server must send objects
                // here.
                JSONObject newJo = (JSONObject) array.get(i);
                GameFeatureSubject gfs = new GameFeatureSubject();
                gfs.setName(newJo.getString("name"));
                // getIntValue yields 0 when a key is absent, so a missing showNum or priority
                // becomes 0, not an error.
                gfs.setShowNum(newJo.getIntValue("showNum"));
                gfs.setPriority(newJo.getIntValue("priority"));
                gfs.setOnlineTime(newJo.getString("onlineTime"));
                gfs.setOfflineTime(newJo.getString("offlineTime"));
                JSONArray newArray = newJo.getJSONArray("gameList");
                for (int j = 0; j < newArray.size(); j++) {
                    JSONObject obj = (JSONObject) newArray.get(j);
                    MiniGamesInfo mgi = new MiniGamesInfo();
                    mgi.setName(obj.getString("name"));
                    mgi.setId(obj.getIntValue("id"));
                    mgi.setIconUrl(obj.getString("iconUrl"));
                    mgi.setLink(obj.getString("link"));
                    mgi.setCode(obj.getString("code"));
                    mgi.setRemark(obj.getString("remark"));
                    mgi.setSource(obj.getString("source"));
                    // landscape is set only when the key exists, so otherwise the MiniGamesInfo
                    // keeps its own default.
                    if (obj.containsKey("landscape")){
                        mgi.setLandscape(obj.getBooleanValue("landscape"));
                    }
                    mgi.setPosition(obj.getIntValue("position"));
                    JSONArray j1 = obj.getJSONArray("categories");
                    List<String> categories = new ArrayList<>();
                    // setCategories is called inside the loop, so an absent or empty "categories"
                    // array never sets the field, and a non-empty one leaves it holding every
                    // collected string.
                    if(obj.containsKey("categories") && j1 != null){
                        for (int k = 0; k < j1.size(); k++) {
                            String j1Str = j1.getString(k);
                            categories.add(j1Str);
                            mgi.setCategories(categories);
                        }
                    }
                    JSONArray j2 = obj.getJSONArray("tags");
                    List<String> tags = new ArrayList<>();
                    // Tags follow the same rule as categories: the field is set only when at least
                    // one tag exists.
                    if(obj.containsKey("tags") && j2 != null){
                        for (int m = 0; m < j2.size(); m++) {
                            String j2Str = j2.getString(m);
                            tags.add(j2Str);
                            mgi.setTags(tags);
                        }
                    }
                    miniGamesInfoList.add(mgi);
                }
                gfs.setGameList(miniGamesInfoList);
                gameFeatureSubjectList.add(gfs);
            }
        } catch (JSONException e) {
            // The error is logged and the list built so far is still returned below.
            Logger.info(TAG,"e" +e);

            e.printStackTrace();
        }
        return gameFeatureSubjectList;
    }


}
