package app.crash;

import androidx.annotation.RestrictTo;

import com.facebook.c_2;
import com.facebook.internal.FeatureManager;

import app.crashreport.CrashReportSetup;
import app.fensatix.FensaTix;
import app.errorreport.ErrorReportSetup;
import app.threadcheck.ThreadCheckSetup;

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
    // Does nothing unless c_2.j() returns true.
    if (!c_2.j()) {
      return;
    }

    // The callback runs with whether CrashReport is enabled; nothing is set up when it is off.
    FeatureManager.a(
        FeatureManager.Feature.CrashReport,
        new FeatureManager.c_2() {
          @Override
          public void a(boolean enabled) {
            if (enabled) {
              CrashReportSetup.enable();
              // FensaTix and ThreadCheck are only considered after crash reporting is enabled,
              // so they depend on it.
              if (FeatureManager.g(FeatureManager.Feature.FensaTix)) {
                // a_2.a() runs before FensaTix.enable(), keeping that order.
                com.facebook.internal.instrument.a_2.a();
                FensaTix.enable();
              }

              if (FeatureManager.g(FeatureManager.Feature.ThreadCheck)) {
                ThreadCheckSetup.enable();
              }
            }
          }
        });

    // Error reporting is checked separately and does not depend on the crash report result.
    FeatureManager.a(
        FeatureManager.Feature.ErrorReport,
        new FeatureManager.c_2() {
          @Override
          public void a(boolean enabled) {
            if (enabled) {
              ErrorReportSetup.enable();
            }
          }
        });
  }
}
