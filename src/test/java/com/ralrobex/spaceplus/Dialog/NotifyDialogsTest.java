package com.ralrobex.spaceplus.Dialog;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.ralrobex.base.R;
import com.ralrobex.spaceplus.app.AppModuleDelegateTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowPackageManager;

import app.ui.PrefsUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotifyDialogsTest {
    private static final String PKG = "com.example.game";
    private final Application app = RuntimeEnvironment.getApplication();
    private ShadowApplication shadowApp;

    @Before
    public void setUp() throws Exception {
        shadowApp = shadowOf(app);
        AppModuleDelegateTest.routes(app);
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = PKG;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PKG;
        info.applicationInfo.nonLocalizedLabel = "Example Game";
        pm.installPackage(info);
        ComponentName main = new ComponentName(PKG, PKG + ".Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addActivityIfNotPresent(main);
        pm.addIntentFilterForActivity(main, launcher);
    }

    private static <T extends Activity> T open(Class<T> cls, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (key != null) {
            intent.putExtra(key, value);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static String text(Activity a) {
        return String.valueOf(((TextView) a.findViewById(R.id.notify_dialog_text)).getText());
    }

    private Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        assertTrue(a.isFinishing());
        return shadowApp.getNextStartedActivity();
    }

    @Test
    public void diskSpaceLowOpensJunkCleanOrCloses() {
        DiskSpaceActivity disk = open(DiskSpaceActivity.class, null, null);
        assertEquals(app.getString(R.string.base_app_disk_space_low), text(disk));
        Intent junk = click(disk, R.id.scan_btn);
        assertEquals("activity://junk/junk", junk.getDataString());
        assertEquals(1004, junk.getIntExtra("NotiftId", 0));
        assertNull(click(open(DiskSpaceActivity.class, null, null), R.id.cancel_btn));
    }

    @Test
    public void appInstalledAndUninstalledNameTheAppAndOpenTheirClean() {
        AppInstalledActivity installed = open(AppInstalledActivity.class, "packagename", PKG);
        assertTrue(text(installed).startsWith("Example Game has been installed"));
        assertEquals(1005, click(installed, R.id.scan_btn).getIntExtra("NotiftId", 0));
        Intent residual = click(open(AppUninstalledActivity.class, null, null), R.id.scan_btn);
        assertEquals("activity://junk/junkadvanceed", residual.getDataString());
    }

    @Test
    public void overtimePromptsDispatchAndCountTheirShows() {
        JunkOvertimeActivity junk = open(JunkOvertimeActivity.class, "overtime", "7 days");
        assertEquals("You have not cleaned junk files for 7 days.", text(junk));
        assertEquals(1001, click(junk, R.id.scan_btn).getIntExtra("NotiftId", 0));

        PrefsUtils.setAntivirusInterval(3);
        AntivirusOvertimeActivity antivirus = open(AntivirusOvertimeActivity.class, "overtime", "30 days");
        assertEquals(1, PrefsUtils.getAntivirusInterval());
        assertTrue(text(antivirus).endsWith("for 30 days."));
        // no antivirus screen in the program: the dispatch starts nothing
        assertNull(click(antivirus, R.id.scan_btn));
    }

    @Test
    public void securityRiskHighlightsTheAppAndOpensIt() {
        AppSecurityRiskActivity risk = open(AppSecurityRiskActivity.class, "packagename", PKG);
        assertEquals("Example Game may put your phone at risk.", text(risk));
        Intent launch = click(risk, R.id.cancel_btn);
        assertEquals(PKG, launch.getComponent().getPackageName());
        assertNull(click(open(AppSecurityRiskActivity.class, "packagename", PKG), R.id.ok_btn));
    }

    @Test
    public void missingExtrasShowNull() {
        assertEquals("You have not cleaned junk files for null.", text(open(JunkOvertimeActivity.class, null, null)));
        assertFalse(text(open(AppInstalledActivity.class, "packagename", "com.example.gone")).contains("Example"));
    }
}
