package com.ralrobex.spaceplus.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.KeyEvent;

import com.ralrobex.spaceplus.base.utils.DataReport.Entrys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import report.ReportUtils;
import zc.PermissionCallback;
import zc.PermissionHelper;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void showsTitleAsksPermissionGoesOnAndReportsBack() {
        ReportUtils.putEntrys(BaseActivity.class.getName(), new Entrys("home", "card", "junk_back"));
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        assertEquals("home", activity.entrys.pageEntry);

        activity.setTitleText(android.R.string.ok);
        assertTrue(activity.getTitleBar().isShowing());
        assertEquals(activity.getString(android.R.string.ok), activity.getTitleBar().getTitle().toString());

        final boolean[] granted = {false};
        activity.permissionHelper = new PermissionHelper(activity, null, Manifest.permission.CAMERA);
        activity.permissionCallback = new PermissionCallback(activity, activity.permissionHelper) {
            @Override
            public void onPermissionGranted() {
                granted[0] = true;
            }
        };
        activity.permissionCallback.request();
        assertTrue(activity.permissionHelper.awaitingResult);
        assertEquals(Manifest.permission.CAMERA,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(granted[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(PermissionHelper.REQUEST_CODE,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(granted[0]);
        assertFalse(activity.permissionHelper.awaitingResult);

        ShadowLog.clear();
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.isFinishing());
        assertTrue(ShadowLog.getLogsForTag(ReportUtils.TAG).get(0).msg.contains("back key=junk_back"));
    }

    @Test
    public void refusedForGoodGoesToRationaleAndMainBackIsNotReported() {
        ReportUtils.putEntrys(BaseActivity.class.getName(), new Entrys("", "", "main_back_entry"));
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        final String[] answer = {null};
        activity.permissionHelper = new PermissionHelper(activity, null, Manifest.permission.CAMERA);
        activity.permissionCallback = new PermissionCallback(activity, activity.permissionHelper) {
            @Override
            public void onPermissionGranted() {
                answer[0] = "granted";
            }

            @Override
            protected void onPermissionRationale() {
                answer[0] = "rationale";
            }
        };
        activity.permissionCallback.request();
        activity.onRequestPermissionsResult(PermissionHelper.REQUEST_CODE,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("rationale", answer[0]);

        ShadowLog.clear();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        assertTrue(ShadowLog.getLogsForTag(ReportUtils.TAG).isEmpty());
    }
}
