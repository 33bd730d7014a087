package com.ralrobex.spaceplus.junk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.recommend.RecommendFactory;
import app.ui.IntentLauncher;
import app.ui.SizeFormatter;

@RunWith(RobolectricTestRunner.class)
public class JunkAdvancedUninstallActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ActivityController<JunkAdvancedUninstallActivity> controller;

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private void install(String pkg, String label, long apkSize, boolean system) throws Exception {
        File apk = new File(context.getCacheDir(), pkg + ".apk");
        try (RandomAccessFile raf = new RandomAccessFile(apk, "rw")) {
            raf.setLength(apkSize);
        }
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // the screen keeps the apps it marked in static fields
        Field marked = JunkAdvancedUninstallActivity.class.getDeclaredField("markedApps");
        marked.setAccessible(true);
        ((List<?>) marked.get(null)).clear();
        Field batch = JunkAdvancedUninstallActivity.class.getDeclaredField("uninstallApps");
        batch.setAccessible(true);
        batch.set(null, null);
    }

    @Test
    public void listsUserAppsWithSizesAndRequestsUninstallOfTheSelected() throws Exception {
        install("com.game", "Game", 3 * 1024 * 1024, false);
        install("com.chat", "Chat", 1024 * 1024, false);
        install("com.android.phone", "Phone", 2048, true);
        controller = Robolectric.buildActivity(JunkAdvancedUninstallActivity.class).setup();
        JunkAdvancedUninstallActivity activity = controller.get();
        TextView num = activity.findViewById(R.id.app_num);
        waitFor(() -> "2".equals(num.getText().toString()));
        assertEquals(SizeFormatter.formatSize(4 * 1024 * 1024), ((TextView) activity.findViewById(R.id.app_total_size)).getText().toString());

        RecyclerView list = activity.findViewById(R.id.recycler_view_uninstall_app);
        waitFor(() -> list.getChildCount() == 2);
        View gameRow = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if ("Game".equals(((TextView) row.findViewById(R.id.tv_junkName)).getText().toString())) {
                gameRow = row;
                assertEquals(SizeFormatter.formatSize(3 * 1024 * 1024), ((TextView) row.findViewById(R.id.tv_junkSize)).getText().toString());
            }
        }
        gameRow.findViewById(R.id.cb_uninstall).performClick();
        View bar = activity.findViewById(R.id.lay_uninstall_and_move);
        assertEquals(View.VISIBLE, bar.getVisibility());

        activity.findViewById(R.id.btn_move_uninstall).performClick();
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, request.getAction());
        assertEquals("package:com.game", request.getDataString());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void removedAppLeavesTheListAndTheTotals() throws Exception {
        install("com.game", "Game", 3 * 1024 * 1024, false);
        install("com.chat", "Chat", 1024 * 1024, false);
        controller = Robolectric.buildActivity(JunkAdvancedUninstallActivity.class).setup();
        JunkAdvancedUninstallActivity activity = controller.get();
        TextView num = activity.findViewById(R.id.app_num);
        waitFor(() -> "2".equals(num.getText().toString()));

        shadowOf(context.getPackageManager()).removePackage("com.game");
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.game")));
        waitFor(() -> "1".equals(num.getText().toString()));
        assertEquals(SizeFormatter.formatSize(1024 * 1024), ((TextView) activity.findViewById(R.id.app_total_size)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recycler_view_uninstall_app);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("Chat", ((TextView) list.getChildAt(0).findViewById(R.id.tv_junkName)).getText().toString());
    }

    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_junkName)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(name + " not listed");
    }

    @Test
    public void appManagerCardOpensTheScreenAndAnUninstalledAppLeavesTheSelection() throws Exception {
        install("com.game", "Game", 3 * 1024 * 1024, false);
        install("com.chat", "Chat", 1024 * 1024, false);
        // the "App manager" card's route, as its click sends it
        Intent route = IntentLauncher.startActivityWithFunction(context, RecommendFactory.appMgrItem().route);
        assertEquals(JunkAdvancedUninstallActivity.class.getName(), route.getComponent().getClassName());
        controller = Robolectric.buildActivity(JunkAdvancedUninstallActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        JunkAdvancedUninstallActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recycler_view_uninstall_app);
        waitFor(() -> list.getChildCount() == 2);
        row(list, "Game").findViewById(R.id.cb_uninstall).performClick();
        activity.findViewById(R.id.btn_move_uninstall).performClick();
        assertEquals("package:com.game", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        // the system uninstalled it: the list reloads without it, nothing is ticked, the bar goes
        shadowOf(context.getPackageManager()).removePackage("com.game");
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.game")));
        waitFor(() -> list.getChildCount() == 1);
        assertEquals(View.GONE, activity.findViewById(R.id.lay_uninstall_and_move).getVisibility());
        row(list, "Chat").findViewById(R.id.cb_uninstall).performClick();
        activity.findViewById(R.id.btn_move_uninstall).performClick();
        assertEquals("package:com.chat", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void openingGivesTheMoveButtonItsGreenTextColour() {
        controller = Robolectric.buildActivity(JunkAdvancedUninstallActivity.class).setup();
        Button move = controller.get().findViewById(R.id.btn_move_move);
        assertEquals(context.getResources().getColor(R.drawable.junk_text_green), move.getCurrentTextColor());
    }
}
