/*
 * Requests the banners for the game discovery page and turns the reply into a list of Banner
 * objects. getGson builds a BaseDataInfo describing the device, the app version, the deviceType
 * flag and the current local time. onResponse checks the reply's code and data before handing the
 * JSON to parseData, whose list goes to setResult. parseData works on three levels: each banner
 * may carry a gameList of MiniGamesInfo, and each game may carry categories and tags string lists.
 */
package com.ralsadex.gamezone.protocol;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ralsadex.common.network.http.ActionQueue;
import com.ralsadex.common.network.http.ResponseCallback;
import com.ralsadex.gamezone.framework.util.StringUtils;
import com.ralsadex.gamezone.pojo.Banner;
import com.ralsadex.gamezone.pojo.BaseDataInfo;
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
 * 游戏发现页banner请求
 */

public class GameFindBannerData extends ActionQueue<List<Banner>> {

    private static final String TAG = "GameFindBannerData";

    public GameFindBannerData(ResponseCallback<List<Banner>> callback) {
        super(callback);
    }

    /**
     * Walks the "data" array in order and appends one Banner per element. If a JSONException is
     * raised part way through, the banners already finished are still returned, so the result can
     * be shorter than the array.
     */
    private List<Banner> parseData(JSONObject object) {
        List<Banner> banners1 = new ArrayList();

        try {
            JSONArray arr = object.getJSONArray("data");


            for (int i = 0; i < arr.size(); ++i) {
                List<Banner> items = new ArrayList();
                JSONObject obj = (JSONObject) arr.get(i);
                Banner banner = new Banner();
                banner.setId(obj.getInteger("id"));
                banner.setName(obj.getString("name"));
                String bannerUrl = obj.getString("bannerUrl");

                banner.setBannerUrl(bannerUrl);
                String landscapeIconUrl = obj.getString("landscapeIconUrl");
                // A missing or empty landscapeIconUrl falls back to bannerUrl, so a banner sent
                // with only {"bannerUrl":"a.png"} gets "a.png" for both images.
                if (TextUtils.isEmpty(landscapeIconUrl)) {
                    banner.setLandscapeIconUrl(bannerUrl);
                } else {
                    banner.setLandscapeIconUrl(landscapeIconUrl);
                }

                // linkUrl and priority are set only when their keys exist, while type is always
                // read. getInteger gives null for a missing key.
                if (obj.containsKey("linkUrl")) {
                    banner.setLinkUrl(obj.getString("linkUrl"));
                }

                banner.setType(obj.getInteger("type"));
                if (obj.containsKey("priority")) {
                    banner.setPriority(obj.getInteger("priority"));
                }

                // A gameList key that holds null is skipped in the same way as a missing key.
                if (obj.containsKey("gameList") && obj.get("gameList") != null) {
                    JSONArray array = obj.getJSONArray("gameList");
                    List<MiniGamesInfo> infos = new ArrayList();


                    for (int j = 0; j < array.size(); ++j) {
                        JSONObject sub = (JSONObject) array.get(j);
                        MiniGamesInfo info = new MiniGamesInfo();
                        info.setId(sub.getInteger("id"));
                        info.setCode(sub.getString("code"));
                        info.setName(sub.getString("name"));
                        info.setIconUrl(sub.getString("iconUrl"));
                        info.setLink(sub.getString("link"));
                        info.setPosition(sub.getInteger("position"));
                        if (sub.containsKey("landscape")) {
                            info.setLandscape(sub.getBooleanValue("landscape"));
                        }

                        if (sub.containsKey("source")) {
                            info.setSource(sub.getString("source"));
                        }

                        info.setRemark(sub.getString("remark"));
                        List<String> list1 = new ArrayList();


                        // Categories and tags are set on the game only once their array yields an
                        // element, so an empty or absent array leaves the setter uncalled. The
                        // same list object is passed on each pass, so the final value holds every
                        // entry.
                        if (sub.containsKey("categories") && sub.get("categories") != null) {
                            JSONArray array2 = sub.getJSONArray("categories");

                            for (int k = 0; k < array2.size(); ++k) {
                                list1.add(array2.getString(k));
                                info.setCategories(list1);
                            }
                        }

                        List<String> list12 = new ArrayList();


                        if (sub.containsKey("tags") && sub.get("tags") != null) {
                            JSONArray array2 = sub.getJSONArray("tags");

                            for (int k = 0; k < array2.size(); ++k) {
                                list12.add(array2.getString(k));
                                info.setTags(list12);
                            }
                        }

                        infos.add(info);
                        // The same infos list is passed for every game, so after the loop the
                        // banner holds the whole gameList. An empty gameList leaves setGameList
                        // uncalled.
                        banner.setGameList(infos);
                    }
                }


                // items only ever holds this one banner, so these two lines together append it to
                // banners1.
                items.add(banner);
                banners1.addAll(items);
            }
        } catch (JSONException e) {
            Logger.log(TAG, "e" + e);
            e.printStackTrace();
        }

        return banners1;

    }

    @Override
    public Object getGson() {
        // Region and country both come from getCountryCode, so they always carry the same value.
        Context context = AppContextHolder.getContext();
        BaseDataInfo baseDataInfo = new BaseDataInfo();
        baseDataInfo.setRegion(AndroidUtil.getCountryCode(context));
        baseDataInfo.setModel(AndroidUtil.getDeviceModel());
        baseDataInfo.setVersion(AndroidUtil.getVersionName(context));
        baseDataInfo.setCountry(AndroidUtil.getCountryCode(context));
        baseDataInfo.setLanguage(AndroidUtil.getLocaleTag(context));
        long currentTime = System.currentTimeMillis();
        Date date = new Date(currentTime);
        // SimpleDateFormat uses the device's default time zone, and HH is a 24-hour clock.
        // currTime is therefore local wall-clock time as a 19-character string. A new formatter is
        // built on each call.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currTime = format.format(date);
        baseDataInfo.setDeviceType(RegionUtils.enabledFlag);
        baseDataInfo.setCurrTime(currTime);
        return baseDataInfo;
    }

    @Override
    public String getURL() {
        return ApiUrls.getBannerFindUrl();

    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject obj = JsonHelper.parseObject(response);
            String code = obj.getString("code");
            if (StringUtils.isEmpty(code)) {
                return;
            }
            // Only code "0" leads to parsing. Any other code, such as "1", ends without a result,
            // just as an empty code does above.
            if ("0".equals(code)) {
                String str = obj.getString("data");
                // getString on an array value returns its JSON text. An empty array "[]" therefore
                // passes this check and yields an empty banner list, while a missing value or a
                // literal null does not.
                if (!StringUtils.isEmpty(str) && !"null".equals(str)) {
                    setResult(this.parseData(obj));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }
}
