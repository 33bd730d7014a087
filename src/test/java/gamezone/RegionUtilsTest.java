package gamezone;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class RegionUtilsTest {

    @Test
    @Config(qualifiers = "fr-rFR")
    public void europeIsTheSimCountryElseTheLocale() {
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimCountryIso("");
        assertTrue(RegionUtils.isEuropeanRegion());
        shadowOf(tm).setSimCountryIso("jp");
        assertFalse(RegionUtils.isEuropeanRegion());
        shadowOf(tm).setSimCountryIso("de");
        assertTrue(RegionUtils.isEuropeanRegion());
    }
}
