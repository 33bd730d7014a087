package com.ralrobex.spaceplus.junk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrobex.spaceplus.base.utils.DataReport.Entrys;
import com.ralrobex.spaceplus.junk.R;

import java.util.ArrayList;
import java.util.List;

import junk.list.JunkExpandableAdapter;
import model.JunkChild;

/**
 * The paths of an opened app-cache row, one line each: ticking a line changes it alone and is
 * reported through onCleanError (the adapter turns it into the selection change); the line's
 * clean button cleans that path through onCleanResult and drops the line.
 */
public class ExpandChildListLayout extends LinearLayout {
    private Entrys entrys;

    public ExpandChildListLayout(Context context) {
        this(context, null);
    }

    public ExpandChildListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setEntrys(Entrys entrys) {
        this.entrys = entrys;
    }

    public void bind(boolean expanded, final List<JunkChild> items, final JunkExpandableAdapter.CleanCallback callback) {
        removeAllViews();
        if (!expanded || items == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (final JunkChild item : new ArrayList<>(items)) {
            View line = inflater.inflate(R.layout.junk_item_expand_child_line, this, false);
            ((TextView) line.findViewById(R.id.junkName)).setText(item.name);
            ((TextView) line.findViewById(R.id.child_size)).setText(item.sizeText);
            CheckBox checkBox = line.findViewById(R.id.checkbox_child);
            checkBox.setChecked(item.checked);
            checkBox.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.toggle();
                    item.parent.refreshChecked();
                    callback.onCleanError(item);
                }
            });
            line.findViewById(R.id.junk_child_clean).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onCleanResult(item.checked, item.size, item, true, true);
                    items.remove(item);
                }
            });
            addView(line);
        }
    }
}
