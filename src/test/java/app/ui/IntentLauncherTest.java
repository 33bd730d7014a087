package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.ralrobex.spaceplus.base.BaseActivity;
import com.ralrobex.spaceplus.delegate.DelegateException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import app.util.ModuleLauncher;
import delegate.DelegateManager;
import report.ReportUtils;

@RunWith(RobolectricTestRunner.class)
public class IntentLauncherTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void holdRoute(String authority) throws Exception {
        ComponentName base = new ComponentName(app, BaseActivity.class);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("activity");
        filter.addDataAuthority(authority, null);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(base, filter);
    }

    @Test
    public void routeStartsTheActivityHoldingItAndHandsOnItsEntries() throws Exception {
        holdRoute("base");
        ShadowApplication shadowApp = shadowOf(app);

        Intent intent = IntentLauncher.startActivityWithBundle(app, null, "activity://base/base", "home_card", "base_back");
        assertEquals(BaseActivity.class.getName(), intent.getComponent().getClassName());
        Intent started = shadowApp.getNextStartedActivity();
        assertEquals(Uri.parse("activity://base/base"), started.getData());
        assertEquals("home_card", ReportUtils.getEntrys(BaseActivity.class.getName()).pageEntry);
        assertEquals("base_back", ReportUtils.getEntrys(BaseActivity.class.getName()).backKey);

        IntentLauncher.startActivityWithFunction(app, "activity://base/base", "7");
        assertEquals(7, shadowApp.getNextStartedActivity().getIntExtra("function", -1));

        // A route nobody holds, or none at all, starts nothing.
        assertNull(IntentLauncher.startActivityWithFunction(app, IntentLauncher.Routes.ANTIVIRUS_ROUTE));
        assertNull(IntentLauncher.startActivityWithFunction(app, ""));
        assertNull(shadowApp.getNextStartedActivity());
    }

    @Test
    public void pageLauncherReportsAndStartsTheClass() {
        BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
        assertTrue(PageLauncher.startActivityClass(from, BaseActivity.class, "home", "card", "main_back_entry"));
        assertEquals(BaseActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        assertEquals("card", ReportUtils.getEntrys(BaseActivity.class.getName()).funEntry);
    }

    @Test
    public void moduleDispatchGoesToTheRegisteredModuleAndAnUnknownOneFails() throws Exception {
        if (new Intent(Intent.ACTION_VIEW, Uri.parse(IntentLauncher.Routes.JUNK_ROUTE))
                .setPackage(app.getPackageName()).resolveActivity(app.getPackageManager()) == null) {
            holdRoute("junk");
        }
        ModuleLauncher.openScanModuleWithTarget(app, 5005);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse(IntentLauncher.Routes.JUNK_ROUTE), started.getData());
        assertEquals(5005, started.getIntExtra("toscanactivity", 0));

        try {
            DelegateManager.getInstance().invoke("com.ralrobex.spaceplus.module.nobody", 1, null);
            fail();
        } catch (DelegateException e) {
            assertTrue(e.getMessage().contains("module.nobody"));
        }
        // The callback form, which its callers don't guard, only logs the failure.
        DelegateManager.getInstance().call("com.ralrobex.spaceplus.module.nobody", 2, null, null);
    }
}
