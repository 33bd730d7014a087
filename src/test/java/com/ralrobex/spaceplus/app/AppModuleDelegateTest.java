package com.ralrobex.spaceplus.app;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.ralrobex.spaceplus.delegate.DelegateException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import delegate.DelegateManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppModuleDelegateTest {
    private static final String APP = "com.ralrobex.spaceplus.module.app";
    private final Application app = RuntimeEnvironment.getApplication();
    private ShadowApplication shadowApp;

    @Before
    public void setUp() throws Exception {
        shadowApp = shadowOf(app);
        routes(app);
    }

    /** The junk and deep-clean screens, as test components holding their routes. */
    public static void routes(Application app) throws Exception {
        route(app, "junk", "junk", "JunkScreen");
        route(app, "junk", "junkadvanceed", "DeepCleanScreen");
    }

    private static void route(Application app, String host, String path, String cls) throws Exception {
        ComponentName cn = new ComponentName(app, cls);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("activity");
        filter.addDataAuthority(host, null);
        filter.addDataPath("/" + path, 0);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(cn);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(cn, filter);
    }

    private Intent dispatch(int opcode, Bundle args) throws DelegateException {
        DelegateManager.getInstance().dispatch(APP, opcode, args, app);
        return shadowApp.getNextStartedActivity();
    }

    private static Bundle notify(int id) {
        Bundle b = new Bundle();
        b.putInt("flags", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        b.putInt("NotiftId", id);
        b.putString("action", "ACTION_NOTIFY_DIALOG");
        return b;
    }

    @Test
    public void notifyDialogButtonsAndScanOpenTheirScreens() throws Exception {
        Intent junk = dispatch(101, notify(1004));
        assertEquals("activity://junk/junk", junk.getDataString());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, junk.getFlags());
        assertEquals(1004, junk.getIntExtra("NotiftId", 0));
        assertEquals("activity://junk/junkadvanceed", dispatch(101, notify(1003)).getDataString());
        // no antivirus screen in the program: nothing starts
        assertNull(dispatch(101, notify(1006)));

        Bundle scan = new Bundle();
        scan.putInt("toscanactivity", 5005);
        Intent scanIntent = dispatch(107, scan);
        assertEquals("activity://junk/junk", scanIntent.getDataString());
        assertEquals(5005, scanIntent.getIntExtra("toscanactivity", 0));
    }

    @Test
    public void unknownRequestsFail() {
        assertThrows(DelegateException.class, () -> dispatch(101, notify(1999)));
        assertThrows(DelegateException.class, () -> dispatch(102, new Bundle()));
        assertNull(shadowApp.getNextStartedActivity());
    }
}
