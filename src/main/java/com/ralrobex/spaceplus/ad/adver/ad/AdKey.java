/*
 * Lists the app's ad placements as enum constants, each holding a placement name passed to the
 * constructor and returning its ad ID from getAdId. In each constant that checks it, the
 * per-constant testMode flag chooses between a test ID and a live ID, so flipping it on one
 * constant does not affect the others. Static helpers collect every constant's ID, map a numeric
 * position pair to a placement, and give the public-space keys. The constructor reads preferences
 * for one placement, so the app context must be available when the enum is first loaded.
 */
package com.ralrobex.spaceplus.ad.adver.ad;

import app.ui.PrefsUtils;

import appcontext.AppContextHolder;

public enum AdKey {

    /**
     * 内部存储广告位
     */
    MAIN_INTERNAL_STORAGE("main_internal_storage_1") {

        // Each override follows one pattern: return the test ID while this constant's testMode is
        // true, otherwise the live ID; the choice is made on every call, so changing testMode
        // takes effect at once.
        @Override
        public String getAdId() {
            //测试
            if (testMode) {
                return "YOUR_MAIN_INTERNAL_STORAGE_TEST_AD_ID";
            }
            return "YOUR_MAIN_INTERNAL_STORAGE_AD_ID";
        }
    },

    /**
     * 主页卡片广告位
     */
    MAIN_HOME_CARD_POSITION("main_home_card_1") {
        @Override
        public String getAdId() {
            //测试
            if (testMode) {
                return "YOUR_MAIN_HOME_CARD_TEST_AD_ID";
            }

            return "YOUR_MAIN_HOME_CARD_AD_ID";
        }
    },



    /**
     * pc传输广告位
     */
    PC_TRANSFER_POSITION("pc_transfer_1") {
        @Override
        public String getAdId() {
            //测试
            if (testMode) {
                return "YOUR_PC_TRANSFER_TEST_AD_ID";
            }

            return "YOUR_PC_TRANSFER_AD_ID";
        }
    },

    /**
     * 应用清理页广告位
     */
    JUNK_RESULT_AD_KEY_POSITION1("junk_ad_key_1") {
        @Override
        public String getAdId() {
            //测试广告
            if (testMode) {
                return "YOUR_JUNK_RESULT_TEST_AD_ID";
            }

            return "YOUR_JUNK_RESULT_AD_ID";
        }
    },

    /**
     * 加速提速广告位
     */
    BOOST_RESULT_AD_KEY_POSITION1("boost_ad_key_1") {
        @Override
        public String getAdId() {
            //测试广告
            if (testMode) {
                return "YOUR_BOOST_RESULT_TEST_AD_ID";
            }

            return "YOUR_BOOST_RESULT_AD_ID";
        }
    },

    /**
     * 扫描结果广告位
     */
    SCAN_ANALYZER_RESULT_AD_KEY("scan_ad_key_1") {
        @Override
        public String getAdId() {
            //测试广告
            if (testMode) {
                return "YOUR_SCAN_ANALYZER_TEST_AD_ID";
            }

            return "YOUR_SCAN_ANALYZER_AD_ID";
        }
    },
    /**
     * WIFI掉包广告位
     */
    WIFI_DROP_RESULT_AD_KEY("wifi_ad_key_1") {
        // This placement does not look at testMode, so it returns the same string in both modes.
        @Override
        public String getAdId() {
            return "";
        }
    },

    /**
     * 公共空间广告位
     */
    PUBLIC_SPACE_RESULT_AD_KEY_POSITION1("publicspace_ad_key_1") {
        @Override
        public String getAdId() {
            //测试广告
            if (testMode) {
                return "YOUR_PUBLIC_SPACE_RESULT_TEST_AD_ID";
            }

            return "YOUR_PUBLIC_SPACE_RESULT_AD_ID";
        }
    },

    /**
     * 欢迎页广告位
     */
    WELCOME_AD_KEY_POSITION1("welcome_ad_key_1") {

        @Override
        public String getAdId() {
            //测试广告
            if (testMode) {
                return "YOUR_WELCOME_TEST_AD_ID";
            }
            return "YOUR_WELCOME_AD_ID";
        }
    },


    /*****************************插屏广告 ********************************/

    /**
     * 欢迎页插屏广告位
     */
    INTERSTITIAL_RESULT_AD_KEY_WELCOME_FILES("interstital_welcome_ad_key_1") {
        @Override
        public String getAdId() {
            //测试广告
            if (testMode) {
                return "YOUR_INTERSTITIAL_WELCOME_TEST_AD_ID";
            }
            return "YOUR_INTERSTITIAL_WELCOME_AD_ID";
        }
    },

    /**
     * 应用清理页fullad广告位
     */
    INTERSTITIAL_RESULT_AD_KEY_JUNK_FILES("interstital_junk_files_ad_key_1") {
        @Override
        public String getAdId() {
            //测试广告
            if (testMode) {
                return "YOUR_INTERSTITIAL_JUNK_FILES_TEST_AD_ID";
            }
            return "YOUR_INTERSTITIAL_JUNK_FILES_AD_ID";
        }
    },

    /**
     * 内存加速页广告位fullad广告位
     */
    INTERSTITIAL_RESULT_AD_KEY_BOOST("interstital_boost_ad_key_1") {
        @Override
        public String getAdId() {
            //测试广告
            if (testMode) {
                return "YOUR_INTERSTITIAL_BOOST_TEST_AD_ID";
            }

            return "YOUR_INTERSTITIAL_BOOST_AD_ID";
        }
    },

    /**
     * 文件分析页广告位fullad广告位
     */
    INTERSTITIAL_RESULT_AD_KEY_ANALYSIS("interstital_file_analysis_ad_key_1") {
        @Override
        public String getAdId() {
            //测试广告
            if (testMode) {
                return "YOUR_INTERSTITIAL_ANALYSIS_TEST_AD_ID";
            }
            return "YOUR_INTERSTITIAL_ANALYSIS_AD_ID";
        }
    },

    /**
     * CPU降温页广告位fullad广告位
     */
    INTERSTITIAL_RESULT_AD_KEY_COOL("interstital_file_cool_ad_key_1") {
        @Override
        public String getAdId() {
            //测试广告
            if (testMode) {
                return "YOUR_INTERSTITIAL_COOL_TEST_AD_ID";
            }
            return "YOUR_INTERSTITIAL_COOL_AD_ID";
        }
    },

    /**
     * 文件管理保存页广告位
     */
    INTERSTITIAL_RESULT_AD_KEY_SAVE("interstital_file_save_ad_key_1") {
        @Override
        public String getAdId() {
            //测试广告
            if (testMode) {
                return "YOUR_INTERSTITIAL_SAVE_TEST_AD_ID";
            }
            return "YOUR_INTERSTITIAL_SAVE_AD_ID";
        }
    },

    /**
     * 公共空间页广告位
     */
    INTERSTITIAL_PUBLUIC_SPACE_RESULT_AD_KEY_POSITION1("interstital_public_ad_key") {
        @Override
        public String getAdId() {
            //测试广告
            if (testMode) {
                return "YOUR_INTERSTITIAL_PUBLIC_SPACE_TEST_AD_ID";
            }
            return "YOUR_INTERSTITIAL_PUBLIC_SPACE_AD_ID";
        }
    },

    /**
     * 降温卡片广告位
     */
    CPU_COOL_RESULT_AD_KEY_POSITION1("cpu_cool_result_ad_key") {
        @Override
        public String getAdId() {
            //测试广告
            if (testMode) {
                return "YOUR_CPU_COOL_RESULT_TEST_AD_ID";
            }
            return "YOUR_CPU_COOL_RESULT_AD_ID";
        }
    },

    /**
     * 内存加速卡片广告位
     */
    BOOST_COOL_RESULT_AD_KEY_POSITION1("boost_cool_result_ad_key") {
        @Override
        public String getAdId() {
            //测试广告
            if (testMode) {
                return "YOUR_BOOST_COOL_RESULT_TEST_AD_ID";
            }
            return "YOUR_BOOST_COOL_RESULT_AD_ID";
        }
    },

    FLASH_LIGHT_RESULT_AD_KEY_POSITION1("flashlight_ad_key_1") {
        @Override
        public String getAdId() {
            //测试广告
            if (testMode) {
                return "YOUR_FLASH_LIGHT_RESULT_TEST_AD_ID";
            }
            return "YOUR_FLASH_LIGHT_RESULT_AD_ID";
        }
    };


    /**
     * Public and mutable per constant, defaulting to false, so live IDs are returned until some
     * code sets it.
     */
    public boolean testMode = false;
    /**
     * Set once from the constructor argument; toString shows it in parentheses after the constant
     * name.
     */
    public String placementName;

    /**
     * 对应显示广告缓存size
     */
    public int cacheSize = 1;
    private int pendingCount = 0;
    private int loadedCount = 0;

    /**
     * Enum constructors run when AdKey is first initialised, and field initialisers such as
     * cacheSize = 1 have already run, so the public-space check below can overwrite that value.
     */
    AdKey(String place) {
        placementName = place;
        //一些特殊广告位特殊处理
        if (place.equals("publicspace_ad_key_1")) {
            // Only the "publicspace_ad_key_1" placement reads its cache size from preferences,
            // with 2 passed as the default; every other placement keeps 1. AppContextHolder must
            // hold a context by the time AdKey is first used.
            cacheSize = PrefsUtils.getIntFromContext(AppContextHolder.getContext(), "filemanager_public_cache_size", 2);
        }
    }

    /**
     * Each constant must supply its own body; there is no shared implementation.
     */
    public abstract String getAdId();


    /**
     * Returns one ID per constant in declaration order, each read with that constant's current
     * testMode, so index i matches AdKey.values()[i].
     */
    public static String[] getAllAdIds() {
        String[] adIds = new String[AdKey.values().length];
        for (int i = 0; i < adIds.length; i++) {
            adIds[i] = AdKey.values()[i].getAdId();
        }
        return adIds;
    }

    /**
     * Only first-level ids of 1 or less are mapped: positionId 2 gives the junk result placement
     * and 3 the boost result placement. Anything else returns null, e.g. fromPosition(2, 0) gives
     * JUNK_RESULT_AD_KEY_POSITION1 but fromPosition(2, 2) and fromPosition(4, 0) give null, so
     * callers must check for null.
     */
    public static AdKey fromPosition(int positionId, int firstlevelId) {
        if (firstlevelId <= 1) {
            if (positionId == 2) {//应用清理广告
                return JUNK_RESULT_AD_KEY_POSITION1;
            } else if (positionId == 3) {// 内存加速广告
                return BOOST_RESULT_AD_KEY_POSITION1;
            }
        }
        return null;
    }

    public static AdKey[] getPublicSpaceKeys() {
        // A new one-element array is built on each call, so a caller changing it does not affect
        // later calls.
        return new AdKey[]{AdKey.PUBLIC_SPACE_RESULT_AD_KEY_POSITION1};
    }

    @Override
    public String toString() {
        // Combines the constant name, placement name and current ID, e.g.
        // PC_TRANSFER_POSITION(pc_transfer_1)key:YOUR_PC_TRANSFER_AD_ID with testMode false; it
        // calls getAdId, so the text follows testMode.
        String tomString = name() + "(" + placementName + ")" + "key:" + getAdId();
        return tomString;
    }
}
