/*
 * Collects device identity and environment values for reporting, reading system properties by
 * reflection on android.os.SystemProperties and also using settings, configuration, telephony and
 * network interfaces. getMacAddress tries four sources in a fixed order and keeps the first
 * non-empty result in a static cache for the life of the process. getDeviceValue resolves
 * "deviceid", "dum" and "devicemodel" by checking local preferences first, then an external
 * content provider, then deriving the value. It stores what it finds Base64-encoded in the
 * "bi_sdk_local_new" preferences so that later calls return early. Most lookups catch failures and
 * fall back to empty text or a fixed default instead of throwing.
 */
package app.device;

import android.app.UiModeManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import bi.com.tcl.bi.DataReport;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.List;

public class DeviceInfo {

    /**
     * Empty text used as the fallback by many lookups; being private and never reassigned here, it
     * stays empty.
     */
    private static String cachedText = "";
    /**
     * Process-wide MAC cache shared by getMacAddress and its four helpers; each helper does
     * nothing once it is non-empty, so the first source that yields a value wins for every later
     * call.
     */
    private static String cachedMacAddress = "";

    /**
     * Queried by readDeviceInfoFromProvider for stored device identifiers.
     */
    public static final Uri deviceTokenUri = Uri.parse("content://com.ralsadex.xian.StartandroidService.MyContentProvider/devicetoken");

    /**
     * 得到一个空值
     */
    public static String getEmptyValue() {
        // Always empty text, since cachedText is never changed.
        return cachedText;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getDeviceName() {
        return Build.DEVICE;
    }

    public static String getAndroidVersion() {
        // Prefixed text, e.g. release 11 gives "Android : 11".
        return "Android : " + Build.VERSION.RELEASE;
    }

    public static String getRomVersion() {
        String romVersion;
        try {
            // SystemProperties is not in the public SDK, so it is reached by reflection; any
            // failure, linkage errors included, falls back to empty text.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getDeclaredMethod("get", String.class);
            get.setAccessible(true);
            romVersion = (String) get.invoke(null, "ro.build.version.incremental");
        } catch (Exception | Error e) {
            romVersion = cachedText;
            LogUtil.error("getRomVersion is Error : " + e.getMessage());
        }
        return romVersion;
    }

    public static String getProductModel() {
        // Empty text if the property is unset or cannot be read.
        return getSystemProperty("ro.product.model");
    }

    public static String getCustModel() {
        return getSystemProperty("ro.product.cust.model");
    }

    public static String getRegion(Context context) {
        String region;
        try {
            // Order of sources: JVM property, then the country of the resource locale, then "CN"
            // when both are empty.
            region = System.getProperty("user.region");
        } catch (Error e) {
            region = "";
            e.printStackTrace();
        } catch (Exception e) {
            region = "";
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(region)) {
            region = context.getResources().getConfiguration().locale.getCountry();
        }
        if (TextUtils.isEmpty(region)) {
            region = "CN";
        }
        return region;
    }

    public static String getMacAddress() {
        String mac = "";
        // Sources in order: sysfs eth0 file, eth0 interface, sysfs wlan0 file, wlan0 interface;
        // each helper already writes the cache itself, so these assignments only repeat its
        // result.
        if (TextUtils.isEmpty(cachedMacAddress)) {
            cachedMacAddress = getEthernetMac();
        }
        if (TextUtils.isEmpty(cachedMacAddress)) {
            cachedMacAddress = getEth0MacFromInterfaces();
        }
        if (TextUtils.isEmpty(cachedMacAddress)) {
            cachedMacAddress = getWlanMac();
        }
        if (TextUtils.isEmpty(cachedMacAddress)) {
            cachedMacAddress = getWlanMacFromInterfaces();
        }
        mac = cachedMacAddress;
        return mac;
    }

    public static String getEcid() {
        String ecid;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getDeclaredMethod("get", String.class);
            get.setAccessible(true);
            // An unset or unreadable property yields "00000000".
            ecid = (String) get.invoke(null, "ro.ecid");
            if (TextUtils.isEmpty(ecid))
                ecid = "00000000";
        } catch (Exception | Error e) {
            ecid = "00000000";
            LogUtil.error("getEcid is Error : " + e.getMessage());
        }
        return ecid;
    }

    public static String getProductName() {
        String result;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getDeclaredMethod("get", String.class);
            get.setAccessible(true);
            result = (String) get.invoke(null, "ro.product.name");
        } catch (Exception | Error e) {
            // Any reflection failure gives empty text.
            result = "";
            LogUtil.error("getModel is Error : " + e.getMessage());
        }
        return result;
    }

    public static String getCustomerRef() {
        String customerCure = "";
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            // The two-argument get returns the given empty default for an unset property; the
            // result is trimmed, and a reflection failure leaves the initial empty text.
            Method get = c.getDeclaredMethod("get", String.class, String.class);
            get.setAccessible(true);
            customerCure = (String) get.invoke(null, "ro.tct.curef", "");
        } catch (Exception e) {
        }
        if (customerCure != null) {
            return customerCure.trim();
        }
        return "";
    }

    public static String getDeviceType(Context context) {
        // TV mode is checked first, so a device in television UI mode reports "TV" even when its
        // screen is large.
        if (isTvMode(context)) {
            return "TV";
        } else if (isPad(context)) {
            return "Pad";
        } else {
            return "Phone";
        }
    }

    public static int getGdprUserAction(Context context) {
        int gdpr;
        try {
            ContentResolver contentResolver = context.getContentResolver();
            // The setting defaults to 1 when absent, and 1 is also returned if the lookup throws.
            gdpr = Settings.Global.getInt(contentResolver, "gdpr_user_action", 1);
        } catch (Exception | Error e) {
            gdpr = 1;
            LogUtil.error("getGDPR is Error : " + e.getMessage());
        }
        return gdpr;
    }

    public static String getAndroidId(Context context) {
        String aid = cachedText;
        try {
            // An exception leaves empty text; a null from the settings lookup is passed back
            // unchanged.
            aid = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            aid = cachedText;
            e.printStackTrace();
        }
        return aid;
    }

    public static boolean isBiEnabled() {
        // Defaults to true: a reflection failure returns true, otherwise the result is true only
        // when persist.datahub.support reads 1, which is also its default when unset.
        boolean support = true;
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getDeclaredMethod("getInt", String.class, int.class);
            method.setAccessible(true);
            support = ((int) method.invoke(null, "persist.datahub.support", 1)) == 1;
            LogUtil.debug("bi enable" + " : " + support);
            return support;
        } catch (Exception e) {
            return support;
        }
    }

    public static boolean isReportEnabled() {
        // True when either DataReport.biInstalled or DataReport.ttvsInstalled is set.
        return DataReport.biInstalled || DataReport.ttvsInstalled;
    }

    private static boolean isTvMode(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        int type = uiModeManager.getCurrentModeType();
        return type == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    private static boolean isPad(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // Keeps only the size bits of screenLayout; LARGE and XLARGE count as a pad, SMALL and
        // NORMAL do not.
        int ScreenSize = configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return ScreenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static String getDeviceModel() {
        // The custom model property wins; the product model is used only when the custom one is
        // empty.
        String cust_model = getCustModel();
        if (TextUtils.isEmpty(cust_model)) {
            cust_model = getProductModel();
        }
        return cust_model;
    }

    public static String getSystemProperty(String propertyName) {
        try {
            Class<?> classType = Class.forName("android.os.SystemProperties");
            // The public two-argument get with an empty default makes an unset property and every
            // caught failure both return empty text.
            Method method = classType.getMethod("get", String.class, String.class);
            String defaultValue = "";
            String value = (String) method.invoke(classType, propertyName, defaultValue);
            return value;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    private static String getEthernetMac() {
        if ("".equals(cachedMacAddress)) {
            String str = "";
            InputStream is = null;
            InputStreamReader isReader = null;
            try {
                // Reads the address with a shell cat of the sysfs file and keeps only the first
                // line, trimmed and uppercased; if no line is read the cache stays empty and
                // getMacAddress moves to the next source.
                Process process = Runtime.getRuntime().exec("cat /sys/class/net/eth0/address");
                is = process.getInputStream();
                isReader = new InputStreamReader(is);
                LineNumberReader lnr = new LineNumberReader(isReader);
                while (str != null) {
                    str = lnr.readLine();
                    if (str != null) {
                        cachedMacAddress = str.trim();
                        break;
                    }
                }
                cachedMacAddress = cachedMacAddress.toUpperCase();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Reader and stream are closed in finally so the process output is released even
                // when reading throws.
                if (isReader != null) {
                    try {
                        isReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return cachedMacAddress;
    }

    private static String getWlanMac() {
        if ("".equals(cachedMacAddress)) {
            String str = "";
            InputStream is = null;
            InputStreamReader isReader = null;
            try {
                // Same as the eth0 reader but for wlan0, the third source tried by getMacAddress.
                Process process = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address");
                is = process.getInputStream();
                isReader = new InputStreamReader(is);
                LineNumberReader lnr = new LineNumberReader(isReader);
                while (str != null) {
                    str = lnr.readLine();
                    if (str != null) {
                        cachedMacAddress = str.trim();
                        break;
                    }
                }
                cachedMacAddress = cachedMacAddress.toUpperCase();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (isReader != null) {
                    try {
                        isReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return cachedMacAddress;
    }

    private static String getEth0MacFromInterfaces() {
        if ("".equals(cachedMacAddress)) {
            try {
                // Matches the interface name eth0 in any case and stops at the first match even
                // when it has no hardware address.
                List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
                for (NetworkInterface intf : interfaces) {
                    if (intf.getName().equalsIgnoreCase("eth0")) {
                        byte[] mac = intf.getHardwareAddress();
                        if (mac != null) {
                            StringBuilder buf = new StringBuilder();
                            for (byte aMac : mac) {
                                // %02X on a Byte prints two uppercase hex digits, negatives as
                                // unsigned, e.g. bytes 0x0A and -1 give "0A:FF:" before the
                                // trailing colon is removed.
                                buf.append(String.format("%02X:", aMac));
                            }
                            // Drops the final colon; an empty address array leaves the cache
                            // empty.
                            if (buf.length() > 0) {
                                buf.deleteCharAt(buf.length() - 1);
                            }
                            cachedMacAddress = buf.toString();
                        }
                        break;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return cachedMacAddress;
    }

    private static String getWlanMacFromInterfaces() {
        if ("".equals(cachedMacAddress)) {
            try {
                // wlan0 counterpart of getEth0MacFromInterfaces and the last source getMacAddress
                // tries.
                List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
                for (NetworkInterface intf : interfaces) {
                    if (intf.getName().equalsIgnoreCase("wlan0")) {
                        byte[] mac = intf.getHardwareAddress();
                        if (mac != null) {
                            StringBuilder buf = new StringBuilder();
                            for (byte aMac : mac) {
                                buf.append(String.format("%02X:", aMac));
                            }
                            if (buf.length() > 0) {
                                buf.deleteCharAt(buf.length() - 1);
                            }
                            cachedMacAddress = buf.toString();
                        }
                        break;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return cachedMacAddress;
    }

    public static String getDeviceValue(Context context, String key) {
        String value = cachedText;
        // A null context or empty key skips every lookup and returns empty text without saving
        // anything.
        if (context != null && !TextUtils.isEmpty(key)) {
            // Once a value is stored under the key in preferences it is returned here, and the
            // provider and derivation steps are skipped.
            value = readLegacyPref(context, key);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }

            // This call also caches any ids the provider holds into preferences, whatever key was
            // asked for.
            value = readDeviceInfoFromProvider(context, key);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }

            if (key.equals("dum")) {
                // Taken from a property, else from the MAC read as a hexadecimal number plus
                // 10^15, e.g. 00:00:00:00:00:10 gives 16 + 1000000000000000 = "1000000000000016".
                value = getSystemProperty("persist.url.usercenter.dnum");
                if (TextUtils.isEmpty(value)) {
                    // When EnvUtil.isRestricted is true the MAC is not read and "000" is used;
                    // saveEncodedPref skips "000", so each later call repeats the whole lookup.
                    if (!EnvUtil.isRestricted(context)) {
                        value = getMacAddress().replaceAll(":", "");
                        try {
                            long result1 = Long.parseLong(value, 16);
                            value = String.valueOf(result1 + 1000000000000000L);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    } else {
                        value = "000";
                    }
                }
            } else if (key.equals("devicemodel")) {
                // Same fallback order as getDeviceModel.
                value = getSystemProperty("ro.product.cust.model");
                if (TextUtils.isEmpty(value)) {
                    value = getSystemProperty("ro.product.model");
                }
            } else if (key.equals("deviceid")) {
                // MAC, else Android ID; colons are removed, the text is lowercased and followed by
                // the first 28 hex digits of its MD5, e.g. "AA:BB:CC:DD:EE:FF" becomes
                // "aabbccddeeff" plus 28 digits, 40 characters in all.
                value = getMacAddress();
                if (TextUtils.isEmpty(value)) {
                    value = getAndroidId(context);
                }
                value = value.replaceAll(":", "").toLowerCase();
                value = value + md5Short(value);
            }

            // For keys other than the three handled above, the value is empty by this point, so
            // nothing is saved.
            saveEncodedPref(context, key, value);
        }
        return value;
    }

    private static String md5Short(String s) {
        String md5Short = "";
        try {
            // Hex-encodes the 16-byte MD5 digest at two lowercase digits per byte, then keeps the
            // first 28 of the 32 digits; if MD5 is unavailable the result is empty text.
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(s.getBytes());
            byte[] digest = md.digest();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                int b = digest[i];
                // Maps the signed byte into 0..255, e.g. -1 becomes 255 and prints "ff"; values
                // under 16 get a leading zero so each byte gives two digits, e.g. 10 prints "0a".
                if (b < 0)
                    b += 256;
                if (b < 16)
                    sb.append("0");
                sb.append(Integer.toHexString(b));
            }
            md5Short = sb.toString();
            md5Short = md5Short.substring(0, 28);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5Short;
    }

    private static String readLegacyPref(Context context, String key) {
        String value = cachedText;
        if (context != null && !TextUtils.isEmpty(key)) {
            try {
                // "bi_sdk_local" holds plain values and "bi_sdk_local_new" holds Base64 ones; the
                // encoded store is checked first.
                SharedPreferences sharedPreferences = context.getSharedPreferences("bi_sdk_local", 0);
                SharedPreferences encodedPref = context.getSharedPreferences("bi_sdk_local_new", 0);
                String oldValue = sharedPreferences.getString(key, cachedText);
                String oldEncodedValue = encodedPref.getString(key, cachedText);
                if (!TextUtils.isEmpty(oldEncodedValue)) {
                    // if decoding fails the stored value is returned as is
                    value = oldEncodedValue;
                    byte[] b = Base64.decode(oldEncodedValue, Base64.DEFAULT);
                    // Decoded bytes become text with the platform default charset, while writes
                    // encode UTF-8 bytes.
                    value = new String(b);
                } else if (!TextUtils.isEmpty(oldValue)) {
                    // Migrates a plain value by storing its Base64 form in the new store and
                    // removing it from the old one, so later reads take the encoded branch.
                    value = oldValue;
                    encodedPref.edit().putString(key, Base64.encodeToString(oldValue.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT)).apply();
                    sharedPreferences.edit().remove(key).apply();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Error ignored) {
                ignored.printStackTrace();
            }
        }
        return value;
    }

    private static String readDeviceInfoFromProvider(Context context, String key) {
        ContentResolver resolver = context.getContentResolver();

        // Of the queried columns, only deviceid, dum and devicemodel are read.
        String[] columns = {"activeflag", "deviceid", "dum", "devicemodel", "activekey", "didtoken",
                "token", "huanid", "license_type", "license_data"};
        Cursor cursor = null;
        String deviceid = cachedText;
        String dum = cachedText;
        String deviceModel = cachedText;

        try {
            cursor = resolver.query(deviceTokenUri, columns, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Each field takes the first non-empty value that is not "000", so later rows only
                // fill fields that earlier rows left empty.
                do {
                    if (TextUtils.isEmpty(deviceid)) {
                        deviceid = cursor.getString(cursor.getColumnIndex("deviceid"));
                        if ("000".equals(deviceid)) {
                            deviceid = cachedText;
                        }
                    }
                    if (TextUtils.isEmpty(dum)) {
                        dum = cursor.getString(cursor.getColumnIndex("dum"));
                        if ("000".equals(dum)) {
                            dum = cachedText;
                        }
                    }
                    if (TextUtils.isEmpty(deviceModel)) {
                        deviceModel = cursor.getString(cursor.getColumnIndex("devicemodel"));
                        if ("000".equals(deviceModel)) {
                            deviceModel = cachedText;
                        }
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        try {
            // Found values are written back encoded whatever key was requested, so one query can
            // fill preferences for all three ids.
            SharedPreferences.Editor editor = context.getSharedPreferences("bi_sdk_local_new", 0).edit();
            if (!TextUtils.isEmpty(deviceid)) {
                editor.putString("deviceid", base64Encode(deviceid));
            }
            if (!TextUtils.isEmpty(dum)) {
                editor.putString("dum", base64Encode(dum));
            }
            if (!TextUtils.isEmpty(deviceModel)) {
                editor.putString("devicemodel", base64Encode(deviceModel));
            }
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error ignored) {
            ignored.printStackTrace();
        }

        // Only these three keys return a provider value; any other key gets empty text.
        if (!TextUtils.isEmpty(key)) {
            switch (key) {
                case "deviceid":
                    return deviceid;
                case "dum":
                    return dum;
                case "devicemodel":
                    return deviceModel;
                default:
                    break;
            }
        }

        return cachedText;
    }

    private static void saveEncodedPref(Context context, String key, String value) {
        try {
            // Empty values and "000" placeholders are never stored, so they are looked up again on
            // the next call.
            if (context != null && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value) && !value.equals("000")) {
                SharedPreferences.Editor editor = context.getSharedPreferences("bi_sdk_local_new", 0).edit();
                editor.putString(key, Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));
                editor.apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error ignored) {
            ignored.printStackTrace();
        }
    }

    private static String base64Encode(String raw) {
        // UTF-8 with Base64.DEFAULT, the same encoding saveEncodedPref writes, so readLegacyPref
        // decodes both the same way.
        return Base64.encodeToString(raw.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
    }

    public static String getMcc(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The result is the first three characters of the SIM operator, read only when the SIM
            // is ready and the operator has more than three characters, e.g. "12345" gives "123";
            // otherwise, or on failure, it is "000".
            if (telephonyManager != null && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
                String operator = telephonyManager.getSimOperator();
                if (!TextUtils.isEmpty(operator) && operator.length() > 3) {
                    return operator.substring(0, 3);
                }
            }
        } catch (Exception | Error e) {
            LogUtil.error("getMCC is Error : " + e.getMessage());
        }
        return "000";
    }
}
