package app.locale;

import android.content.Context;

import java.util.Locale;

/** A language and country the app shows itself in. */
public class LocaleInfo {
    /** Stored when the user chose none: the system's locale applies. */
    public static final String DEFAULT_LANGUAGE = "default";
    public static final String DEFAULT_COUNTRY = "default";

    private final String language;
    private final String country;

    public LocaleInfo(String language, String country) {
        this.language = language;
        this.country = country;
    }

    public String getLanguage() {
        return language;
    }

    public String getCountry() {
        return country;
    }

    /** The name of this locale as a settings entry shows it, in its own language. */
    public String getEntryName(Context context) {
        Locale locale = new Locale(language, country);
        return locale.getDisplayName(locale);
    }
}
