/*
 * Device queries: screen width, a lasting per-install identifier, and build model or brand
 * strings. getUserId reads the identifier from the app's private file "userId", creates and stores
 * a fresh dashless UUID when that file is missing or empty, and returns the value after
 * TextTransform.apply.
 */
package app.ui;

import android.content.Context;
import android.os.Build;

import app.util.DebugFlag;
import appcontext.AppContextHolder;
import util2.Logger;
import text.TextTransform;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.UUID;

public class DeviceUtils {

    private final static String TAG = "g7.k0";

    public static int getScreenWidth() {
        Context context = AppContextHolder.getContext();
        int width = 0;
        try {
            // Returns 0 when the context or its resources are unavailable.
            width = context.getResources().getDisplayMetrics().widthPixels;
        } catch (Exception ignore) {
        }
        return width;
    }

    public static String generateUuid() {
        String uuidResult = UUID.randomUUID().toString();
        // Removing the dashes leaves 32 hex characters.
        return uuidResult.replace("-", "");
    }

    /**
     * 获取用户id
     */
    public static String getUserId(Context context) {
        String userId = null;

        try {
            // Any read failure, including a missing file, is caught below and leaves userId null.
            FileInputStream fin = context.openFileInput("userId");
            byte[] contents = new byte[fin.available()];
            fin.read(contents);
            fin.close();
            userId = new String(contents);
        } catch (Exception e) {
            if (DebugFlag.isDebug()) {
                Logger.logMessage(TAG, "file is not exist");
            }
        }

        // Null and empty both lead to a new id; if the write fails the new id is still returned,
        // so the next call generates a different one.
        if (userId == null || userId.equals("")) {
            userId = generateUuid();

            try {
                FileOutputStream fout = context.openFileOutput("userId", Context.MODE_PRIVATE);
                fout.write(userId.getBytes());
                fout.flush();
                fout.close();
            } catch (Exception e) {
                if (DebugFlag.isDebug()) {
                    Logger.logException(e);
                }
            }
        }

        return TextTransform.apply(userId);
    }

    public static boolean isTclS720T() {
        String model = Build.MODEL;
        // Exact, case-sensitive match on Build.MODEL.
        return "TCL S720T".equals(model);
    }

    public static String getBrandName() {
        return getBrand();
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }
}
