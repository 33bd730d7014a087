/*
 * Lists the residual cache groups of one JunkCategory with checkboxes and cleans the checked ones
 * through JunkCleaner. initData reads the category, a JunkEngine2 and the group titles passed in
 * by start, and closes the screen if any is missing or empty. It then unchecks every group so
 * checkedCount starts at zero in step with the model, and builds the adapter and the colored
 * reminder. Checking a group asks for confirmation while unchecking is immediate; both paths
 * update the model, the row and checkedCount, which enables the clean button. Tapping a row shows
 * a detail dialog that can open JunkAdvancedCacheFileActivity for that group, and cleaner
 * callbacks refresh the list, reminder, running total and count.
 */
package com.ralrobex.spaceplus.junk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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

import app.junk.report.JunkEngine;
import app.junk.report.JunkEngine2;
import extras.IntentExtraHelper;
import valtenor.JunkCleaner;
import model.JunkCategory;
import model.JunkGroup;
import report.ReportUtils;
import util.DialogHelper;
import util.JunkReceiverHelper;
import app.ui.PathNormalizer;
import app.ui.ResourceUtils;
import app.ui.SizeFormatter;
import util.ToastUtils;

import java.util.Iterator;
import java.util.List;

/**
 * Residual cache list
 */
public class JunkAdvancedResidualActivity extends BaseActivity implements JunkCleaner.JunkCleanListener {

    RecyclerView residualRecyclerView;
    TextView reminderText;
    StateScaleButton cleanButton;

    /**
     * Kept only when the passed engine is a JunkEngine2; after a clean it receives the cleaned
     * list.
     */
    private JunkEngine2 junkEngine;
    private ResidualAdapter residualAdapter;
    private JunkCategory residualGroup;

    /**
     * Group list of residualGroup, shared with the adapter; the same objects are toggled,
     * displayed and cleaned.
     */
    private List<JunkGroup> residualItems;
    private List<JunkCategory> groupTitles;
    private long totalCheckedSize;

    /**
     * Number of checked groups; it drives the clean button and onCountChanged lowers it after
     * cleaning.
     */
    private int checkedCount = 0;

    public static void start(Activity activity, int requestCode, JunkEngine junkEngine, List<JunkCategory> groupTitles, JunkCategory residualGroup,
            long totalCheckedSize) {
        // Objects pass through IntentExtraHelper under keys initData reads back, and the size is a
        // plain long extra. A page report is sent on every launch.
        Intent intent = new Intent(activity, JunkAdvancedResidualActivity.class);
        IntentExtraHelper.getInstance().put("ResidualDatas", residualGroup, intent);
        IntentExtraHelper.getInstance().put("JunkEngineWrapper", junkEngine, intent);
        IntentExtraHelper.getInstance().put("JunkGroupTitles", groupTitles, intent);
        intent.putExtra("TotalCheckedSize", totalCheckedSize);
        activity.startActivityForResult(intent, requestCode);
        ReportUtils.reportPage(JunkAdvancedResidualActivity.class.getName(), "2009", JunkAdvancedActivity.class.getName());
    }

    /**
     * Initialize data
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.junk_activity_junk_advanced_residual);

        getActionBarCompat().setDisplayHomeAsUpEnabled(true);
        getActionBarCompat().setHomeButtonEnabled(true);
        bindViews();

        initData();
        setActionBarTitle(R.string.junk_residual_cache);
    }

    @Override
    public boolean handleBack() {
        // Both back paths finish the activity and report the event as consumed.
        return finishActivity(true);
    }

    @Override
    protected boolean handleBackOrExit() {
        return finishActivity(false);
    }

    @Override
    protected void onStopHook() {
        super.onStopHook();
    }

    private boolean finishActivity(boolean fromBackBtn) {
        finish();
        return true;
    }

    private void initData() {
        Intent intent = getIntent();
        Object groupObject = IntentExtraHelper.getInstance().get("ResidualDatas", intent);
        if (groupObject != null) {
            residualGroup = (JunkCategory) groupObject;
            residualItems = residualGroup.getGroupList();
        }

        Object engineObject = IntentExtraHelper.getInstance().get("JunkEngineWrapper", intent);
        // A JunkEngine that is not a JunkEngine2 is ignored, which then makes initData close the
        // screen.
        if (engineObject != null && engineObject instanceof JunkEngine2) {
            junkEngine = (JunkEngine2) engineObject;
        }

        Object groupTitlesObject = IntentExtraHelper.getInstance().get("JunkGroupTitles", intent);
        if (groupTitlesObject != null) {
            groupTitles = (List<JunkCategory>) groupTitlesObject;
        }

        totalCheckedSize = intent.getLongExtra("TotalCheckedSize", 0);

        // Any missing or empty input closes the screen before the adapter or listener is set up.
        if (junkEngine == null || residualGroup == null || residualItems == null || 0 == residualItems.size() || groupTitles == null
                || 0 == groupTitles.size()) {
            finish();
            return;
        }
        // Starts with every group unchecked so the model agrees with checkedCount, which begins at
        // zero.
        uncheckSelectedItems();

        residualAdapter = new ResidualAdapter();
        residualRecyclerView.setLayoutManager(new LinearLayoutManager(activityContext));
        residualRecyclerView.setAdapter(residualAdapter);
        updateReminderText();
        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCleanDialog();
            }
        });

        // Removed again in onDestroy.
        JunkCleaner.addListener(this);
    }

    private void bindViews() {
        residualRecyclerView = (RecyclerView) findViewById(R.id.recycler_view_residual);
        reminderText = (TextView) findViewById(R.id.tv_junk_advanced_reminder);
        cleanButton = (StateScaleButton) findViewById(R.id.btn_clean);
    }

    /**
     * Toggles each checked group once, so none is checked afterwards; unchecked groups are left
     * alone.
     */
    private void uncheckSelectedItems() {
        if (residualItems != null) {
            Iterator<JunkGroup> iter = residualItems.iterator();
            while (iter.hasNext()) {
                JunkGroup item = iter.next();
                if (item.checked) {
                    item.toggle();
                }
            }
        }
    }

    /**
     * Builds the reminder from the category's total size and colors it in three runs: the text
     * before the size, the size in its own color, and the rest. The formatter fills two parts that
     * are joined with no separator; for parts "12.3" and "MB", the size run starts where "12.3"
     * first occurs and spans 6 characters.
     */
    private void updateReminderText() {
        StringBuffer buffer = new StringBuffer();
        String[] size = new String[2];
        SizeFormatter.formatSize(residualGroup.size, size);
        buffer.append(PathNormalizer.format(getResources().getString(R.string.junk_advance_residual_reminder), size[0] + size[1]));
        Spannable spannable = new SpannableString(buffer);
        int index = buffer.indexOf(size[0]);
        int length = size[0].length() + size[1].length();
        spannable.setSpan(new ForegroundColorSpan(ResourceUtils.getColor2(R.color.junk_advanced_reminder_text_color)), 0, index,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(ResourceUtils.getColor2(R.color.junk_advanced_reminder_text_size_color)), index, index + length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(ResourceUtils.getColor2(R.color.junk_advanced_reminder_text_color)), index + length, buffer.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        reminderText.setText(spannable);
    }

    private void showItemDialog(int position) {
        // Positions outside the list, such as RecyclerView's NO_POSITION from a detached holder,
        // are ignored.
        if (position < residualItems.size() && position >= 0) {
            JunkGroup group = residualItems.get(position);
            if (group == null) {
                return;
            }
            JunkDetailDialog dialog = new JunkDetailDialog(activityContext);
            dialog.setTitle(group.junkModel.getMultiPathJunk().getTitle());
            dialog.setContentText(group.title + "");
            dialog.setOkText(ResourceUtils.getString2(R.string.junk_advance_dialog_view));
            dialog.setOkBackground(R.color.junk_dialog_ok_btn_bg_view);
            dialog.setSizeText(PathNormalizer.format(getResources().getString(R.string.junk_detail_size), SizeFormatter.formatSize(group.size)));
            dialog.setCallback(new JunkDetailDialog.JunkDetailDialogCallback() {

                @Override
                public void onOk() {
                    // Opens the file browser for this group's model with request code 0, passing
                    // on the titles and the current total.
                    JunkAdvancedCacheFileActivity.start(JunkAdvancedResidualActivity.this, 0, group.junkModel, groupTitles, totalCheckedSize);
                }

                @Override
                public void onCancel() {
                }
            });
            DialogHelper.show(dialog);
        }
    }

    /**
     * Lists the residual items, or a single empty row when there are none
     */
    class ResidualAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Type 0 is the empty row and type 1 a residual item; onCreateViewHolder and
         * onBindViewHolder branch on the same split.
         */
        @Override
        public int getItemViewType(int position) {
            if (residualItems.size() == 0) {
                return 0;
            }
            return 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 1) {
                View view = View.inflate(activityContext, R.layout.junk_item_advanced_residual, null);
                return new ResidualItemViewHolder(view);
            } else {
                LayoutInflater inflater = (LayoutInflater)activityContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(R.layout.junk_item_advanced_empty, parent, false);
                return new EmptyViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            // The empty row's text is set when its holder is created, so there is nothing to bind.
            if (holder instanceof EmptyViewHolder) {
                return;
            }

            final ResidualItemViewHolder viewHolder = (ResidualItemViewHolder) holder;
            final JunkGroup group = residualItems.get(position);
            viewHolder.nameText.setText(group.title);
            viewHolder.sizeText.setText(SizeFormatter.formatSize(group.size));
            viewHolder.checkBox.setChecked(group.checked);
            // The checkbox only mirrors state; taps go to checkLayout so that checking can pass
            // through a confirmation.
            viewHolder.checkBox.setClickable(false);
            viewHolder.bindCheckState(group);

            viewHolder.checkLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Unchecking takes effect at once, while checking an unchecked group needs the
                    // user to confirm. Either way the model, checkbox, text color and count change
                    // together, the count by +1 or -1 according to the checkbox's new state.
                    if (viewHolder.checkBox.isChecked()) {
                        toggleItem(group);
                        viewHolder.checkBox.toggle();
                        viewHolder.bindCheckState(group);
                        updateCleanCount(viewHolder.checkBox.isChecked() ? 1 : -1);
                    } else {
                        ConfirmDialog dialog = new ConfirmDialog(activityContext);
                        dialog.setMessage(ResourceUtils.getString2(R.string.junk_advance_dialog_checked_reminder));
                        dialog.setOkText(ResourceUtils.getString2(R.string.junk_advance_dialog_select));
                        dialog.setListener(new ConfirmDialog.ConfirmListener() {

                            @Override
                            public void onOk() {
                                toggleItem(group);
                                viewHolder.checkBox.toggle();
                                viewHolder.bindCheckState(group);
                                updateCleanCount(viewHolder.checkBox.isChecked() ? 1 : -1);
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

        public void toggleItem(JunkGroup model) {
            model.toggle();
        }

        @Override
        public int getItemCount() {
            // With no groups, one row is still reported so the empty message appears.
            return residualItems.size() == 0 ? 1 : residualItems.size();
        }

        class ResidualItemViewHolder extends RecyclerView.ViewHolder {
            ImageView icon;
            TextView nameText;
            TextView sizeText;
            CheckBox checkBox;

            View checkLayout;

            public ResidualItemViewHolder(View itemView) {
                super(itemView);
                icon = (ImageView) itemView.findViewById(R.id.img_junkIcon);
                nameText = (TextView) itemView.findViewById(R.id.tv_junkName);
                sizeText = (TextView) itemView.findViewById(R.id.tv_junkSize);
                checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
                checkLayout = itemView.findViewById(R.id.layout_checkBox);
                // Tapping the row outside checkLayout opens the detail dialog for the holder's
                // current position.
                itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        showItemDialog(getLayoutPosition());
                    }
                });
            }

            /**
             * Name text color follows the model's checked flag.
             */
            public void bindCheckState(JunkGroup item) {
                int color = ResourceUtils.getColor2(item.checked ? R.color.junk_advanced_cell_text_color_select : R.color.junk_advanced_cell_text_color_normal);
                nameText.setTextColor(color);
            }

        }

        class EmptyViewHolder extends RecyclerView.ViewHolder {
            TextView emptyText;

            public EmptyViewHolder(View itemView) {
                super(itemView);
                emptyText = (TextView) itemView.findViewById(R.id.tv_empty);
                emptyText.setText(ResourceUtils.getString2(R.string.junk_advanced_no_residual));
            }

        }
    }

    /**
     * Does nothing when there are no groups and shows a hint when none is checked. Otherwise it
     * sums the sizes of the checked groups, e.g. checked 3 MB and 5 MB show 8 MB, and asks for
     * confirmation before cleaning.
     */
    private void showCleanDialog() {
        if (residualItems == null || residualItems.size() == 0) {
            return;
        }

        if (checkedCount == 0) {
            ToastUtils.showToast(ResourceUtils.getString2(R.string.junk_choose));
            return;
        }

        long size = 0;
        for (JunkGroup item : residualItems) {
            if (item.checked) {
                size += item.size;
            }
        }
        JunkDetailDialog dialog = new JunkDetailDialog(activityContext);
        dialog.setTitle(ResourceUtils.getString2(R.string.junk_advance_dialog_clean_reminder));
        dialog.setOkText(ResourceUtils.getString2(R.string.junk_clean));
        dialog.setSizeText(PathNormalizer.format(getResources().getString(R.string.junk_detail_size), SizeFormatter.formatSize(size)));
        dialog.setCallback(new JunkDetailDialog.JunkDetailDialogCallback() {

            @Override
            public void onOk() {
                cleanResidualItems(residualItems);
            }

            @Override
            public void onCancel() {
            }
        });
        DialogHelper.show(dialog);
    }

    private void cleanResidualItems(List<JunkGroup> items) {
        // The cleaner works on residualGroup and returns an array: element 0 is the cleaned byte
        // count as a Long, element 1 the list of cleaned entries.
        Object[] args = JunkCleaner.cleanSelectedJunk(totalCheckedSize, residualGroup);
        if (args.length >= 0) {
            List list = (List) args[1];
            long cleanSize = ((Long) args[0]).longValue();
            // Only a nonempty result with an engine present refreshes the list, switches the
            // engine to clean mode 2 with that list, and shows the count and size toast.
            if (junkEngine != null && list.size() > 0) {
                residualAdapter.notifyDataSetChanged();
                junkEngine.setCleanMode(2);
                junkEngine.setJunkList(list);
                ToastUtils.showToast(PathNormalizer.format(ResourceUtils.getString2(R.string.junk_advanced_residual_toast),
                        new Object[] {list.size(),
                                SizeFormatter.formatSize(cleanSize)}));
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData.
        JunkCleaner.removeListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The receiver callback is registered only while the screen is in the foreground, paired
        // between onResume and onPause.
        JunkReceiverHelper.getInstance().unregister(residualListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        JunkReceiverHelper.getInstance().register(residualListener);
    }

    JunkReceiverHelper.JunkReceiverCallback residualListener = new JunkReceiverHelper.JunkReceiverCallback() {};

    /**
     * Update the number of currently checked subentries and enable the button
     * only while at least one is checked.
     */
    final void updateCleanCount(int diff) {
        // Clamps at zero, so a larger decrement, e.g. -3 with 2 checked, leaves 0 and a disabled
        // button.
        checkedCount += diff;
        if (checkedCount <= 0) {
            checkedCount = 0;
            cleanButton.setEnabled(false);
        } else {
            cleanButton.setEnabled(true);
        }
    }

    @Override
    public void onSizeChanged(long size) {
        // Keeps the total in step with the cleaner for the next clean or file-browser launch.
        totalCheckedSize = size;
    }

    @Override
    public void onCountChanged(int total, int cleaned) {
        // After cleaning, the list and reminder are redrawn and checkedCount drops by the number
        // of groups cleaned.
        residualAdapter.notifyDataSetChanged();
        updateReminderText();
        updateCleanCount(-cleaned);
    }

    @Override
    public void onTypeUpdated(int type) {
    }

    @Override
    public void onTypeCleaned(int type) {
    }
}
