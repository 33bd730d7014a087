package com.ralsadex.gamezone.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;
import range.VisibleRangeResult;

/**
 * The game zone's list view. A visible-range callback is told the first and last item on screen
 * each time the list comes to rest.
 */
public class CustomRecycleView extends RecyclerView {
    private Function2<Integer, Integer, ?> visibleRange;

    public CustomRecycleView(Context context) {
        super(context);
    }

    public CustomRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVisibleRange(Function2<Integer, Integer, ?> visibleRange) {
        this.visibleRange = visibleRange;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && visibleRange != null && getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
            visibleRange.invoke(manager.findFirstVisibleItemPosition(), manager.findLastVisibleItemPosition());
        }
    }
}
