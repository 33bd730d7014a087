/** Stand-in for the unpublished fwtec ad container widget: a plain container. */
package com.example.fwtec.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdContainer extends FrameLayout {
    public AdContainer(Context context) {
        super(context);
    }

    public AdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The listener of a click on the ad shown in the container. */
    public void setMOnClickListener(OnClickListener listener) {
        setOnClickListener(listener);
    }
}
