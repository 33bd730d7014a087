/*
 * Shows the app-cache groups handed over by the advanced junk page in a sticky expandable list,
 * lets the user tick child entries, and on confirmation passes the selection to the junk engine
 * for cleaning. start packs the category, the engine, the group titles and the checked total into
 * the intent. onCreate binds the views, then readIntentData unpacks those values, clears old
 * ticks, builds or refreshes the adapter and wires the listeners. The adapter and this activity
 * share one groups list, so ticks made in the list are read back directly when confirming. Cleaner
 * callbacks refresh the list, the reminder text and the tick count after items are removed.
 */
package com.ralrobex.spaceplus.junk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.ralrobex.spaceplus.base.BaseActivity;
import com.ralrobex.spaceplus.base.view.statescalebtn.StateScaleButton;
import com.ralrobex.spaceplus.junk.view.JunkDetailDialog;
import com.ralrobex.spaceplus.junk.view.StickyObservableExpandListView;

import app.junk.report.JunkEngine;
import app.junk.report.JunkEngine2;
import util.DialogHelper;
import util.JunkReceiverHelper;
import app.ui.PathNormalizer;
import app.ui.ResourceUtils;
import app.ui.SizeFormatter;
import util.ToastUtils;

import valtenor.JunkCleaner;

import model.JunkCategory;
import model.JunkChild;
import model.JunkGroup;
import app.junk.model.JunkGroupModel;

import extras.IntentExtraHelper;

import report.ReportUtils;

import adapters.JunkListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives list header callbacks and cleaner callbacks; it joins the cleaner's listeners in
 * onCreate and leaves them in onDestroy.
 */
public class JunkAdvancedAppCacheActivity extends BaseActivity implements StickyObservableExpandListView.HeaderUpdateListener, JunkCleaner.JunkCleanListener {

    /******************************************************* 界面相关变量 *******************************************************/
    private TextView cleanSizeText;
    StickyObservableExpandListView stickyListView;
    StateScaleButton cleanButton;

    /** 从其它界面传递过来的对象 **/
    private List<JunkGroup> groups;//  可扩展列表的数据列表,需要用这个列表来维护选中的子元素状态, adapter中的groups和此处保持相同，不要另外复制一个值
    /**
     * Category read from the intent; its group list becomes groups and its size feeds the reminder
     * text.
     */
    private JunkCategory cacheData;
    private List<JunkCategory> groupTitles;//从高级页传进来的组标题集合，仅在需要传递给更下级界面时才需要使用，不要在此列表上做选中状态维护。
    private JunkEngine2 junkEngine;//垃圾扫描引擎
    //当前选中的项的数量
    private int checkedCount = 0;
    /**
     * Starts from the "TotalCheckedSize" extra (0 if absent), is replaced by onSizeChanged, and is
     * passed both to the cleaner and to the child cache page.
     */
    private long totalCheckedSize;
    private JunkListAdapter adapter;

    // junk广播回调
    JunkReceiverHelper.JunkReceiverCallback stateListener = new JunkReceiverHelper.JunkReceiverCallback() {
    };

    /**
     * 确认清理后，将选中的缓存交给引擎并提示
     */
    private void cleanCheckedCaches() {
        if (junkEngine != null) {
            Object[] arr = JunkCleaner.cleanSelectedJunk(totalCheckedSize, cacheData);
            if(arr.length >= 0){
                // As the casts read it, slot 1 of the cleaner's result holds the models to clean
                // and slot 0 holds the removed size.
                List<JunkGroupModel> checkedList = (List<JunkGroupModel>) arr[1];
                long removedSize = (long) arr[0];
                junkEngine.setCleanMode(2);
                junkEngine.setJunkList(checkedList);
                String  msg = "";
                int count = checkedList.size();
                String size = SizeFormatter.formatSize(removedSize);
                // The toast gives the number of models handed to the engine and the formatted
                // removed size.
                msg = PathNormalizer.format(ResourceUtils.getString(R.string.junk_advanced_appcache_toast), count, size);
                ToastUtils.show(msg);
            }
        }
    }

    /**
     * Looks the child up through the adapter and returns quietly if there is none; the dialog's OK
     * opens the cache-file page for that child with request code 0, the group titles and the
     * current checked total.
     */
    private void showChildDetail(final int groupPosition, final int childPosition) {
        final JunkChild child = (JunkChild) adapter.getChild(groupPosition, childPosition);
        if (child == null) {
            return;
        }
        JunkDetailDialog dialog = new JunkDetailDialog(activityContext);
        dialog.setSizeText(PathNormalizer.format(getResources().getString(R.string.junk_detail_size), SizeFormatter.formatSize(child.size)));
        // Appending an empty string yields the text "null" rather than a null reference when the
        // name is missing.
        dialog.setContentText(child.name + "");
        dialog.setOkBackground(R.color.junk_dialog_ok_btn_bg_view);
        dialog.setSubText(child.appJunk.getPath() + "");
        dialog.setOkText(ResourceUtils.getString(R.string.junk_advance_dialog_view));
        dialog.setCallback(new JunkDetailDialog.JunkDetailDialogCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onOk() {
                //跳转到子缓存界面
                JunkAdvancedCacheFileActivity.start(JunkAdvancedAppCacheActivity.this, 0, child, groupTitles, totalCheckedSize);
            }
        });
        DialogHelper.show(dialog);
    }

    /************************************************************* 初始化 *************************************************************/
    private void readIntentData() {
        // Must run after bindViews, because it uses stickyListView, and it sets groups before the
        // tick reset and the adapter need them.
        Intent i = getIntent();
        Object arr = IntentExtraHelper.getInstance().get("AdvancedAppCacheDatas", i);
        if (arr != null) {
            cacheData = (JunkCategory) arr;//来自高级界面的数据
        }
        if (cacheData == null) {
            // Returning right after finish keeps the remaining steps from running with missing
            // data.
            finish();//数据没有传递正确，直接退出
            return;
        }
        groups = cacheData.getGroupList();//组展示的界面数据

        Object arr2 = IntentExtraHelper.getInstance().get("JunkEngineWrapper", i);
        if (arr2 == null) {
            finish();//数据没有传递正确，直接退出
            return;
        }
        junkEngine = (JunkEngine2) arr2;
        Object titles = IntentExtraHelper.getInstance().get("JunkGroupTitles", i);
        if (titles != null) {
            groupTitles = (List<JunkCategory>) titles;
        }

        // Clears every tick before the adapter is built, so the list starts with nothing selected,
        // matching checkedCount of 0.
        refreshCheckedItems();
        // On the first call the adapter is created around the shared groups list; on later calls
        // the existing one is told to redraw.
        if (adapter == null) {
            adapter = new JunkListAdapter(activityContext, groups);
            adapter.setEntrys(entrys);
            stickyListView.setAdapter(adapter);
            stickyListView.setEmptyView(findViewById(R.id.tv_empty_view));
        } else {
            adapter.notifyDataSetChanged();
        }
        this.totalCheckedSize = i.getLongExtra("TotalCheckedSize", 0);
        // bindListeners needs the adapter, which the steps above have just created or kept.
        bindListeners();

    }

    private void bindViews() {
        stickyListView = (StickyObservableExpandListView) findViewById(R.id.sticky_observable_expandable_listView);
        cleanSizeText = (TextView) findViewById(R.id.tv_depth_clean_junk_size);
        cleanButton = (StateScaleButton) findViewById(R.id.btn_clean);
    }

    public static void start(Activity from, int src, List<JunkCategory> groupTitles, JunkCategory c, long totalCheckedSize, JunkEngine mgr) {
        // Objects travel through IntentExtraHelper under the same keys readIntentData reads back;
        // only the total goes as a plain long extra, and src becomes the request code.
        Intent i = new Intent(from, JunkAdvancedAppCacheActivity.class);
        IntentExtraHelper.getInstance().put("AdvancedAppCacheDatas", c, i);
        IntentExtraHelper.getInstance().put("JunkEngineWrapper", mgr, i);
        IntentExtraHelper.getInstance().put("JunkGroupTitles", groupTitles, i);
        i.putExtra("TotalCheckedSize", totalCheckedSize);
        from.startActivityForResult(i, src);

        ReportUtils.reportPage(
                JunkAdvancedAppCacheActivity.class.getName(), "2009",
                JunkAdvancedActivity.class.getName());
    }

    /************************************************************* 用户交互 *************************************************************/
    private boolean exitPage(boolean isBack) {
        // Closes the page and reports the back event as handled.
        finish();
        return true;
    }

    //取消所有已选中子项的选中状态
    private void refreshCheckedItems(){
        // Toggles only children that are checked, so every child ends up unchecked; a null groups
        // list is skipped.
        if(groups != null){
            for(JunkGroup group : groups){
                List<JunkChild> children = group.getChildList();
                for(JunkChild child : children){
                    if(child.checked){
                        child.toggle();
                    }
                }
            }
        }
    }

    private void bindListeners() {
        stickyListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Groups with no children neither expand nor collapse; returning true consumes the
                // click, so the list's default expand handling does not also run.
                List<JunkChild> child = groups.get(groupPosition).getChildList();
                if (!child.isEmpty()) {
                    if (stickyListView.isGroupExpanded(groupPosition)) {
                        stickyListView.collapseGroup(groupPosition);
                    } else {
                        stickyListView.expandGroup(groupPosition);
                    }
                }
                return true;
            }
        });
        stickyListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                showChildDetail(groupPosition, childPosition);
                return false;
            }
        });
        stickyListView.setOnHeaderUpdateListener(this);
        // Each tick adds 1 and each untick subtracts 1; ticking two entries and unticking one
        // leaves 1 with the clean button enabled.
        adapter.setCheckListener(new JunkListAdapter.CheckListener() {

            @Override
            public void onCheckChanged(boolean isChecked) {
                int delta = isChecked ? 1 : -1;
                updateCheckedCount(delta);
            }

        });

        cleanButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showCleanConfirm();
            }
        });

        //设置清理提示文字
        updateReminderText();
    }


    /**
     * Splits cacheData.size into number and unit, puts both into the reminder sentence and colours
     * the sentence in three spans: the text before the number, the number plus unit in the size
     * colour, and the rest. For a sentence "Clean 12.5MB now", the number starts at index 6 and
     * the span ends at 6 + 4 + 2 = 12.
     */
    private void updateReminderText(){
        //设置文字颜色
        StringBuffer sb = new StringBuffer();
        String[] sizes = new String[2];
        SizeFormatter.formatSize(cacheData.size, sizes);
        sb.append(PathNormalizer.format(getResources().getString(R.string.junk_advance_appcache_reminder), sizes[0] + sizes[1]));
        SpannableString sp = new SpannableString(sb);
        int startIndex = sb.indexOf(sizes[0]);
        int unitLen = sizes[1].length();
        int endIndex = startIndex + sizes[0].length() + unitLen;
        sp.setSpan(
                new ForegroundColorSpan(ResourceUtils.getColor(R.color.junk_advanced_reminder_text_color)),
                0, startIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(
                new ForegroundColorSpan(ResourceUtils.getColor(R.color.junk_advanced_reminder_text_size_color)),
                startIndex, endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(
                new ForegroundColorSpan(ResourceUtils.getColor(R.color.junk_advanced_reminder_text_color)),
                endIndex, sb.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        cleanSizeText.setText(sp);
    }


    private void showCleanConfirm(){
        // Nothing to confirm without groups, and nothing ticked only earns a toast.
        if(groups == null || groups.size() == 0){
            return;
        }

        if(checkedCount == 0){
            ToastUtils.show(ResourceUtils.getString(R.string.junk_choose));
            return;
        }

        // Adds up the size of each ticked child for the dialog; ticks of 300 and 700 bytes show a
        // size of 1000 bytes.
        long sumSize = 0;
        List<JunkChild> list = new ArrayList<>();
        for(JunkGroup group : groups){
            List<JunkChild> children = group.getChildList();
            for(JunkChild child : children){
                if(child.checked){
                    list.add(child);
                    sumSize += child.size;
                }
            }
        }
        JunkDetailDialog dialog = new JunkDetailDialog(activityContext);
        dialog.setContentText(ResourceUtils.getString(R.string.junk_advance_dialog_clean_reminder));
        dialog.setOkText(ResourceUtils.getString(R.string.junk_clean));
        dialog.setSizeText(PathNormalizer.format(getResources().getString(R.string.junk_detail_size), SizeFormatter.formatSize(sumSize)));
        dialog.setCallback(new JunkDetailDialog.JunkDetailDialogCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onOk() {
                // Cleaning starts only from the dialog's OK; cancelling leaves the ticks in place.
                cleanCheckedCaches();
            }
        });
        DialogHelper.show(dialog);
    }


    /**
     * Ticking one entry and then having three items removed gives 1 − 3 = −2, which is clamped to
     * 0 and disables the button.
     */
    private void updateCheckedCount(int delta){
        checkedCount += delta;
        if(checkedCount <= 0){
            checkedCount = 0;
            cleanButton.setEnabled(false);
        }else{
            cleanButton.setEnabled(true);
        }
    }


    /***************************************** 界面回调接口实现 **********************************************/
    @Override
    public void onSizeChanged(long size) {
        // Keeps the cleaner's latest size so the next clean or child-page visit uses it.
        this.totalCheckedSize = size;
    }

    public void onHeaderHeightChanged(int height) {

    }

    public void onHeaderAttached() {

    }

    public void onHeaderChildState(int childState, boolean animation) {

    }

    @Override
    public int getHeaderTitleOffset() {
        // No extra offset for the sticky header title.
        return 0;
    }

    @Override
    public void onCountChanged(int removedSize, int removedItems) {
        // After a removal, redraws the list, recomputes the reminder from the category size and
        // subtracts the removed items from the tick count.
        adapter.notifyDataSetChanged();
        updateReminderText();
        updateCheckedCount(-removedItems);
    }

    @Override
    public void onTypeCleaned(int cleanedType) {

    }

    @Override
    public void onTypeUpdated(int updatedType) {

    }

    @Override
    public boolean handleBack() {
        return exitPage(true);
    }

    @Override
    protected boolean handleBackOrExit() {
        return exitPage(false);
    }

    @Override
    protected void onStopHook() {
        super.onStopHook();
    }


    /***************************************** 生命周期 **********************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk_activity_junk_advanced_appcache);
        getActionBarCompat().setDisplayHomeAsUpEnabled(true);
        getActionBarCompat().setHomeButtonEnabled(true);
        bindViews();
        readIntentData();
        // Registered after the intent is read; onDestroy removes it again, matching this call.
        JunkCleaner.addListener(this);
        setActionBarTitle(R.string.junk_deptch_clean_mobile_junk);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JunkCleaner.removeListener(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the register call in onResume.
        JunkReceiverHelper.getInstance().unregister(stateListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        JunkReceiverHelper.getInstance().register(stateListener);

    }

}
