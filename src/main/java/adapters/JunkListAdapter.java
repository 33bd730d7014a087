package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralrobex.spaceplus.base.utils.DataReport.Entrys;
import com.ralrobex.spaceplus.junk.R;

import java.util.List;

import app.ui.SizeFormatter;
import model.JunkChild;
import model.JunkGroup;

/**
 * The app-cache list of the deep clean: one group per app, one child per cache path with a check
 * box. Checking a child toggles it and tells the CheckListener.
 */
public class JunkListAdapter extends BaseExpandableListAdapter {

    public interface CheckListener {
        void onCheckChanged(boolean isChecked);
    }

    private final Context context;
    private final List<JunkGroup> groups;
    private CheckListener checkListener;
    private Entrys entrys;

    public JunkListAdapter(Context context, List<JunkGroup> groups) {
        this.context = context;
        this.groups = groups;
    }

    public void setEntrys(Entrys entrys) {
        this.entrys = entrys;
    }

    public void setCheckListener(CheckListener checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getChildList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getChildList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.junk_item_appcache_group, parent, false);
        }
        JunkGroup group = groups.get(groupPosition);
        ((TextView) convertView.findViewById(R.id.tv_junkName)).setText(group.title);
        ((TextView) convertView.findViewById(R.id.tv_junkSize)).setText(SizeFormatter.formatSize(group.size));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.junk_item_appcache_child, parent, false);
        }
        final JunkChild child = (JunkChild) getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.tv_junkName)).setText(child.name);
        ((TextView) convertView.findViewById(R.id.tv_junkSize)).setText(SizeFormatter.formatSize(child.size));
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.checkbox_child);
        checkBox.setChecked(child.checked);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                child.toggle();
                if (checkListener != null) {
                    checkListener.onCheckChanged(child.checked);
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
