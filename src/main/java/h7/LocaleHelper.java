package h7;

import java.util.Locale;

/** Language of the device's current locale, e.g. "en" or "ar". */
public class LocaleHelper {

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
