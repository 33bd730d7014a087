/*
 * Turns on the SDK's crash-related instrumentation handlers, but only when automatic app event
 * logging is enabled. Two separate feature checks run, each with its own callback. The CrashReport
 * callback enables the crash handler, and only inside that branch does it also enable the
 * CrashShield and ThreadCheck handlers if those features are on. The ErrorReport callback enables
 * the error report handler by itself.
 */
package app.crash;

import androidx.annotation.RestrictTo;

import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.ExceptionAnalyzer;
import com.facebook.internal.instrument.crashreport.CrashHandler;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;
import com.facebook.internal.instrument.threadcheck.ThreadCheckHandler;

/**
 * Crash features(crash report, error report, and ThreadCheck) initialization
 * class.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CrashFeatureSetup {

  /**
   * To enable both crash report and error report features.
   */
  public static void enableCrashReporting() {
    // Does nothing unless automatic app event logging is on.
    if (!FacebookSdk.getAutoLogAppEventsEnabled()) {
      return;
    }

    // CrashShield and ThreadCheck are consulted only after CrashReport comes back enabled, so a
    // disabled CrashReport keeps both of those handlers off as well.
    FeatureManager.checkFeature(
        FeatureManager.Feature.CrashReport,
        new FeatureManager.Callback() {
          @Override
          public void onCompleted(boolean enabled) {
            if (enabled) {
              CrashHandler.enable();
              if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                // ExceptionAnalyzer runs before CrashShieldHandler.enable(), keeping that order.
                ExceptionAnalyzer.enable();
                CrashShieldHandler.enable();
              }

              if (FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)) {
                ThreadCheckHandler.enable();
              }
            }
          }
        });

    // This check does not depend on the CrashReport result, so error reporting can be on while
    // crash reporting is off.
    FeatureManager.checkFeature(
        FeatureManager.Feature.ErrorReport,
        new FeatureManager.Callback() {
          @Override
          public void onCompleted(boolean enabled) {
            if (enabled) {
              ErrorReportHandler.enable();
            }
          }
        });
  }
}
