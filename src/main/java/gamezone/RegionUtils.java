/*
 * Answers whether the device's country code is in a fixed set of region codes, and records
 * page-view analytics events. The code array becomes a HashSet on first use, and enabledFlag is
 * computed once when the class loads.
 */
package gamezone;

import android.content.Context;
import android.util.ArrayMap;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import analytics.Analytics;
import appcontext.AppContextHolder;
import util2.AndroidUtil;
import util2.DisplayUtil;

/**
 * 地区信息工具类
 */
public class RegionUtils {
    /**
     * 标志位读取机制
     */
    public static int enabledFlag = detectFlag();

    /**
     * ISO 3166 国家码
     */
    private final static String[] europeanCountryCodes = new String[]{"AL", "AT", "BA", "BE", "BG", "CH", "CV", "CY", "CZ",
            "DE", "DK", "ES", "FI", "FR", "GB", "GF", "GP", "GR", "HR", "HU", "IE", "IL", "IS", "IT", "JE", "LI", "LU", "MD",
            "ME", "MK", "MQ", "MT", "NL", "NO", "PL", "PT", "RE", "RO", "RS", "SE", "SI", "SK", "ST", "TF", "TL", "TR", "VA",
            "YT", "BA", "MD", "MK", "ST", "US",};
    /**
     * Filled lazily by initCountryCodeSet; repeated codes in the array collapse into one entry.
     */
    private volatile static Set<String> countryCodeSet = null;

    /**
     * 判断当前国家码是否在列表中
     */
    public static boolean isEuropeanRegion() {
        // Any exception while building the set, reading the context or reading the country code
        // yields false.
        try {
            initCountryCodeSet();
            Context context = AppContextHolder.getContext();
            return countryCodeSet.contains(AndroidUtil.getCountryCode(context));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static int detectFlag() {
        // 1 on a tablet, 0 otherwise. It is read only during class initialisation, so later
        // changes are not reflected.
        if (DisplayUtil.isTablet()) {
            return 1;
        } else {
            return 0;
        }
    }

    private static void initCountryCodeSet() {
        // Double-checked, so the set is built at most once; after the first call the outer check
        // skips the lock.
        if (countryCodeSet == null) {
            synchronized (RegionUtils.class) {
                if (countryCodeSet == null) {
                    countryCodeSet = new HashSet<>();
                    countryCodeSet.addAll(Arrays.asList(europeanCountryCodes));
                }
            }
        }
    }

    public static void reportPageView(Context context, String pageName) {
        ArrayMap<String, String> maps = new ArrayMap<>();
        maps.put("page_name", pageName);
        Analytics.getInstance().trackEvent(context, "game_zone_index_pv", maps);
    }
}
