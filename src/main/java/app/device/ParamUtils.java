package app.device;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

import app.info.DeviceInfoCollector;

/** The report parameters: their checks, common fields and the query and report texts. */
public class ParamUtils {
    /** Broadcast to this app when a report was stored locally; the local reporter then sends it. */
    public static final String ACTION_REPORT_SAVED = "com.ralsadex.bi.action.report.saved";
    /** A report that only newer BI/TTVS apps take carries this key with "1". */
    static final String KEY_VERSION_CHECK = "version_check";

    public static boolean isEmpty(Map<String, String> map) {
        return map == null || map.isEmpty();
    }

    /** Adds the time of the report, in ms, unless the caller gave one. */
    public static void fillCommonParams(Map<String, String> map) {
        if (!map.containsKey("time")) {
            map.put("time", String.valueOf(System.currentTimeMillis()));
        }
    }

    public static boolean needsVersionCheck(Map<String, String> map) {
        return "1".equals(map.get(KEY_VERSION_CHECK));
    }

    /** The flat report text of the domestic store: the map as a JSON object. */
    public static String toReportString(Map<String, String> map) {
        return new JSONObject(map).toString();
    }

    public static void notifyReportSaved(Context context) {
        context.sendBroadcast(new Intent(ACTION_REPORT_SAVED).setPackage(context.getPackageName()));
    }

    /** TV devices send to the TV report type; a debug build to its test type. */
    public static String getReportType(String deviceType, boolean debug) {
        String type = isSupportedDevice(deviceType) ? "tv" : "mobile";
        return debug ? type + "_test" : type;
    }

    public static boolean isSupportedDevice(String deviceType) {
        return deviceType != null && deviceType.toUpperCase().contains("TV");
    }

    /** A report body is a JSON object or array. */
    public static boolean isValid(String source) {
        if (TextUtils.isEmpty(source)) {
            return false;
        }
        String s = source.trim();
        return s.startsWith("{") || s.startsWith("[");
    }

    /** Sorted key=value pairs, URL-encoded, with a last "sign" pair: the MD5 of the pairs before it. */
    public static String buildQuery(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            String value = e.getValue() == null ? "" : e.getValue();
            try {
                sb.append(e.getKey()).append('=').append(URLEncoder.encode(value, "UTF-8"));
            } catch (Exception ex) {
                sb.append(e.getKey()).append('=');
            }
        }
        String query = sb.toString();
        return query + "&sign=" + DeviceInfoCollector.md5Hex(query.getBytes());
    }
}
