package com.ralrobex.spaceplus.junk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrobex.spaceplus.junk.R;

import app.ui.ResourceUtils;

/**
 * The breadcrumb of the folder shown: one tab per path part, tagged with the path up to it. The
 * click listener set on this view goes to the tabs; the current tab is highlighted.
 */
public class FilePathTab extends HorizontalScrollView {
    private final LinearLayout container;
    private OnClickListener tabClickListener;
    private boolean shouldExpand;
    private int currentPosition;

    public FilePathTab(Context context) {
        this(context, null);
    }

    public FilePathTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        addView(container);
    }

    public void clearTabs() {
        container.removeAllViews();
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        tabClickListener = listener;
    }

    public void addTab(int position, String title, String tag) {
        TextView tab = new TextView(getContext());
        tab.setText(position == 0 ? title : " > " + title);
        tab.setTag(tag);
        tab.setPadding(8, 16, 8, 16);
        LinearLayout.LayoutParams params = shouldExpand
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        container.addView(tab, position, params);
    }

    public int getTabCount() {
        return container.getChildCount();
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
    }

    public void refreshTabs() {
        for (int i = 0; i < container.getChildCount(); i++) {
            View tab = container.getChildAt(i);
            ((TextView) tab).setTextColor(ResourceUtils.getColor2(i == currentPosition
                    ? R.color.junk_advanced_cell_text_color_select : R.color.junk_advanced_cell_text_color_normal));
            tab.setOnClickListener(tabClickListener);
        }
    }
}
