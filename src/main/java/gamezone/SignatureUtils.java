/*
 * Produces a salted SHA-256 signature over a sequence of strings, as lowercase hex.
 */
package gamezone;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignatureUtils {

    private static String salt = "SIGN_SALT_PLACEHOLDER";

    private static String separator = "&";

    /**
     * Each value is followed by the separator and the salt comes last, so [a=1, b=2] hashes
     * "a=1&b=2&" plus the salt. The digest depends on iteration order, so callers need a stable
     * order.
     */
    public static String signParams(Iterable<String> params) {
        StringBuilder sb = new StringBuilder();
        for (String str : params) {
            sb.append(str).append(separator);
        }
        sb.append(salt);
        return sha256Hex(sb.toString());
    }


    public static String sha256Hex(String token) {
        if (TextUtils.isEmpty(token)) {
            return "";
        }
        try {
            MessageDigest mda = MessageDigest.getInstance("SHA-256");
            byte[] bytes = mda.digest(token
                    .getBytes("UTF-8"));
            String str = "";
            for (byte b : bytes) {
                // Masking with 0xff treats the byte as unsigned, and single digits get a leading
                // zero. For example, -1 becomes ff and 10 becomes 0a, so 32 bytes give 64
                // characters.
                String tempStr = Integer.toHexString(b & 0xff);
                if (tempStr.length() == 1) {
                    tempStr = "0" + tempStr;
                }
                str = str + tempStr;
            }
            return str;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

}
