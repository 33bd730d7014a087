package com.ralrobex.spaceplus.junk.view.reveal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The frame the clean animation is laid out in, over the junk screen's content. */
public class RevealFrameLayout extends FrameLayout {

    public RevealFrameLayout(Context context) {
        this(context, null);
    }

    public RevealFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
