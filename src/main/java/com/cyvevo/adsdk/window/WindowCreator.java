package com.cyvevo.adsdk.window;

import android.content.Context;

public class WindowCreator {
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
