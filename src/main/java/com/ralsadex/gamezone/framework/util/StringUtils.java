package com.ralsadex.gamezone.framework.util;

public class StringUtils {
    /**
     * True for null and for a text of length 0.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
