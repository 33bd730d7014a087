/*
 * Writes debug messages under the HttpLog tag only while the registry enables logging.
 */
package net.zalrorix;

import android.util.Log;

import netconfig.ErrorHandlerRegistry;

public class HttpLogger {
    public static void logDebug(String message) {
        if (ErrorHandlerRegistry.getInstance().isLogEnabled()) {
            Log.d("HttpLog", message);
        }
    }
}
