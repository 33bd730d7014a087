package com.ralrobex.spaceplus.junk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MonitorInstallRemainActivityTest {

    @Test
    public void installLeavingItsApkPromptsWithTheApkAndDeletesItOnConfirm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File apk = new File(Environment.getExternalStorageDirectory(), "Download/notes-2.1.apk");
        apk.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[4096]);
        }
        PackageInfo archive = new PackageInfo();
        archive.packageName = "com.example.notes";
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getPath(), archive);
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.notes";
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = "com.example.notes";
        installed.applicationInfo.nonLocalizedLabel = "Notes";
        shadowOf(app.getPackageManager()).installPackage(installed);

        // the system's broadcast after the install, to the receiver the manifest names for it
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.notes"));
        List<BroadcastReceiver> receivers = shadowOf(app).getReceiversForIntent(added);
        assertEquals(1, receivers.size());
        receivers.get(0).onReceive(app, added);
        Intent prompt = shadowOf(app).getNextStartedActivity();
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
}
