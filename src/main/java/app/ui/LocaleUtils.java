/*
 * Builds a language tag from a context's configured locale, such as "zh-CN" or "en", and falls
 * back to "en".
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

import app.util.DebugFlag;
import appcontext.AppContextHolder;
import util2.Logger;

import java.util.Locale;

/**
 * 获取手机语言的工具
 *
 */
public class LocaleUtils {
    /**
     * 获取手机当前的语言
     */
    public static String getCurrentLocaleTag() {

        Context context = AppContextHolder.getContext();
        return getLocaleTag(context);
    }

    public static String getLocaleTag(Context context) {
        if (context != null) {
            try {
                Locale locale = context.getResources().getConfiguration().locale;
                String language = locale.getLanguage();
                String country = locale.getCountry();
                // A language with a country joins them with a hyphen, so zh and CN give "zh-CN";
                // an empty country returns the language alone.
                if (!TextUtils.isEmpty(language)) {
                    if (!TextUtils.isEmpty(country)) {
                        language = language + "-" + country;
                    }
                    return language;
                }
            } catch (Exception e) {
                if (DebugFlag.isDebug()) {
                    Logger.logException(e);
                }
            }
        }
        // Reached for a null context, an empty language or any caught exception.
        return "en";
    }
}
