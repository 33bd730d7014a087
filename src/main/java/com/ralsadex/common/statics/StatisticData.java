package com.ralsadex.common.statics;

/**
 * Shared analytics state of the game zone.
 */
public class StatisticData {
    /** The recommended apps' view event is sent until the row was once shown to its end. */
    public static boolean shouldReportRecommendView = true;

    /** Set while statistics (and the banner auto-scroll that goes with them) are paused. */
    public static boolean isPaused = false;

    /** What the user did in the recommend popup. */
    public enum CLICK_TYPE {
        PLAYNOW, NOREMINDER, CANCEL
    }
}
