package utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import util2.Logger;

public final class FeedbackUtils {
    private static final String TAG = "FeedbackUtils";

    private FeedbackUtils() {
    }

    /** Copies the content behind uri into file; false if it can't be read or written. */
    public static boolean copyUriToFile(Context context, Uri uri, File file) {
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return false;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            Logger.e(TAG, "copyUriToFile " + uri + ": " + e);
            return false;
        }
    }

    /** Whether the content behind uri can still be opened (e.g. after the card is ejected). */
    public static boolean isUriAvailable(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in != null;
        } catch (Exception e) {
            return false;
        }
    }

    /** URL-encodes user text (UTF-8) for the report; null stays null. */
    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
