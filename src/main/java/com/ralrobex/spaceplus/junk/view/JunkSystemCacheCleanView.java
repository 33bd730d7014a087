package com.ralrobex.spaceplus.junk.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.SizeFormatter;

/**
 * The view shown while the system cache is cleaned: the size being cleaned, and a button (the
 * screen's navigation icon) that ends the clean.
 */
public class JunkSystemCacheCleanView extends LinearLayout {
    /** How long the cleaning shows before the result page, in milliseconds. */
    private static final long CLEAN_DELAY_MS = 1500L;

    public interface ViewListener {
        void onCleanClicked();
    }

    private final TextView sizeView;
    private ViewListener listener;

    public JunkSystemCacheCleanView(Context context, Drawable navigationIcon) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFF1565C0);
        setClickable(true);
        ImageButton close = new ImageButton(context);
        close.setImageDrawable(navigationIcon);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCleanClicked();
                }
            }
        });
        addView(close);
        sizeView = new TextView(context);
        sizeView.setTextColor(Color.WHITE);
        addView(sizeView);
    }

    public void setOnViewListener(ViewListener listener) {
        this.listener = listener;
    }

    public void setTotalJunkSize(long size) {
        String[] parts = new String[2];
        SizeFormatter.formatSize(size, parts);
        sizeView.setText(parts[0] + parts[1]);
    }

    public long getDelayMillis() {
        return CLEAN_DELAY_MS;
    }

    public void playEndAnimation(long duration) {
        animate().alpha(0f).setDuration(duration).start();
    }
}
