/*
 * Shows the junk-cleaning whitelist as an expandable list and lets the user take entries back out
 * of it. onCreate attaches WhiteListAdapter to the list, then LoadDataTask reads four whitelist
 * managers on a pool thread and builds one WhiteListGroupTitle per non-empty source. refreshView
 * then switches between the empty and success layouts, notifies the adapter and expands every
 * group. The adapter reads groupTitles directly by position, and a tap on a row's remove area
 * removes the package from the matching manager, re-selects related junk types in
 * JunkTypeRegistry, then slides the row out before dropping it from groupTitles.
 */
package com.ralrobex.spaceplus.junk.whitelist;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrobex.spaceplus.base.BaseActivity;
import com.ralrobex.spaceplus.boost.engine.data.ProcessModel;
import com.ralrobex.spaceplus.junk.R;
import com.ralrobex.spaceplus.junk.engine.junk.JunkRequest;
import com.ralrobex.spaceplus.junk.view.ScrollCallback;
import com.ralrobex.spaceplus.junk.view.ScrollState;
import com.ralrobex.spaceplus.junk.view.StickyObservableExpandListView;
import com.ralrobex.spaceplus.junk.whitelist.bean.WhiteListGroupTitle;

import app.util.DebugFlag;
import thread.ThreadUtils;
import image.ImageLoader;
import app.junk.filedelete.JunkTypeRegistry;
import util2.Logger;
import app.process.whitelist.ProcessWhiteListManager;
import processmodel.BackgroundProcessModel;
import processmodel.ProviderProcessModel;
import processmodel.ServiceProcessModel;
import app.ui.ResourceUtils;
import app.ui.SlideOutAnimator;
import app.whitelist.ResidualWhiteListManager;
import whitelist.ServiceWhiteListManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the sticky-header and scroll callbacks of StickyObservableExpandListView with empty
 * bodies or zero returns, and owns the group data that the inner adapter reads by position.
 */
public class JunkWhiteListActivity extends BaseActivity implements StickyObservableExpandListView.HeaderUpdateListener,ScrollCallback {

    /**
     * Log tag used for the debug output in LoadDataTask.onPostExecute.
     */
    public static final String TAG4 = "JunkWhiteListActivity";
    private StickyObservableExpandListView expandListView;
    private List<ServiceProcessModel> datas = new ArrayList<>();
    /**
     * Groups in display order, and adapter group positions index straight into this list. Each
     * group has at least one child when loaded, and a group is removed once its last child is
     * removed, so positions after it shift down.
     */
    private List<WhiteListGroupTitle> groupTitles = new ArrayList<>();

    private View emptyView;
    private View successView;
    /**
     * Written on the background thread in doInBackground. The rows shown for group type 5 are new
     * models copied from these, not these objects.
     */
    private List<ProcessModel> processModels;
    private WhiteListAdapter adapter;
    // false while a row's slide-out animation is running
    private boolean canRemove = true;

    @Override
    public boolean handleBack(){
        entrys.pageId = "5006";
        return super.handleBack();
    }

    @Override
    protected void onStopHook() {
        super.onStopHook();
    }

    /**
     * The wildcard lets service, residual, background and plain ProcessModel lists all go into the
     * same group type.
     */
    private void fillGroupTitle(List<? extends ProcessModel> processModels, WhiteListGroupTitle whiteListGroupTitle){
        whiteListGroupTitle.setChildren(processModels);
    }

    // "package:process" -> "package"
    public String trimProcessName(String myProcessName) {
        // Null or empty names come back unchanged. Only a colon after index 0 counts, so ":x"
        // stays whole, and the cut is at the first colon: "com.a.b:push" gives "com.a.b",
        // "com.a:x:y" gives "com.a".
        if (!TextUtils.isEmpty(myProcessName)) {
            if (myProcessName.indexOf(":") > 0) {
                return (String) myProcessName.subSequence(0, myProcessName.indexOf(":"));
            }
        }

        return myProcessName;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        entrys.pageId="5006";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk_activity_app_whitelist);
        getActionBarCompat().setDisplayHomeAsUpEnabled(true);
        getActionBarCompat().setDisplayShowHomeEnabled(true);

        // These views must be found before initExpandListView and loadData, since the adapter
        // binds to expandListView and the task's result later toggles emptyView and successView.
        emptyView = findViewById(R.id.layout_empty);
        successView = findViewById(R.id.layout_success);
        expandListView = (StickyObservableExpandListView) findViewById(R.id.elv_white_list);

        initExpandListView();
        loadData();

        setActionBarTitle(R.string.junk_setting_junk_white_list);
    }

    private void expandAllGroups(){
        // Expands without animation. It runs after notifyDataSetChanged in refreshView, so the
        // indices cover groups just added.
        for (int i=0;i<groupTitles.size();i++) {
            expandListView.expandGroup(i, false);
        }
    }

    private void initExpandListView() {
        // The adapter reads groupTitles live, so the list has no groups until LoadDataTask
        // finishes.
        adapter = new WhiteListAdapter(activityContext);
        expandListView.setAdapter(adapter);

        expandListView.setOnHeaderUpdateListener(this);
        expandListView.setScrollViewCallbacks(this);
        expandListView.setShouldDrawHead(true);
    }

    private void loadData() {
        // The ThreadUtils::execute method reference serves as the Executor, so loading runs
        // through ThreadUtils instead of AsyncTask's default executor, off the UI thread.
        new LoadDataTask().executeOnExecutor(ThreadUtils::execute);
    }

    private void showEmptyView() {
        // Each view is null-checked on its own, and the two layouts are never both visible after
        // this call.
        if (null != emptyView)
            emptyView.setVisibility(View.VISIBLE);
            if (null != successView)
                successView.setVisibility(View.GONE);

    }

    private void showSuccessView() {
        if (null != emptyView)
            emptyView.setVisibility(View.GONE);
            if (null != successView)
                successView.setVisibility(View.VISIBLE);
    }

    private void refreshView() {
        // Zero groups, whether nothing was loaded or the last row was just removed, shows the
        // empty layout. Groups are re-expanded on every refresh, so a group the user collapsed
        // opens again after any removal.
        if (groupTitles.size() == 0) {
            showEmptyView();
        } else {
            showSuccessView();
        }
        adapter.notifyDataSetChanged();
        expandAllGroups();
    }

    /**
     * Stored on each group row with setTag, so getGroupView looks up the row's views only once per
     * inflated view.
     */
    class GroupViewHolder {
        TextView name;
        ImageView stateIcon;
        TextView count;
    }

    /**
     * Stored on each child row with setTag, so a recycled row reuses its looked-up views.
     */
    class ChildViewHolder {
        ImageView icon;
        TextView name;
        RelativeLayout removeLayout;
        View divider;
    }


    /**
     * Reads every whitelist source on a pool thread and builds groupTitles. Groups are added in a
     * fixed order, service (0), residual (1), apk (3), then process (5), and the empty ones are
     * skipped. The groups are collected off the UI thread and copied into groupTitles in
     * onPostExecute.
     */
    class LoadDataTask extends AsyncTask<Void, Void, Void> {
        /**
         * Filled only in doInBackground and copied out in onPostExecute, so groupTitles itself is
         * changed only on the UI thread.
         */
        private final List<WhiteListGroupTitle> loaded = new ArrayList<>();
        @Override
        protected Void doInBackground(Void... voids) {
            List<ServiceProcessModel> serviceProcessModels = ServiceWhiteListManager.getInstance().getAll();
            List<ProviderProcessModel> providerProcessModels = ResidualWhiteListManager.getInstance().getAll();
            List<BackgroundProcessModel> backgroundProcessModels = app.whitelist.ProcessWhiteListManager.getInstance().getAll();
            // The key 1 is the same one passed to remove(1, ...) when a type-5 row is deleted.
            processModels = ProcessWhiteListManager.getInstance().getModels(1);

            // The copies carry only app name and package name, so other fields such as type keep a
            // new ProcessModel's defaults. The type-5 branch of getChildView needs only the
            // package name to load the icon.
            List<ProcessModel> addList=new ArrayList();
            for(ProcessModel processModel : processModels){
                ProcessModel model=new ProcessModel();
                model.setAppName(processModel.getAppName());
                model.setPkgName(processModel.getPkgName());
                addList.add(model);
            }

            // A null or empty source adds no group, so between zero and four groups are loaded;
            // with all four empty the empty layout is shown.
            if (null != serviceProcessModels && serviceProcessModels.size() > 0) {
                WhiteListGroupTitle whiteListGroupTitle = new WhiteListGroupTitle();
                whiteListGroupTitle.groupName = ResourceUtils.getString2(R.string.junk_app_cache);
                whiteListGroupTitle.type = 0;

                fillGroupTitle(serviceProcessModels, whiteListGroupTitle);
                loaded.add(whiteListGroupTitle);
            }

            if (null != providerProcessModels && providerProcessModels.size() > 0) {
                WhiteListGroupTitle whiteListGroupTitle = new WhiteListGroupTitle();
                whiteListGroupTitle.groupName = ResourceUtils.getString2(R.string.junk_residual_cache);
                whiteListGroupTitle.type = 1;
                fillGroupTitle(providerProcessModels, whiteListGroupTitle);
                loaded.add(whiteListGroupTitle);
            }

            if (null != backgroundProcessModels && backgroundProcessModels.size() > 0) {
                WhiteListGroupTitle whiteListGroupTitle = new WhiteListGroupTitle();
                whiteListGroupTitle.groupName = ResourceUtils.getString2(R.string.junk_useless_apk);
                whiteListGroupTitle.type = 3;
                fillGroupTitle(backgroundProcessModels, whiteListGroupTitle);
                loaded.add(whiteListGroupTitle);
            }

            if (addList.size() > 0) {
                WhiteListGroupTitle whiteListGroupTitle = new WhiteListGroupTitle();
                whiteListGroupTitle.groupName = ResourceUtils.getString2(R.string.junk_process_cache);
                whiteListGroupTitle.type = 5;
                fillGroupTitle(addList, whiteListGroupTitle);
                loaded.add(whiteListGroupTitle);
            }


            if(DebugFlag.isDebug()){
                Logger.e("YYY", serviceProcessModels.toString());
                Logger.e("YYY", providerProcessModels.toString());
                Logger.e("YYY", backgroundProcessModels.toString());
                Logger.e("YYY", addList.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (DebugFlag.isDebug()) {
                Logger.debugFormat(TAG4, "LoadDataTask datas = %s", datas);
            }
            // addAll appends; loadData runs only from onCreate, so groupTitles is still empty when
            // this runs.
            groupTitles.addAll(loaded);
            refreshView();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    public void onHeaderPositionChanged(int position) {

    }

    @Override
    public int getScrollRange() {
        return 0;
    }

    @Override
    public int getScrollOffset() {
        return 0;
    }

    @Override
    public void onScrolled(int currentY, boolean isFirstScroll, boolean isDragging) {

    }

    @Override
    public void onGroupScrolled(int groupIndex, boolean expand) {

    }

    @Override
    public void onUpOrCancelMotionEvent() {

    }

    @Override
    public void onScrollStateChanged(ScrollState scrollState) {

    }

    @Override
    public void onScrollFinished() {

    }

    class WhiteListAdapter extends BaseExpandableListAdapter {
        private LayoutInflater inflater;

        public WhiteListAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (null == convertView) {
                convertView = inflater.inflate(R.layout.junk_item_expandable_child_white_list, parent, false);
                ChildViewHolder childViewHolder = new ChildViewHolder();
                childViewHolder.icon = (ImageView) convertView.findViewById(R.id.child_image);
                childViewHolder.name = (TextView) convertView.findViewById(R.id.junkName);
                childViewHolder.removeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_remove_white_list);
                childViewHolder.divider = convertView.findViewById(R.id.view_divider);
                convertView.setTag(childViewHolder);
            }
            ChildViewHolder holder = (ChildViewHolder) convertView.getTag();
            // The item is looked up by position on every bind, so a recycled view always shows the
            // item now at that position.
            final ProcessModel serviceProcessModel = groupTitles.get(groupPosition).getChildren().get(childPosition);
            // The first child of each group hides its divider, and every later child shows it.
            if(childPosition==0){
                holder.divider.setVisibility(View.GONE);
            }else{
                holder.divider.setVisibility(View.VISIBLE);
            }
            holder.name.setText(serviceProcessModel.getAppName());
            // Icon source depends on group type: 5 loads by package with flag true, 3 with false,
            // 1 uses a fixed drawable by model type (6 gives the ad logo, others the apk-file
            // image), 2 always the ad logo, and 0 maps 6 to the ad logo, 4 to the apk-file image,
            // else the package icon loaded for the trimmed name, so "com.a:svc" loads "com.a".
            int groupType = groupTitles.get(groupPosition).type;
            if (5 == groupType) {
                ImageLoader.getInstance().display(holder.icon, serviceProcessModel.getPkgName(), true);
            } else if (3 == groupType) {
                ImageLoader.getInstance().display(holder.icon, serviceProcessModel.getPkgName(), false);
            } else if (1 == groupType) {
                if (serviceProcessModel.type == 6) {
                    holder.icon.setImageResource(R.drawable.base_ad_logo);
                } else {
                    holder.icon.setImageResource(R.drawable.main_junk_apk_file);
                }
            } else if (2 == groupType) {
                holder.icon.setImageResource(R.drawable.base_ad_logo);
            } else if (groupType == 0) {
                if (serviceProcessModel.type == 6) {
                    holder.icon.setImageResource(R.drawable.base_ad_logo);
                }else if(serviceProcessModel.type == 4){
                    holder.icon.setImageResource(R.drawable.main_junk_apk_file);
                }else{
                    ImageLoader.getInstance().display(holder.icon, trimProcessName(serviceProcessModel.getPkgName()), true);
                }
            }

            // tag format: "<groupPosition>_<childPosition>"
            holder.removeLayout.setTag(groupPosition + "_" + childPosition);
            // The whole row view is kept for the slide-out animation, not the clicked remove area.
            final View rowView = convertView;
            holder.removeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are ignored when no groups exist or while an earlier row's slide-out
                    // is still running.
                    if (groupTitles.size() > 0&&canRemove) {
                        String key = (String) v.getTag();
                        // The tag is rewritten on each bind, so a recycled row always points at
                        // its current item; for example "2_0" gives group 2, child 0. The local
                        // groupPosition here shadows the adapter parameter.
                        String[] strings = key.split("_");
                        final int groupPosition = Integer.valueOf(strings[0]);
                        int childPosition = Integer.valueOf(strings[1]);
                        WhiteListGroupTitle whiteListGroupTitle = groupTitles.get(groupPosition);
                        boolean removeSuccess =false;
                        ProcessModel model = whiteListGroupTitle.getChildren().get(childPosition);
                        // Each group type has its own manager and junk types to re-select: types 0
                        // and 1 select ADVERTISEMENT and TEMPFOLDER for model types 6 or 4, else
                        // SDCACHE or APPLEFTOVER; type 3 selects APKFILE; type 5 selects all. The
                        // junk types are selected whether or not the manager removal succeeds.
                        if (0 == whiteListGroupTitle.type) {
                            removeSuccess =ServiceWhiteListManager.getInstance().remove(model.getPkgName());
                            if(model.type == 6 ||model.type == 4){
                                JunkTypeRegistry.select(JunkRequest.EM_JUNK_DATA_TYPE.ADVERTISEMENT);
                                JunkTypeRegistry.select(JunkRequest.EM_JUNK_DATA_TYPE.TEMPFOLDER);
                            }else{
                                JunkTypeRegistry.select(JunkRequest.EM_JUNK_DATA_TYPE.SDCACHE);
                            }
                        } else if (1 == whiteListGroupTitle.type) {
                            removeSuccess = ResidualWhiteListManager.getInstance().remove(model.getPkgName());
                            if(model.type == 6 ||model.type == 4){
                                JunkTypeRegistry.select(JunkRequest.EM_JUNK_DATA_TYPE.ADVERTISEMENT);
                                JunkTypeRegistry.select(JunkRequest.EM_JUNK_DATA_TYPE.TEMPFOLDER);
                            }else {
                                JunkTypeRegistry.select(JunkRequest.EM_JUNK_DATA_TYPE.APPLEFTOVER);
                            }
                        } else if (3 == whiteListGroupTitle.type) {
                            removeSuccess=app.whitelist.ProcessWhiteListManager.getInstance().remove(model.getPkgName());
                            JunkTypeRegistry.select(JunkRequest.EM_JUNK_DATA_TYPE.APKFILE);
                        }else if(5 ==whiteListGroupTitle.type){
                            removeSuccess= ProcessWhiteListManager.getInstance().remove(1,model.getPkgName());
                            JunkTypeRegistry.setSelectAll(true);
                        }

                        // Only a successful manager removal starts the animation. On failure the
                        // row stays and no message is shown.
                        if(removeSuccess){
                            removeChildWithAnimation(rowView,groupPosition,childPosition);
                        }


                    }
                }
            });




            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Every group's child list is set in LoadDataTask from a source it checked for null or
            // from a list it created.
            return groupTitles.get(groupPosition).getChildren().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groupTitles.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return groupTitles.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Positions serve as ids.
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (null == convertView) {
                convertView = inflater.inflate(R.layout.junk_item_expandable_group_white_list, parent, false);
                GroupViewHolder groupViewHolder = new GroupViewHolder();
                groupViewHolder.name = (TextView) convertView.findViewById(R.id.group_name);
                groupViewHolder.stateIcon = (ImageView) convertView.findViewById(R.id.expandable_state);
                groupViewHolder.count = (TextView) convertView.findViewById(R.id.tv_count);
                convertView.setTag(groupViewHolder);
            }
            GroupViewHolder holder = (GroupViewHolder) convertView.getTag();
            holder.name.setText(groupTitles.get(groupPosition).groupName);
            if (isExpanded) {
                holder.stateIcon.setImageDrawable(ResourceUtils.getDrawable2(R.drawable.main_sk_expand_group));
            } else {
                holder.stateIcon.setImageDrawable(ResourceUtils.getDrawable2(R.drawable.main_sk_arrow_down));
            }
            // Recomputed on each bind, so the count drops after a child is removed and the list
            // refreshed.
            holder.count.setText(String.valueOf(groupTitles.get(groupPosition).getChildren().size()));
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Rows aren't selectable; the remove area's click listener is the only interaction.
            return false;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return groupTitles.get(groupPosition).getChildren().get(childPosition);
        }
    }

    /**
     * SlideOutAnimator runs the slide for 300 ms. The data changes only in onAnimationEnd, so the
     * row keeps its place in the adapter while it moves.
     */
    private void removeChildWithAnimation(View rowView,int groupPosition,int childPosition) {
        final int finalGroupPosition = groupPosition;
        final int finalChildPosition = childPosition;
        SlideOutAnimator.slideOutView(rowView, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Set at start and cleared at the end after the refresh, so remove clicks between
                // the two are ignored.
                canRemove=false;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Bounds are checked again because the lists may have changed since the click.
                // Out-of-range positions skip the removal but still refresh and show the success
                // toast.
                if(groupTitles.size()>finalGroupPosition){
                    WhiteListGroupTitle whiteListGroupTitle = groupTitles.get(finalGroupPosition);
                    if(whiteListGroupTitle.getChildren().size() > finalChildPosition){
                        whiteListGroupTitle.getChildren().remove(finalChildPosition);
                    }
                    // An emptied group is dropped: with groups A and B, removing A's last child
                    // moves B from index 1 to 0, and the tags rebound during refreshView pick up
                    // the new positions.
                    if(whiteListGroupTitle.getChildren().size()==0){
                        groupTitles.remove(finalGroupPosition);
                    }
                }
                refreshView();
                showToastById(R.string.junk_settings_whitelist_remove_success);
                canRemove=true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        },300L);

    }




}
