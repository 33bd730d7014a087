package com.ralrobex.spaceplus.junk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBroadcastPendingResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MonitorInstallRemainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Installs the package with its APK left in Download; returns what the system's broadcast started. */
    private Intent installLeavingApk(String pkg, String label, File apk) throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        apk.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[4096]);
        }
        PackageInfo archive = new PackageInfo();
        archive.packageName = pkg;
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getPath(), archive);
        PackageInfo installed = new PackageInfo();
        installed.packageName = pkg;
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = pkg;
        installed.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(installed);

        // the system's broadcast after the install, to the receiver the manifest names for it
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg));
        List<BroadcastReceiver> receivers = shadowOf(app).getReceiversForIntent(added);
        assertEquals(1, receivers.size());
        BroadcastReceiver.PendingResult result = new BroadcastReceiver.PendingResult(0, null, null,
                BroadcastReceiver.PendingResult.TYPE_COMPONENT, false, false, null, 0, 0);
        receivers.get(0).setPendingResult(result);
        receivers.get(0).onReceive(app, added);
        // a receiver that took the broadcast (goAsync) looks for the APK off the main thread and finishes it when done
        if (receivers.get(0).getPendingResult() == null) {
            ((ShadowBroadcastPendingResult) Shadow.extract(result)).getFuture().get(5, TimeUnit.SECONDS);
        }
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void installLeavingItsApkPromptsWithTheApkAndDeletesItOnConfirm() throws Exception {
        File apk = new File(Environment.getExternalStorageDirectory(), "Download/notes-2.1.apk");
        Intent prompt = installLeavingApk("com.example.notes", "Notes", apk);
        assertNotNull(prompt);
        assertEquals(MonitorInstallRemainActivity.class.getName(), prompt.getComponent().getClassName());

        MonitorInstallRemainActivity activity = Robolectric.buildActivity(MonitorInstallRemainActivity.class, prompt).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String message = ((TextView) dialog.findViewById(R.id.tv_clean_dialog_content)).getText().toString();
        assertTrue(message, message.contains("Notes") && message.contains("4.00 KB"));

        dialog.findViewById(R.id.clean_now).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(apk.exists());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dontAskAgainKeepsTheNextInstallFromPrompting() throws Exception {
        File apk = new File(Environment.getExternalStorageDirectory(), "Download/notes-2.1.apk");
        Robolectric.buildActivity(MonitorInstallRemainActivity.class,
                installLeavingApk("com.example.notes", "Notes", apk)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.chk_dont_ask).performClick();
        dialog.findViewById(R.id.clean_now).performClick();

        assertNull(installLeavingApk("com.example.maps", "Maps",
                new File(Environment.getExternalStorageDirectory(), "Download/maps-1.0.apk")));
    }
}
