package com.ralrobex.spaceplus.junk.view;

import android.content.Context;
import android.widget.Toast;

/** A short message shown for about the given time: the system toast of the nearest length. */
public class DefaultDelayPolicy {

    public static Toast makeText(Context context, CharSequence text, int durationMs) {
        return Toast.makeText(context.getApplicationContext(), text, durationMs > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }
}
