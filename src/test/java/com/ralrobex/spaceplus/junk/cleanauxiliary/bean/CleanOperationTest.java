package com.ralrobex.spaceplus.junk.cleanauxiliary.bean;

import android.content.ContentValues;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.database.schema.AppDatabase;

import static org.junit.Assert.assertEquals;

/** The rule look-ups of the accessibility rule database, by ROM and by language. */
@RunWith(RobolectricTestRunner.class)
public class CleanOperationTest {

    @Before
    public void openTheRuleDatabaseOfThisTest() throws Exception {
        java.lang.reflect.Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void romWhoseFeaturesMatchTheDeviceIsChosenOverTheDefault() {
        ContentValues rom = new ContentValues();
        rom.put("rom_id", 7);
        rom.put("title", "Samsung cache");
        rom.put("action_id", "2");
        AppDatabase.getInstance().insert("rom", null, rom);
        ContentValues feature = new ContentValues();
        feature.put("rom_id", 7);
        feature.put("key", "brand");
        feature.put("value", "SAMSUNG");
        AppDatabase.getInstance().insert("feature", null, feature);

        ShadowBuild.setBrand("robolectric");
        List<CleanOperation> defaults = CleanOperation.loadForDevice();
        assertEquals(1, defaults.size());
        assertEquals(1, defaults.get(0).romId);

        ShadowBuild.setBrand("samsung");
        List<CleanOperation> matched = CleanOperation.loadForDevice();
        assertEquals(1, matched.size());
        assertEquals("Samsung cache", matched.get(0).title);
        assertEquals(1, CleanOperation.createOperations(matched).get(0).actions.size());
    }

    @Test
    public void actionTextsComeInTheDeviceLanguageElseEnglish() {
        Locale locale = Locale.getDefault();
        try {
            Locale.setDefault(Locale.GERMAN);
            assertEquals(Arrays.asList("Daten im Cache"), CleanOperation.loadTexts(1));
            Locale.setDefault(new Locale("it"));
            assertEquals(Arrays.asList("Cached data"), CleanOperation.loadTexts(1));
        } finally {
            Locale.setDefault(locale);
        }
    }
}
