package com.ralrobex.spaceplus.app;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The service's own force-stop command, sent as the boost screens send it. */
@RunWith(RobolectricTestRunner.class)
public class MonitorAccessibilityServiceTest {

    @Test
    public void forceStopCommandOpensEachAppsDetailsPageUntilClosed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MonitorAccessibilityService service = Robolectric.setupService(MonitorAccessibilityService.class);
        Intent command = new Intent(app, MonitorAccessibilityService.class)
                .putExtra("command", "force_stop")
                .putStringArrayListExtra("extra_string_values", new ArrayList<>(Arrays.asList("com.example.game", "com.example.chat")));
        service.onStartCommand(command, 0, 1);

        Intent opened = null;
        for (int i = 0; i < 100 && opened == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            opened = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(opened);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.getAction());
        assertEquals("package:com.example.game", opened.getDataString());

        service.onStartCommand(new Intent().putExtra("command", "close_force_stop_app"), 0, 2);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
