package com.ralsadex.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import feedback.FeedbackReporter;

@RunWith(RobolectricTestRunner.class)
public class FeedbackBaseActivityTest {

    private FeedbackBaseActivity start() {
        Intent intent = new Intent().putExtra("feedback_android_version", "35")
                .putExtra("feedback_package_name", "com.ralrobex.spaceplus")
                .putExtra("feedback_app_name", "Space Plus").putExtra("feedback_device_name", "Pixel");
        return Robolectric.buildActivity(FeedbackBaseActivity.class, intent).setup().get();
    }

    private static void installPicker(Activity activity, Intent pickIntent) {
        ResolveInfo picker = new ResolveInfo();
        picker.activityInfo = new ActivityInfo();
        picker.activityInfo.packageName = "com.android.photopicker";
        picker.activityInfo.name = "Picker";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(pickIntent, picker);
    }

    /** Taps the first image slot, answers the picker it opened with result and waits for the slot to fill. */
    private static void pickIntoFirstSlot(Activity activity, String pickerAction, Intent result) throws InterruptedException {
        activity.findViewById(R.id.image_1).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(pickerAction, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, result);
        for (int i = 0; i < 100 && activity.findViewById(R.id.image_btn_1).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.image_btn_1).getVisibility());
    }

    @Test
    public void sendsTypeTextImagesAndContactToTtvs() throws Exception {
        FeedbackBaseActivity activity = start();
        // a photo picker on the device
        installPicker(activity, new Intent(MediaStore.ACTION_PICK_IMAGES, null)
                .setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"));

        activity.findViewById(R.id.issue_layout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 1, 1);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) activity.findViewById(R.id.description_text)).setText("Ads cover the game");
        File image = new File(activity.getFilesDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{1, 2, 3});
        }
        Intent result = new Intent();
        result.setClipData(ClipData.newRawUri("image", Uri.fromFile(image)));
        pickIntoFirstSlot(activity, MediaStore.ACTION_PICK_IMAGES, result);

        ((EditText) activity.findViewById(R.id.info_contact)).setText("me@example.org");
        assertTrue(activity.findViewById(R.id.submit_btn).isEnabled());
        activity.findViewById(R.id.submit_btn).performClick();

        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent toTtvs = sent.get(sent.size() - 1);
        assertEquals("com.ralsadex.ttvs", toTtvs.getPackage());
        JsonObject dto = JsonParser.parseString(toTtvs.getStringExtra(FeedbackReporter.EXTRA_DATA)).getAsJsonObject();
        assertEquals("Too+many+ads", dto.getAsJsonArray("issueList").get(0).getAsString());
        assertEquals("Ads+cover+the+game", dto.get("description").getAsString());
        assertEquals("me%40example.org", dto.get("contactInfo").getAsString());
        assertEquals(Uri.fromFile(image).toString(), dto.getAsJsonArray("imageList").get(0).getAsString());
        assertEquals(35, dto.get("androidVersion").getAsInt());
        assertEquals(0, dto.get("type").getAsInt());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyOrShortTextKeepsSubmitOff() {
        FeedbackBaseActivity activity = start();
        activity.findViewById(R.id.issue_layout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 0, 0);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ((EditText) activity.findViewById(R.id.description_text)).setText("ab");
        assertFalse(activity.findViewById(R.id.submit_btn).isEnabled());
        ((EditText) activity.findViewById(R.id.description_text)).setText("");
        assertFalse(activity.findViewById(R.id.submit_btn).isEnabled());
    }

    @Test
    public void oneImageFromTheFallbackGalleryPickerFillsTheFirstSlot() throws Exception {
        FeedbackBaseActivity activity = start();
        // no photo picker on the device, only a gallery answering ACTION_PICK
        installPicker(activity, new Intent(Intent.ACTION_PICK).setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        File image = new File(activity.getFilesDir(), "one.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // a single pick comes back in the data field, with no clip data
        pickIntoFirstSlot(activity, Intent.ACTION_PICK, new Intent().setData(Uri.fromFile(image)));
    }
}
