/*
 * Collects a feedback report and sends it. The user picks issues from a resource string list in a
 * multi-choice dialog, writes a description capped at 1000 characters, can attach up to three
 * images through the system picker, and can add contact info. Picked image URIs go into parallel
 * lists and are copied on a worker thread into fixed-name files in the app's external files
 * directory. The worker then posts to messageHandler, which redraws the three image slots on the
 * main thread. sendFeedback builds a FeedbackDTO, turns it into JSON with Gson and passes it to
 * FeedbackReporter. Selected issue indices, checked flags, image URI strings and counts go into
 * instance state and are restored in onCreate before the views are built.
 */
package com.ralsadex.feedback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.ralsadex.feedback.bean.FeedbackDTO;

import feedback.FeedbackReporter;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import utils.FeedbackUtils;
import util2.Logger;

public class FeedbackBaseActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Bundle keys. Each one pairs a field written in onSaveInstanceState with the same field read
     * back in onCreate.
     */
    private static final String KEY_SELECT_ISSUE_ARRAY_LIST = "KEY_SELECT_ISSUE_ARRAY_LIST";
    private static final String KEY_FIRST_SELECT_BOOLEAN_ARRAY = "KEY_FIRST_SELECT_BOOLEAN_ARRAY";
    private static final String KEY_IMAGE_URI_ARRAY_LIST = "KEY_IMAGE_URI_ARRAY_LIST";
    private static final String KEY_SELECT_COUNT_INT = "KEY_SELECT_COUNT_INT";
    private static final String KEY_IMAGE_COUNT_INT = "KEY_IMAGE_COUNT_INT";

    /**
     * Registered in initViews during onCreate. Its results go to handleImagePickResult.
     */
    private ActivityResultLauncher<Intent> imagePickerLauncher;
    private Context appContext;
    /**
     * Static, so one click timestamp is shared by every caller of isRapidClick across all
     * instances.
     */
    private static long lastClickTime;
    private AlertDialog issueDialog;
    /**
     * Set in onCreate from getExternalFilesDir(null). The entries of imageFileNames are appended
     * to it directly.
     */
    private String imageDirPath;
    /**
     * One file per image slot: slot i copies into imageDirPath + imageFileNames[i]. Each name
     * starts with a slash because it is joined to the directory path by plain string
     * concatenation.
     */
    private String[] imageFileNames = {"/image1.jpg", "/image2.jpg", "/image3.jpg"};
    private String[] issueSuggestions;
    private TextView issueSummaryText;
    private LinearLayout issueLayout;
    private TextView limitNumberText;
    private EditText descriptionEdit;
    private ImageView toolBarImage;
    private LinearLayout imageLayout;
    private TextView policyRemindText;
    private TextView contactMoreText;
    private ImageView contactMoreImage;
    private EditText contactInfoEdit;
    private Button submitButton;
    private View contactMoreView;
    private PopupWindow contactPopup;
    /**
     * Checked state per dialog position, written at index which on every dialog click, so it needs
     * an entry for each suggestion shown.
     */
    private boolean[] issueChecked = {false, false, false, false, false};
    /**
     * Each entry is a suggestion's text plus a trailing backslash. joinSelectedIssues and
     * sendFeedback both drop that last character.
     */
    private ArrayList<String> selectedIssues = new ArrayList<>();
    /**
     * Dialog positions are kept as strings so they fit a string ArrayList in the Bundle.
     * remove(String.valueOf(which)) removes by equality, not by index.
     */
    private ArrayList<String> selectedIssueIndices = new ArrayList<>();
    /**
     * imageUris and imageUriStrings hold the same URIs in the same order. The string form is what
     * gets saved and restored.
     */
    private ArrayList<Uri> imageUris = new ArrayList<>();
    private ArrayList<String> imageUriStrings = new ArrayList<>();
    /**
     * Three entries each, in slot order, filled in initViews. Slot i shows imageFiles.get(i), and
     * its delete button removes URI i.
     */
    private ArrayList<ImageView> imageViews = new ArrayList<>();
    private ArrayList<ImageView> imageDeleteButtons = new ArrayList<>();
    /**
     * Local copies of the picked images, matching imageUris by index. They are deleted in
     * onDestroy.
     */
    private ArrayList<File> imageFiles = new ArrayList<>();
    /**
     * Number of checked issues. The dialog's OK button is enabled only while it is above zero.
     */
    private int selectedIssueCount = 0;
    /**
     * imageCount is the number of images already shown. pendingImageCount is the size of the
     * latest pick, waiting for its copy to finish.
     */
    private int imageCount = 0;
    /**
     * Comes from the "score_grade" extra. A score from 1 to 3 makes a back press send feedback.
     */
    private int score = 0;
    private int pendingImageCount = 0;
    private String description;
    private String contactInfo;
    private String androidVersion;
    private String packageName;
    private String appName;
    private String deviceName;
    private boolean isPassive = false;
    private boolean hasIssue = false;
    private boolean descriptionValid = false;
    private boolean submitRequested = false;
    /**
     * isPickingImage stops a second picker launch until the current one resolves. isCopyingImages
     * blocks the delete buttons while a copy thread runs.
     */
    private boolean isPickingImage = false;
    private boolean isCopyingImages = false;
    /**
     * -1 means the launching intent asked for no orientation.
     */
    private int requestedOrientation = -1;


    /**
     * Built during construction, so it is bound to the main thread's looper. Both copy threads
     * report here, and the views are only touched on this side.
     */
    @SuppressLint("HandlerLeak")
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 1:
                    //count images after picking.
                    isCopyingImages = false;
                    refreshAfterCopy();
                    break;
                case 2:
                    //refresh images after recopying.
                    isCopyingImages = false;
                    refreshImageViews();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Redraws all three slots from imageFiles after a full recopy. Files 0..size-1 are shown with
     * their delete buttons. The rest are cleared, and only the first empty slot is enabled.
     * Example: with two files, slots 0 and 1 show images, and the second loop visits only i=2,
     * which is enabled because 2-2 is 0.
     */
    private void refreshImageViews() {
        if (imageFiles == null) {
            return;
        }
        isPickingImage = false;
        // Only the slot whose index equals imageCount, the next free one, accepts clicks. When
        // imageCount is 3, none does.
        imageViews.get(0).setClickable(imageCount == 0);
        imageViews.get(1).setClickable(imageCount == 1);
        imageViews.get(2).setClickable(imageCount == 2);
        Bitmap bitmap;
        for (int i = 0; i < imageFiles.size(); i++) {
            bitmap = BitmapFactory.decodeFile(imageFiles.get(i).getPath());
            imageViews.get(i).setImageBitmap(bitmap);
            imageViews.get(i).setBackground(null);
            imageDeleteButtons.get(i).setVisibility(View.VISIBLE);
        }
        // Counts down from 2 while i > size-1, so it visits exactly the empty slots.
        for (int i = 2; i > imageFiles.size() - 1; i--) {
            imageViews.get(i).setImageBitmap(null);
            imageViews.get(i).setBackground(getResources().getDrawable(R.drawable.ic_image_background));
            imageViews.get(i).setEnabled(i - imageFiles.size() == 0);
            imageDeleteButtons.get(i).setVisibility(View.GONE);
        }
    }

    /**
     * After a state restore, rebuilds imageUris from the saved strings and recopies every file.
     * With nothing saved it does nothing. Called from initViews after the slot views exist,
     * because the recopy ends in refreshImageViews, which indexes them.
     */
    private void loadPendingImages() {
        if (imageUriStrings.size() == 0) {
            return;
        }
        for (int i = 0; i < imageUriStrings.size(); i++) {
            imageUris.add(Uri.parse(imageUriStrings.get(i)));
        }
        // The copy's completion message leads to refreshImageViews.
        copyImagesAsync();
    }

    /**
     * Shows only the newly copied pick in slots imageCount to imageCount+pendingImageCount-1, then
     * advances imageCount. Example: imageCount 1 and pending 2 fill slots 1 and 2, imageCount
     * becomes 3, and the final loop does not run. With no files, or a total above three, it
     * returns without redrawing.
     */
    private void refreshAfterCopy() {
        if (imageFiles.size() == 0) {
            return;
        }
        if (imageCount + pendingImageCount > 3) {
            return;
        }
        for (int i = 0; i < pendingImageCount; i++) {
            Bitmap bitmap = BitmapFactory.decodeFile(imageFiles.get(imageCount + i).getPath());
            imageViews.get(imageCount + i).setImageBitmap(bitmap);
            imageViews.get(imageCount + i).setBackground(null);
            // Filled slots are disabled so tapping an attached image does not open the picker.
            imageViews.get(imageCount + i).setEnabled(false);
            imageDeleteButtons.get(imageCount + i).setVisibility(View.VISIBLE);
        }
        imageCount = imageCount + pendingImageCount;
        imageViews.get(0).setClickable(imageCount == 0);
        imageViews.get(1).setClickable(imageCount == 1);
        imageViews.get(2).setClickable(imageCount == 2);
        // Visits the empty slots from the end. Only the one at index imageCount stays enabled:
        // with imageCount 1, slot 2 is disabled and slot 1 enabled.
        for (int i = 2; i > imageCount - 1; i--) {
            imageViews.get(i).setEnabled(i == imageCount);
        }
        isPickingImage = false;
    }

    /**
     * Concatenates the entries in the order they were checked. Each already ends in a backslash,
     * so cutting the last character leaves backslash-separated items: "A\" + "B\" gives "A\B". It
     * also sets hasIssue, which the submit-enable checks read.
     */
    private String joinSelectedIssues() {
        String summaryText = "";
        for (int i = 0; i < selectedIssues.size(); i++) {
            summaryText = summaryText + selectedIssues.get(i);
        }
        if (summaryText.length() != 0) {
            summaryText = summaryText.substring(0, summaryText.length() - 1);
            hasIssue = true;
        } else {
            hasIssue = false;
        }
        return summaryText;
    }

    /**
     * Drops every attached image at once. Both lists and imageFiles are emptied and imageCount
     * goes to zero, and refreshImageViews then shows three empty slots with only the first
     * enabled.
     */
    private void resetImages() {
        imageCount = 0;
        imageUris.clear();
        imageUriStrings.clear();
        imageFiles.clear();
        refreshImageViews();
    }

    /**
     * Rebuilds imageFiles from scratch: URI i is copied into slot file i for every URI on a new
     * thread, then message 2 is posted. After a delete, this shifts the later images down into
     * lower slots. imageUris may hold at most three entries, because imageFileNames has three.
     */
    private void copyImagesAsync() {
        // Set before the thread starts so the delete buttons are ignored until the handler clears
        // it.
        isCopyingImages = true;
        imageFiles.clear();
        Runnable imageCopyRunnable = new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < imageUris.size(); i++) {
                    imageFiles.add(new File(imageDirPath + imageFileNames[i]));
                    FeedbackUtils.copyUriToFile(FeedbackBaseActivity.this, imageUris.get(i), imageFiles.get(i));
                }
                Message countAfterDeletingMessage = messageHandler.obtainMessage();
                countAfterDeletingMessage.what = 2;
                messageHandler.sendMessage(countAfterDeletingMessage);
            }
        };
        new Thread(imageCopyRunnable).start();
    }

    /**
     * Removes '\n' characters from the end while the string is longer than two characters, so it
     * never shortens below two. Example: "ab\n\n" becomes "ab", but "a\n\n" stops at "a\n". Spaces
     * and other whitespace are kept.
     */
    private String trimTrailingNewlines(String deleteNewlineString) {
        boolean hasNewLine = true;
        while (hasNewLine && deleteNewlineString.length() > 2) {
            String newWhiteSpace = deleteNewlineString.substring(deleteNewlineString.length() - 1);
            if (newWhiteSpace.equals("\n")) {
                deleteNewlineString = deleteNewlineString.substring(0, deleteNewlineString.length() - 1);
            } else {
                hasNewLine = false;
            }
        }
        return deleteNewlineString;
    }

    /**
     * Loads the suggestion texts and rebuilds selectedIssues from the restored indices, adding the
     * same trailing backslash the dialog adds. It must run before initViews, which joins
     * selectedIssues for the summary text.
     */
    private void loadIssueSuggestions() {
        issueSuggestions = getResources().getStringArray(R.array.select_issue_suggestions);
        for (int i = 0; i < selectedIssueIndices.size(); i++) {
            selectedIssues.add(issueSuggestions[Integer.parseInt(selectedIssueIndices.get(i))] + "\\");
        }
    }

    /**
     * Puts the privacy-policy name into the reminder text and makes that name a clickable span.
     * Despite their names, replaceEnd holds the span's start and replaceStart its end. If the name
     * is not found, indexOf gives -1, setSpan throws IndexOutOfBoundsException, and the text is
     * shown without a link.
     */
    private void setupPolicyText() {
        policyRemindText = findViewById(R.id.policy_remind_tv);
        String getPolicyRemindStr = getString(R.string.feedback_policy_remind);
        String getPPStr = getString(R.string.feedback_privacy_policy);
        String policyRemindStr = String.format(getPolicyRemindStr, getPPStr);
        int replaceEnd = policyRemindStr.indexOf(getPPStr);
        int replaceStart = replaceEnd + getPPStr.length();
        SpannableString spanPrivacyPolicyText = new SpannableString(policyRemindStr);
        try {
            PrivacyPolicySpan privacyPolicySpan = new PrivacyPolicySpan(this);
            spanPrivacyPolicyText.setSpan(privacyPolicySpan, replaceEnd, replaceStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (IndexOutOfBoundsException e) {
            Logger.e("FeedbackBaseActivity", "e.printStackTrace()" + e);
        }
        policyRemindText.setText(spanPrivacyPolicyText);
        // Without LinkMovementMethod the ClickableSpan would get no taps.
        policyRemindText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Finds and wires every view. joinSelectedIssues runs first so hasIssue reflects any restored
     * selection. loadPendingImages runs only after both slot lists are filled.
     */
    private void initViews() {
        issueSummaryText = findViewById(R.id.issue_summary);
        String selectText = joinSelectedIssues();
        issueSummaryText.setText(selectText);
        appContext = getApplicationContext();
        issueLayout = findViewById(R.id.issue_layout);
        issueLayout.setOnClickListener(this);
        // Inflated once and reused by every popup that showContactPopup creates. Tapping it
        // dismisses the current popup.
        contactMoreView = getLayoutInflater().inflate(R.layout.contact_more_pop, null);
        contactMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contactPopup.dismiss();
            }
        });

        descriptionEdit = findViewById(R.id.description_text);
        descriptionEdit.addTextChangedListener(descriptionWatcher);
        limitNumberText = findViewById(R.id.limit_number);
        toolBarImage = findViewById(R.id.tool_bar_image);
        toolBarImage.setOnClickListener(this);
        imageLayout = findViewById(R.id.image_linear_layout);
        imageDeleteButtons.add((ImageView) findViewById(R.id.image_btn_1));
        imageDeleteButtons.add((ImageView) findViewById(R.id.image_btn_2));
        imageDeleteButtons.add((ImageView) findViewById(R.id.image_btn_3));
        imageDeleteButtons.get(0).setOnClickListener(this);
        imageDeleteButtons.get(1).setOnClickListener(this);
        imageDeleteButtons.get(2).setOnClickListener(this);
        imageViews.add((ImageView) findViewById(R.id.image_1));
        imageViews.add((ImageView) findViewById(R.id.image_2));
        imageViews.add((ImageView) findViewById(R.id.image_3));
        // On a fresh form only the first slot is enabled, because images fill slots in order.
        imageViews.get(1).setEnabled(false);
        imageViews.get(2).setEnabled(false);
        imageViews.get(0).setOnClickListener(this);
        imageViews.get(1).setOnClickListener(this);
        imageViews.get(2).setOnClickListener(this);
        loadPendingImages();
        contactMoreText = findViewById(R.id.tv_contact_more);
        contactMoreImage = findViewById(R.id.iv_contact_more);
        contactMoreImage.setOnClickListener(this);
        contactInfoEdit = findViewById(R.id.info_contact);
        submitButton = findViewById(R.id.submit_btn);
        // Starts disabled. updateDescriptionCount and the issue dialog enable it once the
        // description is valid and an issue is chosen.
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(this);

        FeedbackBaseActivity activity = this;
        imagePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> activity.handleImagePickResult(result));
    }

    /**
     * Result of the picker launched by launchImagePicker. A single-item result is wrapped as
     * ClipData, so both forms are taken. Any other outcome clears isPickingImage and restores the
     * next-slot click state.
     */
    private void handleImagePickResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            // A single-item pick comes back as getData only. Wrapping it as ClipData lets the code
            // below handle one image and several images the same way.
            if (data != null && data.getClipData() == null && data.getData() != null) {
                data.setClipData(ClipData.newRawUri(null, data.getData()));
            }
            if (data != null && data.getClipData() != null) {
                // A pick that would pass three images in total is rejected whole: with imageCount
                // 2 and two items picked, 4 > 3 shows the failure toast and adds nothing.
                if (imageCount + data.getClipData().getItemCount() > 3) {
                    isPickingImage = false;
                    Toast.makeText(appContext, getResources().getString(R.string.feedback_picture_add_fail), Toast.LENGTH_LONG).show();
                    return;
                }
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    imageUris.add(data.getClipData().getItemAt(i).getUri());
                    imageUriStrings.add(data.getClipData().getItemAt(i).getUri().toString());
                }
                // Read by refreshAfterCopy to decide how many new slots to draw.
                pendingImageCount = data.getClipData().getItemCount();
                isCopyingImages = true;
                Logger.d("FeedbackBaseActivity", "result imageCount= " + imageCount);
                // Copies only the new items, into slot files starting at imageCount. imageCount is
                // advanced in refreshAfterCopy, after message 1 arrives, so it stays fixed while
                // these indices are used.
                Runnable imageCopyRunnable = new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                            imageFiles.add(new File(imageDirPath + imageFileNames[imageCount + i]));
                            FeedbackUtils.copyUriToFile(FeedbackBaseActivity.this, imageUris.get(imageCount + i), imageFiles.get(imageCount + i));
                        }
                        Message countAfterPickingMessage = messageHandler.obtainMessage();
                        countAfterPickingMessage.what = 1;
                        messageHandler.sendMessage(countAfterPickingMessage);
                    }
                };
                new Thread(imageCopyRunnable).start();
            } else {
                isPickingImage = false;
                imageViews.get(0).setClickable(imageCount == 0);
                imageViews.get(1).setClickable(imageCount == 1);
                imageViews.get(2).setClickable(imageCount == 2);
            }
        } else {
            isPickingImage = false;
            imageViews.get(0).setClickable(imageCount == 0);
            imageViews.get(1).setClickable(imageCount == 1);
            imageViews.get(2).setClickable(imageCount == 2);
        }
    }

    /**
     * Static, holding the activity through a WeakReference, so the span in the TextView does not
     * keep a strong reference to the activity. Taps are throttled by the shared isRapidClick, then
     * an implicit action intent is started. If no activity handles it, the failure is only logged.
     */
    private static class PrivacyPolicySpan extends ClickableSpan implements View.OnClickListener {
        WeakReference<Activity> activityRef;
        public PrivacyPolicySpan(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onClick(View widget) {
            if (isRapidClick()) {
                return;
            }
            try {
                Intent intent = new Intent("com.tct.gdpr.PRIVACYPOLICY");
                activityRef.get().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Logger.e("FeedbackBaseActivity", "ActivityNotFoundException: " + e.toString());
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Draws the link in the accent color with an underline.
            ds.setColor(activityRef.get().getColor(R.color.tct_stander_accent_primary));
            ds.setUnderlineText(true);
        }
    }

    /**
     * Keeps the description at 1000 characters or fewer. Characters past index 1000 are cut, a
     * toast is shown and the caret moves to the end. The watcher removes itself around the edit so
     * its own setText does not call it again. It then refreshes the counter and the submit state
     * through updateDescriptionCount.
     */
    private TextWatcher descriptionWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;


        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            temp = charSequence;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            editStart = descriptionEdit.getSelectionStart();
            editEnd = descriptionEdit.getSelectionEnd();
            descriptionEdit.removeTextChangedListener(descriptionWatcher);
            while (temp.length() > 1000) {
                Toast.makeText(appContext, getResources().getString(R.string.feedback_description_over_max), Toast.LENGTH_SHORT).show();
                editable.delete(1000, editable.length());
                descriptionEdit.setText(editable);
                descriptionEdit.setSelection(editable.length());
            }
            descriptionEdit.addTextChangedListener(descriptionWatcher);
            updateDescriptionCount();

        }
    };

    /**
     * prevent fast click
     */
    public static boolean isRapidClick() {
        long current = System.currentTimeMillis();
        long timeTemp = current - lastClickTime;
        if (Math.abs(timeTemp) > 1000) {
            lastClickTime = current;
            return false;
        } else {
            return true;
        }
    }

    /**
     * Prefers the system photo picker and falls back to ACTION_PICK when the photo picker does not
     * resolve. The picker limit is the number of free slots, set only when at least two remain
     * (imageCount 1 gives a limit of 2). With one free slot no limit is passed, and the count
     * check on the result rejects any oversize pick.
     */
    private void launchImagePicker() {
        isPickingImage = true;
        imageLayout.requestFocus();
        Intent imageUriIntent = new Intent(
                MediaStore.ACTION_PICK_IMAGES, null);
        if ((3 - imageCount) > 1) {
            imageUriIntent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, (3 - imageCount));
        }
        imageUriIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        imageUriIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*");

        Intent oldImageUriIntent = new Intent(Intent.ACTION_PICK);
        oldImageUriIntent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        oldImageUriIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (canResolveIntent(imageUriIntent)) {
            try {
                imagePickerLauncher.launch(imageUriIntent);
            } catch (Exception e) {
                Logger.e("FeedbackBaseActivity", "exception " + e);
            }
        } else if (canResolveIntent(oldImageUriIntent)) {
            try {
                imagePickerLauncher.launch(oldImageUriIntent);
            } catch (Exception e) {
                Logger.e("FeedbackBaseActivity", "second exception " + e);
            }
        }
    }

    /**
     * Does nothing while a monkey test is running. Each image URI is granted read access for a
     * fixed receiving package. Issue texts lose their trailing backslash and are encoded, as are
     * the description and contact info. A missing or non-numeric version extra makes
     * Integer.valueOf throw, and the catch then logs and returns without finishing. On success the
     * success toast appears only for the submit path, and the activity finishes on both paths.
     */
    private void sendFeedback() {
        boolean isMonkey = ActivityManager.isUserAMonkey();
        if (isMonkey) {
            Logger.d("FeedbackBaseActivity", " is monkey running");
            return;
        }
        try {
            Gson gson = new Gson();
            FeedbackDTO dto = new FeedbackDTO();
            List<String> imageList = new ArrayList<>();

            //target app can have access right for the images.
            for (Uri imageUri : imageUris) {
                // The images are passed as URI strings, so the receiving package needs this grant
                // to open them.
                grantUriPermission("com.ralsadex.ttvs", imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                imageList.add(imageUri.toString());
            }
            List<String> issueList = new ArrayList<>();
            for (String selectIssue : selectedIssues) {
                issueList.add(FeedbackUtils.encode(selectIssue.substring(0, selectIssue.length() - 1)));
            }
            dto.setImageList(imageList);
            dto.setIssueList(issueList);
            dto.setDescription(FeedbackUtils.encode(description));
            dto.setContactInfo(FeedbackUtils.encode(contactInfo));
            dto.setScore(score);
            dto.setType(isPassive ? 1 : 0);
            dto.setAndroidVersion(Integer.valueOf(androidVersion));
            dto.setPackageName(packageName);
            dto.setAppName(appName);
            dto.setDeviceName(deviceName);
            // send data to server
            new FeedbackReporter().reportData(appContext, gson.toJson(dto), null);
            Logger.d("FeedbackBaseActivity", "onClick: dto " + gson.toJson(dto));
        } catch (Exception e) {
            Log.e("FeedbackBaseActivity", "sendResultOnServer e " + e);
            return;
        }
        // Only the submit button sets submitRequested, so a back-press send finishes without a
        // toast. On that path contactInfo is never read from its field.
        if (submitRequested) {
            Toast.makeText(appContext, getResources().getString(R.string.feedback_success), Toast.LENGTH_LONG).show();
        }
        finish();
    }

    /**
     * Stores the trimmed description, but the counter and the three-character minimum use the raw
     * length. "hi\n" counts as 3 and passes, while "hi" is stored. The submit button needs both a
     * valid description and at least one issue.
     */
    private void updateDescriptionCount() {
        int contentCount = descriptionEdit.getText().toString().length();
        description = descriptionEdit.getText().toString();
        description = trimTrailingNewlines(description);
        descriptionValid = contentCount >= 3 ? true : false;
        submitButton.setEnabled((descriptionValid && hasIssue) == true ? true : false);
        String descriptionNumbers = getResources().getString(R.string.description_content_numbers_prefix) + contentCount + getResources().getString(R.string.description_content_numbers_suffix);
        SpannableStringBuilder numbersSpan = new SpannableStringBuilder(descriptionNumbers);
        limitNumberText.setText(numbersSpan);
    }

    /**
     * Builds a new PopupWindow around the shared contactMoreView on each call, shown below the
     * contact label.
     */
    private void showContactPopup() {
        contactPopup = new PopupWindow(contactMoreView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contactPopup.setTouchable(true);
        contactPopup.setFocusable(true);
        contactMoreView.setClickable(true);
        contactPopup.showAsDropDown(contactMoreText);
    }

    /**
     * Each check or uncheck updates selectedIssues, the indices, the count and issueChecked right
     * away. There is no cancel button to undo it, so OK and back-cancel both just rebuild the
     * summary and recompute the submit state.
     */
    private void showIssueDialog() {
        issueDialog = new AlertDialog.Builder(this).setTitle(R.string.select_issue_title).setMultiChoiceItems(issueSuggestions, issueChecked, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                if (isChecked) {
                    selectedIssues.add(issueSuggestions[which] + "\\");
                    selectedIssueIndices.add(String.valueOf(which));
                    selectedIssueCount++;
                } else {
                    selectedIssues.remove(issueSuggestions[which] + "\\");
                    selectedIssueIndices.remove(String.valueOf(which));
                    selectedIssueCount--;
                }
                issueChecked[which] = isChecked;
                // The OK button is disabled whenever no issue is checked.
                issueDialog.getButton(dialog.BUTTON_POSITIVE).setEnabled(selectedIssueCount > 0);
            }
        }).setPositiveButton(R.string.select_issue_dialog_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                issueSummaryText.setText(joinSelectedIssues());
                submitButton.setEnabled((descriptionValid && hasIssue) == true ? true : false);
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                issueSummaryText.setText(joinSelectedIssues());
                submitButton.setEnabled((descriptionValid && hasIssue) == true ? true : false);
            }
        }).create();
        issueDialog.show();
        // Set after show(), because the dialog's buttons exist only once it is shown.
        issueDialog.getButton(issueDialog.BUTTON_POSITIVE).setEnabled(selectedIssueCount > 0);
    }

    /**
     * True when at least one activity matches with the default category. It uses appContext, so it
     * needs initViews to have run.
     */
    public boolean canResolveIntent(Intent intent) {
        List<ResolveInfo> resolveInfo =
                appContext.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return resolveInfo != null && resolveInfo.size() > 0;
    }

    /**
     * Results from imagePickerLauncher go to handleImagePickResult. This method acts only on
     * request code 2, with the same three-image limit and copy-then-message-1 flow. Any other code
     * restores the next-slot click state.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            if (imageCount + data.getClipData().getItemCount() > 3) {
                isPickingImage = false;
                Toast.makeText(appContext, getResources().getString(R.string.feedback_picture_add_fail), Toast.LENGTH_LONG).show();
                return;
            }
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                imageUris.add(data.getClipData().getItemAt(i).getUri());
                imageUriStrings.add(data.getClipData().getItemAt(i).getUri().toString());
            }

            pendingImageCount = data.getClipData().getItemCount();
            Runnable imageCopyRunnable = new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                        imageFiles.add(new File(imageDirPath + imageFileNames[imageCount + i]));
                        FeedbackUtils.copyUriToFile(FeedbackBaseActivity.this, imageUris.get(imageCount + i), imageFiles.get(imageCount + i));
                    }
                    Message countAfterPickingMessage = messageHandler.obtainMessage();
                    countAfterPickingMessage.what = 1;
                    messageHandler.sendMessage(countAfterPickingMessage);
                }
            };
            new Thread(imageCopyRunnable).start();
        } else {
            imageViews.get(0).setClickable(imageCount == 0);
            imageViews.get(1).setClickable(imageCount == 1);
            imageViews.get(2).setClickable(imageCount == 2);
        }

    }

    /**
     * A low score, 1 to 3, sends the collected feedback when the user leaves with back.
     * sendFeedback finishes the activity itself.
     */
    @Override
    public void onBackPressed() {
        if (score < 4 && score > 0) {
            Logger.d("FeedbackManager", "FeedbackManager");
            sendFeedback();
        }
        super.onBackPressed();
    }

    /**
     * Sends each tap to its action. Slot taps are ignored while a pick is in progress, and the
     * tapped slot loses clickability until the pick resolves.
     */
    @Override
    public void onClick(View clickView) {
        int id = clickView.getId();
        if (id == R.id.issue_layout) {
            if (issueDialog == null || !issueDialog.isShowing()) {
                showIssueDialog();
            }
        } else if (id == R.id.image_1) {
            if(!isPickingImage){
                imageViews.get(0).setClickable(false);
                launchImagePicker();
            }
        } else if (id == R.id.image_2) {
            if(!isPickingImage){
                imageViews.get(1).setClickable(false);
                launchImagePicker();}
        } else if (id == R.id.image_3) {
            if(!isPickingImage){
                imageViews.get(2).setClickable(false);
                launchImagePicker();
                }
        } else if (id == R.id.image_btn_1) {
            imageLayout.requestFocus();
                if (!isCopyingImages && imageUris.size() != 0 && imageUris.get(0) != null && imageUriStrings.size() != 0 && imageUriStrings.get(0) != null) {
                    imageUris.remove(0);
                    imageUriStrings.remove(0);
                    imageCount--;
                    copyImagesAsync();
                }

        } else if (id == R.id.image_btn_2) {
            imageLayout.requestFocus();
                if (!isCopyingImages && imageUris.size() >= 2 && imageUris.get(1) != null && imageUriStrings.size() >= 2 && imageUriStrings.get(1) != null) {
                    imageUris.remove(1);
                    imageUriStrings.remove(1);
                    imageCount--;
                    copyImagesAsync();
                }

        } else if (id == R.id.image_btn_3) {
            imageLayout.requestFocus();
                if (!isCopyingImages && imageUris.size() == 3 && imageUris.get(2) != null && imageUriStrings.size() == 3 && imageUriStrings.get(2) != null) {
                    imageUris.remove(2);
                    imageUriStrings.remove(2);
                    imageCount--;
                    copyImagesAsync();
                }

        } else if (id == R.id.tool_bar_image) {
            onBackPressed();
        } else if (id == R.id.iv_contact_more) {
            showContactPopup();
        } else if (id == R.id.submit_btn) {
            contactInfo = contactInfoEdit.getText().toString();
            contactInfo = trimTrailingNewlines(contactInfo);
            submitRequested = true;
            sendFeedback();
        } else if (id == R.id.info_contact) {
            if (contactPopup != null) {
                contactPopup.dismiss();
            }
        }
    }

    /**
     * Restores saved state first, because loadIssueSuggestions and initViews read the restored
     * lists and counts. It then reads the launch extras and sets the layout. An orientation extra
     * other than -1 locks the screen to it. Under a monkey test the activity closes at once.
     */
    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ActivityManager.isUserAMonkey()) {
            finish();
            return;
        }
        if (savedInstanceState != null){
            selectedIssueIndices = savedInstanceState.getStringArrayList(KEY_SELECT_ISSUE_ARRAY_LIST);
            issueChecked = savedInstanceState.getBooleanArray(KEY_FIRST_SELECT_BOOLEAN_ARRAY);
            imageUriStrings = savedInstanceState.getStringArrayList(KEY_IMAGE_URI_ARRAY_LIST);
            selectedIssueCount = savedInstanceState.getInt(KEY_SELECT_COUNT_INT);
            imageCount = savedInstanceState.getInt(KEY_IMAGE_COUNT_INT);
        }
        Intent intent = getIntent();
        isPassive = getIntent().getBooleanExtra("feedback_passive", false);
        score = getIntent().getIntExtra("score_grade", 0);
        androidVersion = intent.getStringExtra("feedback_android_version");
        Log.d("FeedbackBaseActivity", " mAndroidVersion" +androidVersion);
        packageName = intent.getStringExtra("feedback_package_name");
        appName = intent.getStringExtra("feedback_app_name");
        deviceName = intent.getStringExtra("feedback_device_name");
        requestedOrientation = getIntent().getIntExtra("feedback_app_only_land", -1);
        imageDirPath = getExternalFilesDir(null).toString();
        setContentView(R.layout.activity_feedback_base);
        if (requestedOrientation != -1) {
            setRequestedOrientation(requestedOrientation);
        }
        loadIssueSuggestions();
        initViews();
        setupPolicyText();
    }

    /**
     * Dismisses any open dialog or popup, then deletes the copied image files in the external
     * files directory.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (issueDialog != null && issueDialog.isShowing()) {
            issueDialog.dismiss();
        }
        if (contactPopup != null && contactPopup.isShowing()) {
            contactPopup.dismiss();
        }
        for (int i = 0; i < imageFiles.size(); i++) {
            if (imageFiles.get(i).exists()) {
                imageFiles.get(i).delete();
            }
        }
    }

    /**
     * Paired with the registration in onResume, so the receiver is active only while the activity
     * is in the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(mediaEjectReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_MEDIA_EJECT);
        intentFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        // Media mount and eject broadcasts carry file: URIs, so the filter must name that scheme
        // to match them.
        intentFilter.addDataScheme("file");
        registerReceiver(mediaEjectReceiver, intentFilter);
    }

    /**
     * On media eject, checks each attached image URI. The first one that is no longer available
     * clears every attached image and shows a toast. Mount broadcasts are received but ignored.
     */
    private BroadcastReceiver mediaEjectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if (intent.getAction().equals(Intent.ACTION_MEDIA_EJECT)) {
                for (Uri uri : imageUris) {
                    if (!FeedbackUtils.isUriAvailable(appContext, uri)) {
                        Toast.makeText(appContext, R.string.feedback_sd_remove, Toast.LENGTH_LONG).show();
                        resetImages();
                        break;
                    }
                }
            }
        }
    };

    /**
     * Saves the issue selection, checked flags, image URI strings and both counts. The copied
     * files are not saved; loadPendingImages recopies them after a restore.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putStringArrayList(KEY_SELECT_ISSUE_ARRAY_LIST, selectedIssueIndices);
            outState.putBooleanArray(KEY_FIRST_SELECT_BOOLEAN_ARRAY, issueChecked);
            outState.putStringArrayList(KEY_IMAGE_URI_ARRAY_LIST, imageUriStrings);
            outState.putInt(KEY_SELECT_COUNT_INT, selectedIssueCount);
            outState.putInt(KEY_IMAGE_COUNT_INT, imageCount);
        }
    }
}
