package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.ralrobex.spaceplus.setting.control.bean.CloudControlCleaningRulesBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.config.MessageConfig;
import app.settings.AppSettings;
import app.ui.CloudControlPrefs;
import app.ui.PrefsUtils;

@RunWith(RobolectricTestRunner.class)
public class DefaultPrefsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** As at a new start of the app: the stores open their files again. */
    @Before
    public void restart() throws Exception {
        Field instance = CloudControlPrefs.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Field prefs = AppSettings.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        prefs.set(AppSettings.getInstance(app), null);
    }

    /** The file as a new start of the app reads it, once pending writes are on disk. */
    private String onDisk(String name) throws Exception {
        Class.forName("android.app.QueuedWork").getMethod("waitToFinish").invoke(null);
        File file = new File(app.getDataDir(), "shared_prefs/" + name + ".xml");
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void valuesAreKeptOnDiskAndReadBack() throws Exception {
        DefaultPrefs.setHasShowGuide(true);
        assertTrue(DefaultPrefs.getHasShowGuide());
        assertTrue(onDisk(app.getPackageName() + "_preferences").contains("name=\"has_show_guide\" value=\"true\""));

        CloudControlPrefs.getInstance().setJunkScan(5);
        CloudControlPrefs.getInstance().setEnterApp(false);
        assertEquals(5, CloudControlPrefs.getInstance().getJunkScan());
        assertFalse(CloudControlPrefs.getInstance().isEnterApp());
        assertTrue(onDisk("share").contains("name=\"junkScan\" value=\"5\""));

        PrefsUtils.putLong("filemanager_cleaning_compartment_time", 42L);
        assertEquals(42L, PrefsUtils.getLong("filemanager_cleaning_compartment_time", 0L));
        assertTrue(onDisk("filemanager_junkfiles").contains("value=\"42\""));

        AppSettings settings = AppSettings.getInstance(app);
        settings.setFilterListVersion("v3");
        assertTrue(settings.isJunkScanMemorySwitchOn());
        assertTrue(onDisk("app_settings").contains(">v3<"));

        assertTrue(MessageConfig.getInstance().isMessageNotice());
    }

    @Test
    public void settingsRulesOverTheStoredValues() {
        AppSettings settings = AppSettings.getInstance(app);
        android.content.SharedPreferences file = app.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
        assertTrue(settings.isWithinLimit(1, "a"));
        file.edit().putString(":key_cm_multi_a", "3;" + System.currentTimeMillis()).commit();
        assertFalse(settings.isWithinLimit(3, "a"));
        assertTrue(settings.isWithinLimit(4, "a"));
        // A count older than 14 days starts again from 0.
        file.edit().putString(":key_cm_multi_a", "3;" + (System.currentTimeMillis() - 15 * 24 * 3600 * 1000L)).commit();
        assertTrue(settings.isWithinLimit(3, "a"));
        assertEquals("0;0", file.getString(":key_cm_multi_a", null));

        file.edit().putString("language_selected", "fr").commit();
        assertEquals("fr", settings.getLocaleInfo(app).getLanguage());

        CloudControlPrefs prefs = CloudControlPrefs.getInstance();
        prefs.putString("cloud_control_cleaning_rules", "{\"authorization\":{\"failureTimes\":2,\"longestTime\":30}}");
        CloudControlCleaningRulesBean rules = prefs.getCloudControlCleaningRulesBean();
        assertEquals(2, rules.authorization.failureTimes);
        assertEquals(30, rules.authorization.longestTime);
        // Rules without an authorization part fall back to the default rule.
        prefs.putString("cloud_control_cleaning_rules", "{}");
        assertEquals(0, prefs.getCloudControlCleaningRulesBean().authorization.failureTimes);
    }
}
