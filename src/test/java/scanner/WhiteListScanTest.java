package scanner;

import static com.ralsadex.gamezone.activity.OldMainGameActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.ralrobex.spaceplus.junk.R;
import com.ralrobex.spaceplus.junk.cleanmgr.EngineStartMode;
import com.ralrobex.spaceplus.junk.setting.JunkSettingActivity;
import com.ralrobex.spaceplus.junk.view.StickyObservableExpandListView;
import com.ralrobex.spaceplus.junk.whitelist.JunkWhiteListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import app.junk.model.JunkGroupModel;
import app.whitelist.ProcessWhiteListManager;
import app.whitelist.ResidualWhiteListManager;
import processmodel.BackgroundProcessModel;
import processmodel.ProviderProcessModel;
import processmodel.ServiceProcessModel;
import whitelist.ServiceWhiteListManager;

@RunWith(RobolectricTestRunner.class)
public class WhiteListScanTest {

    private List<JunkGroupModel> scan() throws Exception {
        JunkEngineImplTest.Events events = new JunkEngineImplTest.Events();
        JunkEngineImpl engine = JunkEngineImpl.getInstance();
        engine.addListener(events);
        engine.startScan(EngineStartMode.MODE_NORMAL);
        for (int i = 0; i < 500 && engine.isRunning(); i++) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        engine.removeListener(events);
        return events.items;
    }

    private static View removeButton(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            View found = child.getId() == R.id.rl_remove_white_list ? child
                    : child instanceof ViewGroup ? removeButton((ViewGroup) child) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void whiteListedCacheAndLeftoverAreSkippedUntilRemovedOnTheWhiteListScreen() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File root = Environment.getExternalStorageDirectory();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.installed";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        JunkEngineImplTest.write(new File(root, "Android/data/com.example.installed/cache/a.tmp"), 300);
        File leftover = new File(root, "Android/data/com.example.gone");
        JunkEngineImplTest.write(new File(leftover, "x.dat"), 200);

        ServiceProcessModel app = new ServiceProcessModel();
        app.setPackageName("com.example.installed");
        app.setLabel("Installed app");
        assertTrue(ServiceWhiteListManager.getInstance().add(app));
        ProviderProcessModel path = new ProviderProcessModel();
        path.setPackageName(leftover.getPath());
        path.setLabel("Gone app");
        assertTrue(ResidualWhiteListManager.getInstance().add(path));
        assertTrue(scan().isEmpty());

        // settings -> whitelist, as the settings row opens it
        JunkSettingActivity settings = Robolectric.setupActivity(JunkSettingActivity.class);
        settings.findViewById(R.id.junk_layout_whitelist).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        JunkWhiteListActivity screen = Robolectric.buildActivity(JunkWhiteListActivity.class, next).setup().visible().get();
        View success = screen.findViewById(R.id.layout_success);
        for (int i = 0; i < 200 && success.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ExpandableListView list = screen.findViewById(R.id.elv_white_list);
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());

        for (int i = 0; i < 2; i++) {
            removeButton(list).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertFalse(ServiceWhiteListManager.getInstance().exists("com.example.installed"));
        assertFalse(ResidualWhiteListManager.getInstance().exists(leftover.getPath()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_empty).getVisibility());
        assertEquals(2, scan().size());
    }

    @Test
    public void apkOfAWhiteListedPackageIsLeftOut() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File root = Environment.getExternalStorageDirectory();
        File kept = new File(root, "Download/kept.apk");
        File other = new File(root, "Download/other.apk");
        JunkEngineImplTest.write(kept, 50);
        JunkEngineImplTest.write(other, 60);
        for (File apk : new File[]{kept, other}) {
            PackageInfo archive = new PackageInfo();
            archive.packageName = "com.example." + apk.getName().replace(".apk", "");
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setPackageArchiveInfo(apk.getPath(), archive);
        }
        BackgroundProcessModel model = new BackgroundProcessModel();
        model.setPackageName("com.example.kept");
        assertTrue(ProcessWhiteListManager.getInstance().add(model));
        try {
            List<JunkGroupModel> items = scan();
            assertEquals(1, items.size());
            assertEquals(other.getPath(), items.get(0).getApkModel().getPath());
        } finally {
            ProcessWhiteListManager.getInstance().remove("com.example.kept");
        }
    }

    @Test
    public void tappingThePinnedHeaderCollapsesItsGroupAndTheHeaderShowsItCollapsed() throws Exception {
        ServiceProcessModel app = new ServiceProcessModel();
        app.setPackageName("com.example.kept");
        assertTrue(ServiceWhiteListManager.getInstance().add(app));
        try {
            JunkWhiteListActivity screen = Robolectric.buildActivity(JunkWhiteListActivity.class).setup().visible().get();
            waitFor(() -> screen.findViewById(R.id.layout_success).getVisibility() == View.VISIBLE);
            StickyObservableExpandListView list = screen.findViewById(R.id.elv_white_list);
            assertTrue(list.isGroupExpanded(0));

            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 5, 0));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertFalse(list.isGroupExpanded(0));
            Field pinned = StickyObservableExpandListView.class.getDeclaredField("drawnHeader");
            pinned.setAccessible(true);
            ImageView state = ((View) pinned.get(list)).findViewById(R.id.expandable_state);
            assertEquals(R.drawable.main_sk_arrow_down, shadowOf(state.getDrawable()).getCreatedFromResId());
        } finally {
            ServiceWhiteListManager.getInstance().remove("com.example.kept");
        }
    }
}
