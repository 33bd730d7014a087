/*
 * Builds the lists of recommendation cards shown when a scene finishes, through one shared
 * instance. getDisplayRecommendList hands the scene type to getRecommendListByType. That method
 * reads a stored junk or boost result flag to decide whether a full-screen ad card goes in, then
 * picks the junk, boost or suggestion builder. Each builder queries feature modules through
 * DelegateManager with numbered commands. Only getSuggestionList turns those readings into
 * conditional cards; the junk and boost builders return a fixed card set and send their readings
 * to the debug log.
 */
package recommend;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ralrobex.spaceplus.delegate.DelegateException;
import com.ralrobex.spaceplus.setting.recommend.bean.RecommendDisplayBean;

import app.ui.PrefsUtils;
import util.StorageUtils;

import app.recommend.RecommendFactory;
import app.recommend.RecommendState;

import app.config.AdConfig;
import appcontext.AppContextHolder;
import checker.RecommendChecker;
import delegate.DelegateManager;
import util2.Logger;
import storage.StorageSizeBean;
import virus.VirusUtils;

import java.util.ArrayList;

public class RecommendManager {

    private static volatile RecommendManager instance;

    private RecommendChecker configHelper = new RecommendChecker();

    private ArrayList<Object> cachedList = null;


    private RecommendManager() {
    }

    /**
     * Returns a fixed sequence: the adtming card, a full ad when hasAdUnit is false, then the
     * rate-drop and app-rate cards. The try block only gathers readings for the log, so the
     * returned list is the same whether those calls succeed or throw.
     */
    private ArrayList<RecommendDisplayBean> getBoostRecommendList(int source, boolean hasAdUnitId) {
        ArrayList<RecommendDisplayBean> data = new ArrayList<>();
        data.add(RecommendFactory.adtmingItem());
        if(!hasAdUnitId){
            RecommendFactory.addFullAd(data, source, 1);
        }
        data.add(RecommendFactory.rateDropItem());
        data.add(RecommendFactory.appRateItem());
        try {
            int storagePencent;
            // The bundles returned by this call and the next one are not read.
            Bundle delegateEngine = DelegateManager.getInstance().invoke("com.ralrobex.spaceplus.module.boostengine", 8, null);

            DelegateManager.getInstance().invoke("com.ralrobex.spaceplus.module.boost", 10, null);

            Bundle delegateSuperBoost = DelegateManager.getInstance().invoke("com.ralrobex.spaceplus.module.boostengine", 2, null);

            int isSuperBoost = delegateSuperBoost.getInt("result");

            StorageSizeBean storageInfo = StorageUtils.getStorageSize();
            // Truncated free-storage percentage: 3 GB free of 64 GB gives 4.69, cast to 4. A zero
            // total makes the double division NaN or infinite, which the cast turns into 0 or
            // Integer.MAX_VALUE.
            storagePencent = (int) (((double) storageInfo.freeSize / (double) storageInfo.totalSize) * 100d);

            // The bundle returned by the super-boost query is reused as the junk request, with
            // junkSizeType added to it.
            delegateSuperBoost.putInt("junkSizeType", 1);
            Bundle junkBackground = DelegateManager.getInstance().invoke("com.ralrobex.spaceplus.module.junk", 10000, delegateSuperBoost);
            // Integer division by 1024 twice, so 600 000 000 becomes 572.
            long rubbish = junkBackground.getLong("junkSize") / 1024 / 1024;
            long l = System.currentTimeMillis();
            long firstRecordTime = RecommendPreferences.getInstance().getFirstRecordTime();
            // Whole days since the first recorded time, truncated, so 10.5 days gives 10; 86 400
            // 000 ms per day fits in an int.
            long u_wantUseDays = (l - firstRecordTime) / (1000 * 60 * 60 * 24);
            int virusNum = VirusUtils.getVirusCount();
            Logger.debug("filemanager_adsdk", "getBoostLocalRecommendList: virusNum is :" + virusNum + "--storagePencent is :" + storagePencent +
                    "-rubbish is : " + rubbish + "-unCleanDays is : " + u_wantUseDays + "--isSuperBoost : " + isSuperBoost);
        } catch (DelegateException e) {
            // Failures are printed and swallowed; the caller still gets the cards added before the
            // try block.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Scenes 2 and 12 go to the junk list, 3 and 13 to the boost list, and 5 to the suggestion
     * list; any other type yields an empty list. For the first four, the incoming hasAdUnit is
     * replaced by the stored flag: a nonzero flag sets it false, so the builder inserts a full ad,
     * and a zero flag sets it true. Scene 5 keeps the caller's value.
     */
    private ArrayList<RecommendDisplayBean> getRecommendListByType(int type, boolean hasAdUnit, RecommendState recommendState) {
        ArrayList<RecommendDisplayBean> result = new ArrayList<>();
        switch (type) {
            case 2:
                if (PrefsUtils.getIntFromContext(AppContextHolder.getContext(),
                        "jrdcom.filemanager_junk_result", 0) != 0) {
                    hasAdUnit = false;
                } else {
                    // Rereads the key just found to be 0, so this branch sets hasAdUnit to true.
                    int junkCache = PrefsUtils.getIntFromContext(AppContextHolder.getContext(), "jrdcom.filemanager_junk_result", 0);
                    if (junkCache == 0) {
                        hasAdUnit = true;
                    }
                }
                result = getJunkRecommendList(type, hasAdUnit,recommendState);
                break;
            case 3:
                if (PrefsUtils.getIntFromContext(AppContextHolder.getContext(),
                        "jrdcom.filemanager_boost_result", 0) != 0) {
                    hasAdUnit = false;
                } else {
                    int boostCache = PrefsUtils.getIntFromContext(AppContextHolder.getContext(), "jrdcom.filemanager_boost_result", 0);
                    if (boostCache == 0) {
                        hasAdUnit = true;
                    }
                }
                result = getBoostRecommendList(type, hasAdUnit);
                break;
            case 13:
                if (PrefsUtils.getIntFromContext(AppContextHolder.getContext(),
                        "jrdcom.filemanager_boost_result", 0) != 0) {
                    hasAdUnit = false;
                } else {
                    int cpuCache = PrefsUtils.getIntFromContext(AppContextHolder.getContext(), "jrdcom.filemanager_boost_result", 0);
                    if (cpuCache == 0) {
                        hasAdUnit = true;
                    }
                }
                result = getBoostRecommendList(type, hasAdUnit);
                break;
            case 12:
                if (PrefsUtils.getIntFromContext(AppContextHolder.getContext(),
                        "jrdcom.filemanager_junk_result", 0) != 0) {
                    hasAdUnit = false;
                } else {
                    int resultCache = PrefsUtils.getIntFromContext(AppContextHolder.getContext(), "jrdcom.filemanager_junk_result", 0);
                    if (resultCache == 0) {
                        hasAdUnit = true;
                    }
                }
                result = getJunkRecommendList(type, hasAdUnit,recommendState);
                break;
            case 5:
                result = getSuggestionList(type, hasAdUnit);
                break;
            default:
                break;
        }
        return result;
    }

    /** A page of this scene opens: cards kept from an earlier page are dropped. */
    public void prepare(int sceneType) {
        cachedList = null;
    }

    /**
     * The second null check inside the class lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static RecommendManager getInstance() {
        if (instance == null) {
            synchronized (RecommendManager.class) {
                if (instance == null) {
                    instance = new RecommendManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取清理垃圾后的推荐内容
     */
    private ArrayList<RecommendDisplayBean> getJunkRecommendList(int source, boolean hasAdUnit, RecommendState recommendState) {
        ArrayList<RecommendDisplayBean> data = new ArrayList<>();
        data.add(RecommendFactory.adtmingItem());
        if(!hasAdUnit){
            RecommendFactory.addFullAd(data, source, 1);
        }
        data.add(RecommendFactory.rateDropItem());
        data.add(RecommendFactory.appRateItem());

        int virusNum = 0;
        long lastBoostTime = 0;
        // These defaults remain if a delegate call throws before the value is read.
        int memory = 100;
        try {
            Bundle cpuInfo = DelegateManager.getInstance().invoke("com.ralrobex.spaceplus.module.boost", 0, null);
            memory = cpuInfo.getInt("result");

            Bundle mLastBoostInfo = DelegateManager.getInstance().invoke("com.ralrobex.spaceplus.module.boost", 3, null);
            lastBoostTime = mLastBoostInfo.getLong("result");

            virusNum = VirusUtils.getVirusCount();
        } catch (DelegateException e2) {
            // Only DelegateException is caught here; any other exception leaves the method.
            e2.printStackTrace();
            virusNum = 0;
        }

        long timeDiff = (System.currentTimeMillis() - lastBoostTime);
        // With lastBoostTime still 0 this counts days since the epoch; a boost 36 hours ago gives
        // 1.
        int unBoostDays = (int) (timeDiff / (1000 * 60 * 60 * 24));
        Logger.debug("filemanager_adsdk", "getJunkRecommendDisplayList: virusNum is : " + virusNum + "-memory is : " + memory
                + "-lastBoostTime is : " + lastBoostTime + " -unBoostDays is : " + unBoostDays);
        return data;
    }


    /**
     * 获取不同场景下的推荐列表
     *
     * @param sceneType 场景类型
     */
    public ArrayList<RecommendDisplayBean> getDisplayRecommendList(int sceneType, @Nullable RecommendState recommendState) {
        // getRecommendListByType returns a non-null list for every type, and false as hasAdUnit
        // matters only for scene 5.
        ArrayList<RecommendDisplayBean> temList = new ArrayList<>();
        temList = getRecommendListByType(sceneType, false, recommendState);

        Logger.debug("filemanager_adsdk", "getDisplayRecommandList: return loacl result list :" + temList);
        return temList;
    }


    /**
     * 获取本地建议列表
     */
    public ArrayList<RecommendDisplayBean> getSuggestionList(int type, boolean adLoaded) {
        // Cards come in a fixed order: an optional full ad, at most one storage card, at most one
        // boost card, then virus and CPU cards, the app manager card, and a visit ad last.
        ArrayList<RecommendDisplayBean> suggestionData = new ArrayList<>();
        if (!adLoaded) {
            RecommendFactory.addFullAd(suggestionData, type, 1);
        }

        // If values stay at these defaults, no boost, virus or CPU card is added, and the
        // seven-day card is the only storage card possible.
        long clearjunkSize = 100;
        int boostPercent = 0;
        long lastBoostTime = 0;
        int cpuTemperature = 0;
        int virusNum = 0;
        int redCard = 100;

        try {
            Bundle clearjunkSizeBundle = new Bundle();
            clearjunkSizeBundle.putInt("junkSizeType", 1);
            Bundle junkBackground = DelegateManager.getInstance().invoke("com.ralrobex.spaceplus.module.junk", 10000, clearjunkSizeBundle);
            clearjunkSize = junkBackground.getLong("junkSize") / 1024 / 1024;

            // Each later delegate call is passed the bundle returned by the call before it.
            Bundle boostTimeBundle = DelegateManager.getInstance().invoke("com.ralrobex.spaceplus.module.boost", 3, junkBackground);
            lastBoostTime = boostTimeBundle.getLong("result");
            virusNum = VirusUtils.getVirusCount();

            Bundle bundle = DelegateManager.getInstance().invoke("com.ralrobex.spaceplus.module.boost", 0, boostTimeBundle);
            boostPercent = bundle.getInt("result");

            StorageSizeBean storageInfo = StorageUtils.getStorageSize();
            redCard = (int) (((double) storageInfo.freeSize / (double) storageInfo.totalSize) * 100d);

            Bundle cpuBundle = DelegateManager.getInstance().invoke("com.ralrobex.spaceplus.module.cpu", 2, bundle);
            cpuTemperature = cpuBundle.getInt("result");
        } catch (DelegateException e2) {
            e2.printStackTrace();
        }

        // getFirstRecordTime stores the current time when none is stored, so that first call reads
        // 0 days.
        long unCleanDays = (System.currentTimeMillis() - RecommendPreferences.getInstance().getFirstRecordTime()) / (1000 * 60 * 60 * 24);
        // Below 5 percent free always wins. Within the first 7 days, below 20 percent gives the
        // low-space card, and more than 500 junk gives the junk card. After 7 days, the seven-day
        // card shows regardless of space. Example: 12 percent free on day 3 gives
        // fewSpaceItem("12").
        if (redCard < 5) {
            suggestionData.add(RecommendFactory.fivePercentItem(String.valueOf(redCard)));
        } else if (RecommendPreferences.getInstance().getFirstRecordTime() == 0 || unCleanDays < 7) {
            if (redCard < 20) {
                suggestionData.add(RecommendFactory.fewSpaceItem(String.valueOf(redCard)));
            } else if (clearjunkSize > 500) {
                suggestionData.add(RecommendFactory.junkItem(String.valueOf(clearjunkSize)));
            }
        } else {
            suggestionData.add(RecommendFactory.sevenDayItem(String.valueOf(unCleanDays)));
        }

        // The reading is inverted: 80 gives 20, under 30, so boost30Item("20") is added. A reading
        // of 50 with the last boost 10 days ago gives boost7DayItem("10"). A zero last boost time,
        // a last boost 7 or fewer days ago, or a reading of 20 or less adds no boost card.
        int boostKillPercent = 100 - boostPercent;
        int kill30Days = (int) ((System.currentTimeMillis() - lastBoostTime) / (1000 * 60 * 60 * 24));
        if (boostKillPercent < 30) {
            suggestionData.add(RecommendFactory.boost30Item(String.valueOf(boostKillPercent)));
        } else if (lastBoostTime == 0 || (kill30Days <= 7) || (boostPercent <= 20)) {
        } else {
            suggestionData.add(RecommendFactory.boost7DayItem(String.valueOf(kill30Days)));
        }

        if (virusNum > 0) {
            suggestionData.add(RecommendFactory.virusItem(String.valueOf(virusNum)));
        }

        if (cpuTemperature > 50) {
            suggestionData.add(RecommendFactory.cpuColdItem(String.valueOf(cpuTemperature)));
        }

        suggestionData.add(RecommendFactory.appMgrItem());

        if (!adLoaded && AdConfig.getInstance().isAdOpen()) {
            RecommendFactory.addVisitAd(suggestionData, type, 2);
        }

        return suggestionData;
    }

    /*********************接外部接口*******************/


    public boolean checkRecommend(int type, int action) {
        return configHelper.check(type, action);
    }

    public void onRecommendClosed(int id) {
    }


}
