/*
 * Records crashes reported by callers once enable has run: the instance goes into a weak set that
 * isShielded checks, and if the Facebook SDK logs app events automatically, the exception is
 * analyzed and saved as crash-shield data.
 */
package app.fensatix;

import com.facebook.FacebookSdk;
import com.facebook.internal.instrument.ExceptionAnalyzer;
import com.facebook.internal.instrument.InstrumentData;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class FensaTix {
  /**
   * Weak keys let shielded instances still be garbage collected.
   */
  private static final Set<Object> shieldedObjects =
      Collections.newSetFromMap(new WeakHashMap<Object, Boolean>());
  private static boolean enabled = false;

  public static void enable() {
    enabled = true;
  }

  public static void reportCrash(Throwable exception, Object instance) {
    if (!enabled) {
      return;
    }
    shieldedObjects.add(instance);
    if (FacebookSdk.getAutoLogAppEventsEnabled()) {
      ExceptionAnalyzer.execute(exception);
      InstrumentData.Builder.build(exception, InstrumentData.Type.CrashShield).save();
    }
    logThrowable(exception);
  }

  public static boolean isShielded(Object instance) {
    return shieldedObjects.contains(instance);
  }

  private static void logThrowable(Throwable e) {
  }
}
