/*
 * Inflates the result_complete_foot layout into this RelativeLayout and exposes its description
 * text, load-more progress bar and clickable footer area. Every constructor runs init, so the
 * child views exist before any setter is called. Clicks on the footer area are forwarded to the
 * public clickListener field when it is set.
 */
package com.ralrobex.spaceplus.base.view.complete;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.DebugFlag;
import util2.Logger;

import com.ralrobex.result.R;

public class CustomFootView extends RelativeLayout {
    public View footLayout;
    private Context context;
    private String enterSource;
    private String pageCode;
    private ProgressBar progressBar;
    private int hasOneItem;
    private SpannableStringBuilder descriptionSpannable = null;
    private CharSequence description = "";
    public TextView descriptionView;
    public OnClickListener clickListener;

    public CustomFootView(Context context) {
        super(context);
        init();
    }

    public CustomFootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomFootView(Context context, AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        context = getContext();
        inflateFootView();
    }

    /**
     * Passing this as the root attaches the layout's children directly to this view and returns
     * it, so the findViewById calls search this view.
     */
    private void inflateFootView() {
        context = getContext();
        View layout = LayoutInflater.from(context).inflate(
                R.layout.result_complete_foot, this);
        descriptionView = (TextView) layout.findViewById(R.id.tv_des);
        progressBar = (ProgressBar) layout
                .findViewById(R.id.progress_load_more);
        footLayout = layout.findViewById(R.id.lay_complete_foot);
        footLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DebugFlag.isDebug()) {
                    Logger.info("CustomFootView", "-----onClick-----");
                }
                // The listener is read at click time, so it can be assigned at any point after
                // inflation. While it is null, clicks are dropped.
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }


    @Override
    protected void onDetachedFromWindow() {

        super.onDetachedFromWindow();
    }

    /**
     * GONE removes the footer area from layout rather than just hiding it. Nothing happens if
     * inflation produced no footer view.
     */
    public void setVisibiity(boolean isVisit) {
        if (footLayout == null)
            return;
        if (isVisit) {
            footLayout.setVisibility(View.VISIBLE);
        } else {
            footLayout.setVisibility(View.GONE);
        }
    }

    public void setIsHasOneItem(int hasOneItem) {
        this.hasOneItem = hasOneItem;
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);

    }

    public void setDescription(CharSequence description) {
        this.description = description;
        if (descriptionView != null) {
            descriptionView.setText(description);
        }

    }

    /**
     * A SpannableStringBuilder argument binds to this overload at compile time and is stored apart
     * from the CharSequence field. Both overloads put the text on the same view.
     */
    public void setDescription(SpannableStringBuilder description) {
        this.descriptionSpannable = description;
        if (descriptionView != null) {
            descriptionView.setText(description);
        }
    }


    /**
     * GONE frees the progress bar's space in the layout. The call does nothing if the bar was not
     * found.
     */
    public void setProgressVisibility(boolean isShow) {
        if (progressBar != null) {
            if (isShow) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    public void setEnter(String enterSource) {
        this.enterSource = enterSource;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }
}
