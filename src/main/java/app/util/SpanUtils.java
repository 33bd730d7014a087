/*
 * Builds highlighted text for display. buildHighlight removes every asterisk from a string and
 * colors, and optionally bolds, the text that sat between each pair, using the positions
 * findStarIndexes reports for up to six asterisks; getHighlight is the bold form. Any failure
 * yields null instead of plain text. getPackageName reads the app's own package name through the
 * package manager.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import appcontext.AppContextHolder;
import util2.Logger;
import app.ui.ResourceUtils;

@SuppressLint("NewApi")
public class SpanUtils {
    private static final String TAG = "z3.b";

    public static String getPackageName() {
        String packName = "";
        try {
            Context context = AppContextHolder.getContext();
            if (context == null) {
                return "";
            }

            // Returns an empty string when no context is held or the lookup throws; the exception
            // is only printed.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            packName = info.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packName;
    }

    public static SpannableString getHighlight(String str,int one_color) {
        return buildHighlight(str, one_color, true);
    }

    public static SpannableString buildHighlight(String str, int one_color, boolean bold) {
        int[] index = null;
        if (DebugFlag.isDebug()) {
            Logger.debug(TAG, "getSpannableStringV2 str = %s", str);
        }
        try {
            if (!TextUtils.isEmpty(str)) {
                if (str.indexOf("*") < 0) {
                    // A string with no asterisk, and an empty or null one, gives null, so callers
                    // must handle null rather than expect unstyled text.
                    return null;
                }
                index = findStarIndexes(str);
                if (index != null) {
                    for (int i = 0; i < index.length; i++) {
                        if (DebugFlag.isDebug()) {
                            Logger.info(TAG, "char index = " + index[i]);
                        }
                    }
                    // Removing the asterisks shifts later text left, which is why each span bound
                    // below subtracts the number of asterisks that come before its asterisk.
                    SpannableString spannableString = new SpannableString(str.replace("*", ""));
                    if (DebugFlag.isDebug()) {
                        Logger.debug(TAG, "替换*号后 %s, result.length = %d", str.replace("*", ""), index.length);
                    }

                    if (index.length == 2) {
                        // Example: "a*bc*d" gives indexes [1, 4]; the stripped text "abcd" is
                        // spanned from 1 to 3, covering "bc". With a single asterisk the second
                        // index is -1, setSpan throws, and the catch returns null.
                        spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor2(one_color)), index[0], index[1] - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                        if (bold) {
                            // The color span is EXCLUSIVE_INCLUSIVE, so text inserted at its end
                            // takes the color; the bold span is EXCLUSIVE_EXCLUSIVE and does not
                            // grow.
                            spannableString.setSpan(new StyleSpan(Typeface.BOLD), index[0], index[1] - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        return spannableString;
                    } else if (4 == index.length) {
                        spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor2(one_color)), index[0], index[1] - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        // Example: "*a*b*c*" gives [0, 2, 4, 6]; in "abc" the spans run from 0 to
                        // 1 ("a") and from 4 - 2 to 6 - 3, that is 2 to 3 ("c").
                        spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor2(one_color)), index[2] - 2, index[3] - 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                        if (bold) {
                            spannableString.setSpan(new StyleSpan(Typeface.BOLD), index[0], index[1] - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new StyleSpan(Typeface.BOLD), index[2] - 2, index[3] - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        return spannableString;
                    } else if (6 == index.length) {
                        // The same mapping covers three pairs: the fifth and sixth asterisks have
                        // four and five asterisks before them.
                        spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor2(one_color)), index[0], index[1] - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor2(one_color)), index[2] - 2, index[3] - 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor2(one_color)), index[4] - 4, index[5] - 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                        if (bold) {
                            spannableString.setSpan(new StyleSpan(Typeface.BOLD), index[0], index[1] - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new StyleSpan(Typeface.BOLD), index[2] - 2, index[3] - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new StyleSpan(Typeface.BOLD), index[4] - 4, index[5] - 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        return spannableString;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 取得字符串str 中星号的索引（最多6个），例如 *内存加速*
     * */

    public static int[] findStarIndexes(String str) {
        int[] index =new int[6];
        try {
            if (!TextUtils.isEmpty(str)) {
                if (str.contains("*")) {
                    index[0] = str.indexOf("*");
                    // Scanning stops after two when the second asterisk is missing or no asterisk
                    // follows it, returning two entries; a missing second is kept as -1.
                    int second = str.indexOf("*", index[0] + 1);
                    index[1] = second;
                    String strSub = str.substring(second + 1);
                    if (second < 0 || TextUtils.isEmpty(strSub) || !strSub.contains("*")) {
                        return new int[]{index[0], index[1]};
                    }
                    int third = str.indexOf("*",second+1);
                    index[2] = third;
                    int fourth = str.indexOf("*",third+1);
                    index[3] = fourth;
                    String strSub1 = str.substring(fourth + 1);
                    // The same early stop applies after four; otherwise the fifth and sixth are
                    // read, and asterisks beyond the sixth are ignored.
                    if (fourth < 0 || TextUtils.isEmpty(strSub1) || !strSub1.contains("*")) {
                        return new int[]{index[0], index[1], index[2], index[3]};
                    }

                    int fifth = str.indexOf("*",fourth+1);
                    index[4] = fifth;
                    int six = str.indexOf("*",fifth+1);
                    index[5] = six;
                    // With exactly five asterisks the sixth entry is -1, and buildHighlight then
                    // fails into its null result.
                    return new int[]{index[0], index[1], index[2], index[3], index[4], index[5]};

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
