/*
 * Opens a URL in Chrome, either as a Custom Tab with the page title shown or as a plain VIEW
 * intent. Both methods pin the intent to the Chrome package. Only loadUrlByBrowser retries without
 * that pin, so any app that handles the URL can open it, and only it reports success. Failures are
 * caught and logged, never thrown to the caller.
 */
package com.cyvevo.adsdk.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

public class ChromeLauncher {

    public static void chromeTabs(Context context, String url) {
        try {//chrome custom tabs
            final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setShowTitle(true);

            final CustomTabsIntent customTabsIntent = builder.build();
            // An Activity can launch the tab directly. Any other context, such as an Application
            // or Service, needs FLAG_ACTIVITY_NEW_TASK to start an activity, so the other branch
            // builds the start call by hand.
            if (context instanceof Activity) {
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.launchUrl(context, Uri.parse(url));
            } else {
                final Intent intent = customTabsIntent.intent;
                intent.setPackage("com.android.chrome");
                intent.setData(Uri.parse(url));
                // setFlags replaces every flag already on the builder's intent rather than adding
                // to them.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent, customTabsIntent.startAnimationBundle);
                DebugLogger.getInstance().logDebug("TAG", "chromeTabs url=" + url);
            }
        } catch (Exception e) {
            e.printStackTrace();
            DebugLogger.getInstance().logError("TAG", "chromeTabs error=" + e);
        }
    }

    public static boolean loadUrlByBrowser(Context context, String url) {
        try {
            Intent mIntent = new Intent();
            mIntent.setAction("android.intent.action.VIEW");
            mIntent.setPackage("com.android.chrome");
            mIntent.setData(Uri.parse(url));
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
            DebugLogger.getInstance().logDebug(null, "loadUrlByBrowser url=" + url);
            // True means startActivity returned without throwing, not that the page loaded.
            return true;
        } catch (Throwable e) {
            DebugLogger.getInstance().logError(null, "loadUrlByBrowser error=" + e);
            e.printStackTrace();
            // fall back to any app that can view the url
            try {
                Intent mIntent = new Intent();
                mIntent.setAction("android.intent.action.VIEW");
                // Without setPackage the system picks a handler or shows a chooser.
                mIntent.setData(Uri.parse(url));
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mIntent);
                return true;
            } catch (Throwable e2) {
                DebugLogger.getInstance().logError(null, "loadUrlByBrowser11 error=" + e);
                e2.printStackTrace();
                return false;
            }
        }
    }
}
