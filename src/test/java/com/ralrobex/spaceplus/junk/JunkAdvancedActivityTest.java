package com.ralrobex.spaceplus.junk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.spaceplus.junk.view.StickyObservableExpandListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.junk.report.JunkEngine2;
import app.junk.report.JunkEngine2Test;
import app.ui.IntentLauncher;
import app.ui.SizeFormatter;

@RunWith(RobolectricTestRunner.class)
public class JunkAdvancedActivityTest {
    private static final long BIG = 12 * 1024 * 1024;
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private File root;

    static void sized(File file, long size) throws Exception {
        file.getParentFile().mkdirs();
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.setLength(size);
        }
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        root = Environment.getExternalStorageDirectory();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.game";
        shadowOf(app.getPackageManager()).installPackage(info);
        sized(new File(root, "Android/data/com.game/cache/a.tmp"), 3000);
        sized(new File(root, "Android/data/com.game/cache/b.tmp"), 1000);
        sized(new File(root, "Android/data/com.gone/files/x.dat"), 2000);
        sized(new File(root, "Movies/trip.mp4"), BIG);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
        JunkEngine2.getInstance().setCleanMode(0);
        JunkEngine2Test.forgetBigFileScanRoots();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** The size on a card, after a layout pass of the screen (it is behind the sub-screen). */
    private static String cardSize(RecyclerView cards, int position) {
        View decor = cards.getRootView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getWidth(), decor.getHeight());
        return ((TextView) cards.getChildAt(position).findViewById(R.id.tv_junkSize)).getText().toString();
    }

    private static void confirmLatestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_junk_ok).performClick();
    }

    @Test
    public void cardsShowTotalsAndSubScreensDeleteTheSelectedItems() throws Exception {
        Intent route = IntentLauncher.startActivityWithFunction(app, IntentLauncher.Routes.JUNK_ADVANCED_ROUTE);
        assertEquals(JunkAdvancedActivity.class.getName(), route.getComponent().getClassName());
        JunkAdvancedActivity deep = open(JunkAdvancedActivity.class, shadowOf(app).getNextStartedActivity());
        RecyclerView cards = deep.findViewById(R.id.recycler_view_depth_clean);
        waitFor(() -> cards.getChildCount() == 3 && !cardSize(cards, 2).isEmpty());
        assertEquals(SizeFormatter.formatSize(4000), cardSize(cards, 0));
        assertEquals(SizeFormatter.formatSize(2000), cardSize(cards, 1));
        assertEquals(SizeFormatter.formatSize(BIG), cardSize(cards, 2));

        // app cache: the app's cache path is listed; deleting with nothing ticked is refused
        cards.getChildAt(0).performClick();
        JunkAdvancedAppCacheActivity cache = open(JunkAdvancedAppCacheActivity.class, shadowOf(deep).getNextStartedActivity());
        Dialog before = ShadowDialog.getLatestDialog();
        cache.findViewById(R.id.btn_clean).performClick();
        assertEquals(app.getString(R.string.junk_choose), ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowDialog.getLatestDialog());
        StickyObservableExpandListView list = cache.findViewById(R.id.sticky_observable_expandable_listView);
        list.expandGroup(0);
        waitFor(() -> list.getChildCount() == 2);
        // the path's files: one is deleted there and leaves the total
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        confirmLatestDialog();
        JunkAdvancedCacheFileActivity files = open(JunkAdvancedCacheFileActivity.class, shadowOf(cache).getNextStartedActivity());
        ListView fileList = files.findViewById(R.id.file_listview);
        waitFor(() -> fileList.getChildCount() == 2);
        assertEquals("a.tmp", ((TextView) fileList.getChildAt(0).findViewById(R.id.tv_file_name)).getText().toString());
        fileList.getChildAt(1).findViewById(R.id.checkBox).performClick();
        files.findViewById(R.id.clean).performClick();
        confirmLatestDialog();
        assertFalse(new File(root, "Android/data/com.game/cache/b.tmp").exists());
        assertEquals(SizeFormatter.formatSize(3000), cardSize(cards, 0));

        ((ViewGroup) list.getChildAt(1)).findViewById(R.id.checkbox_child).performClick();
        cache.findViewById(R.id.btn_clean).performClick();
        assertNotSame(before, ShadowDialog.getLatestDialog());
        confirmLatestDialog();
        waitFor(() -> !new File(root, "Android/data/com.game/cache").exists());
        assertEquals(SizeFormatter.formatSize(0), cardSize(cards, 0));
        assertTrue(new File(root, "Android/data/com.gone/files/x.dat").exists());

        // residual: ticking asks first, then the leftover folder is deleted
        cards.getChildAt(1).performClick();
        JunkAdvancedResidualActivity residual = open(JunkAdvancedResidualActivity.class, shadowOf(deep).getNextStartedActivity());
        RecyclerView rows = residual.findViewById(R.id.recycler_view_residual);
        waitFor(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.layout_checkBox).performClick();
        confirmLatestDialog();
        residual.findViewById(R.id.btn_clean).performClick();
        confirmLatestDialog();
        waitFor(() -> !new File(root, "Android/data/com.gone").exists());
        assertEquals(SizeFormatter.formatSize(0), cardSize(cards, 1));
        assertTrue(new File(root, "Movies/trip.mp4").exists());
        assertFalse(JunkEngine2.getInstance().isRunning());
    }

    @Test
    public void bigFileCardListsTheBigFileAndDeletesItOnceTicked() throws Exception {
        JunkAdvancedActivity deep = open(JunkAdvancedActivity.class, new Intent(app, JunkAdvancedActivity.class));
        RecyclerView cards = deep.findViewById(R.id.recycler_view_depth_clean);
        waitFor(() -> cards.getChildCount() == 3 && !cardSize(cards, 2).isEmpty());
        cards.getChildAt(2).performClick();
        JunkAdvancedBigFilesActivity big = open(JunkAdvancedBigFilesActivity.class, shadowOf(deep).getNextStartedActivity());
        RecyclerView rows = big.findViewById(R.id.recycler_view_residual);
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals(SizeFormatter.formatSize(BIG), ((TextView) rows.getChildAt(0).findViewById(R.id.tv_junkSize)).getText().toString());
        big.findViewById(R.id.btn_clean).performClick();
        assertEquals(app.getString(R.string.junk_choose), ShadowToast.getTextOfLatestToast());
        rows.getChildAt(0).findViewById(R.id.layout_checkBox).performClick();
        confirmLatestDialog();
        big.findViewById(R.id.btn_clean).performClick();
        confirmLatestDialog();
        waitFor(() -> !new File(root, "Movies/trip.mp4").exists());
        assertEquals(SizeFormatter.formatSize(0), cardSize(cards, 2));
    }
}
