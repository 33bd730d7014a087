/*
 * Starts activities and sends a page or function report before each start. When ApiConfig's check
 * is on, the two reporting methods refuse empty entry strings with a debug toast. They then ask
 * isBackKeyEntry whether the back key blocks the launch. Every start is wrapped so that a failure
 * returns false instead of throwing.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import ad.ApiConfig;
import util2.Logger;
import report.ReportUtils;
import app.util.DebugFlag;

public class PageLauncher {

    /**
     * Returns true, meaning the caller must not launch, only when checks are on and backKey is
     * empty; "main_back_entry" in any letter case is always allowed.
     */
    private static boolean isBackKeyEntry(String backKey) {
        if ("main_back_entry".equalsIgnoreCase(backKey)) {
            // 主返回入口不需要判断backKey为空
            return false;
        } else {
            if (ApiConfig.isCheckEnabled()) {
                if (TextUtils.isEmpty(backKey)) {
                    DebugToast.show(" backKey is empty");
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            Logger.info("filemanager_adsdk", "launch: context.startActivity  context : "+context+"--INTENT : "+intent);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            if (DebugFlag.isDebug()) {
                Logger.error(e);
            }
            return false;
        }
    }

    public static boolean startPageWithFunction(Context context, Intent intent, String pageName, String pageEntry, String backKey) {
        if (ApiConfig.isCheckEnabled()) {
            if (TextUtils.isEmpty(pageEntry)) {
                DebugToast.show(pageName + " pageEntry is empty");
                return false;
            }
        }

        if (isBackKeyEntry(backKey)) {
            return false;
        }

        try {
            // The report is sent before the start, so it is recorded even when startActivity then
            // throws.
            ReportUtils.reportPage(pageName, pageEntry, backKey);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            if (DebugFlag.isDebug()) {
                Logger.error(e);
            }
            return false;
        }
    }

    public static boolean startActivityClass(Context context, Class<?> pageClass, String pageEntry,
            String funEntry, String backKey) {

        if (ApiConfig.isCheckEnabled()) {
            // Function launches need both entries, not just the page entry.
            if (TextUtils.isEmpty(pageEntry) || TextUtils.isEmpty(funEntry)) {
                DebugToast.show(pageClass.getName() + " pageEntry or funEntry is empty");
                return false;
            }
        }

        if (isBackKeyEntry(backKey)) {
            return false;
        }

        try {
            Intent intent = new Intent(context, pageClass);
            ReportUtils.reportFunction(pageClass.getName(), pageEntry, funEntry, backKey);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            if (DebugFlag.isDebug()) {
                Logger.error(e);
            }
            return false;
        }
    }

}
