/*
 * Shows one of two result cards inside this frame, switching between them with a counter stored
 * under "result_layout_switch_new". Each updateLayout call reads the counter. Below 3 it shows the
 * boost/economize card and adds one to the counter. At 3 or more it shows the CPU-cool card and
 * resets the counter to 0, so with counts 0,1,2,3 the cool card comes up on every fourth call.
 * Both cards are inflated once, kept as children and switched by visibility. A click on the
 * visible card starts its activity with a "filesFlags" extra taken from the page code.
 */
package com.ralrobex.spaceplus.base.view.complete;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrobex.result.R;
import com.ralrobex.spaceplus.cpucool.activity.BoostCoolActivity;
import com.ralrobex.spaceplus.cpucool.activity.CpuCoolActivity;

import app.analytics.EventReporter;
import app.ui.PrefsUtils;
import app.ui.RandomUtils;
import app.ui.ResourceUtils;

import cyvevo.ads.AdHelper;

import network.NetworkUtils;

public class AdtmingItemView extends FrameLayout {

    /**
     * Taken from getContext() in initState; used to inflate both cards and to start the activities
     * on click.
     */
    private Context viewContext;

    private View boostEconomizeView;
    private View cpuCoolView;
    private RelativeLayout rootLayout;
    private ValueAnimator animator = null;
    Activity activity;
    /**
     * When true, the next updateLayout leaves the stored counter unchanged, and the flag is then
     * cleared, so it affects a single call.
     */
    private boolean ignoreSwitch = false;


    String pageCode = "3642";

    /**
     * The activity is assigned only after the chained constructors return, so it is still null
     * while initState runs.
     */
    public AdtmingItemView(Activity activity, Context context){
        this(context,null);
        this.activity = activity;
    }


    public AdtmingItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public AdtmingItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initState();
    }

    private void initState(){
        // True only when AdHelper.adOpen is set and a network is available at construction time.
        ignoreSwitch = AdHelper.adOpen && NetworkUtils.isNetworkAvailable();


        viewContext = getContext();
    }


    /**
     * Maps "2004" and "2028" to 201 and "3003" to 202; any other code, including null, gives -1,
     * which is still passed on as the extra.
     */
    private int  resolveLayoutType(String pageCode){
        int layoutType = -1;
        if("2004".equals(pageCode) || "2028".equals(pageCode)){
            layoutType = 201;
        }else if("3003".equals(pageCode)){
            layoutType = 202;
        }
        return layoutType;
    }

    /**
     * Uses the same page codes as resolveLayoutType to choose the clean or boost title; any other
     * code reports nothing.
     */
    private void reportEvent(String event , String pageCode){
        if("2004".equals(pageCode) || "2028".equals(pageCode)){
            EventReporter.reportEntrance(event, EventReporter.cleanTitle);
        }else if("3003".equals(pageCode)){
            EventReporter.reportEntrance(event, EventReporter.boostTitle);
        }
    }

    public void updateLayout(final String pageCode) {
        int index = PrefsUtils.getInt2("result_layout_switch_new", 0);
        // Final so the click listeners below can capture it; each call installs new listeners, so
        // the extra follows the latest pageCode.
        final int layoutType = resolveLayoutType(pageCode);
        if(index >= 3) {
            reportEvent(EventReporter.coolCardShowPv, pageCode);
            if(!ignoreSwitch){
                PrefsUtils.putJunkInt("result_layout_switch_new", 0);
            }
            ignoreSwitch = false;
            // Inflated with no parent and then added, so the card gets this FrameLayout's default
            // layout params. The indexOfChild check adds a kept view back only if it has been
            // removed from this frame.
            if (cpuCoolView == null) {
                cpuCoolView = LayoutInflater.from(viewContext).inflate(R.layout.result_cpucool_layout, null);
                addView(cpuCoolView);
            }else {
                if(indexOfChild(cpuCoolView) == -1){
                    addView(cpuCoolView);
                }
            }
            if (boostEconomizeView != null)
                boostEconomizeView.setVisibility(View.GONE);
            if (cpuCoolView != null)
                cpuCoolView.setVisibility(View.VISIBLE);

            if (cpuCoolView != null) {
                // rootLayout is reassigned to the card being shown, so the listener below attaches
                // to that card's root.
                rootLayout = (RelativeLayout) cpuCoolView.findViewById(R.id.rootView);
            }

            if (rootLayout != null) {
                rootLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventReporter.reportTitleCount(EventReporter.coolCardClickPv);
                        Intent intent = new Intent(viewContext, CpuCoolActivity.class);
                        intent.putExtra("filesFlags", layoutType);
                        viewContext.startActivity(intent);
                    }
                });
            }

        }else{

            reportEvent(EventReporter.saveCardShowPv, pageCode);

            if(!ignoreSwitch){
                PrefsUtils.putJunkInt("result_layout_switch_new", index + 1);
            }
            ignoreSwitch = false;

            if (boostEconomizeView == null) {
                boostEconomizeView = LayoutInflater.from(viewContext).inflate(R.layout.result_boosteconomize_layout, null);
                addView(boostEconomizeView);
            }else{
                if(indexOfChild(boostEconomizeView) == -1){
                    addView(boostEconomizeView);
                }
            }
            if (boostEconomizeView != null) {
                boostEconomizeView.setVisibility(View.VISIBLE);
            }
            if (cpuCoolView != null)
                cpuCoolView.setVisibility(View.GONE);

            // boostEconomizeView was inflated above if it was missing, so it is non-null at this
            // point.
            TextView powerTextView = (TextView) boostEconomizeView.findViewById(R.id.boost_cool_power);
            // A fresh random value from 1 to 5 is stored under "result_boost_cool_int" and
            // formatted into the power text on every call.
            int valueRand = RandomUtils.randomIntInRange(1,5);
            PrefsUtils.putJunkInt("result_boost_cool_int", valueRand);
            String bpower = ResourceUtils.getFormattedString(R.string.base_saves_min_power, valueRand);
            powerTextView.setText(bpower);
            powerTextView.requestLayout();
            if (boostEconomizeView != null )
                rootLayout = (RelativeLayout) boostEconomizeView.findViewById(R.id.rootView);

            if (rootLayout != null) {
                rootLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventReporter.reportTitleCount(EventReporter.saveCardClickPv);
                        Intent intent = new Intent(viewContext, BoostCoolActivity.class);
                        intent.putExtra("filesFlags", layoutType);
                        viewContext.startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels a running animation so that it stops updating a view that is no longer attached.
        if(animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
