/*
 * Recommendation card that shows a title, description and button text, and sends taps to a scan
 * module chosen by an action code. Text setters turn null into an empty string, store it and write
 * it to the inflated views. setRateAction gives the button and the inner card the same click
 * behavior. Each click may report an analytics event, then launches the module, then finishes the
 * host Activity when the view's context is one. Detaching cancels any animator kept in the
 * animator field.
 */
package com.ralrobex.spaceplus.base.view.complete;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ralrobex.result.R;

import app.analytics.EventReporter;
import app.util.ModuleLauncher;

public class RateItemView extends CardView {

    public RateItemView(Context context) {
        this(context, null);
    }

    public RateItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RateItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    protected View mainLayout;
    private Context context;
    private TextView titleView;
    private TextView desView;
    private CardView rootView;
    private TextView actionButton;
    private ValueAnimator animator = null;
    private String title = "";
    private String des = "";
    private String btnText = "";

    private void initViews() {
        context = getContext();
        // Inflating with this as the root attaches the layout to the card and returns the card
        // itself; the rootView field then holds the inner view with id rootView, not this card.
        View rootView = LayoutInflater.from(context).inflate(R.layout.result_recommend_rate_card, this);
        this.rootView = rootView.findViewById(R.id.rootView);
        titleView = rootView.findViewById(R.id.recommend_main);
        desView = rootView.findViewById(R.id.recommend_text);
        actionButton = rootView.findViewById(R.id.result_card_button);
        mainLayout = rootView.findViewById(R.id.main_layout);
        // Runs right after inflation, so each text view starts with the current field values,
        // which are empty strings at this point.
        applyTexts();
    }

    private void applyTexts() {
        setTextSafely(titleView, title);
        setTextSafely(desView, des);
        setTextSafely(actionButton, btnText);
    }

    private void setTextSafely(TextView view, String text) {
        if (view == null) return;
        view.setText(text == null ? "" : text);
    }

    public void setTitle(String title) {
        // Null becomes an empty string, so the field is never null and the view shows blank text.
        if (title == null) title = "";
        this.title = title;
        setTextSafely(titleView, this.title);
    }

    public void setDes(String des) {
        if (des == null) des = "";
        this.des = des;
        setTextSafely(desView, this.des);
    }

    public void setBtnText(String btnText) {
        if (btnText == null) btnText = "";
        this.btnText = btnText;
        setTextSafely(actionButton, this.btnText);
    }

    /**
     * Calling this again replaces both click listeners. The action is matched with equals on the
     * literal, so a null action falls through to the last branch and just opens the scan module.
     */
    public void setRateAction(final String action) {
        if (actionButton != null) {
            actionButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each matched action reports its own event before launching the scan module
                    // with its own target number.
                    if("2004".equals(action) || "2028".equals(action)){
                        EventReporter.reportTitleCount(EventReporter.junkcleanCleanupResultAnalyzeCardPv);
                        ModuleLauncher.openScanModuleWithTarget(context,  5005);
                    }else if("3003".equals(action)){
                        EventReporter.reportTitleCount(EventReporter.phoneboostCleanupResultAnalyzePv);
                        ModuleLauncher.openScanModuleWithTarget(context,  5006);
                    }else {
                        ModuleLauncher.openScanModule(context);
                    }
                    // The host is finished only when the view's context is itself an Activity; a
                    // context that merely wraps an Activity leaves it open.
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
            });
        }

        if (rootView != null) {
            // The whole inner card repeats the button's behavior, so a tap anywhere on it acts the
            // same way.
            rootView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if("2004".equals(action) || "2028".equals(action)){
                        EventReporter.reportTitleCount(EventReporter.junkcleanCleanupResultAnalyzeCardPv);
                        ModuleLauncher.openScanModuleWithTarget(context,  5005);
                    }else if("3003".equals(action)){
                        EventReporter.reportTitleCount(EventReporter.phoneboostCleanupResultAnalyzePv);
                        ModuleLauncher.openScanModuleWithTarget(context,  5006);
                    }else {
                        ModuleLauncher.openScanModule(context);
                    }
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
            });
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

}
