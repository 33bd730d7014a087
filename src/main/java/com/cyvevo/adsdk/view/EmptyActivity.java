/*
 * Starts the launch entry of one fixed other package, then closes itself straight away without
 * showing a screen of its own.
 */
package com.cyvevo.adsdk.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cyvevo.adsdk.config.DebugLogger;

public class EmptyActivity extends Activity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Intent intent = new Intent();
            // getLaunchIntentForPackage returns null when that package is absent; startActivity
            // then fails and the catch below logs it.
            intent = getPackageManager().getLaunchIntentForPackage("com.jrdcom.filemanager");
            DebugLogger.getInstance().logDebug("EmptyActivity", "action OnClick intent=" + intent);
            startActivity(intent);
        } catch (Throwable e) {
            DebugLogger.getInstance().logError("EmptyActivity", "action OnClick error=" + e);
            e.printStackTrace();
        }
        // Runs whether or not the launch worked, so this activity never stays open.
        finish();

    }
}
