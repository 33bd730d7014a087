/*
 * Static helpers that read device and app facts from the Android framework: package and version
 * info, system properties, SIM or locale country, display density, dark mode, connectivity, and
 * the count of live activities from ActivityTracker. Most methods catch failures and return a
 * fallback value (an empty string, -1, false or null) rather than throwing, so callers should
 * check for those defaults.
 */
package util2;

import appcontext.AppContextHolder;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.UUID;

public class AndroidUtil {
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // getApplicationInfo throws NameNotFoundException for an unknown package, and that
            // exception is the "not installed" answer; GET_UNINSTALLED_PACKAGES also matches
            // packages that were removed but kept their data.
            packageManager.getApplicationInfo(packageName,PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        }catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * With density 2.75, dp 3 gives 8.25 + 0.5 = 8.75, truncated to 8; dp -3 gives -8.25 - 0.5 =
     * -8.75, truncated to -8.
     */
    public static int dpToPx( int dp) {
        // rounds half away from zero, also for negative values
        return (int)((float)dp * AppContextHolder.getContext().getResources().getDisplayMetrics().density
                + (dp >= 0 ? 1 : -1) * 0.5F);
    }

    /**
     * Reads a system property by reflection on android.os.SystemProperties.get(String); any
     * failure, including the class or method being unavailable, falls back to the empty string.
     */
    public static String getLogUrlProperty() {
        String url = "";
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method method = systemProperties.getMethod("get", String.class);
            Object invoke = method.invoke(null, "log.tag.url.bi");
            if (invoke != null) {
                return (String) invoke;
            }
        } catch (Exception e) {
        }
        return url;
    }

    /**
     * Same reflective lookup as getLogUrlProperty, with a different key.
     */
    public static String getCurefProperty() {
        String url = "";
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method method = systemProperties.getMethod("get", String.class);
            Object invoke = method.invoke(null, "ro.tct.curef");
            if (invoke != null) {
                return (String) invoke;
            }
        } catch (Exception e) {
        }
        return url;
    }

    /**
     * 借用系统 sdk 的方法获取 sim 卡 的所属国家
     */
    public static String getSimCountryOrLocale(Context context) {
        // Uses the SIM country ISO code as the platform returns it; a missing service or an empty
        // code falls back to the display locale's country, and any exception yields an empty
        // string.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String simCountry = tm == null ? null : tm.getSimCountryIso();
            if (simCountry == null || simCountry.isEmpty()) {
                return Locale.getDefault(Locale.Category.DISPLAY).getCountry();
            } else {
                return simCountry;
            }
        } catch (Exception ex) {
        }
        return "";
    }

    /**
     * Fallback order: the upper-cased SIM country, then the first configured locale's country,
     * then the default locale's country only if reading the configuration throws, then GB if the
     * result is still empty.
     */
    public static String getCountryCode(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String countryCode = tm.getSimCountryIso().toUpperCase();

        if (TextUtils.isEmpty(countryCode)) {
            try {
                //获取地理位置编码
                countryCode = context.getResources().getConfiguration().getLocales().get(0).getCountry();
            } catch (Exception e) {
                countryCode = Locale.getDefault().getCountry();
            }
        }
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = "GB";//默认英国
        }
        return countryCode;
    }

    public static String getEcid() {
        String ecid = "";
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method method = systemProperties.getMethod("get", String.class);
            Object invoke = method.invoke(null, "ro.ecid");
            if (invoke != null) {
                return (String) invoke;
            }
        } catch (Exception e) {
        }
        return ecid;
    }

    public static String getDeviceModel() {
        String model = "";
        try {
            model = android.os.Build.MODEL;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

    /**
     * 获取系统属性
     */
    public static String getSystemProperty(String key) {
        String value = null;
        BufferedReader bufferedReader = null;
        try {
            // Runs the getprop command and keeps only its first output line; the result is null
            // both on an IOException and when getprop prints no line at all.
            Process process = Runtime.getRuntime().exec("getprop " + key);
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            value = bufferedReader.readLine();
            bufferedReader.close();
        } catch (IOException e) {
            return null;
        } finally {
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    /**
     * Returns the primary locale in Locale.toString form, for example en_US, or the JVM default
     * locale when the context has no Resources.
     */
    public static String getLocaleTag(Context context) {
        Resources resources = context.getResources();
        if (resources == null){
            return Locale.getDefault().toString();
        }
        return resources.getConfiguration().getLocales().get(0).toString();
    }

    public static String generateUuid() {
        String uuid = UUID.randomUUID().toString();
        Logger.debug("AndroidUtil", "getUUID, value=" + uuid);
        return uuid;
    }

    /**
     * -1 signals that the app's own package could not be looked up.
     */
    public static int getVersionCode(Context context) {
        int version = -1;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return version;
    }

    /**
     * Returns an empty string when the lookup fails.
     */
    public static String getVersionName(Context context) {
        String version = "";
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo packageInfo = manager.getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    public static boolean isDarkMode(Context context) {
        // Before Android 10 (API 29), dark mode is always reported as false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return false;
        }
        // The mask keeps only the night bits, so UNDEFINED and any other value fall to the default
        // branch and count as light.
        int currentNightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (currentNightMode) {
            case Configuration.UI_MODE_NIGHT_NO:
                return false;
            case Configuration.UI_MODE_NIGHT_YES:
                return true;
            default:
                return false;
        }
    }

    /**
     * True only when exactly one tracked activity is still reachable, and false for zero or
     * several; it counts only activities registered through ActivityTracker.track.
     */
    public static boolean hasSingleActivity() {
        return ActivityTracker.countAlive() == 1;
    }

    /**
     * Checks the per-type NetworkInfo for Wi-Fi first, then for mobile, and returns true as soon
     * as either is CONNECTED. The three mobile flags are all set from the same test, so they
     * always agree. No other network types are checked.
     */
    public static boolean isNetworkConnected(@NonNull Context context) {
        boolean is2GConnected=false;
        boolean is3GConnected=false;
        boolean is4GConnected=false;
        boolean isWiFiConnected=false;

        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo mobileNetWorkInfo = connectivityManager.getNetworkInfo( ConnectivityManager.TYPE_MOBILE);

        NetworkInfo wifiNetWorkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetWorkInfo != null) {
            NetworkInfo.State wifi = wifiNetWorkInfo.getState();
            isWiFiConnected= wifi == NetworkInfo.State.CONNECTED;
            if (isWiFiConnected){
                return true;
            }
        }
        if (mobileNetWorkInfo != null) {
            NetworkInfo.State mobile = mobileNetWorkInfo.getState();
            is2GConnected=mobile== NetworkInfo.State.CONNECTED;
            is3GConnected=mobile== NetworkInfo.State.CONNECTED;
            is4GConnected=mobile== NetworkInfo.State.CONNECTED;
            if (is2GConnected||is3GConnected||is4GConnected){
                return true;
            }
        }
        return false;
    }

}
