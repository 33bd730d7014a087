package executor;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.ralrobex.spaceplus.app.MonitorAccessibilityService;
import com.ralrobex.spaceplus.junk.cleanauxiliary.bean.CleanOperation;
import com.ralrobex.spaceplus.junk.sysclean.action.IntentInfo;
import com.ralrobex.spaceplus.junk.sysclean.action.ResultInfo;
import com.ralrobex.spaceplus.junk.sysclean.server.AccessRemoteBrokerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.database.schema.AppDatabase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The system-cache clean run by the rule database through the accessibility service. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemCacheCleanTest.ShadowWindowNode.class)
public class SystemCacheCleanTest {
    /** The host's node search in a window: by text and by view id over the node's subtree. */
    @Implements(AccessibilityNodeInfo.class)
    public static class ShadowWindowNode extends ShadowAccessibilityNodeInfo {
        @RealObject
        private AccessibilityNodeInfo real;

        @Implementation
        protected List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text) {
            List<AccessibilityNodeInfo> found = new ArrayList<>();
            collect(real, text, false, found);
            return found;
        }

        @Implementation
        protected List<AccessibilityNodeInfo> findAccessibilityNodeInfosByViewId(String viewId) {
            List<AccessibilityNodeInfo> found = new ArrayList<>();
            collect(real, viewId, true, found);
            return found;
        }

        private static void collect(AccessibilityNodeInfo node, String key, boolean byId, List<AccessibilityNodeInfo> found) {
            CharSequence value = byId ? node.getViewIdResourceName() : node.getText();
            if (value != null && (byId ? value.toString().equals(key) : value.toString().toLowerCase().contains(key.toLowerCase()))) {
                found.add(node);
            }
            for (int i = 0; i < node.getChildCount(); i++) {
                collect(node.getChild(i), key, byId, found);
            }
        }
    }

    private Application app;
    private MonitorAccessibilityService service;

    @Before
    public void openTheRuleDatabaseOfThisTest() throws Exception {
        java.lang.reflect.Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void cleanRunsEachOperationAndSkipsThePageWithoutItsNode() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The system binds the broker service for the client, and starts the accessibility service.
        AccessRemoteBrokerService broker = Robolectric.setupService(AccessRemoteBrokerService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, AccessRemoteBrokerService.class), broker.onBind(new Intent()));
        service = Robolectric.setupService(MonitorAccessibilityService.class);
        // A second operation whose node no page shows.
        ContentValues rom = new ContentValues();
        rom.put("rom_id", 1);
        rom.put("intent_action", "android.settings.INTERNAL_STORAGE_SETTINGS");
        rom.put("action_id", "3");
        AppDatabase.getInstance().insert("rom", null, rom);
        ContentValues action = new ContentValues();
        action.put("action_id", "3");
        action.put("locate_node_id_name", "com.android.settings:id/missing");
        AppDatabase.getInstance().insert("action", null, action);

        List<CleanOperation> operations = CleanOperation.loadForDevice();
        assertEquals(2, operations.size());
        final AtomicReference<ResultInfo> result = new AtomicReference<>();
        final boolean[] granted = new boolean[1];
        CleanPresenter presenter = new CleanPresenter(app);
        presenter.setCallback(new CleanPresenter.Callback() {
            @Override
            public void onStartRequested() {
            }

            @Override
            public void onPermissionGranted() {
                granted[0] = true;
            }

            @Override
            public void onResult(ResultInfo info) {
                result.set(info);
            }
        });
        presenter.initialize(CleanOperation.createOperations(operations), IntentInfo.internalStorageSettings());
        presenter.startClean();

        awaitPage();
        AccessibilityNodeInfo cached = showWindow(service, null, "Cached data", null);
        for (int i = 0; i < 100 && shadowOf(cached).getPerformedActions().isEmpty(); i++) {
            Thread.sleep(20);
        }
        AccessibilityNodeInfo ok = showWindow(service, null, "OK", "android:id/button1");
        awaitPage();
        showWindow(service, null, "Storage", null);
        for (int i = 0; i < 300 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(granted[0]);
        assertTrue(shadowOf(cached).getPerformedActions().contains(AccessibilityNodeInfo.ACTION_CLICK));
        assertTrue(shadowOf(ok).getPerformedActions().contains(AccessibilityNodeInfo.ACTION_CLICK));
        // One operation done, one not found: the clean counts as partly done.
        assertNotNull(result.get());
        assertEquals(506, result.get().resultCode);
        CleanOperation.applyResult(operations, result.get());
        assertEquals(506, operations.get(1).status);
    }

    private void awaitPage() throws InterruptedException {
        Intent opened = null;
        for (int i = 0; i < 200 && opened == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            opened = shadowOf(app).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull("the storage settings page is opened", opened);
        assertEquals("android.settings.INTERNAL_STORAGE_SETTINGS", opened.getAction());
    }

    /** Hands the service the window event Settings would give (of class {@code window}), with one button; returns it. */
    public static AccessibilityNodeInfo showWindow(MonitorAccessibilityService service, String window, String text, String viewId) {
        AccessibilityNodeInfo child = node(text, viewId);
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        shadowOf(root).addChild(child);
        root.setSealed(true);
        child.setSealed(true);
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName("com.android.settings");
        event.setClassName(window);
        shadowOf(event).setSourceNode(root);
        service.onAccessibilityEvent(event);
        return child;
    }

    private static AccessibilityNodeInfo node(String text, String viewId) {
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        node.setClassName("android.widget.Button");
        node.setText(text);
        node.setViewIdResourceName(viewId);
        node.setClickable(true);
        node.setEnabled(true);
        return node;
    }
}
