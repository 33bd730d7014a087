package locale;

import java.util.Locale;

/** Maps a locale tag to the language keys of the rule tables: "cn", "tw" or the language code. */
public class LanguageNormalizer {

    public static String normalize(String lang) {
        String tag = lang.replace('_', '-').toLowerCase(Locale.ROOT);
        if (tag.equals("zh-tw") || tag.equals("zh-hk") || tag.startsWith("zh-hant")) {
            return "tw";
        }
        if (tag.startsWith("zh")) {
            return "cn";
        }
        int dash = tag.indexOf('-');
        return dash > 0 ? tag.substring(0, dash) : tag;
    }
}
