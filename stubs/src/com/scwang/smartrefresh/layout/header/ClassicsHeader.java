/** Stand-in for SmartRefreshLayout 1.x's ClassicsHeader (not served): a title line. */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ClassicsHeader extends LinearLayout {
    protected final TextView mTitleText;
    protected boolean mEnableLastTime = true;
    protected int mFinishDuration = 500;

    public ClassicsHeader(Context context) {
        super(context);
        mTitleText = new TextView(context);
        addView(mTitleText);
    }

    public ClassicsHeader setEnableLastTime(boolean enable) {
        mEnableLastTime = enable;
        return this;
    }

    public ClassicsHeader setFinishDuration(int delay) {
        mFinishDuration = delay;
        return this;
    }
}
