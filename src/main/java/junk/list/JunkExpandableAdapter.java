/*
 * Backs a two-level expandable list of junk-scan results: each top-level row is a JunkCategory and
 * each nested row is a JunkGroup, read straight from the shared groups list that callers also
 * mutate. Group headers change look with each category's scanState, which updateItemSize,
 * updateType and onScanFinished advance, and with the cleaning and scanFinished flags. Ticking a
 * box flips model state, redraws the list and notifies the check listeners. Tapping a row opens a
 * type-specific dialog whose clean or whitelist actions slide the row out, drop it from the data
 * and pass a JunkGroupModel clean request to the JunkActionListener. Expand and collapse state is
 * saved per category type in shared preferences.
 */
package junk.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralrobex.spaceplus.base.utils.DataReport.Entrys;
import com.ralrobex.spaceplus.boost.engine.data.ProcessModel;
import com.ralrobex.spaceplus.junk.JunkAppCacheFileActivity;
import com.ralrobex.spaceplus.junk.R;
import com.ralrobex.spaceplus.junk.engine.bean.APKModel;
import com.ralrobex.spaceplus.junk.engine.bean.AppJunkBean;
import com.ralrobex.spaceplus.junk.engine.bean.BaseJunkBean;
import com.ralrobex.spaceplus.junk.engine.bean.MultiPathJunkBean;
import com.ralrobex.spaceplus.junk.view.ChildActionDialog;
import com.ralrobex.spaceplus.junk.view.ChildDetailDialog;
import com.ralrobex.spaceplus.junk.view.CustomDialog;
import com.ralrobex.spaceplus.junk.view.CustomLoading;
import com.ralrobex.spaceplus.junk.view.ExpandChildListLayout;

import appcontext.AppContextHolder;
import syscache.SysCacheQuery;
import app.util.DebugFlag;
import image.ImageLoader;
import model.JunkCategory;
import model.JunkChild;
import model.JunkGroup;
import app.junk.model.JunkGroupModel;
import util2.Logger;
import storage.SharedPrefsStore;
import processclean.ProcessCleanRequest;
import processclean.ProcessCleaner;
import processdetail.ProcessDetailLoader;
import app.boost.clean.ProcessListHolder;
import report.StatisticsReporter;
import app.ui.ActivityUtils;
import app.ui.AppNameResolver;
import app.ui.DeviceUtils;
import util.DialogHelper;
import app.ui.PathNormalizer;
import app.ui.ResourceUtils;
import app.ui.SizeFormatter;
import app.ui.SlideOutAnimator;
import app.whitelist.ProcessWhiteListManager;
import app.whitelist.ResidualWhiteListManager;
import whitelist.ServiceWhiteListManager;
import processmodel.BackgroundProcessModel;
import processmodel.ProviderProcessModel;
import processmodel.ServiceProcessModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 可展开的二级列表适配器
 */
public class JunkExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Log tag, used only by the debug logging in notifyDataSetChanged.
     */
    private static String TAG = JunkExpandableAdapter.class.getSimpleName();
    private LayoutInflater inflater;
    private Context context;
    /**
     * Held by reference, not copied, so the removals done here also change the caller's list, and
     * the caller's changes show up on the next redraw.
     */
    private List<JunkCategory> groups;
    private GroupCheckListener groupCheckListener;
    private ChildCheckListener childCheckListener;
    private JunkActionListener actionListener;
    /**
     * Click handler for the system-cache authorize row; AuthorizeViewHolder attaches it only when
     * a holder is first built.
     */
    private View.OnClickListener clickListener;
    /**
     * Set by onScanFinished; together with cleaning it decides whether group headers are enabled
     * and show their expand arrow.
     */
    private boolean scanFinished = false;
    /**
     * Counts redraws, only so the debug log can number them.
     */
    int notifyCount = 0;
    private Entrys entrys;
    /**
     * Set once by prepareClean and never cleared here; it keeps headers expandable during cleaning
     * even if the scan was not marked finished.
     */
    private boolean cleaning = false;

    /**
     * Refreshes every category once so each one's derived state matches its children before the
     * first bind.
     */
    public JunkExpandableAdapter(Context con, List<JunkCategory> group, Entrys en) {
        context = con;
        groups = group;
        entrys = en;
        inflater = LayoutInflater.from(context);
        initGroupStates();
    }

    /**
     * 处理二级列表删除监听
     */
    public interface JunkActionListener {

        /**
         * Called with the removed or cleaned item's checked state, a fixed false for the empty
         * flag, its byte size and a count of 1, or 0 when a cleaned file was not ticked.
         */
        void onSelectionChanged(boolean isItemChecked, boolean isGroupEmpty, long size, int count);

        /**
         * Called with 0 only after removing a row empties its category and that category was the
         * last one left.
         */
        void onGroupsEmpty(short what);

        /**
         * Reports a failed clean of one file; the size is negated when the file was ticked, e.g. a
         * ticked 1024-byte file reports -1024.
         */
        void onCleanProgress(boolean isChecked, long size, int count);

        /**
         * 二级列表发出的删除数据请求
         *
         * @param groups
         */
        void onCleanRequest(List<JunkGroupModel> groups);

        /**
         * Receives the bean that was whitelisted or cleaned, so the owner can drop it from its own
         * data.
         */
        void onItemRemoved(BaseJunkBean bean);

        /**
         * Called after a force stop succeeds in the memory detail dialog, with the process, the
         * group position and the row.
         */
        void onProcessDetail(ProcessModel model, int pos, JunkGroup group);

        /**
         * 孩子执行操作时，设置下标
         *
         * @param view
         * @param pos
         */
        void onChildAction(View view, int pos, JunkGroup group);

    }

    /**
     * Receives the new selection state of a whole category after toggleGroupCheck flips it.
     */
    public interface GroupCheckListener {
        void onGroupChecked(boolean check, int groupPos);
    }

    /**
     * Passed to ExpandChildListLayout for the files under an app-cache row; cleanChildItem treats
     * the fourth onCleanResult argument as "remove the bean" and the fifth as "send a new clean
     * request".
     */
    public interface CleanCallback {
        void onCleanError(JunkChild child);

        void onCleanResult(boolean isChecked, long cleanedSize, JunkChild child, boolean flag, boolean merge);
    }

    /**
     * count is how many files the toggled row stands for: its child list size, or 1 when that list
     * is null or empty.
     */
    public interface ChildCheckListener {
        void onChildChecked(boolean selected, final int groupPosition, int childPosition, int count);
    }

    /**
     * Builds a request holding just this one process and runs ProcessCleaner with its default
     * callback; with clean false nothing happens, so ignoreProcess only whitelists.
     */
    private void cleanProcessCache(ProcessModel processModel, boolean clean) {
        if (clean) {
            ProcessCleanRequest request = new ProcessCleanRequest();
            request.type = 1;
            ProcessListHolder holder = new ProcessListHolder();
            holder.processList = new ArrayList<>();
            holder.processList.add(processModel);
            request.processMap.put(1, holder);

            ProcessCleaner processCleaner = new ProcessCleaner(context, request);
            processCleaner.clean(new ProcessCleaner.DefaultCallback());
        }
    }

    /**
     * APK rows with sourceType 4 load the icon by package name, and other APK rows load it from
     * the file path; other rows use a nonzero resource id first, then the package name.
     */
    private void loadIcon(ChildViewHolder holder, JunkGroup child) {
        APKModel apkModel = child.junkModel.getApkModel();
        if (apkModel != null) {
            if (apkModel.sourceType == 4) {
                ImageLoader.getInstance().load(holder.getChildImage(), apkModel.getPackageName(), false);
            } else {
                ImageLoader.getInstance().load(holder.getChildImage(), apkModel.getPath(), true);
            }
        } else {
            int resid = child.iconId;
            if (resid != 0) {
                holder.getChildImage().setImageResource(resid);
            } else if (!TextUtils.isEmpty(child.packageName)) {
                ImageLoader.getInstance().load(holder.getChildImage(), child.packageName, true);
            }
        }

    }

    @Override
    public Object getChild(final int groupPosition, final int childPosition) {
        // Both indexes must be in range; unlike getChildrenCount there is no bounds check here.
        return groups.get(groupPosition).getGroupList().get(childPosition);
    }

    @Override
    public long getChildId(final int groupPosition, final int childPosition) {
        // Ids are just positions; hasStableIds returns false, so the list does not rely on them
        // across changes.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             final boolean isLastChild, View convertView, final ViewGroup parent) {
        return buildChildView(groupPosition, childPosition, isLastChild, convertView, parent);
    }

    @Override
    public int getChildrenCount(final int groupPosition) {
        // Guards against a stale position once a category has been removed from groups, e.g.
        // position 3 when only 3 groups are left gives 0.
        if (groupPosition >= groups.size()) {
            return 0;
        }
        return groups.get(groupPosition).getGroupList().size();
    }

    @Override
    public Object getGroup(final int groupPosition) {
        return groups.get(groupPosition);

    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(final int groupPosition) {
        return groupPosition;
    }

    /**
     * Type -1 is the authorize/recommend row and uses a different layout; giving it its own view
     * type makes sure recycled views reach getGroupView only with the holder tag that matches
     * their layout.
     */
    @Override
    public int getGroupType(int groupPosition) {
        JunkCategory category = (JunkCategory) getGroup(groupPosition);
        if (category.type == -1) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getGroupTypeCount() {
        return 2;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded,
                             View convertView, ViewGroup parent) {
        View view = convertView;
        JunkCategory category = (JunkCategory) getGroup(groupPosition);
        // The authorize row keeps its holder under its own tag key, so the plain tag set at the
        // end of this method does not overwrite it.
        if (category.type == -1) {
            AuthorizeViewHolder ah;
            if (view == null) {
                view = inflater.inflate(R.layout.junk_item_recommend, parent, false);
                ah = new AuthorizeViewHolder(view);
                view.setTag(R.id.id_junk_clean_group_system_cache_authorize_item, ah);
            } else {
                ah = (AuthorizeViewHolder) view.getTag(R.id.id_junk_clean_group_system_cache_authorize_item);
            }
            ah.setJunkSize(category.size);
            ah.setTitle(category.sizeText);
            return view;
        }

        final GroupHolder holder;
        if (view == null) {
            holder = new GroupHolder();
            view = inflater.inflate(R.layout.junk_item_expandable_group2, parent, false);
            holder.groupIcon = (ImageView) view.findViewById(R.id.groupIcon);
            holder.groupName = (TextView) view.findViewById(R.id.groupName);
            holder.expandState = (ImageView) view.findViewById(R.id.expandable_state);
            holder.groupSize = (TextView) view.findViewById(R.id.groupSize);
            holder.loading = (CustomLoading) view.findViewById(R.id.image_loading);
            holder.halfImage = (ImageView) view.findViewById(R.id.image_half);
            holder.groupCheckBox = (CheckBox) view
                    .findViewById(R.id.checkbox_group);
            view.setTag(R.id.id_junk_clean_group_item, holder);

        } else {
            holder = (GroupHolder) view.getTag(R.id.id_junk_clean_group_item);
        }
        // Recycled views keep state from their last category, so every visibility, enabled state
        // and listener is reset here before the scanState switch changes them.
        holder.groupIcon.setImageResource(category.iconRes);
        holder.groupName.setText(category.titleText);
        holder.groupSize.setText(formatSize(category.sizeText));
        holder.groupCheckBox.setOnClickListener(null);
        holder.groupCheckBox.setVisibility(View.VISIBLE);
        holder.groupCheckBox.setEnabled(false);
        holder.expandState.setVisibility(View.VISIBLE);
        holder.loading.setVisibility(View.GONE);
        holder.halfImage.setVisibility(View.GONE);
        // Headers become expandable only once the scan has finished or cleaning has started;
        // before that the arrow is hidden and the view is disabled.
        if (cleaning || scanFinished) {
            view.setEnabled(true);
            holder.expandState.setVisibility(View.VISIBLE);
            if (isExpanded) {
                holder.expandState.setImageDrawable(ResourceUtils.getDrawable2(R.drawable.junk_expand_group));
            } else {
                holder.expandState.setImageDrawable(ResourceUtils.getDrawable2(R.drawable.junk_arrow_down));
            }
        } else {
            holder.expandState.setVisibility(View.GONE);
            view.setEnabled(false);
        }

        holder.groupCheckBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toggleGroupCheck(groupPosition);
            }
        });
        // scanState 0 is still scanning (spinner), 1 is a size found (a checked mark instead of
        // checkbox and size), 2 is finished (checkbox enabled, with a partial-selection image when
        // half-checked), and 3 is like 2 but the checkbox stays disabled.
        switch (category.scanState) {
            case 0:
                holder.loading.setVisibility(View.VISIBLE);
                holder.groupCheckBox.setVisibility(View.GONE);
                holder.groupSize.setVisibility(View.GONE);

                // Resets the loading view after making it visible, so the spinner always starts
                // from its reset state on each bind.
                holder.stopLoading();

                break;
            case 3:
                holder.groupIcon.setVisibility(View.GONE);
                holder.loading.setVisibility(View.GONE);
                if (category.hasChildren()) {
                    holder.groupCheckBox.setChecked(category.checked);
                    if (groups.get(groupPosition).halfChecked) {
                        holder.groupCheckBox.setVisibility(View.GONE);
                        holder.halfImage.setVisibility(View.VISIBLE);
                        holder.halfImage.setImageResource(R.drawable.junk_have_check);
                    } else {
                        holder.groupCheckBox.setVisibility(View.VISIBLE);
                        holder.halfImage.setVisibility(View.GONE);
                    }
                } else {
                    holder.groupCheckBox.setVisibility(View.INVISIBLE);
                    holder.expandState.setVisibility(View.GONE);
                }
                break;
            case 1:
                holder.loading.setVisibility(View.GONE);
                holder.loading.stop();
                holder.groupCheckBox.setVisibility(View.GONE);
                holder.halfImage.setImageResource(R.drawable.base_checked);
                holder.halfImage.setVisibility(View.VISIBLE);
                holder.groupSize.setVisibility(View.GONE);
                // Category type 8 never shows the per-group checked mark.
                if (category.type == 8) {
                    holder.halfImage.setVisibility(View.GONE);
                }
                break;
            case 2:
                holder.groupIcon.setVisibility(View.GONE);
                holder.loading.setVisibility(View.GONE);
                // Type 8 groups are not selectable as a whole: the checkbox is invisible and the
                // size is hidden, and the break below skips the checked and half-checked handling.
                if (category.type == 8) {
                    holder.groupCheckBox.setVisibility(View.INVISIBLE);
                    holder.groupSize.setVisibility(View.GONE);
                } else {
                    holder.groupCheckBox.setVisibility(View.VISIBLE);
                    holder.groupSize.setVisibility(View.VISIBLE);
                }
                // 设定成已经完成之后，就可以点击了
                holder.groupCheckBox.setChecked(false);
                holder.groupCheckBox.setEnabled(true);

                if (category.hasChildren()) {
                    if (category.type == 8) {
                        break;
                    }
                    holder.groupCheckBox.setChecked(category.checked);
                    if (groups.get(groupPosition).halfChecked) {
                        holder.groupCheckBox.setVisibility(View.GONE);
                        holder.halfImage.setVisibility(View.VISIBLE);
                        holder.halfImage.setImageResource(R.drawable.junk_have_check);
                        // The half image stands in for the checkbox here, so it needs its own
                        // toggle listener.
                        holder.halfImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                toggleGroupCheck(groupPosition);
                            }
                        });
                    } else {
                        holder.groupCheckBox.setVisibility(View.VISIBLE);
                        holder.halfImage.setVisibility(View.GONE);
                    }
                } else {
                    holder.groupCheckBox.setVisibility(View.INVISIBLE);
                    holder.expandState.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
        convertView = view;
        // The plain tag carries the category type; the holders use keyed tags, so this does not
        // clash with them.
        view.setTag(category.type);
        return convertView;
    }

    private String formatSize(String sizeStr) {
        // An empty or null size text shows as a zero size instead of blank.
        return TextUtils.isEmpty(sizeStr) ? "0.00KB" : sizeStr;
    }

    private void initGroupStates() {
        for (int i = 0; i < groups.size(); ++i) {
            JunkCategory category = groups.get(i);
            category.refresh();
        }
    }

    /**
     * Marks only the first category of the given type as finished (scanState 2) and does not
     * redraw; the caller must call notifyDataSetChanged.
     */
    public void updateType(int type) {
        for (int i = 0; i < groups.size(); i++) {
            JunkCategory category = groups.get(i);
            if (category.type == type) {
                category.scanState = 2;
                break;
            }
        }
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(final int groupPosition, final int childPosition) {
        return true;
    }

    /**
     * 根据数据源创建二级列表
     *
     * @param groupPosition 一级列表位置
     * @param childPosition 二级列表位置
     * @param isLastChild   是否最后一个
     * @param convertView
     * @param parent
     */
    public View buildChildView(final int groupPosition, final int childPosition,
                               final boolean isLastChild, View convertView,
                               final ViewGroup parent) {
        // Child views reuse a holder kept in the plain tag, since every child row inflates the
        // same layout.
        final ChildViewHolder holder;
        View view = convertView;

        if (convertView == null) {

            view = inflater.inflate(R.layout.junk_item_expandable_child_without_style, parent, false);
            holder = new ChildViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ChildViewHolder) view.getTag();
        }
        // The first row of each group draws no top divider.
        if (childPosition == 0) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        final JunkCategory category = groups.get(groupPosition);
        if (childPosition == 0) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        final JunkGroup child = (JunkGroup) getChild(groupPosition, childPosition);
        holder.halfImage.setVisibility(View.GONE);

        loadIcon(holder, child);
        holder.nameText.setText(child.title);

        holder.suggestText.setText(child.summary);
        holder.sizeText.setText(child.sizeText);
        // Type 4 children can be ticked only when canCheckChild allows it; it returns false, so
        // their checkbox is made invisible.
        if (category.type == 4) {
            if (!canCheckChild()) {
                holder.childCheckBox.setVisibility(View.INVISIBLE);
            } else {
                holder.childCheckBox.setChecked(child.checked);
            }
        } else {
            holder.childCheckBox.setVisibility(View.VISIBLE);
            holder.childCheckBox.setChecked(child.checked);
        }
        if (category.type == 8) {
            holder.suggestText.setVisibility(View.GONE);
        } else {
            holder.suggestText.setVisibility(View.VISIBLE);
        }
        // Shared toggle for plain checkboxes: flips and commits the row, redraws, then reports the
        // row's file count to the child listener.
        View.OnClickListener oldLayout = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                child.flipChecked();
                child.commit();
                notifyDataSetChanged();
                if (childCheckListener != null) {
                    int size = child.getChildList() == null || child.getChildList().isEmpty() ? 1
                            : child.getChildList().size();
                    childCheckListener.onChildChecked(child.checked, groupPosition, childPosition, size);
                }
            }
        };
        final int type = category.type;
        switch (type) {
            case 0:

                // An app-cache row whose files are only partly ticked shows the partial image
                // instead of the checkbox.
                if (child.half) {
                    holder.childCheckBox.setVisibility(View.GONE);
                    holder.halfImage.setVisibility(View.VISIBLE);
                    holder.halfImage.setImageResource(R.drawable.junk_have_check);
                    holder.halfImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // If part of the row is ticked, the half state is cleared before the
                            // flip, then the category is refreshed so its own half or checked
                            // state follows.
                            if (child.getHalfSize(false) > 0) {
                                child.setHalf(false);
                            }
                            child.flipChecked();
                            child.commit();
                            category.refresh();
                            notifyDataSetChanged();
                            if (childCheckListener != null) {
                                int size = child.getChildList() == null || child.getChildList().isEmpty() ? 1
                                        : child.getChildList().size();
                                childCheckListener.onChildChecked(child.checked, groupPosition, childPosition,
                                        size);
                            }
                        }
                    });
                } else {
                    holder.childCheckBox.setVisibility(View.VISIBLE);
                    holder.childCheckBox.setChecked(child.checked);
                    holder.halfImage.setVisibility(View.GONE);
                    holder.childCheckBox.setOnClickListener(oldLayout);
                }


                // Type 0 rows carry a nested file list whose per-file clean results update this
                // row, its category and the listeners.
                cleanChildItem(holder, child, groupPosition, childPosition);
                holder.rowLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the row body only expands or collapses the nested file list; the
                        // visibility below follows the flag on the next bind.
                        child.expanded = !child.expanded;
                        notifyDataSetChanged();
                    }
                });
                if (child.expanded) {
                    holder.expandLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.expandLayout.setVisibility(View.GONE);
                }
                break;
            // Other category types have no nested list; tapping the row opens the dialog for that
            // type.
            default:
                holder.expandLayout.setVisibility(View.GONE);
                holder.rowLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleChildAction(groupPosition, v, type, child);
                    }
                });
                holder.childCheckBox.setOnClickListener(oldLayout);
                break;
        }

        int nameColor;
        int sizeColor;

        // The name shows the muted color when nothing in the row is ticked, and the normal color
        // when it is ticked or partly ticked.
        if (!child.checked && !child.half) {
            nameColor = ResourceUtils.getColor(R.color.junk_list_child_des);
        } else {
            nameColor = ResourceUtils.getColor(R.color.junk_list_child_name);
        }
        sizeColor = ResourceUtils.getColor(R.color.junk_list_child_des);

        holder.nameText.setTextColor(nameColor);
        holder.suggestText.setTextColor(sizeColor);
        holder.sizeText.setTextColor(sizeColor);

        // Unlocked type 35 entries cannot be ticked straight away: the checkbox ignores taps and
        // the surrounding frame opens a confirmation dialog.
        if (child.type == 35 && !child.isLocked()) {
            holder.childCheckBox.setClickable(false);
            holder.clickFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAdvanceDialog(child, groupPosition, childPosition);
                }
            });
        } else {
            holder.childCheckBox.setClickable(true);
            holder.clickFrame.setOnClickListener(null);
        }
        convertView = view;

        return convertView;
    }

    /**
     * 处理点击高级之后的逻辑
     *
     * @param child
     * @param groupPosition
     * @param childPosition
     */
    private void showAdvanceDialog(final JunkGroup child, final int groupPosition, final int childPosition) {
        // Without a context no dialog can be built, so nothing happens.
        if (context == null) {
            return;
        }
        final CustomDialog dialog = new CustomDialog.Builder(context)
                .setLayout(R.layout.junk_select_alert_dialog_junk)
                .setText(R.id.junk_dialog_title_text, ResourceUtils.getString(R.string.junk_advance_dialog_reminder_title))
                .setTextRes(R.id.junk_suggest_tip, R.string.junk_clean_thumbnails_alert)
                .setTextRes(R.id.dialog_junk_ok, R.string.junk_advance_dialog_select).build();
        dialog.getView(R.id.dialog_junk_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming flips the selection the same way a direct tap does, but always
                // reports a count of 1.
                child.flipChecked();
                child.commit();
                notifyDataSetChanged();
                if (childCheckListener != null) {
                    childCheckListener.onChildChecked(child.checked, groupPosition, childPosition, 1);
                }
                DialogHelper.dismiss(dialog);
            }
        });
        dialog.getView(R.id.dialog_junk_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.dismiss(dialog);
            }
        });
        DialogHelper.show(dialog);
    }

    /**
     * Holds the child row's views so a recycled row is not searched again; building it also passes
     * the report entries to the nested file list.
     */
    public class ChildViewHolder {
        FrameLayout clickFrame;
        ImageView childImage;
        TextView nameText;
        TextView suggestText;
        TextView sizeText;
        CheckBox childCheckBox;
        RelativeLayout rowLayout;
        ExpandChildListLayout expandLayout;
        ImageView halfImage;
        View divider;

        public ChildViewHolder(View view) {
            childImage = (ImageView) view.findViewById(R.id.child_image);
            nameText = (TextView) view.findViewById(R.id.junkName);
            suggestText = (TextView) view.findViewById(R.id.junkSug);
            sizeText = (TextView) view.findViewById(R.id.child_size);
            childCheckBox = (CheckBox) view.findViewById(R.id.checkbox_child);
            rowLayout = (RelativeLayout) view.findViewById(R.id.junk_child_relative);
            expandLayout = (ExpandChildListLayout) view.findViewById(R.id.child_list_layout);
            halfImage = (ImageView) view.findViewById(R.id.image_half);
            divider = view.findViewById(R.id.view_divider);
            expandLayout.setEntrys(entrys);
            clickFrame = (FrameLayout) view.findViewById(R.id.click_frame);
        }

        public ImageView getChildImage() {
            return childImage;
        }
    }

    /**
     * Fields are filled by getGroupView after inflating the group layout; the holder itself does
     * no lookups.
     */
    public class GroupHolder {

        TextView groupName;
        TextView groupSize;
        ImageView groupIcon;
        ImageView expandState;
        CustomLoading loading;
        ImageView halfImage;
        CheckBox groupCheckBox;

        public void stopLoading() {
            loading.reset();
        }

        public ImageView getIconView() {
            return groupIcon;
        }
    }

    /**
     * Ignores positions outside the list and an empty list, which can happen after categories were
     * removed while a click was pending.
     */
    public void toggleGroupCheck(int groupPosition) {
        if (groups == null || groups.isEmpty() || groupPosition >= groups.size() || groupPosition < 0) {
            return;
        }
        JunkCategory group = groups.get(groupPosition);
        // The category flips its own selection; the listener then gets the resulting state, not
        // the state from before the click.
        group.toggleSelection();

        notifyDataSetChanged();
        if (groupCheckListener != null) {
            groupCheckListener.onGroupChecked(group.isSelected(), groupPosition);
        }
    }

    public void setChildCheckListener(ChildCheckListener childCheckListener) {
        this.childCheckListener = childCheckListener;
    }

    public void setGroupCheckListener(GroupCheckListener groupCheckListener) {
        this.groupCheckListener = groupCheckListener;
    }

    /**
     * Must be set before the authorize row is first inflated, because the holder attaches it only
     * in its constructor.
     */
    public void setSysCacheClickListener(View.OnClickListener result) {
        clickListener = result;
    }

    public void setActionListener(JunkActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Takes the row out of its category, keeps the category size and size text in step, reports it
     * as deselected-by-removal, and removes the category once it has no rows left.
     */
    public void removeProcessItem(int groupPos, JunkGroup removedChild) {
        // A position past the end, e.g. from a row whose category was already removed, is ignored.
        if (groups != null && groupPos < groups.size()) {
            JunkCategory temp = groups.get(groupPos);
            temp.size -= removedChild.size;
            temp.sizeText = SizeFormatter.formatSize(temp.size);
            temp.getGroupList().remove(removedChild);
            temp.refresh();
            JunkActionListener l = actionListener;
            if (l != null) {
                l.onSelectionChanged(removedChild.checked, false, removedChild.size, 1);
            }

            if (!temp.hasChildren()) {
                groups.remove(groupPos);
                if (actionListener != null && groups.size() <= 0) {
                    actionListener.onGroupsEmpty((short) 0);
                }
            }

            notifyDataSetChanged();
        }
    }

    /**
     * Binds the nested file list of an app-cache row; the callbacks keep the positions captured at
     * bind time.
     */
    private void cleanChildItem(final ChildViewHolder holder, final JunkGroup junkGroup, final int groupPosition, final int childPosition) {
        holder.expandLayout.bind(junkGroup.expanded, junkGroup.getChildList(), new CleanCallback() {
            @Override
            public void onCleanError(JunkChild child) {
                // A failed file's success flag takes its checked state, and the owning app junk
                // takes the row's locked or finished state.
                child.setSuccess(child.checked);

                boolean isLocked = junkGroup.isLocked() || junkGroup.isFinished();
                if (junkGroup.junkModel != null && junkGroup.junkModel.getAppJunk() != null) {
                    junkGroup.junkModel.setLocked(isLocked);
                }
                long currentSize = child.checked ? -child.size : child.size;

                if (actionListener != null) {
                    actionListener.onCleanProgress(child.checked, currentSize, 1);
                }
                notifyDataSetChanged();
            }

            @Override
            public void onCleanResult(boolean isChecked, long cleanedSize, JunkChild child, boolean deleteBean, boolean needRefresh) {
                // The cleaned file's bytes are taken off both the row and its category, and both
                // size texts are rebuilt.
                junkGroup.size -= child.size;
                junkGroup.sizeText = SizeFormatter.formatSize(junkGroup.size);
                JunkCategory group = groups.get(groupPosition);
                group.size -= child.size;
                group.sizeText = SizeFormatter.formatSize(group.size);

                junkGroup.updateSize();

                // A single-file row whose only file is cleaned is removed from its category and
                // the category is refreshed.
                if (junkGroup.isSingle() && junkGroup.getChildList().size() == 1) {
                    junkGroup.getChildList().clear();
                    groups.get(groupPosition).getGroupList().remove(childPosition);
                    groups.get(groupPosition).refresh();
                }
                if (actionListener != null) {
                    // Count is 1 when the cleaned file was ticked and 0 otherwise, so the owner
                    // can tell a selected item from an unselected one.
                    if (child.checked) {
                        actionListener.onSelectionChanged(child.checked, false, cleanedSize, 1);
                    } else {
                        actionListener.onSelectionChanged(child.checked, false, cleanedSize, 0);
                    }
                }

                if (deleteBean) {
                    actionListener.onItemRemoved(child.appJunk);
                }

                // Marks the app junk checked and sends a clean request for it and its multi-path
                // junk.
                if (needRefresh) {
                    child.appJunk.setChecked(true);
                    sendCleanRequest(child.type, child.appJunk, child.junkModel.getMultiPathJunk(), null);
                }

                // An emptied category is removed by its bound position.
                if (!group.hasChildren()) {
                    groups.remove(groupPosition);
                }

                notifyDataSetChanged();
            }
        });
    }

    /**
     * Picks the dialog by category type: 1, 2 and 4 show a detail dialog, 3 an APK dialog, 8 a
     * thumbnail detail dialog and 5 a memory detail dialog; other types do nothing.
     */
    private void handleChildAction(final int groupPosition, final View currentView, int type, final JunkGroup child) {
        switch (type) {
            case 1:
            case 2:
            case 4:
                ChildDetailDialog dialog = new ChildDetailDialog(context, type, entrys);
                dialog.setData(child);
                dialog.setListener(new ChildDetailDialog.Listener() {

                    @Override
                    public boolean canAddWhiteList() {
                        return true;
                    }

                    @Override
                    public void onClean() {
                        // For type 4 the clean is left to the action listener along with the row
                        // view; other types slide the row out and send a clean request for its
                        // multi-path junk.
                        if (type == 4) {
                            if (actionListener != null) {
                                actionListener.onChildAction(currentView, groupPosition, child);
                            }
                        } else {
                            if (type == 4) {
                                SysCacheQuery.updateCacheSize(child.packageName, 0L);
                            }
                            removeChildView(currentView, groupPosition, child);
                            sendCleanRequest(child.type, child.appJunk, child.junkModel.getMultiPathJunk(), null);
                        }
                    }

                    @Override
                    public void onOpenFiles() {
                        openCacheFiles(child.junkModel.getMultiPathJunk().getPath(), child.title);
                    }

                    @Override
                    public boolean canOpenFiles() {
                        return true;
                    }

                    @Override
                    public void onAddWhiteList() {
                        // The label shown in the toast comes from the multi-path junk even for
                        // type 4.
                        String des = child.junkModel.getMultiPathJunk().getName();
                        if (type == 1) {
                            ProviderProcessModel model = new ProviderProcessModel();
                            model.setPackageName(child.junkModel.getMultiPathJunk().getPath());
                            model.setLabel(des);
                            // This model stores checked as an int, 1 or 0, while the service model
                            // below takes a boolean.
                            model.checked = child.junkModel.isSelected() ? 1 : 0;
                            if (ResidualWhiteListManager.getInstance().add(model)) {
                                actionListener.onItemRemoved(child.junkModel.getMultiPathJunk());
                            }
                        } else if (type == 2) {
                            boolean added;
                            // Category 2 entries go to the service whitelist and all others to the
                            // residual whitelist; the owner is told only when the add succeeds.
                            if (child.junkModel.getMultiPathJunk().getCategory() == 2) {
                                ServiceProcessModel model = new ServiceProcessModel();
                                model.setLabel(des);
                                model.setPackageName(child.junkModel.getMultiPathJunk().getPath());
                                model.checked = child.junkModel.isSelected();
                                added = ServiceWhiteListManager.getInstance().add(model);
                            } else {
                                ProviderProcessModel model = new ProviderProcessModel();
                                model.setPackageName(child.junkModel.getMultiPathJunk().getPath());
                                model.checked = child.junkModel.isSelected() ? 1 : 0;
                                model.setLabel(des);
                                added = ResidualWhiteListManager.getInstance().add(model);
                            }
                            if (added) {
                                actionListener.onItemRemoved(child.junkModel.getMultiPathJunk());
                            }
                        } else if (type == 4) {
                            actionListener.onItemRemoved(child.appJunk);
                            SysCacheQuery.updateCacheSize(child.packageName, 0L);
                        }
                        // Runs for every type after the whitelist step, whatever that step
                        // returned.
                        removeChildView(currentView, groupPosition, child);
                        showWhiteListToast(des);

                    }
                });
                DialogHelper.show(dialog);
                break;

            case 3:
                ChildActionDialog childActionDialog = new ChildActionDialog(context, entrys);
                childActionDialog.setData(child);
                childActionDialog.setListener(new ChildActionDialog.Listener() {

                    @Override
                    public boolean canAddWhiteList() {
                        return true;
                    }

                    @Override
                    public void onClean() {
                        removeChildView(currentView, groupPosition, child);
                        // The APK is marked checked before the request so the engine cleans it.
                        child.junkModel.getApkModel().setChecked(true);
                        sendCleanRequest(child.type, child.appJunk, null, child.junkModel.getApkModel());
                    }

                    @Override
                    public void onOpenFiles() {
                        openCacheFiles(child.junkModel.getApkModel().getPackageName(), child.title);
                    }

                    @Override
                    public boolean canOpenFiles() {
                        return true;
                    }

                    @Override
                    public void onAddWhiteList() {
                        String des = child.junkModel.getApkModel().getAppLabel();
                        BackgroundProcessModel model = new BackgroundProcessModel();
                        model.setPackageName(child.junkModel.getApkModel().getPackageName());
                        model.setLabel(des);
                        // The APK row is removed and the toast shown only when the package was
                        // newly added to the process whitelist.
                        if (ProcessWhiteListManager.getInstance().add(model)) {
                            actionListener.onItemRemoved(child.junkModel.getApkModel());
                            removeChildView(currentView, groupPosition, child);
                            showWhiteListToast(des);
                        }
                    }
                });
                DialogHelper.show(childActionDialog);
                break;

            case 8:
                // Nothing is shown unless the row has multi-path junk, since the dialog reads its
                // name, item count and path.
                if (child != null && child.junkModel != null && child.junkModel.getMultiPathJunk() != null) {
                    final MultiPathJunkBean junkBean = child.junkModel.getMultiPathJunk();
                    final CustomDialog cleanDialog = new CustomDialog.Builder(context)
                            .setLayout(R.layout.junk_thumbnails_detail_size)
                            .setText(R.id.include_file_num, PathNormalizer.format(ResourceUtils.getString(R.string.junk_include_junk_file), junkBean.getItems()))
                            .setText(R.id.junk_app_size, ResourceUtils.getString(R.string.junk_white_list_size) + child.sizeText)
                            .setText(R.id.junk_app_name_title, junkBean.getName())
                            .setClickListener(R.id.include_file_num,
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            openCacheFiles(junkBean.getPath(), child.title);
                                        }
                                    }).build();
                    cleanDialog.getView(R.id.dialog_app_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogHelper.dismiss(cleanDialog);
                        }
                    });
                    cleanDialog.getView(R.id.dialog_junk_app_clean).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            removeChildView(currentView, groupPosition, child);
                            sendCleanRequest(child.type, child.appJunk, child.junkModel.getMultiPathJunk(), null);
                            DialogHelper.dismiss(cleanDialog);
                        }
                    });
                    DialogHelper.show(cleanDialog);
                }
                break;
            case 5:
                String mTitle = ResourceUtils.getString(R.string.boostengine_mem_des);
                String size = SizeFormatter.formatSize(child.processModel.getMemorySize());
                final CustomDialog detailDialog = new CustomDialog.Builder(context)
                        .setLayout(R.layout.junk_dialog_memory_detail)
                        .setText(R.id.dialog_title_text, child.processModel.getLabel())
                        .setText(R.id.mem_des, mTitle + size).build();
                // Only processes of model type 2 get the force-stop button, and the dialog closes
                // only if the force stop reports success.
                if (child.processModel.type == 2) {
                    detailDialog.getView(R.id.tv_force_stop).setVisibility(View.VISIBLE);
                    detailDialog.getView(R.id.tv_force_stop).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (context != null
                                    && AppNameResolver.forceStop(context,
                                    child.processModel.getPackageName())) {
                                if (child.processModel != null && actionListener != null) {
                                    actionListener.onProcessDetail(child.processModel, groupPosition, child);
                                }
                                DialogHelper.dismiss(detailDialog);
                            }
                        }
                    });
                }
                ImageView mImageView = (ImageView) detailDialog.getView(R.id.dialog_title_icon);
                ImageLoader.getInstance().load(mImageView, child.processModel.getPackageName(), true);

                // The whitelist button is hidden, but its listener is still attached and would
                // ignore the process and remove the row.
                detailDialog.getView(R.id.tv_junk_add_white_list).setVisibility(View.GONE);
                detailDialog.getView(R.id.tv_junk_add_white_list).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatisticsReporter.report("2", child.processModel);
                        ignoreProcess(child.processModel);
                        removeChildView(currentView, groupPosition, child);
                        DialogHelper.dismiss(detailDialog);
                    }
                });

                detailDialog.getView(R.id.dialog_junk_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogHelper.dismiss(detailDialog);
                    }
                });
                detailDialog.getView(R.id.dialog_junk_clean).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The process is marked checked before cleaning, then removed from the
                        // list after its slide-out.
                        child.processModel.checked = true;
                        cleanProcessCache(child.processModel, true);
                        removeChildView(currentView, groupPosition, child);
                        DialogHelper.dismiss(detailDialog);
                    }
                });

                final TextView processTip = (TextView) detailDialog.getView(R.id.process_tip);
                // Loads the process tip without blocking; when it arrives it is rendered as HTML,
                // or the tip view is hidden if the text is empty.
                ProcessDetailLoader.getInstance().load(child.processModel.getPackageName(), new ProcessDetailLoader.Callback() {
                    @Override
                    public void onLoaded(String packageName, String tip) {
                        if (!TextUtils.isEmpty(tip)) {
                            processTip.setText(Html.fromHtml(tip));
                            processTip.setVisibility(View.VISIBLE);
                        } else {
                            processTip.setVisibility(View.GONE);
                        }
                    }
                });
                DialogHelper.show(detailDialog);
                break;
            default:
                break;
        }
    }

    /**
     * 打开缓存文件列表
     *
     * @param certainPkg
     * @param appName
     */
    private void openCacheFiles(String certainPkg, String appName) {
        // The file list screen reads the path or package from the "route" extra and the title from
        // "appname".
        Intent intent = new Intent(context, JunkAppCacheFileActivity.class);
        intent.putExtra("route", certainPkg);
        intent.putExtra("appname", appName);
        ActivityUtils.startActivitySafely(context, intent);
    }

    /**
     * 提醒用户已经添加到白名单
     */
    private void showWhiteListToast(String name) {
        // Uses the application context, so the toast does not depend on the adapter's context
        // still being alive.
        Toast.makeText(AppContextHolder.getContext(),
                PathNormalizer.format(ResourceUtils.getString(R.string.junk_has_add_white_list_name), name), Toast.LENGTH_SHORT).show();
    }

    /**
     * 提醒已经收到垃圾忽略列表
     */
    private void showIgnoreToast(String name) {
        Toast.makeText(AppContextHolder.getContext(),
                PathNormalizer.format(ResourceUtils.getString(R.string.junk_boost_tag_pm_ignore_tip), name), Toast.LENGTH_SHORT).show();

    }

    // 滑出动画结束后再从数据中移除该项
    private void removeChildView(final View currentView, final int groupPosition, final JunkGroup child) {
        // Removing the data right away would redraw and recycle the row before the 300 ms
        // animation ends, so removal waits for onAnimationEnd.
        SlideOutAnimator.slideOutView(currentView,
                new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation arg0) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation arg0) {

                    }

                    @Override
                    public void onAnimationEnd(Animation arg0) {
                        removeProcessItem(groupPosition, child);
                    }
                }
                , 300L);
    }

    /**
     * 手动发出删除数据的请求
     *
     * @param type      需要删除的类型
     * @param appBean   需要删除的缓存文件
     * @param junkBean  需要删除的高级建议
     * @param apkBean   需要删除的APK
     */
    public void sendCleanRequest(int type, AppJunkBean appBean, MultiPathJunkBean junkBean, APKModel apkBean) {
        // Without an action listener nothing is built and the request is dropped.
        if (actionListener != null) {
            List<JunkGroupModel> groups = new ArrayList<JunkGroupModel>();
            JunkGroupModel group = new JunkGroupModel();
            ArrayList<AppJunkBean> beans = new ArrayList<>();
            // The request is a single group in state 1, locked, whose bean list always holds
            // exactly one element, appBean, even when it is null.
            group.setType(type);
            group.setState(1);
            group.setBeans(beans);
            if (junkBean != null) {
                group.setMultiPathJunk(junkBean);
                // Beans are marked checked because the clean handles only selected items.
                junkBean.setChecked(true);
            }
            if (apkBean != null) {
                group.setApkModel(apkBean);
            }
            group.setLocked(true);
            if (appBean != null) {
                appBean.setChecked(true);
            }
            beans.add(appBean);
            groups.add(group);
            this.actionListener.onCleanRequest(groups);
        }
    }

    /**
     * View holder for the system-cache authorize row (category type -1); its stroke and fill
     * colors follow the junk size.
     */
    class AuthorizeViewHolder {
        String titleText = "";
        TextView title;
        TextView description;
        TextView button;
        LinearLayout iconLayout;
        RelativeLayout background;

        /**
         * The click listener is attached once here, so rows built before setSysCacheClickListener
         * stay without a handler.
         */
        public AuthorizeViewHolder(View v) {
            title = (TextView) v.findViewById(R.id.authorize_title);
            description = (TextView) v.findViewById(R.id.authorize_description);
            button = (TextView) v.findViewById(R.id.btn_authorize);
            iconLayout = (LinearLayout) v.findViewById(R.id.authorize_icon);
            background = (RelativeLayout) v.findViewById(R.id.junk_item_recommend_bg_view);

            if (clickListener != null) {
                button.setOnClickListener(clickListener);
                v.setOnClickListener(clickListener);
            }
        }

        public void setTitle(String title) {
            // A null title becomes empty so the text below can still be built.
            titleText = title == null ? "" : title;

            if (AuthorizeViewHolder.this.title != null) {
                String deviceName = DeviceUtils.getDeviceName();
                final String keyTitle = TextUtils.isEmpty(deviceName) ? "" : deviceName;
                // Builds "<size> <device name> <system cache text>"; the device name becomes empty
                // when it is not known.
                StringBuffer str = new StringBuffer(titleText);
                str.append(" ");
                str.append(keyTitle);
                str.append(" ");
                str.append(ResourceUtils.getString(R.string.junk_sys_cache));
                SpannableString span = new SpannableString(str);
                // The text starts with titleText, so start is 0 and the span covers exactly the
                // size part; an empty title gives an empty span.
                int start = str.toString().indexOf(titleText);
                if (start >= 0) {
                    span.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.junk_systemcache_authorize_item_title_junk_color)), start, titleText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                AuthorizeViewHolder.this.title.setText(span);
            }
        }

        public void setJunkSize(long junksize) {

            int colorResId;
            int color = ResourceUtils.getColor(R.color.junk_systemcache_authorize_item_junksize_small_color);
            // 400 << 20 is 419,430,400 bytes and 200 << 20 is 209,715,200 bytes; e.g. 300 MiB
            // falls in the medium band, and anything under 200 MiB uses the small color.
            if (junksize >= (400 << 20) /* 400M */) {
                colorResId = R.color.junk_systemcache_authorize_item_junksize_large_color;
            } else if (junksize < (400 << 20) /* 400M */ && junksize >= (200 << 20) /* 200M */) {
                colorResId = R.color.junk_systemcache_authorize_item_junksize_medium_color;
            } else {
                colorResId = R.color.junk_systemcache_authorize_item_junksize_small_color;
            }
            // The color read at the start is overwritten here by the color of the chosen band.
            color = ResourceUtils.getColor(colorResId);
            if (background != null) {
                applyStrokeColor(background.getBackground(), color);
            }
            if (iconLayout != null) {
                applyFillColor(iconLayout.getBackground(), color);
            }
            if (button != null) {
                applyFillColor(button.getBackground(), color);
            }
        }

        /**
         * Only shape backgrounds can be recolored; any other drawable is left unchanged.
         */
        public void applyFillColor(Drawable drawable, int color) {
            if (drawable != null && drawable instanceof GradientDrawable) {
                ((GradientDrawable) drawable).setColor(color);
            }
        }

        public void applyStrokeColor(Drawable drawable, int color) {
            // The stroke width comes from a dimension resource, so only the color changes with the
            // size band.
            if (drawable != null && drawable instanceof GradientDrawable) {
                ((GradientDrawable) drawable).setStroke(ResourceUtils.getDimensionPixelOffset2(R.dimen.junk_systemcache_authorize_item_stroke_width), color);
            }

        }
    }

    private void addToWhiteList(ProcessModel processModel) {
        if (processModel != null) {
            // Uses the process whitelist manager of the process package, with list type 1.
            app.process.whitelist.ProcessWhiteListManager.getInstance().addToWhiteList(1, processModel);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Calls the superclass first so observers are notified even when debug logging is off.
        super.notifyDataSetChanged();
        if (DebugFlag.isDebug()) {
            Logger.debug(TAG, "更新列表,%d", ++notifyCount);
        }
    }

    /**
     * Whitelists the process and shows the ignore toast; the cleanProcessCache call with false
     * does not clean anything.
     */
    public void ignoreProcess(ProcessModel mAdapterModel) {
        addToWhiteList(mAdapterModel);
        cleanProcessCache(mAdapterModel, false);
        showIgnoreToast(mAdapterModel.getLabel());
    }

    /**
     * The authorize row is skipped, so only real categories store an expand flag.
     */
    @Override
    public void onGroupCollapsed(int groupPosition) {
        JunkCategory category = (JunkCategory) getGroup(groupPosition);
        if (category.type != -1) {
            // The key is per category type, e.g. "junk_list_open_on-5", so the state carries over
            // to the next scan screen.
            SharedPrefsStore.putBoolean(AppContextHolder.getContext(), "junk_list_open_on-" + category.type, false);
        }
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        JunkCategory category = (JunkCategory) getGroup(groupPosition);
        if (category.type != -1) {
            SharedPrefsStore.putBoolean(AppContextHolder.getContext(), "junk_list_open_on-" + category.type, true);
        }
    }

    /**
     * 获取子项是否允许选中
     * @return
     */
    public boolean canCheckChild() {
        return false;
    }

    /**
     * Once set, group headers stay enabled and expandable.
     */
    public void prepareClean() {
        this.cleaning = true;
    }

    public void onScanFinished() {
        // Every category becomes finished, scanState 2, so headers get enabled checkboxes; the
        // flag is set after the redraw request.
        for (int i = 0, count = groups.size(); i < count; i++) {
            groups.get(i).scanState = 2;
        }
        notifyDataSetChanged();
        scanFinished = true;
    }

    /**
     * Sums the ticked rows of the last category only, which is taken to hold processes; any
     * exception, such as an empty groups list indexing -1, gives 0.
     */
    public long getCheckedMemorySize() {
        long size = 0;
        try {
            JunkCategory category = groups.get(groups.size() - 1);
            List<JunkGroup> children = category.getGroupList();
            for (JunkGroup child : children) {
                if (child.checked) {
                    size += child.size;
                }
            }
        } catch (Exception localException) {
        }
        return size;
    }

    /** The engine rows of the ticked entries, for the clean report. */
    public List<JunkGroupModel> getCleanItems() {
        List<JunkGroupModel> items = new ArrayList<>();
        for (JunkCategory category : groups) {
            for (JunkGroup child : category.getGroupList()) {
                // contains uses equals, so a model shared by several rows is reported once.
                if (child.junkModel != null && child.junkModel.isChecked() && !items.contains(child.junkModel)) {
                    items.add(child.junkModel);
                }
            }
        }
        return items;
    }

    public boolean isAllSelected() {
        try {
            // Only the first type 5 category is checked: true when all its rows are ticked or no
            // such category exists, and false on any exception.
            for (JunkCategory category : groups) {
                if (category.type == 5) {
                    List<JunkGroup> children = category.getGroupList();
                    for (JunkGroup child : children) {
                        if (!child.checked) {
                            return false;
                        }
                    }
                    return true;
                }
            }
            return true;
        } catch (Exception localException) {
            return false;
        }
    }

    public boolean isGroupExpandedSaved(JunkCategory group) {
        // Reads the flag written by onGroupExpanded and onGroupCollapsed; types never expanded
        // default to collapsed.
        return SharedPrefsStore.getBoolean(AppContextHolder.getContext(), "junk_list_open_on-" + group.type, false);
    }

    /**
     * Stores the size of only the first category of the given type, and only while it is still
     * scanning; once scanState is 1 or more, later sizes are ignored.
     */
    public void updateItemSize(int type, long size) {
        for (int i = 0; i < groups.size(); i++) {
            JunkCategory group = groups.get(i);
            if (group.type != type) {
                continue;
            }
            if (group.scanState >= 1) {
                return;
            }
            // Moves the category to the "size found" state, which getGroupView shows as a checked
            // mark instead of the checkbox.
            group.scanState = 1;
            group.size = size;
            group.sizeText = SizeFormatter.formatSize(size);

            notifyDataSetChanged();

            return;
        }
    }
}
