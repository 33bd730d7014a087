/*
 * Shows the large junk files of one category handed over by the caller, lets the user tick
 * entries, and deletes the ticked ones after a confirmation dialog. The static start method stores
 * the category, engine and category list in IntentExtraHelper under fixed keys; initData reads
 * them back, closes the screen if any is missing or empty, clears existing ticks and wires the
 * adapter and clean button. Ticks flow from FileAdapter into checkedCount, which enables or
 * disables the clean button, and deleteCheckedFiles hands the category to JunkCleaner and passes
 * the cleaned entries on to the engine. The activity listens to JunkCleaner from the end of
 * initData until onDestroy, and keeps a storage receiver callback registered between onResume and
 * onPause.
 */
package com.ralrobex.spaceplus.junk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.spaceplus.base.BaseActivity;
import com.ralrobex.spaceplus.base.view.statescalebtn.StateScaleButton;
import com.ralrobex.spaceplus.junk.view.ConfirmDialog;
import com.ralrobex.spaceplus.junk.view.JunkDetailDialog;
import com.ralrobex.spaceplus.junk.view.ShareTypeDialog;

import app.ui.ActivityUtils;
import util.DialogHelper;
import util.JunkReceiverHelper;
import app.ui.PathNormalizer;
import app.ui.ResourceUtils;
import app.ui.SizeFormatter;
import util.ToastUtils;

import app.junk.report.JunkEngine;
import app.junk.report.JunkEngine2;

import valtenor.JunkCleaner;

import report.ReportUtils;

import model.JunkCategory;
import model.JunkGroup;

import extras.IntentExtraHelper;

import app.intent.ShareIntentFactory;

import java.io.File;
import java.util.List;

/**
 * Acts as a JunkCleaner.JunkCleanListener so that size and count changes reported during cleaning
 * update totalCheckedSize, the rows, the reminder text and the tick count.
 */
public class JunkAdvancedBigFilesActivity extends BaseActivity implements JunkCleaner.JunkCleanListener {

    private JunkEngine2 junkEngine;
    /**
     * Category whose getGroupList supplies junkItems; its size feeds the reminder text and it is
     * the object passed to cleanSelectedJunk.
     */
    private JunkCategory junkGroup;
    /**
     * Rows shown by FileAdapter; the adapter reads positions straight from this list, and each
     * entry's checked flag is the tick state shown on screen.
     */
    private List<JunkGroup> junkItems;
    /**
     * Only checked for being present and non-empty in initData.
     */
    private List<JunkCategory> groupTitles;

    RecyclerView fileList;
    TextView reminderView;
    StateScaleButton cleanButton;
    /**
     * Starts from the TotalCheckedSize extra, is replaced by onSizeChanged, and is handed to
     * cleanSelectedJunk as the first argument.
     */
    private long totalCheckedSize;
    private FileAdapter adapter;
    /**
     * Count of ticked rows kept by updateCheckedCount; it starts at 0 to match unselectAll
     * clearing every tick in initData.
     */
    private int checkedCount = 0;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.junk_activity_junk_advanced_residual);
        
        getActionBarCompat().setDisplayHomeAsUpEnabled(true);
        getActionBarCompat().setHomeButtonEnabled(true);

        // bindViews must run before initData, because initData and updateReminder use fileList,
        // reminderView and cleanButton.
        bindViews();
        initData();

        setActionBarTitle(R.string.junk_deptch_clean_big_file);

    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        JunkCleaner.removeListener(this);
    }

    private void bindViews() {
        fileList = (RecyclerView) findViewById(R.id.recycler_view_residual);
        reminderView = (TextView) findViewById(R.id.tv_junk_advanced_reminder);
        cleanButton = (StateScaleButton) findViewById(R.id.btn_clean);
    }

    private void initData() {
        Intent intent = getIntent();

        // These keys must match the ones written in start, or the lookups return null and the
        // screen closes.
        Object junkTitleObj = IntentExtraHelper.getInstance().get("junkGroupTitle", intent);
        if (junkTitleObj != null) {
            junkGroup = (JunkCategory) junkTitleObj;
            junkItems = junkGroup.getGroupList();
        }

        Object engineObj = IntentExtraHelper.getInstance().get("JunkEngineWrapper",
            intent);
        // start stores a JunkEngine, so the engine is only kept when that object is also a
        // JunkEngine2; otherwise junkEngine stays null and the check below finishes the activity.
        if (engineObj != null && engineObj instanceof JunkEngine2) {
            junkEngine = (JunkEngine2) engineObj;
        }

        Object titlesObj = IntentExtraHelper.getInstance().get("JunkGroupTitles", intent);
        if (titlesObj != null) {
            groupTitles = (List<JunkCategory>) titlesObj;
        }

        // Defaults to 0 when the caller put no size extra.
        totalCheckedSize = intent.getLongExtra("TotalCheckedSize", 0L);

        // Any missing or empty input ends the screen before the adapter, reminder or listener are
        // set up, so later code can assume all of them are present.
        if (junkEngine == null || junkGroup == null || junkItems == null || junkItems.size() == 0
            || groupTitles == null || groupTitles.size() == 0) {
            finish();
            return;
        }
        
        // Every row starts unticked, which keeps checkedCount at 0 in step with the models.
        unselectAll();

        adapter = new FileAdapter();
        fileList.setLayoutManager(new LinearLayoutManager(activityContext));
        fileList.setAdapter(adapter);

        updateReminder();

        cleanButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                showCleanConfirm();
            }
        });

        // The listener is only added once validation has passed.
        JunkCleaner.addListener(this);
    }

    private void deleteCheckedFiles() {
        // result: [0] freed size, [1] cleaned items
        Object[] ret = JunkCleaner.cleanSelectedJunk(totalCheckedSize, junkGroup);

        if (ret.length >= 0) {
            // This local list of cleaned entries hides the field of the same name; the adapter
            // keeps reading the field.
            List junkItems = (List) ret[1];
            long freedSize = (Long) ret[0];
            // Only when an engine exists and at least one entry was cleaned does it refresh the
            // rows, set clean mode 2 on the engine, hand it the cleaned entries and toast their
            // count with the freed size.
            if (junkEngine != null && junkItems.size() > 0) {
                adapter.notifyDataSetChanged();
                junkEngine.setCleanMode(2);
                junkEngine.setJunkList(junkItems);
                String formatData = PathNormalizer.format(ResourceUtils.getString(R.string.junk_advanced_bigfile_toast), junkItems.size(), SizeFormatter.formatSize(freedSize));
                ToastUtils.show(formatData);
            }
        }
    }

    /**
     * Shows one row per entry, or a single placeholder row when the list is empty.
     */
    class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Only flips the entry's checked flag through toggle; files are removed later in
         * deleteCheckedFiles.
         */
        public void cleanItem(JunkGroup item) {
            item.toggle();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // The placeholder row has nothing to bind.
            if (holder instanceof EmptyHolder) {
                return;
            }

            final FileAdapter.BigFileHolder bigHolder = (FileAdapter.BigFileHolder) holder;
            final JunkGroup item = junkItems.get(position);
            bigHolder.nameView.setText(item.title);
            bigHolder.sizeView.setText(SizeFormatter.formatSize(item.size));
            bigHolder.bindItemData(item);

            bigHolder.checkBox.setChecked(item.checked);
            // The checkbox ignores direct taps so that every tick change goes through checkLayout
            // and its confirmation rule.
            bigHolder.checkBox.setClickable(false);
            bigHolder.updateNameColor(item);

            bigHolder.checkLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // Unticking takes effect at once, while ticking needs the user to accept a
                    // ConfirmDialog first; both paths toggle the model, checkbox and colour, then
                    // add +1 if the box ended up checked or -1 if not.
                    if (bigHolder.checkBox.isChecked()) {
                        cleanItem(item);
                        bigHolder.checkBox.toggle();
                        bigHolder.updateNameColor(item);
                        updateCheckedCount(bigHolder.checkBox.isChecked() ? 1 : -1);
                    } else {
                        ConfirmDialog dialog = new ConfirmDialog(activityContext);
                        dialog.setMessage(ResourceUtils.getString(R.string.junk_advance_dialog_checked_reminder));
                        dialog.setOkText(ResourceUtils.getString(R.string.junk_advance_dialog_select));
                        
                        dialog.setListener(new ConfirmDialog.ConfirmListener() {
                            
                            @Override
                            public void onOk() {
                                cleanItem(item);
                                bigHolder.checkBox.toggle();
                                bigHolder.updateNameColor(item);
                                updateCheckedCount(bigHolder.checkBox.isChecked() ? 1 : -1);
                            }
                            
                            @Override
                            public void onCancel() {
                            }
                        });

                        DialogHelper.show(dialog);
                    }
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Type 1 comes from getItemViewType when the list has entries; any other type builds
            // the placeholder.
            if (viewType == 1) {
                View view = View.inflate(activityContext, R.layout.junk_item_advanced_bigfile, null);
                return new FileAdapter.BigFileHolder(view);
            } else {
                LayoutInflater inflater = (LayoutInflater) activityContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(R.layout.junk_item_advanced_empty, parent, false);
                return new FileAdapter.EmptyHolder(view);
            }
        }

        @Override
        public int getItemCount() {
            // An empty list still reports one row so the placeholder is shown; for example 3
            // entries give 3 rows and 0 entries give 1.
            return junkItems.size() == 0 ? 1 : junkItems.size();
        }

        @Override
        public int getItemViewType(int position) {
            int junksNums = junkItems.size();
            if (junksNums == 0) {
                return 0;
            }
            return 1;
        }

        class EmptyHolder extends RecyclerView.ViewHolder {

            TextView emptyView;

            public EmptyHolder(View itemView) {
                super(itemView);

                emptyView = (TextView) itemView.findViewById(R.id.tv_empty);
                emptyView.setText(ResourceUtils.getString(R.string.junk_no_bigfile));
            }
        }

        class BigFileHolder extends RecyclerView.ViewHolder {

            ImageView icon;
            TextView nameView;
            TextView sizeView;
            TextView typeView;

            CheckBox checkBox;
            View checkLayout;

            public BigFileHolder(final View itemView) {
                super(itemView);

                icon = (ImageView) itemView.findViewById(R.id.img_junkIcon);
                nameView = (TextView) itemView.findViewById(R.id.tv_junkName);
                sizeView = (TextView) itemView.findViewById(R.id.tv_junkSize);
                typeView = (TextView) itemView.findViewById(R.id.tv_junkType);

                checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
                checkLayout = itemView.findViewById(R.id.layout_checkBox);

                // Tapping the row outside the checkbox area opens the detail dialog for the row's
                // current layout position.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showItemDialog(getLayoutPosition());
                    }
                });
            }

            /**
             * The colour follows item.checked, so it must be called after the model has been
             * toggled.
             */
            public void updateNameColor(JunkGroup item) {
                int color = ResourceUtils.getColor(item.checked ?
                    R.color.junk_advanced_cell_text_color_select : R.color.junk_advanced_cell_text_color_normal);

                nameView.setTextColor(color);
            }

            public void bindItemData(JunkGroup item) {
                if (item == null) {
                    return;
                }
                // An iconId of 0 means no icon resource is set from the model.
                if (item.iconId != 0) {
                    icon.setImageResource(item.iconId);
                }
                typeView.setText(item.summary);
            }
        }
    }

    /**
     * Keeps the count from going negative and ties the clean button to it; for example a count of
     * 1 with diff -1 gives 0 and disables the button, and a count of 1 with diff -3 is clamped to
     * 0.
     */
    final void updateCheckedCount(int diff) {
        checkedCount += diff;
        if (checkedCount <= 0) {
            checkedCount = 0;
            cleanButton.setEnabled(false);
        } else {
            cleanButton.setEnabled(true);
        }
    }

    /**
     * Shows the clean confirmation for the ticked entries, or a toast asking the user to choose
     * when nothing is ticked.
     */
    private void showCleanConfirm() {
        if (junkItems == null || junkItems.size() == 0) {
            return;
        }
        
        if (checkedCount == 0) {
            ToastUtils.show(ResourceUtils.getString(R.string.junk_choose));
            return;
        }

        // The size shown is summed from the checked flags rather than taken from totalCheckedSize;
        // ticked entries of 10 MB and 5 MB show 15 MB.
        long sum = 0;
        for (JunkGroup item : junkItems) {
            if (item.checked) {
                sum += item.size;
            }
        }

        final JunkDetailDialog dialog = new JunkDetailDialog(activityContext);
        dialog.setContentHtml(ResourceUtils.getString(R.string.junk_advance_dialog_clean_reminder));
        dialog.setOkText(ResourceUtils.getString(R.string.junk_clean));
        dialog.setSizeText(PathNormalizer.format(getResources().getString(R.string.junk_detail_size), SizeFormatter.formatSize(sum)));

        dialog.setCallback(new JunkDetailDialog.JunkDetailDialogCallback() {

            @Override
            public void onOk() {
                // Deletion only runs when the user confirms.
                deleteCheckedFiles();
            }

            @Override
            public void onCancel() {
            }
        });
        DialogHelper.show(dialog);
    }

    /**
     * Builds the header text with the category's total size, coloured in three spans: text before
     * the size, the size itself, and the rest.
     */
    private void updateReminder() {
        StringBuffer buffer = new StringBuffer();

        String sizeStringData[] = new String[2];
        // The formatter fills two parts that are joined without a separator when inserted into the
        // message.
        SizeFormatter.formatSize(junkGroup.size, sizeStringData);

        buffer.append(PathNormalizer.format(getResources().getString(R.string.junk_advance_bigfile_reminder), sizeStringData[0] + sizeStringData[1]));

        SpannableString sp = new SpannableString(buffer);

        // The highlight starts at the first occurrence of the first part; if the message were
        // "Found 12MB files" with parts "12" and "MB", bufferStart is 6, sizeEnd is 4, and
        // characters 6 to 10 get the size colour.
        int bufferStart = buffer.indexOf(sizeStringData[0]);
        int sizeEnd = sizeStringData[0].length() + sizeStringData[1].length();

        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(ResourceUtils.getColor(R.color.junk_advanced_reminder_text_color));
        sp.setSpan(foregroundColorSpan1, 0, bufferStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(ResourceUtils.getColor(R.color.junk_advanced_reminder_text_size_color));
        sp.setSpan(foregroundColorSpan2, bufferStart, bufferStart + sizeEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(ResourceUtils.getColor(R.color.junk_advanced_reminder_text_color));
        sp.setSpan(foregroundColorSpan3, bufferStart + sizeEnd, buffer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        reminderView.setText(sp);
    }

    /**
     * Opens a detail dialog for one entry, showing its path, name and size, with an action that
     * opens the file.
     */
    private void showItemDialog(int position) {
        JunkGroup item = junkItems.get(position);
        if (item == null) {
            return;
        }

        final JunkDetailDialog dialog = new JunkDetailDialog(activityContext);

        // Kept final so both callbacks below can use it; the path comes from the entry's
        // multi-path junk model.
        final String path = item.junkModel.getMultiPathJunk().getPath();
        dialog.setContentHtml(buildPathHtml(ResourceUtils.getString(R.string.junk_white_list_path), path));

        dialog.setName("" + item.title);
        dialog.setOkBackground(R.color.junk_dialog_ok_btn_bg_view);
        dialog.setOkText(ResourceUtils.getString(R.string.junk_advance_dialog_view));
        dialog.setSizeText(PathNormalizer.format(getResources().getString(R.string.junk_detail_size), SizeFormatter.formatSize(item.size)));
        dialog.setCallback(new JunkDetailDialog.JunkDetailDialogCallback() {

            @Override
            public void onOk() {
                openFile(path);
            }

            @Override
            public void onCancel() {
            }
        });
        // The open listener dismisses the dialog itself after opening, unlike the OK callback.
        dialog.setOpenListener(new JunkDetailDialog.OpenListener() {
            @Override
            public void onOpen() {
                openFile(path);
                dialog.dismiss();
            }
        });

        DialogHelper.show(dialog);
    }

    /**
     * Launches the screen for a result, passing the objects through IntentExtraHelper under the
     * keys initData reads and the total size as a plain long extra, then records the page view.
     */
    public static void start(Activity context, int request, JunkEngine engine, List<JunkCategory> groupTitles, JunkCategory junkGroup, long totalCheckedJunk) {
        Intent intent = new Intent(context, JunkAdvancedBigFilesActivity.class);
        IntentExtraHelper.getInstance().put("junkGroupTitle", junkGroup, intent);
        IntentExtraHelper.getInstance().put("JunkEngineWrapper", engine, intent);
        IntentExtraHelper.getInstance().put("JunkGroupTitles", groupTitles, intent);
        intent.putExtra("TotalCheckedSize", totalCheckedJunk);
        context.startActivityForResult(intent, request);
        ReportUtils.reportPage(JunkAdvancedBigFilesActivity.class.getName(), "2009" ,
            JunkAdvancedActivity.class.getName());
    }

    @Override
    protected boolean handleBackOrExit() {
        return finishActivity(false);
    }

    @Override
    public boolean handleBack() {
        return finishActivity(true);
    }

    /**
     * Both back paths end here: the activity finishes and true reports the event as handled.
     */
    private boolean finishActivity(boolean back) {
        finish();
        return true;
    }

    /**
     * Toggles only entries that are checked, so every entry ends up unchecked whatever its
     * previous state.
     */
    private void unselectAll() {
        if (junkItems != null) {
            for (JunkGroup group : junkItems) {
                if (group.checked) {
                    group.toggle();
                }
            }
        }
    }

    /**
     * Has no overridden methods; it is registered in onResume and unregistered in onPause, so
     * registration only lasts while the screen is in the foreground.
     */
    JunkReceiverHelper.JunkReceiverCallback storageListener = new JunkReceiverHelper.JunkReceiverCallback() {};
    
    @Override
    public void onPause() {
        super.onPause();
        JunkReceiverHelper.getInstance().unregister(storageListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        JunkReceiverHelper.getInstance().register(storageListener);
    }

    /**
     * Wraps the label and the path in two font tags whose colours are the resource colour ints
     * written as decimal numbers; the path is inserted as it is.
     */
    public String buildPathHtml(String deleteTxt, String path) {
        StringBuilder builder = new StringBuilder();
        int color = ResourceUtils.getColor(R.color.junk_suggest_tip_text_color);
        builder.append("<html><body><font color=" + color + ">" + deleteTxt + " </font>");
        int color2 = ResourceUtils.getColor(R.color.junk_dialog_path_text_color);
        builder.append("<font color=" + color2 +">" + path + "</font></body></html>");
        return builder.toString();
    }
    
    @Override
    protected void onStopHook() {
        super.onStopHook();
    }

    @Override
    public void onTypeCleaned(int groupId) {
    }

    /**
     * Stores the latest size so the next cleanSelectedJunk call uses it.
     */
    @Override
    public void onSizeChanged(long size) {
        totalCheckedSize = size;
    }

    @Override
    public void onTypeUpdated(int groupId) {
    }

    /**
     * Refreshes rows and the reminder, then lowers the tick count by the reported number; selected
     * 2 lowers it by 2, clamped at 0 by updateCheckedCount.
     */
    @Override
    public void onCountChanged(int groupId, int selected) {
        adapter.notifyDataSetChanged();
        updateReminder();

        updateCheckedCount(-1 * selected);
    }

    /**
     * An empty path does nothing; the MIME type is worked out from the file name alone.
     */
    private void openFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }

        File target = new File(path);
        String mimeType = ShareIntentFactory.getMimeType(target.getName());
        // A wildcard type means no specific viewer can be picked, so the share-type dialog lets
        // the user choose; otherwise an intent for that type is started through
        // startActivitySafely.
        if (mimeType.equalsIgnoreCase("*/*")) {
            final ShareTypeDialog shareTypeDialog = new ShareTypeDialog(activityContext);
            shareTypeDialog.setSharePath(target.getPath());
            DialogHelper.show(shareTypeDialog);
        } else {
            Intent intent = ShareIntentFactory.createIntent(path, mimeType);
            ActivityUtils.startActivitySafely(activityContext, intent);
        }
    }
}
