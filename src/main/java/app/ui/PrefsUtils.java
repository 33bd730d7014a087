/*
 * Static accessors for several SharedPreferences files, mostly the private "filemanager_junkfiles"
 * file plus a UV count file and a database-connection file. Most methods take the application
 * context from AppContextHolder and read or write one key. Most writes use commit, which writes
 * synchronously on the calling thread; applyEditor and setPreference use apply, which returns
 * before the write reaches disk. setPreference and getPreference work on any named file, with an
 * integer code choosing the value type.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import app.util.DebugFlag;
import appcontext.AppContextHolder;
import util2.Logger;
import storage.SharedPrefsStore;

/**
 * 存储辅助类
 *
 */

public class PrefsUtils {
    /**
     * File behind every helper that calls getJunkPrefs.
     */
    private static final String JUNK_FILES = "filemanager_junkfiles";

    private static final String DB_CONN_SP_NAME = "db_conn_sp_name";

    public static boolean getJunkBoolean(String strKey) {
        Context context = AppContextHolder.getContext();
        // A missing key reads as false.
        return getJunkPrefs(context).getBoolean(strKey, false);
    }

    /**
     * When true, applyEditor logs the SDK level before applying.
     */
    private static boolean debugLog = false;

    @SuppressLint("NewApi")
    public static void applyEditor(SharedPreferences.Editor editor) {

        if (debugLog) {
            Log.d("show", "SDK_INT  = " + Build.VERSION.SDK_INT);
        }

        // apply updates the in-memory values at once and queues the disk write without waiting.
        editor.apply();
    }

    public static boolean getBoolean2(String strKey, boolean def) {
        Context context = AppContextHolder.getContext();
        return getJunkPrefs(context).getBoolean(strKey, def);
    }

    public static int getAntivirusInterval() {
        Context context = AppContextHolder.getContext();
        // 0 when the interval was never stored.
        return getJunkPrefs(context).getInt("filemanager_dialog_antivirus_interval", 0);
    }

    public static int getJunkInterval() {
        Context context = AppContextHolder.getContext();
        return getJunkPrefs(context).getInt("filemanager_dialog_junk_interval", 0);
    }

    public static int getInt2(String strKey, int aDef) {
        Context context = AppContextHolder.getContext();
        return getJunkPrefs(context).getInt(strKey, aDef);
    }


    /**
     * A separate file from the junk helpers; callers get the SharedPreferences object and do their
     * own reads and writes.
     */
    public static SharedPreferences getDbConnPrefs(Context aContext) {
        return aContext.getSharedPreferences(DB_CONN_SP_NAME, Context.MODE_PRIVATE);
    }

    public static long getLong2(String strKey, long aDf) {
        Context context = AppContextHolder.getContext();
        return getJunkPrefs(context).getLong(strKey, aDf);
    }

    public static long getLong(String strKey, long aDf) {
        return getLong2(strKey, aDf);
    }

    public static void putLong(String strKey, long lVal) {
        // Writes through putJunkLong, so the key lands in the junk file.
        putJunkLong(strKey, lVal);
    }

    public static void setCleanRemindState(int state) {
        putJunkInt("filemanager_clean_remind_state", state);
    }

    /**
     * Reads the UV count file, not the junk file.
     */
    public static long getUvLong(String strKey, long aDf) {
        Context context = AppContextHolder.getContext();
        return getUvCountPrefs(context).getLong(strKey, aDf);
    }


    public static void putJunkLong(String strKey, long lVal) {
        Context context = AppContextHolder.getContext();
        // commit blocks until the value is written and returns success, which is ignored here.
        getJunkPrefs(context).edit().putLong(strKey, lVal).commit();
    }

    public static void setAntivirusInterval(int interval) {
        Context context = AppContextHolder.getContext();
        getJunkPrefs(context).edit().putInt("filemanager_dialog_antivirus_interval", interval).commit();
    }

    public static void setJunkInterval(int interval) {
        Context context = AppContextHolder.getContext();
        getJunkPrefs(context).edit().putInt("filemanager_dialog_junk_interval", interval).commit();
    }



    public static void putJunkInt(String strKey, int aVal) {
        Context context = AppContextHolder.getContext();
        getJunkPrefs(context).edit().putInt(strKey, aVal).commit();
    }


    public static void putUvLong(String strKey, long lVal) {
        Context context = AppContextHolder.getContext();
        getUvCountPrefs(context).edit().putLong(strKey, lVal).commit();
    }

    /**
     * Writes exactly as putJunkLong does, to the same file and key.
     */
    public static void putJunkLongValue(String strKey, long lVal) {
        Context context = AppContextHolder.getContext();
        getJunkPrefs(context).edit().putLong(strKey, lVal).commit();
    }

    private static final String UV_COUNT_NAME = "filemanager_uvcount";
    private static SharedPreferences getUvCountPrefs(Context context) {
        return context.getSharedPreferences(UV_COUNT_NAME, Context.MODE_PRIVATE);
    }
   

    /**
     * Uses the caller's context instead of AppContextHolder, but the same junk file.
     */
    public static void putBoolean2(Context context, String strKey, boolean bVal) {
        getJunkPrefs(context).edit().putBoolean(strKey, bVal).commit();
    }

    public static int getIntFromContext(Context context, String strKey, int aDef) {
        return getJunkPrefs(context).getInt(strKey, aDef);
    }

    public static void putString2(Context context, String strKey, String strValue) {
        getJunkPrefs(context).edit().putString(strKey, strValue).commit();
    }

    private static SharedPreferences getJunkPrefs(Context context) {
        // Looked up on each call; within a process the platform returns the same instance for a
        // given file name.
        final SharedPreferences pref = context.getSharedPreferences(JUNK_FILES, Context.MODE_PRIVATE);
        return pref;
    }

    /**
     * Same write as putJunkLong.
     */
    public static void putJunkLongEntry(String strKey, long lVal) {
        Context context = AppContextHolder.getContext();
        getJunkPrefs(context).edit().putLong(strKey, lVal).commit();
    }


    public static void putJunkLongRecord(String strKey, long lVal) {
        Context context = AppContextHolder.getContext();
        getJunkPrefs(context).edit().putLong(strKey, lVal).commit();
    }



    /**
     * 存储预览读取SD卡权限标志位
     */
    public static void setPreviewSdPermission(boolean bool) {
        Context context = AppContextHolder.getContext();
        // Goes through SharedPrefsStore rather than the junk file.
        SharedPrefsStore.putBoolean(context, "preview_read_sd_permission", bool);
    }

    /**
     * 获取预览读取SD卡权限标志位
     */
    public static boolean getPreviewSdPermission() {
        Context context = AppContextHolder.getContext();
        // Defaults to true when never stored.
        return SharedPrefsStore.getBoolean(context, "preview_read_sd_permission", true);
    }


    /**
     * 存储偏好值，i: 1 String, 2 long, 3 boolean, 4 int
     */
    public static void setPreference(String strFileName, String str, Object value, int i) {
        Context context = AppContextHolder.getContext();
        try {
            SharedPreferences sharedPre = context.getSharedPreferences(strFileName, Context.MODE_PRIVATE);
            // A value whose class does not match the code, such as an Integer with code 2, throws
            // ClassCastException, which is caught and logged only in debug builds; an unknown code
            // writes nothing.
            switch (i) {
                case 1:
                    sharedPre.edit().putString(str, (String) value).apply();
                    break;
                case 2:
                    sharedPre.edit().putLong(str, (Long) value).apply();
                    break;
                case 3:
                    sharedPre.edit().putBoolean(str, (Boolean) value).apply();
                    break;
                case 4:
                    sharedPre.edit().putInt(str, (Integer) value).apply();
                    break;
            }

        } catch (Exception e) {
            if (DebugFlag.isDebug()) {
                Logger.logError("SharedPreferenceUtil", e.toString());
            }
        }
    }

    /**
     * 读取偏好值，i: 1 String, 2 long, 3 boolean, 4 int
     */
    public static Object getPreference(String strFileName, String str,Object value,int i) {
        Context context = AppContextHolder.getContext();
        Object result = null;
        try {
            SharedPreferences sharedPre = context.getSharedPreferences(strFileName, Context.MODE_PRIVATE);
            // The default must match the code: ("f", "k", 5, 4) returns an Integer, while 5 with
            // code 2 fails the Long cast and gives null, as does a null default with codes 2 to 4,
            // which fails on unboxing.
            switch (i) {
                case 1:
                    result = sharedPre.getString(str, (String) value);
                    break;
                case 2:
                    result = sharedPre.getLong(str, (Long) value);
                    break;
                case 3:
                    result = sharedPre.getBoolean(str, (Boolean) value);
                    break;
                case 4:
                    result = sharedPre.getInt(str, (Integer) value);
                    break;
            }

        } catch (Exception e) {
            if (DebugFlag.isDebug()) {
                Logger.logError("SharedPreferenceUtil", e.toString());
            }
        }
        // Null for an unknown code or any caught failure, so callers must check before casting.
        return result;
    }
}
