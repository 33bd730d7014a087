package com.ralrobex.spaceplus.junk;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Debug;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.ralrobex.spaceplus.junk.setting.JunkSettingActivity;
import com.ralrobex.spaceplus.junk.whitelist.JunkWhiteListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.cleanpath.CleanPathCacheProvider;
import app.junk.listener.JunkEngineListener;
import app.junk.model.JunkGroupModel;
import app.whitelist.ResidualWhiteListManager;
import dialog.ExitConfirmDialog;
import model.JunkCategory;
import model.JunkGroup;
import scanner.JunkEngineImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JunkActivityTest {
    private static final int KB = 1024;
    private Application app;
    private File root;
    private ActivityController<JunkActivity> controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        root = Environment.getExternalStorageDirectory();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.installed";
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @After
    public void tearDown() {
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    private static void write(File file, int size) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
    }

    /** The cleaner as the launcher starts it. */
    private JunkActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(intent, 0);
        assertEquals(JunkActivity.class.getName(), launchers.get(0).activityInfo.name);
        controller = Robolectric.buildActivity(JunkActivity.class, intent.setClassName(app, launchers.get(0).activityInfo.name));
        return controller.setup().get();
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 400; i++) {
            if (done.getAsBoolean()) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
        fail("screen did not get there");
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static String shown(JunkActivity activity) {
        return String.join("|", texts(activity.getWindow().getDecorView()));
    }

    private JunkCategory category(JunkActivity activity, int type) {
        for (JunkCategory category : activity.junkGroups) {
            if (category.type == type) {
                return category;
            }
        }
        return null;
    }

    @Test
    public void openingTheCleanerScansAndListsTheJunkFound() throws Exception {
        write(new File(root, "Android/data/com.example.installed/cache/a.tmp"), 300 * KB);
        write(new File(root, "Android/data/com.example.gone/files/x.dat"), 200 * KB);
        write(new File(root, "Download/old.apk"), 100 * KB);
        assertEquals(JunkActivity.class.getName(), app.getPackageManager()
                .resolveActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("activity://junk/junk")), 0).activityInfo.name);

        final JunkActivity activity = launch();
        waitFor(() -> activity.cleanButton.getVisibility() == View.VISIBLE);

        assertEquals(300 * KB, category(activity, 0).size);
        assertEquals(200 * KB, category(activity, 1).size);
        assertEquals(100 * KB, category(activity, 3).size);
        assertEquals(3, activity.expandListView.getExpandableListAdapter().getGroupCount());
        assertTrue(shown(activity), shown(activity).startsWith("Junk files|600|KB|"));
        assertTrue(shown(activity), shown(activity).contains("App cache|300 KB||Residual files|200 KB||Obsolete APKs|100 KB"));
        // the screen's native ad slot: the ad stand-in answers no fill, the container stays empty
        assertEquals(0, activity.adContainer.getChildCount());
        activity.advancedLayout.performClick();
        assertEquals(JunkAdvancedActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void untickedItemIsKeptTheRestCleanedAndTheResultPageFollows() throws Exception {
        File cache = new File(root, "Android/data/com.example.installed/cache/a.tmp");
        File residual = new File(root, "Android/data/com.example.gone/files/x.dat");
        File apk = new File(root, "Download/old.apk");
        write(cache, 300 * KB);
        write(residual, 200 * KB);
        write(apk, 100 * KB);
        final JunkActivity activity = launch();
        waitFor(() -> activity.cleanButton.getVisibility() == View.VISIBLE);

        ExpandableListView list = activity.expandListView;
        int residualGroup = activity.junkGroups.indexOf(category(activity, 1));
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(residualGroup)), 0);
        assertTrue(list.isGroupExpanded(residualGroup));
        assertTrue(category(activity, 1).getGroupList().get(0).checked);
        View row = list.getExpandableListAdapter().getChildView(residualGroup, 0, true, null, list);
        checkBox(row).performClick();
        // an APK row of no readable package shows its file's icon
        list.getExpandableListAdapter().getChildView(activity.junkGroups.indexOf(category(activity, 3)), 0, true, null, list);
        assertFalse(category(activity, 1).getGroupList().get(0).checked);
        assertEquals("Clean 400KB", activity.cleanButton.getText().toString());
        activity.cleanButton.performClick();

        waitFor(() -> activity.completeView != null && shown(activity).contains("400 KB cleaned"));
        assertFalse(cache.exists());
        assertFalse(apk.exists());
        assertTrue(residual.exists());
    }

    @Test
    public void cleaningWithEverythingTickedDeletesItAllAndShowsTheResultPage() throws Exception {
        File cache = new File(root, "Android/data/com.example.installed/cache/a.tmp");
        File residual = new File(root, "Android/data/com.example.gone/files/x.dat");
        write(cache, 300 * KB);
        write(residual, 200 * KB);
        // the clean animation runs until the clean ends
        ShadowChoreographer.setPaused(true);
        final JunkActivity activity = launch();
        waitFor(() -> activity.cleanButton.getVisibility() == View.VISIBLE);
        activity.cleanButton.performClick();

        waitFor(() -> activity.completeView != null && shown(activity).contains("500 KB cleaned"));
        assertFalse(cache.exists());
        assertFalse(residual.exists());
    }

    @Test
    public void leftoverAddedToTheWhitelistIsNamedAndItsFoldersLeftOutOfTheNextScan() throws Exception {
        File data = new File(root, "Android/data/com.example.left");
        write(new File(data, "files/x.dat"), 200 * KB);
        write(new File(root, "Android/obb/com.example.left/main.obb"), 100 * KB);
        write(new File(root, "Android/data/com.example.installed/cache/a.tmp"), 300 * KB);
        try {
            final JunkActivity activity = launch();
            waitFor(() -> activity.cleanButton.getVisibility() == View.VISIBLE);
            ExpandableListView list = activity.expandListView;
            View row = list.getExpandableListAdapter().getChildView(activity.junkGroups.indexOf(category(activity, 1)), 0, true, null, list);
            row.findViewById(R.id.junk_child_relative).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.add_white_list).performClick();
            assertEquals("com.example.left added to the whitelist", ShadowToast.getTextOfLatestToast());

            JunkWhiteListActivity whiteList = Robolectric.buildActivity(JunkWhiteListActivity.class).setup().get();
            waitFor(() -> whiteList.findViewById(R.id.layout_success).getVisibility() == View.VISIBLE);
            ExpandableListView entries = whiteList.findViewById(R.id.elv_white_list);
            View entry = entries.getExpandableListAdapter().getChildView(0, 0, true, null, entries);
            assertEquals("com.example.left", ((TextView) entry.findViewById(R.id.junkName)).getText().toString());

            controller.pause().stop().destroy();
            final JunkActivity next = launch();
            waitFor(() -> next.cleanButton.getVisibility() == View.VISIBLE);
            assertNull(category(next, 1));
        } finally {
            ResidualWhiteListManager.getInstance().remove(data.getPath());
        }
    }

    /** Running processes hold 150, 80 and 60 MB by pid (10, 11, 12); the apps stopped are kept. */
    @Implements(ActivityManager.class)
    public static class ShadowMemory extends ShadowActivityManager {
        static final List<String> stopped = new ArrayList<>();

        @Implementation
        protected void killBackgroundProcesses(String pkg) {
            stopped.add(pkg);
        }

        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
            for (int i = 0; i < pids.length; i++) {
                infos[i] = new Debug.MemoryInfo();
                infos[i].otherPss = new int[]{150, 80, 60}[pids[i] - 10] * KB;
            }
            return infos;
        }
    }

    @Test
    @Config(shadows = ShadowMemory.class)
    public void runningAppsAreListedWithTheirMemoryWithTheBoostSwitchOnAndCleanStopsThem() throws Exception {
        Robolectric.setupActivity(JunkSettingActivity.class).findViewById(R.id.junk_image_boost_switch).performClick();
        List<ActivityManager.RunningAppProcessInfo> running = new ArrayList<>();
        for (String name : new String[]{"Game", "Chat", "Mail"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = "com.example." + name.toLowerCase();
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.nonLocalizedLabel = name;
            shadowOf(app.getPackageManager()).installPackage(info);
            ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(info.packageName, 10 + running.size(), new String[]{info.packageName});
            process.uid = 10010 + running.size();
            process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
            running.add(process);
        }
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(running);
        // running apps alone: the list and its Clean
        JunkActivity alone = launch();
        waitFor(() -> alone.cleanButton.getVisibility() == View.VISIBLE);
        controller.pause().stop().destroy();

        write(new File(root, "Android/data/com.example.installed/cache/a.tmp"), 300 * KB);
        final JunkActivity activity = launch();
        waitFor(() -> activity.cleanButton.getVisibility() == View.VISIBLE);
        List<JunkGroup> rows = category(activity, 5).getGroupList();
        List<String> apps = new ArrayList<>();
        rows.forEach(row -> apps.add(row.title));
        assertTrue(apps.toString(), apps.size() == 3 && apps.containsAll(List.of("Game", "Chat", "Mail")));
        assertTrue(shown(activity), shown(activity).startsWith("Junk files|290|MB|") && shown(activity).contains("App cache|300 KB||Memory cache|290 MB"));

        // Chat (80 MB) unticked: Clean stops the others only and counts their memory with the 300 KB
        ExpandableListView list = activity.expandListView;
        checkBox(list.getExpandableListAdapter().getChildView(activity.junkGroups.indexOf(category(activity, 5)), apps.indexOf("Chat"), true, null, list)).performClick();
        assertEquals("Clean 210MB", activity.cleanButton.getText().toString());
        activity.cleanButton.performClick();
        waitFor(() -> activity.completeView != null && shown(activity).contains("210 MB cleaned"));
        assertEquals(List.of("com.example.game", "com.example.mail"), ShadowMemory.stopped);
    }

    @Test
    public void untickingEveryCategoryLeavesNothingToCleanAndTickingOneBringsItsSize() throws Exception {
        write(new File(root, "Android/data/com.example.installed/cache/a.tmp"), 300 * KB);
        write(new File(root, "Android/data/com.example.gone/files/x.dat"), 200 * KB);
        final JunkActivity activity = launch();
        waitFor(() -> activity.cleanButton.getVisibility() == View.VISIBLE);
        ExpandableListView list = activity.expandListView;
        int groups = list.getExpandableListAdapter().getGroupCount();
        for (int i = 0; i < groups; i++) {
            checkBox(list.getExpandableListAdapter().getGroupView(i, false, null, list)).performClick();
        }
        assertFalse(activity.cleanButton.isEnabled());
        assertEquals("0", activity.boostNumberView.getText().toString());

        int residualGroup = activity.junkGroups.indexOf(category(activity, 1));
        checkBox(list.getExpandableListAdapter().getGroupView(residualGroup, false, null, list)).performClick();
        assertTrue(activity.cleanButton.isEnabled());
        assertEquals("Clean 200KB", activity.cleanButton.getText().toString());
    }

    private static CheckBox checkBox(View view) {
        if (view instanceof CheckBox) {
            return (CheckBox) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CheckBox box = checkBox(((ViewGroup) view).getChildAt(i));
                if (box != null) {
                    return box;
                }
            }
        }
        return null;
    }

    @Test
    public void nothingToCleanSaysSo() throws Exception {
        final JunkActivity activity = launch();
        waitFor(() -> activity.completeView != null && activity.completeView.isShown());
        waitFor(() -> shown(activity).contains("Your phone is clean"));
    }

    @Test
    public void backDuringTheScanAsksAndStoppingStopsTheEngine() throws Exception {
        File residual = new File(root, "Android/data/com.example.gone/files/x.dat");
        write(residual, KB);
        final List<JunkGroupModel> ended = new ArrayList<>();
        JunkEngineListener listener = new JunkEngineListener() {
            public void onScanStart() {}
            public void onScanProgress(int percent) {}
            public void onJunkFound(JunkGroupModel item) {}
            public void onScanEnd(List<JunkGroupModel> items, long totalSize, long checkedSize) {
                ended.addAll(items);
            }
            public void onCleanStart() {}
            public void onCleanEnd(long freedSize, String lastPath) {}
        };
        JunkEngineImpl.getInstance().addListener(listener);
        try {
            JunkActivity activity;
            // the scan takes the clean-path rules first: holding them keeps it at its start until back is handled
            synchronized (CleanPathCacheProvider.class) {
                activity = launch();
                assertTrue(JunkEngineImpl.getInstance().isRunning());
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

                Dialog dialog = ShadowDialog.getLatestDialog();
                assertTrue(dialog instanceof ExitConfirmDialog && dialog.isShowing());
                assertFalse(activity.isFinishing());
                dialog.findViewById(R.id.exit_confirm_stop).performClick();
                assertTrue(activity.isFinishing());
                controller.pause().stop().destroy();
                assertFalse(JunkEngineImpl.getInstance().isRunning());
            }
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue(ended.isEmpty());
            assertTrue(residual.exists());
        } finally {
            JunkEngineImpl.getInstance().removeListener(listener);
        }
    }
}
