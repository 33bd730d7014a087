package com.ralrobex.spaceplus.junk;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralrobex.spaceplus.app.MonitorAccessibilityService;
import com.ralrobex.spaceplus.junk.sysclean.server.AccessRemoteBrokerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.database.schema.AppDatabase;
import executor.SystemCacheCleanTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemCacheCleanTest.ShadowWindowNode.class)
public class JunkSyscachePermissionActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        java.lang.reflect.Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void withTheServiceOffCleanAsksForIt() {
        JunkSyscachePermissionActivity activity = Robolectric.buildActivity(JunkSyscachePermissionActivity.class).setup().get();
        activity.findViewById(R.id.clean_syscache_now).performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void withTheServiceOnTheCleanRunsAndTheResultPageFollows() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(app, MonitorAccessibilityService.class).flattenToString());
        AccessRemoteBrokerService broker = Robolectric.setupService(AccessRemoteBrokerService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, AccessRemoteBrokerService.class), broker.onBind(new Intent()));
        MonitorAccessibilityService service = Robolectric.setupService(MonitorAccessibilityService.class);
        final boolean[] finished = new boolean[1];
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finished[0] = true;
            }
        }, new IntentFilter("junk.intent.action.JUNK_SYSCACHE_CLEAN_FINISH"));

        Intent intent = new Intent(app, JunkSyscachePermissionActivity.class)
                .putExtra("syscache_permission_type", 1002)
                .putExtra("junk_syscache_checked_size", 3L * 1024 * 1024)
                .putExtra("junk_total_checked_size", 3L * 1024 * 1024);
        JunkSyscachePermissionActivity activity = Robolectric.buildActivity(JunkSyscachePermissionActivity.class, intent).setup().get();

        awaitPage();
        SystemCacheCleanTest.showWindow(service, null, "Cached data", null);
        Thread.sleep(300);
        SystemCacheCleanTest.showWindow(service, null, "OK", "android:id/button1");
        for (int i = 0; i < 300 && !finished[0]; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(finished[0]);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sysclean_completeview).getVisibility());
    }

    private void awaitPage() throws InterruptedException {
        Intent opened = null;
        for (int i = 0; i < 200 && (opened == null || !"android.settings.INTERNAL_STORAGE_SETTINGS".equals(opened.getAction())); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            opened = shadowOf(app).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull("the clean opens the storage settings page", opened);
    }
}
