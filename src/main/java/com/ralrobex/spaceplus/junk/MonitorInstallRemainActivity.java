/*
 * Shows a prompt offering to delete an APK file left behind after an app install, using details
 * passed as intent extras. onCreate creates a RemainDialogHelper and an ApkListAdapter over the
 * helper's list, appends the intent's APK details with addApkInfo, and runs showFileInfoDialog.
 * showFileInfoDialog builds a CleanDialog from the first list entry through
 * RemainDialogHelper.showCleanDialog. onResume calls showDialog(0), which reaches onCreateDialog
 * and keeps the built dialog in a field. onNewIntent appends more entries to the same list, and
 * the Clean button deletes the file of every entry in it. A stored "don't ask" choice in
 * JunkNumberUtils makes the activity finish without a prompt.
 */
package com.ralrobex.spaceplus.junk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralrobex.spaceplus.base.BaseActivity;
import com.ralrobex.spaceplus.junk.view.DefaultDelayPolicy;
import com.ralrobex.spaceplus.junk.view.uninstall.CleanDialog;
import com.ralrobex.spaceplus.junk.view.uninstall.DialogBuilder;

import app.ui.ActivityUtils;
import app.ui.FileDeleter;
import app.ui.ResourceUtils;
import app.ui.SizeFormatter;
import app.util.DebugFlag;
import appcontext.AppContextHolder;
import icons.IconLoader;
import util2.Logger;
import app.junk.report.JunkNumberUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs with a transparent theme and background, so only the dialog is visible over whatever is
 * behind it.
 */
public class MonitorInstallRemainActivity extends BaseActivity {
    private RemainDialogHelper remainHelper;

    /**
     * Holds the dialog last returned by onCreateDialog; onResume checks it so a dialog already on
     * screen is not requested again.
     */
    private CleanDialog dialog = null;
    public static final String TAG3 = "MonitorInstallRemainActivity";

    /**
     * Filled from intent extras; Bundle.getString returns null for an absent key, so these
     * empty-string defaults can be replaced by null.
     */
    private static class ApkInfo {

        public String installerPkgName = "";

        public String pkgName = "";

        public String appName = "";

        public String apkPath = "";

        public long apkSize = 0;

        public boolean packageReplaced = false;
    }

    /**
     * Shares its list object with RemainDialogHelper.apkInfoList, so entries added by addApkInfo
     * show up once notifyDataSetChanged is called.
     */
    private static class ApkListAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        private List<ApkInfo> items;

        private Context context = null;

        public ApkListAdapter(Context context, List<ApkInfo> list) {
            this.inflater = LayoutInflater.from(context);
            this.context = context;
            this.items = list;
        }

        public final class ViewHolder {

            public ImageView appIcon;

            public TextView appName;

            public TextView apkSize;
        }

        @Override
        public ApkInfo getItem(int i) {
            return this.items.get(i);
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public long getItemId(int i) {
            return (long) i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // A recycled row is reused only if it carries a holder, and the tag is set only after
            // a full bind, so a row left by an early return is inflated again next time.
            if (view == null || view.getTag() == null) {
                viewHolder = new ViewHolder();
                view = this.inflater.inflate(R.layout.junk_item_apk_remain, (ViewGroup) null);
                viewHolder.appName = (TextView) view.findViewById(R.id.app_name);
                viewHolder.appIcon = (ImageView) view.findViewById(R.id.app_icon);
                viewHolder.apkSize = (TextView) view.findViewById(R.id.apk_size);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            ApkInfo item = getItem(i);
            if (item == null) {
                return view;
            }
            viewHolder.appName.setText(item.appName);
            if (this.context == null) {
                return null;
            }
            IconLoader.getInstance().showIcon(viewHolder.appIcon, item.pkgName, true);
            viewHolder.apkSize.setText(SizeFormatter.formatSize(item.apkSize));
            view.setTag(viewHolder);
            return view;
        }
    }

    public static void initWindow(Activity activity) {
    }

    /**
     * Keeps state across intents for one activity instance: the pending APK list, its adapter,
     * whether a clean happened, and the current checkbox choice.
     */
    public static class RemainDialogHelper {

        private RelativeLayout containerLayout = null;

        private List<ApkInfo> apkInfoList = new ArrayList<>();

        private ApkListAdapter adapter = null;

        private boolean cleaned = false;

        /**
         * Follows the checkbox and is saved to JunkNumberUtils only when Clean is pressed; closing
         * or cancelling discards it.
         */
        private boolean dontAsk;

        private DialogInterface dialogInterface;

        /**
         * Returns false when the user chose not to be asked or the APK lacks a path or name, and
         * then finishes the activity unless embedded; otherwise it fills the builder's view and
         * wires its buttons. When embedded is false, context must be a
         * MonitorInstallRemainActivity because it is cast to one.
         */
        private boolean showCleanDialog(DialogBuilder builder, final Context context, ApkInfo apkInfo, final boolean embedded) {
            try {
                if (!JunkNumberUtils.shouldAsk(context)) {
                    if (!embedded) {
                        ((MonitorInstallRemainActivity) context).finish();
                    }
                    return false;
                }
                if (TextUtils.isEmpty(apkInfo.apkPath) || TextUtils.isEmpty(apkInfo.appName)) {
                    if (!embedded) {
                        ((MonitorInstallRemainActivity) context).finish();
                    }
                    return false;
                }
                int i = R.string.junk_cleaned_useless_apk;
                String template = ResourceUtils.getString2(i);
                String appNameHtml = ResourceUtils.getFormattedString(R.string.junk_clean_dialog_file_tip_appname_html, apkInfo.appName);
                // Pads the app-name HTML with a space on each side so it does not run into the
                // template text; a name HTML of "X" becomes " X ".
                if (!appNameHtml.startsWith(" ")) {
                    appNameHtml = " " + appNameHtml;
                }
                if (!appNameHtml.endsWith(" ")) {
                    appNameHtml = appNameHtml + " ";
                }
                String sizeHtml = ResourceUtils.getFormattedString(R.string.junk_clean_dialog_file_tip_appsize_html, SizeFormatter.formatSize(apkInfo.apkSize));
                // The app name leads the text, so it needs no leading space
                if (template.startsWith("%1$s")) {
                    // Continuing that example, " X " becomes "X ", so the message does not start
                    // with a blank.
                    appNameHtml = appNameHtml.trim() + " ";
                }
                String message;
                if (apkInfo.packageReplaced) {
                    message = ResourceUtils.getFormattedString(i, appNameHtml, sizeHtml);
                } else {
                    message = ResourceUtils.getFormattedString(i, appNameHtml, sizeHtml);
                }
                View inflate = LayoutInflater.from(context).inflate(R.layout.junk_dialog_useless_apk_content, null);
                // Sets the content view on the builder before the fields are filled, so
                // builder.create later uses this inflated layout.
                builder.setView(inflate, false);
                ((TextView) inflate.findViewById(R.id.tv_clean_dialog_content)).setText(Html.fromHtml(message, 63));
                IconLoader.getInstance().showIconWithDefault((ImageView) inflate.findViewById(R.id.img_clean_app_icon), apkInfo.pkgName, true, android.R.drawable.sym_def_app_icon);
                ((CheckBox) inflate.findViewById(R.id.chk_dont_ask)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                        RemainDialogHelper.this.dontAsk = z;
                    }
                });
                ((TextView) inflate.findViewById(R.id.app_title)).setText(R.string.junk_app_name);
                ((ImageView) inflate.findViewById(R.id.close)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // In embedded use with a known dialog only the dialog is dismissed;
                        // otherwise the host activity is finished, with no transition animation.
                        if (embedded && RemainDialogHelper.this.dialogInterface != null) {
                            RemainDialogHelper remainDialogHelper = RemainDialogHelper.this;
                            remainDialogHelper.dismissDialog(remainDialogHelper.dialogInterface);
                        } else {
                            ((MonitorInstallRemainActivity) context).finish();
                            ActivityUtils.disableActivityTransition(context);
                        }
                    }
                });
                ((Button) inflate.findViewById(R.id.clean_now)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Deletes the file of every collected entry, not just the one named in the
                        // dialog, and skips paths that no longer exist.
                        for (ApkInfo apkInfo : RemainDialogHelper.this.apkInfoList) {
                            File file = new File(apkInfo.apkPath);
                            if (file.exists()) {
                                FileDeleter.delete(file, null);
                                new StringBuilder(String.valueOf(SystemClock.uptimeMillis()));
                            }
                        }
                        RemainDialogHelper.this.cleaned = true;
                        // The same close path as the close icon is taken after deleting, so the
                        // activity ends in the non-embedded case.
                        if (embedded && RemainDialogHelper.this.dialogInterface != null) {
                            RemainDialogHelper remainDialogHelper = RemainDialogHelper.this;
                            remainDialogHelper.dismissDialog(remainDialogHelper.dialogInterface);
                        } else {
                            ((MonitorInstallRemainActivity) context).finish();
                            ActivityUtils.disableActivityTransition(context);
                        }
                        DefaultDelayPolicy.makeText(context, ResourceUtils.getString2(R.string.junk_apk_clean_successfully), 1000).show();
                        // The checkbox value is stored whichever way it stands, while the time is
                        // recorded only when the user ticked it.
                        JunkNumberUtils.setDontAsk(context, RemainDialogHelper.this.dontAsk);
                        if (RemainDialogHelper.this.dontAsk) {
                            JunkNumberUtils.setDontAskTime(context);
                        }
                    }
                });
            } catch (Exception e) {
                // Any exception while building shows its message as a toast, and the method still
                // returns true, so the caller goes on to create the dialog.
                Toast.makeText(AppContextHolder.getContext(), e.getMessage(), 0).show();
            }
            return true;
        }

        protected void dismissDialog(DialogInterface dialogInterface) {
            if (dialogInterface != null) {
                dialogInterface.dismiss();
            }
            SelfReturnHelper.identity(null);
        }
    }

    public static class SelfReturnHelper {
        // Returns its argument unchanged
        static SelfReturnHelper identity(SelfReturnHelper helper) {
            return helper;
        }
    }

    /**
     * Missing extras add nothing; missing keys leave null strings, a size of 0 and a false
     * replaced flag. The entry is appended only when the helper exists, which is why onCreate
     * creates the helper first.
     */
    private void addApkInfo(Intent intent) {
        ApkInfo apkInfo = new ApkInfo();
        BaseBundle extras = intent.getExtras();
        if (extras != null) {
            apkInfo.apkSize = extras.getLong("apk_file_size", 0);
            apkInfo.apkPath = extras.getString("apk_file_path");
            apkInfo.appName = extras.getString("app_name");
            apkInfo.pkgName = extras.getString("pkg_name");
            apkInfo.installerPkgName = extras.getString("installer_pkg_name");
            apkInfo.packageReplaced = extras.getBoolean("package_replaced");
            if (this.remainHelper != null) {
                this.remainHelper.apkInfoList.add(apkInfo);
            }
        }
    }

    /**
     * Returns null when there is no helper, the first entry is null, showCleanDialog declines, or
     * the activity is finishing; in some of those cases the activity has already been told to
     * finish.
     */
    public CleanDialog showFileInfoDialog() {
        if (this.remainHelper == null) {
            return null;
        }
        // Only the first entry is shown; entries added later by onNewIntent are not shown in this
        // dialog, though Clean deletes their files too.
        ApkInfo apkInfo = this.remainHelper.apkInfoList.get(0);
        if (apkInfo == null) {
            finish();
            return null;
        }
        // Build the dialog on the top-level parent activity
        Activity activity = this;
        // Walks up to the outermost parent so the dialog is built on the top-level activity when
        // this one is embedded.
        while (activity.getParent() != null) {
            activity = activity.getParent();
        }
        CleanDialog.Builder builder = new CleanDialog.Builder(activity);

        if (DebugFlag.isDebug()) {
            Logger.debug(TAG3, "getFileInfoDialog MyAlertDialog");
        }
        if (!this.remainHelper.showCleanDialog(builder, this, apkInfo, false)) {
            return null;
        }
        // Cancelling the dialog ends the activity, since it has nothing else to show.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                MonitorInstallRemainActivity.this.finish();
                ActivityUtils.disableActivityTransition(MonitorInstallRemainActivity.this);
            }
        });
        if (isFinishing()) {
            return null;
        }
        CleanDialog cleanDialog = builder.create();
        // Touches outside the dialog are ignored, so the user leaves only through the close icon,
        // Clean, or a cancel.
        cleanDialog.setCanceledOnTouchOutside(false);
        return cleanDialog;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The helper and adapter are set up before addApkInfo, because addApkInfo only appends
        // when the helper exists and the adapter must see the same list.
        super.onCreate(bundle);
        setTheme(R.style.Junk_Theme_Transparent);
        getWindow().getDecorView().setBackgroundColor(0);
        initWindow(this);
        this.remainHelper = new RemainDialogHelper();
        Intent intent = getIntent();
        setRequestedOrientation(3);
        this.remainHelper.adapter = new ApkListAdapter(this, this.remainHelper.apkInfoList);
        addApkInfo(intent);
        // The returned dialog is not kept here; this call still applies the checks that can finish
        // the activity early, and the dialog actually shown comes from onResume through
        // onCreateDialog.
        showFileInfoDialog();
        ActivityUtils.disableActivityTransition(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected Dialog onCreateDialog(int i) {
        this.dialog = showFileInfoDialog();
        return this.dialog;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        if (this.remainHelper == null) {
            return;
        }
        // Appends the new intent's APK to the shared list and refreshes the adapter; it returns
        // early if onCreate has not created the helper.
        if (this.remainHelper.containerLayout != null) {
            this.remainHelper.containerLayout.setVisibility(View.VISIBLE);
        }
        addApkInfo(intent);
        this.remainHelper.adapter.notifyDataSetChanged();
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        // Requests the dialog only when none is stored or it is not showing, and swallows any
        // exception from showDialog so resuming still completes.
        if (this.dialog == null || !this.dialog.isShowing()) {
            try {
                showDialog(0);
            } catch (Exception e) {
            }
        }
        super.onResume();
    }
}
