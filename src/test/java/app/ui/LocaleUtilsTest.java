package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LocaleUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Context in(Locale locale) {
        Configuration config = new Configuration(app.getResources().getConfiguration());
        config.setLocale(locale);
        return app.createConfigurationContext(config);
    }

    @Test
    @Config(qualifiers = "fr-rCA")
    public void localeTagJoinsLanguageAndCountryAndFallsBackToEn() {
        assertEquals("fr-CA", LocaleUtils.getCurrentLocaleTag());
        assertEquals("zh-CN", LocaleUtils.getLocaleTag(in(Locale.SIMPLIFIED_CHINESE)));
        assertEquals("de", LocaleUtils.getLocaleTag(in(new Locale("de"))));
        assertEquals("en", LocaleUtils.getLocaleTag(null));
    }

    @Test
    public void storageHelpers() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertTrue(StorageUtils.isExternalStorageMounted());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
        assertFalse(StorageUtils.isExternalStorageMounted());

        // Kinds: 1 String, 2 long, 3 boolean, 4 int.
        PrefsUtils.setPreference("test_store", "s", "text", 1);
        PrefsUtils.setPreference("test_store", "l", 9L, 2);
        PrefsUtils.setPreference("test_store", "b", true, 3);
        PrefsUtils.setPreference("test_store", "i", 4, 4);
        assertEquals("text", PrefsUtils.getPreference("test_store", "s", "", 1));
        assertEquals(9L, PrefsUtils.getPreference("test_store", "l", 0L, 2));
        assertEquals(true, PrefsUtils.getPreference("test_store", "b", false, 3));
        assertEquals(4, PrefsUtils.getPreference("test_store", "i", 0, 4));
        // A value read as another kind, or an unknown kind, gives null.
        assertNull(PrefsUtils.getPreference("test_store", "s", 0, 4));
        assertNull(PrefsUtils.getPreference("test_store", "s", "", 5));
    }
}
