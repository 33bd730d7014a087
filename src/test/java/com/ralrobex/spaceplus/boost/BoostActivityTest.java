package com.ralrobex.spaceplus.boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.os.Looper;
import android.provider.Settings;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrobex.spaceplus.app.MonitorAccessibilityService;
import com.ralrobex.spaceplus.boost.engine.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.boost.prefs.BoostPreferences;
import app.process.whitelist.ProcessWhiteListManager;
import executor.SystemCacheCleanTest;
import processmodel.ProcessListDatabase;
import tip.TipTextProvider;

@RunWith(RobolectricTestRunner.class)
public class BoostActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<ActivityManager.RunningAppProcessInfo> running = new ArrayList<>();

    /** Drops the app's cached stores, as a restart of the process does. */
    static void restart() throws Exception {
        for (Object[] f : new Object[][]{{ProcessListDatabase.class, "sInstance", null},
                {BoostPreferences.class, "instance", null},
                {ProcessWhiteListManager.class, "dao", ProcessWhiteListManager.getInstance()}}) {
            Field field = ((Class<?>) f[0]).getDeclaredField((String) f[1]);
            field.setAccessible(true);
            field.set(f[2], null);
        }
    }

    private void app(String pkg, String label, int pid, boolean system) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(context.getPackageManager()).installPackage(info);
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(pkg, pid, new String[]{pkg});
        process.uid = 10000 + pid;
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        running.add(process);
    }

    @Before
    public void setUp() throws Exception {
        restart();
        app("com.home", "Home", 1, false);
        app("com.game", "Game", 2, false);
        app("com.chat", "Chat", 3, false);
        app("com.android.phone", "Phone", 4, true);
        IntentFilter home = new IntentFilter(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName launcher = new ComponentName("com.home", "com.home.Home");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(launcher, home);
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(running);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static List<String> offered(BoostActivity activity) throws InterruptedException {
        LinearLayout list = activity.findViewById(R.id.boost_app_list);
        TextView prompt = activity.findViewById(R.id.progress_prompt);
        waitFor(() -> !prompt.getText().toString().startsWith("Scanning"));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((CheckBox) list.getChildAt(i).findViewById(R.id.boost_app_check)).getText().toString());
        }
        return names;
    }

    @Test
    public void boostStopsTheOfferedAppsAndShowsTheFreedMemory() throws Exception {
        BoostActivity activity = Robolectric.buildActivity(BoostActivity.class).setup().get();
        List<String> names = offered(activity);
        assertEquals(2, names.size());
        assertTrue(names.contains("Game") && names.contains("Chat"));

        activity.findViewById(R.id.boost_button).performClick();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        running.removeIf(p -> p.processName.equals("com.game") || p.processName.equals("com.chat"));
        shadowOf(am).setProcesses(running);
        View complete = activity.findViewById(R.id.boost_complete);
        waitFor(() -> complete.getVisibility() == View.VISIBLE);
        assertTrue(List.of("com.game", "com.chat").contains(shadowOf(am).getBackgroundPackage()));
        waitFor(() -> complete.findViewById(R.id.tv_title) != null);
        assertTrue(((TextView) complete.findViewById(R.id.tv_title)).getText().toString().startsWith("Memory freed:"));
    }

    @Test
    public void theBubblesOfTheScanAnimationAreRedrawnWhileTheScreenIsShown() {
        ActivityController<BoostActivity> screen = Robolectric.buildActivity(BoostActivity.class).setup();
        View bubbles = screen.get().findViewById(R.id.icon_gather_view);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(bubbles).clearWasInvalidated();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(shadowOf(bubbles).wasInvalidated());
        screen.pause().stop().destroy();
    }

    @Test
    @Config(shadows = SystemCacheCleanTest.ShadowWindowNode.class)
    public void withTheServiceOnItForceStopsTheTickedAppsInTurnThenTheResultFollows() throws Exception {
        Application app = (Application) context;
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(app, MonitorAccessibilityService.class).flattenToString());
        MonitorAccessibilityService service = Robolectric.setupService(MonitorAccessibilityService.class);
        service.onServiceConnected();
        // Settings, whose own text of its Force stop button the service looks up.
        PackageInfo settings = new PackageInfo();
        settings.packageName = "com.android.settings";
        shadowOf(app.getPackageManager()).installPackage(settings);
        Resources res = app.getResources();
        ShadowPackageManager.resources.put(settings.packageName, new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
            @Override
            public int getIdentifier(String name, String type, String pkg) {
                return "force_stop".equals(name) ? 1 : 0;
            }

            @Override
            public String getString(int id) {
                return "Force stop";
            }
        });

        BoostActivity activity = Robolectric.buildActivity(BoostActivity.class).setup().get();
        assertEquals(2, offered(activity).size());
        activity.findViewById(R.id.boost_button).performClick();
        Intent command = shadowOf(app).getNextStartedService();
        while (command != null && !"force_stop".equals(command.getStringExtra("command"))) {
            command = shadowOf(app).getNextStartedService();
        }
        assertNotNull("the ticked apps are handed to the service", command);
        service.onStartCommand(command, 0, 1);

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        View complete = activity.findViewById(R.id.boost_complete);
        String details = "com.android.settings.applications.InstalledAppDetailsTop";
        for (int n = 1; n <= 2; n++) {
            Intent page = null;
            for (int i = 0; i < 200 && page == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                page = shadowOf(app).getNextStartedActivity();
            }
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, page.getAction());
            String pkg = page.getData().getSchemeSpecificPart();
            AccessibilityNodeInfo stop = SystemCacheCleanTest.showWindow(service, details, "Force stop", null);
            assertTrue(shadowOf(stop).getPerformedActions().contains(AccessibilityNodeInfo.ACTION_CLICK));
            AccessibilityNodeInfo ok = SystemCacheCleanTest.showWindow(service, "android.app.AlertDialog", "OK", "android:id/button1");
            assertTrue(shadowOf(ok).getPerformedActions().contains(AccessibilityNodeInfo.ACTION_CLICK));
            // The system ends the stopped app's processes; the page shows again.
            running.removeIf(p -> p.processName.equals(pkg));
            shadowOf(am).setProcesses(running);
            assertEquals(View.GONE, complete.getVisibility());
            SystemCacheCleanTest.showWindow(service, details, "Force stop", null);
            assertEquals(n == 1 ? "Stopping " + pkg + " (1/2)" : null, TipTextProvider.getProgressText());
        }
        assertEquals("Apps stopped", ShadowToast.getTextOfLatestToast());
        waitFor(() -> complete.getVisibility() == View.VISIBLE);
        assertNull(shadowOf(am).getBackgroundPackage());
    }

    @Test
    public void whitelistedAppIsNotOfferedUntilRemovedAcrossRestarts() throws Exception {
        BoostActivity activity = Robolectric.buildActivity(BoostActivity.class).setup().get();
        offered(activity);
        LinearLayout list = activity.findViewById(R.id.boost_app_list);
        View chatRow = list.getChildAt(offered(activity).indexOf("Chat"));
        chatRow.findViewById(R.id.boost_app_keep).performClick();
        assertEquals(1, list.getChildCount());

        restart();
        assertEquals(List.of("Game"), offered(Robolectric.buildActivity(BoostActivity.class).setup().get()));

        ProcessWhiteListManager.getInstance().remove(BoostActivity.SCAN_MODE, "com.chat");
        restart();
        assertEquals(2, offered(Robolectric.buildActivity(BoostActivity.class).setup().get()).size());
    }

    @Test
    public void aRunningProcessWithoutPackageNamesLeavesTheOtherAppsOffered() throws Exception {
        ActivityManager.RunningAppProcessInfo codec = new ActivityManager.RunningAppProcessInfo("media.codec", 9, null);
        codec.uid = 1046;
        running.add(0, codec);
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(running);

        List<String> names = offered(Robolectric.buildActivity(BoostActivity.class).setup().get());
        assertEquals(2, names.size());
        assertTrue(names.contains("Game") && names.contains("Chat"));
    }
}
