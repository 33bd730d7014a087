/** Stand-in for SmartRefreshLayout 1.x's ClassicsFooter (not served): a title line, "no more data" at the end. */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ClassicsFooter extends LinearLayout {
    protected final TextView mTitleText;
    protected String mTextNothing = "No more data";
    protected int mFinishDuration = 500;
    protected boolean mNoMoreData;

    public ClassicsFooter(Context context) {
        super(context);
        mTitleText = new TextView(context);
        addView(mTitleText);
    }

    public ClassicsFooter setFinishDuration(int delay) {
        mFinishDuration = delay;
        return this;
    }

    public boolean setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        mTitleText.setText(noMoreData ? mTextNothing : "");
        return true;
    }
}
