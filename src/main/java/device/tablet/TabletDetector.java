/*
 * Decides once whether the device is a tablet and caches the answer in static fields. Large or
 * extra-large screen layouts count when DeviceCheck reports a tablet or the screen measures at
 * least 9 inches; any other layout does not.
 */
package device.tablet;

import android.content.res.Configuration;

import appcontext.AppContextHolder;

import base.BaseHelper;

import hardware.DeviceCheck;

import app.ui.DisplayMetricsUtil;

public class TabletDetector extends BaseHelper {
    private static boolean tablet;
    private static boolean cached;
    public static boolean isTablet() {
        if (!cached) {
            // Masking with 0x0f keeps only the screen layout size bits.
            int size = AppContextHolder.getContext().getResources().getConfiguration().screenLayout & 0x0f;
            if (size == Configuration.SCREENLAYOUT_SIZE_XLARGE || size == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                if (DeviceCheck.isTabletDevice()) {
                    tablet = true;
                } else {
                    // Large screens only count as tablets from 9 inches on.
                    tablet = DisplayMetricsUtil.getScreenSizeInches(AppContextHolder.getContext()) >= 9;
                }
            } else {
                tablet = false;
            }
            cached = true;
        }
        return tablet;
    }
}
