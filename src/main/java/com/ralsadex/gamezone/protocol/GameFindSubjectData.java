/*
 * Requests one page of subjects, each a named group of games with display settings and online and
 * offline times. The page number and page size given to the constructor are sent by getGson,
 * together with the device's region, model, language, app version, the deviceType flag and the
 * current local time. onResponse sends a reply with code "0" and non-empty data through parseData.
 * parseData builds one GameFeatureSubject per element and a MiniGamesInfo per game, then the list
 * goes to setResult.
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
import com.ralsadex.gamezone.pojo.GameFeatureSubject;
import com.ralsadex.gamezone.pojo.MiniGamesInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import appcontext.AppContextHolder;

import app.config.ApiUrls;

import util2.AndroidUtil;
import util2.Logger;

import b2.JsonHelper;

import gamezone.RegionUtils;


/**
 * 游戏发现页专题请求
 */

public class GameFindSubjectData extends ActionQueue<List<GameFeatureSubject>> {

    private static final String TAG = "GameFindSubjectData";
    /**
     * Page index and page size for this request. They are fixed at construction and read only by
     * getGson, so fetching another page needs a new instance.
     */
    int mPage;
    int mPageSize;

    public GameFindSubjectData(ResponseCallback<List<GameFeatureSubject>> callback, int mPage, int mPageSize) {
        super(callback);
        this.mPage = mPage;
        this.mPageSize = mPageSize;
    }

    /**
     * Each subject is given a game list, and the optional keys id, index and showType are copied
     * only when present. A JSONException stops parsing and returns the subjects finished before
     * it.
     */
    private List<GameFeatureSubject> parseData(JSONObject object) {
        List<GameFeatureSubject> subjects = new ArrayList();

        try {
            JSONArray arr = object.getJSONArray("data");


            for (int i = 0; i < arr.size(); ++i) {
                List<MiniGamesInfo> infos = new ArrayList();
                JSONObject item = (JSONObject) arr.get(i);
                GameFeatureSubject subject = new GameFeatureSubject();
                subject.setName(item.getString("name"));
                if (item.containsKey("id")) {
                    subject.setId(item.getInteger("id"));
                }

                if (item.containsKey("index")) {
                    subject.setIndex(item.getInteger("index"));
                }

                // showNum, priority, onlineTime, offlineTime and gameList are read without a key
                // check. getInteger, getString and getJSONArray give null for a missing key.
                subject.setShowNum(item.getInteger("showNum"));
                if (item.containsKey("showType")) {
                    subject.setShowType(item.getInteger("showType"));
                }

                subject.setPriority(item.getInteger("priority"));
                subject.setOnlineTime(item.getString("onlineTime"));
                subject.setOfflineTime(item.getString("offlineTime"));
                JSONArray array = item.getJSONArray("gameList");


                for (int j = 0; j < array.size(); ++j) {
                    MiniGamesInfo info = new MiniGamesInfo();
                    JSONObject obj = (JSONObject) array.get(j);
                    info.setId(obj.getInteger("id"));
                    info.setName(obj.getString("name"));
                    info.setIconUrl(obj.getString("iconUrl"));
                    info.setDetailIconUrl(obj.getString("detailIconUrl"));
                    info.setLink(obj.getString("link"));
                    // When "color" exists, the numeric color and the colorValue string are both
                    // copied and colorValue is logged. Otherwise color is set to 0 and colorValue
                    // is not set.
                    if (obj.containsKey("color")) {
                        info.setColor(obj.getInteger("color"));
                        String colorValue = obj.getString("colorValue");
                        info.setColorValue(colorValue);
                        Logger.log(TAG, "colorValue" + obj.getString("colorValue"));
                    } else {
                        info.setColor(0);
                    }

                    info.setCode(obj.getString("code"));
                    info.setRemark(obj.getString("remark"));
                    info.setSource(obj.getString("source"));
                    if (obj.containsKey("landscape")) {
                        info.setLandscape(obj.getBooleanValue("landscape"));
                    }

                    info.setPosition(obj.getInteger("position").intValue());
                    JSONArray categoryArray = obj.getJSONArray("categories");
                    List<String> categories = new ArrayList();


                    // categoryArray is fetched before this check and is null when the key is
                    // missing, so either condition rules out the absent case. Categories are set
                    // only after the first element is added. Because the same list object is
                    // passed on each pass, the final value holds all of them.
                    if (obj.containsKey("categories") && categoryArray != null) {
                        for (int k = 0; k < categoryArray.size(); ++k) {
                            String category = categoryArray.getString(k);
                            categories.add(category);
                            info.setCategories(categories);
                        }
                    }

                    JSONArray tagArray = obj.getJSONArray("tags");
                    List<String> tags = new ArrayList();
                    // Tags follow the same rule: a missing or empty array leaves setTags uncalled.
                    if (obj.containsKey("tags") && tagArray != null) {
                        for (int k = 0; k < tagArray.size(); ++k) {
                            String tag = tagArray.getString(k);
                            tags.add(tag);
                            info.setTags(tags);
                        }
                    }

                    infos.add(info);
                }

                // setGameList runs after the inner loop, so a subject whose gameList is an empty
                // array still gets an empty list.
                subject.setGameList(infos);
                subjects.add(subject);
            }

            return subjects;
        } catch (JSONException e) {
            Logger.log(TAG, "e" + e);
            e.printStackTrace();
            return subjects;
        }
    }

    @Override
    public Object getGson() {
        Context context = AppContextHolder.getContext();
        BaseDataInfo baseDataInfo = new BaseDataInfo();
        baseDataInfo.setRegion(AndroidUtil.getCountryCode(context));
        baseDataInfo.setModel(AndroidUtil.getDeviceModel());
        baseDataInfo.setCountry(AndroidUtil.getCountryCode(context));
        baseDataInfo.setLanguage(AndroidUtil.getLocaleTag(context));
        baseDataInfo.setVersion(AndroidUtil.getVersionName(context));
        long currentTime = System.currentTimeMillis();
        Date date = new Date(currentTime);
        // Formats the current time in the default time zone on a 24-hour clock, giving a
        // 19-character string.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currTime = format.format(date);
        baseDataInfo.setCurrTime(currTime);
        baseDataInfo.setDeviceType(RegionUtils.enabledFlag);
        // The page values are copied unchanged from the constructor. A request built with page 2
        // and size 10 sends exactly 2 and 10.
        int page = mPage;
        int pageSize = mPageSize;
        baseDataInfo.setPage(page);
        baseDataInfo.setPageSize(pageSize);
        return baseDataInfo;
    }


    @Override
    public String getURL() {
        return ApiUrls.getSubjectFindUrl();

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
                // {"code":"0","data":[]} passes, because the array's text "[]" is not empty, and
                // yields an empty subject list. {"code":"0","data":null} yields no result.
                if (!StringUtils.isEmpty(str) && !"null".equals(str)) {
                    setResult(this.parseData(obj));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
