package home.recommend;

import android.text.TextUtils;
import android.util.ArrayMap;

import app.config.AdConfig;
import app.config.UserPrefs;

import b2.JsonHelper;

import com.ralsadex.common.network.http.NetworkHelper;
import com.ralsadex.common.network.http.RequestCallback;
import com.ralsadex.gamezone.framework.notification.NotificationCenter;
import com.ralsadex.gamezone.modules.home.FragmentDataResult;
import com.ralsadex.gamezone.pojo.AdConfigInfo;
import com.ralsadex.gamezone.pojo.Banner;
import com.ralsadex.gamezone.pojo.CommendInfo;
import com.ralsadex.gamezone.pojo.GameFeatureSubject;
import com.ralsadex.gamezone.protocol.AdConfigData;
import com.ralsadex.gamezone.protocol.GameFindBannerData;
import com.ralsadex.gamezone.protocol.GameFindCommendData;
import com.ralsadex.gamezone.protocol.GameFindSubjectData;

import java.util.ArrayList;
import java.util.List;

import privacy.DataRefreshPolicy;

import appcontext.AppContextHolder;

import util2.CollectionUtil;

/**
 * Loads home banners, subjects and recommendations, serving cached JSON first and then publishing
 * network results per dataTag.
 */
public class HomeDataPresenter extends FragmentPresenterBase {

    /**
     * Next subject page to ask for; page 1 comes from loadData, so it is set to 2 once page 1 is
     * cached or loaded.
     */
    int pageIndex = 1;
    int loadedState = 2;

    private List<CommendInfo> commends;
    private List<Banner> banners;
    private List<GameFeatureSubject> subjects;

    public HomeDataPresenter(FragmentDataResult.FragmentKind fragmentType) {
        super(fragmentType);
    }

    /**
     * Any parse error, including malformed cached JSON, yields null, not an exception.
     */
    private List<Banner> parseBanners(String json) {
        try {
            List<Banner> b = (List<Banner>) JsonHelper.parseArray(json, Banner.class);
            return b;
        } catch (Throwable e) {
        }

        return null;
    }

    private ArrayList<GameFeatureSubject> parseSubjects(String json) {
        try {
            ArrayList<GameFeatureSubject> v = (ArrayList<GameFeatureSubject>) JsonHelper.parseArray(json, GameFeatureSubject.class);
            return v;
        } catch (Throwable e) {
        }

        return null;
    }

    /**
     * Both branches do the same thing: with cached subjects, banners are optional and may parse to
     * null. With no cached subjects nothing is published.
     */
    private void publishCachedData() {
        // 缓存数据加载
        String jsonFv = UserPrefs.getInstance(AppContextHolder.getContext()).getGameHd();
        String jsonBanner = UserPrefs.getInstance(AppContextHolder.getContext()).getGameHdBanner();
        FragmentDataResult baseResult = new FragmentDataResult();
        baseResult.fragmentType = fragmentType;
        if (!TextUtils.isEmpty(jsonBanner) && !TextUtils.isEmpty(jsonFv)) {//有缓存时，取缓存数据更新界面
            // Cached page 1 counts as loaded, so the next "more" request asks for page 2.
            pageIndex = 2;
            List<Banner> cachedBanners = parseBanners(jsonBanner);
            ArrayList<GameFeatureSubject> cachedSubjects = parseSubjects(jsonFv);
            ArrayMap<String, Object> cachedData = new ArrayMap<String, Object>(2);
            cachedData.put("banners", cachedBanners);
            cachedData.put("subject", cachedSubjects);
            baseResult.data = cachedData;
            baseResult.status = 0;
            // sourceType 1 marks the cached result.
            baseResult.sourceType = 1;
            NotificationCenter.defaultCenter().publish(fragmentType.dataEvent, baseResult);
        } else if (!TextUtils.isEmpty(jsonFv)) {
            pageIndex = 2;
            List<Banner> cachedBanners = parseBanners(jsonBanner);
            ArrayList<GameFeatureSubject> cachedSubjects = parseSubjects(jsonFv);
            ArrayMap<String, Object> cachedData = new ArrayMap<String, Object>(2);
            cachedData.put("banners", cachedBanners);
            cachedData.put("subject", cachedSubjects);
            baseResult.data = cachedData;
            baseResult.status = 0;
            baseResult.sourceType = 1;
            NotificationCenter.defaultCenter().publish(fragmentType.dataEvent, baseResult);
        }
    }

    @Override
    public void onAdShown() {
        loadData(false);
    }


    /**
     * Loads the next subject page, six items each, on moreDataEvent. An empty page sets moreData
     * to 2 and leaves pageIndex unchanged, so the same page is asked for again next time.
     */
    @Override
    public void onAdClosed() {
        GameFindSubjectData findSubjectData;
        findSubjectData = new GameFindSubjectData(new RequestCallback<List<GameFeatureSubject>>() {

            @Override
            public void onFailure(int statusCode, String statusText, Object data) {
                FragmentDataResult result = new FragmentDataResult();
                result.status = -1;
                result.fragmentType = fragmentType;
                NotificationCenter.defaultCenter().publish(fragmentType.moreDataEvent, result);
            }

            @Override
            public void onSuccess(List<GameFeatureSubject> data) {
                FragmentDataResult result = new FragmentDataResult();
                result.fragmentType = fragmentType;
                if (!CollectionUtil.isCollectionEmpty(data)) {
                    subjects = data;
                    result.data = data;
                    // Advance only after a non-empty page, so a failed request retries the same
                    // page.
                    pageIndex++;
                } else {
                    result.moreData = 2;
                }
                NotificationCenter.defaultCenter().publish(fragmentType.moreDataEvent, result);
            }

            @Override
            public void onCancel() {

            }
        }, pageIndex, 6);
        findSubjectData.send();
    }


    /**
     * override forces a reload even when the refresh policy would skip it. Cached data is
     * published before the network requests so the screen fills at once.
     */
    public void loadData(boolean override) {
        if (override || !DataRefreshPolicy.shouldSkipRefresh(AppContextHolder.getContext())) {
            publishCachedData();
            //检设备否有可用的网络连接
            if (NetworkHelper.isNetworkAvailable(AppContextHolder.getContext())) {
                // dataMap and baseResult are shared by the banner, subject and commend callbacks,
                // so a later publish also carries keys set by earlier replies.
                final ArrayMap<String, Object> dataMap = new ArrayMap<String, Object>();
                final UserPrefs prefs = UserPrefs.getInstance(AppContextHolder.getContext());
                final FragmentDataResult baseResult = new FragmentDataResult();
                baseResult.fragmentType = fragmentType;
                GameFindBannerData fBannerData = new GameFindBannerData(new RequestCallback<List<Banner>>() {

                    @Override
                    public void onSuccess(List<Banner> data) {
                        if (!CollectionUtil.isCollectionEmpty(data)) {//获取到banner数据
                            String cacheBannerJson = UserPrefs.getInstance(AppContextHolder.getContext()).getGameHdBanner();
                            // With a cache present, nothing is published when the new JSON equals
                            // the cache, because the cached copy was already shown.
                            if (!TextUtils.isEmpty(cacheBannerJson)) {//缓存与从网络获取的不一致，则替换本地缓存，并更新界面
                                String newJson = JsonHelper.toJson(data);
                                if (!CollectionUtil.equalsWithLog(cacheBannerJson, newJson)) {
                                    prefs.setGameHdBanner(newJson);
                                    dataMap.put("banners", data);

                                    baseResult.data = dataMap;
                                    baseResult.status = 0;
                                    baseResult.dataTag = "banners";
                                    NotificationCenter.defaultCenter().publish(fragmentType.dataEvent, baseResult);
                                }
                            } else {//没有缓存，则添加缓存
                                prefs.setGameHdBanner(JsonHelper.toJson(data));
                                banners = data;
                                dataMap.put("banners", banners);

                                baseResult.data = dataMap;
                                baseResult.status = 0;
                                baseResult.dataTag = "banners";
                                NotificationCenter.defaultCenter().publish(fragmentType.dataEvent, baseResult);

                            }
                        } else {//没数据，清除本地缓存
                            // An empty reply clears the banner cache and publishes a null banner
                            // list, so the screen drops stale banners.
                            prefs.setGameHdBanner("");
                            dataMap.put("banners", null);
                            baseResult.data = dataMap;
                            baseResult.status = 0;
                            baseResult.dataTag = "banners";
                            NotificationCenter.defaultCenter().publish(fragmentType.dataEvent, baseResult);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String statusText, Object data) {
                        // A failure is only reported when no cached banners exist; otherwise the
                        // cached banners shown earlier stay.
                        if (TextUtils.isEmpty(UserPrefs.getInstance(AppContextHolder.getContext()).getGameHdBanner())) {
                            baseResult.status = -1;
                            baseResult.dataTag = "banners";
                            NotificationCenter.defaultCenter().publish(fragmentType.dataEvent, baseResult);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                fBannerData.send();
                GameFindSubjectData fvData = new GameFindSubjectData(new RequestCallback<List<GameFeatureSubject>>() {
                    @Override
                    public void onSuccess(List<GameFeatureSubject> data) {
                        // Reset to 2 on any reply, because this request always asks for page 1.
                        pageIndex = 2;
                        if (data != null && data.size() > 0) {//获取到数据
                            String cacheJson = UserPrefs.getInstance(AppContextHolder.getContext()).getGameHd();
                            if (!TextUtils.isEmpty(cacheJson)) {//有缓存
                                String newJson = JsonHelper.toJson(data);
                                if (!CollectionUtil.equalsWithLog(cacheJson, newJson)) {//替换并更新界面
                                    prefs.setGameHd(newJson);
                                    subjects = data;
                                    dataMap.put("subject", subjects);

                                    baseResult.data = dataMap;
                                    baseResult.fragmentType = fragmentType;
                                    baseResult.status = 0;
                                    baseResult.dataTag = "subject";
                                    NotificationCenter.defaultCenter().publish(fragmentType.dataEvent, baseResult);
                                }
                            } else {//没有缓存，添加缓存
                                prefs.setGameHd(JsonHelper.toJson(data));
                                subjects = data;
                                dataMap.put("subject", subjects);

                                baseResult.data = dataMap;
                                baseResult.fragmentType = fragmentType;
                                baseResult.status = 0;
                                baseResult.dataTag = "subject";
                                NotificationCenter.defaultCenter().publish(fragmentType.dataEvent, baseResult);
                            }
                        } else {//清除缓存，更新界面为空
                            // Stores the JSON of the empty or null reply as the cache and then
                            // reports status -1.
                            prefs.setGameHd(JsonHelper.toJson(data));
                            baseResult.status = -1;
                            baseResult.fragmentType = fragmentType;
                            baseResult.dataTag = "subject";
                            NotificationCenter.defaultCenter().publish(fragmentType.dataEvent, baseResult);
                        }


                    }

                    @Override
                    public void onFailure(int statusCode, String statusText, Object data) {
                        // As with banners, a failure is only reported when nothing is cached.
                        if (TextUtils.isEmpty(UserPrefs.getInstance(AppContextHolder.getContext()).getGameHd())) {
                            baseResult.fragmentType = fragmentType;
                            baseResult.status = -1;
                            baseResult.dataTag = "subject";
                            NotificationCenter.defaultCenter().publish(fragmentType.dataEvent, baseResult);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                }, 1, 6);
                fvData.send();


                //获取并设置广告是否开启
                AdConfigData adConfigData = new AdConfigData(new RequestCallback<AdConfigInfo>() {

                    @Override
                    public void onSuccess(AdConfigInfo data) {
                        // data is used without a null check.
                        AdConfig.getInstance().setAdOpen(data.isAdOpen());

                    }

                    @Override
                    public void onFailure(int statusCode, String statusText, Object data) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
                adConfigData.send();

                GameFindCommendData fvCommendData = new GameFindCommendData(new RequestCallback<List<CommendInfo>>() {
                    @Override
                    public void onSuccess(List<CommendInfo> data) {
                        // A fresh result object is used here, but the shared dataMap is still
                        // attached. An empty list publishes nothing.
                        FragmentDataResult result = new FragmentDataResult();
                        result.fragmentType = fragmentType;
                        if (!CollectionUtil.isCollectionEmpty(data)) {
                            commends = data;
                            dataMap.put("commend", commends);
                            result.data = dataMap;
                            result.status = 0;
                            result.dataTag = "commend";
                            NotificationCenter.defaultCenter().publish(fragmentType.dataEvent, result);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String statusText, Object data) {
                        // Unlike the other requests, a commend failure is always reported, and it
                        // reuses the shared baseResult.
                        baseResult.status = -1;
                        baseResult.fragmentType = fragmentType;
                        baseResult.dataTag = "commend";
                        NotificationCenter.defaultCenter().publish(fragmentType.dataEvent, baseResult);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                fvCommendData.send();

            }
        }

    }
}
