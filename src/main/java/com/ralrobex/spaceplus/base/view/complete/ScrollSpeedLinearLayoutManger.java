/*
 * Linear layout manager whose smooth scrolls move at a fixed pace per screen density and stop with
 * the target item at the start edge, and whose scrolling can be switched off. Each
 * smoothScrollToPosition call builds a new SpeedSmoothScroller. That scroller asks the manager for
 * the scroll direction and applies its own timing and snap.
 */
package com.ralrobex.spaceplus.base.view.complete;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {
    private float scrollSpeed = 0.03f;
    private boolean scrollEnabled = true;
    private Context context;

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * While false, both canScroll methods return false, so the list does not scroll in either
     * axis.
     */
    public void setScrollEnabled(boolean flag) {
        scrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return scrollEnabled && super.canScrollHorizontally();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        //调用SpeedSmoothScroller方法
        SpeedSmoothScroller speedSmoothScroller = new SpeedSmoothScroller(recyclerView.getContext());
        // The target is set before startSmoothScroll, so the scroller knows which item it must
        // bring into view.
        speedSmoothScroller.setTargetPosition(position);
        startSmoothScroll(speedSmoothScroller);
        scrollSpeed = 3000 / 60f;
    }

    /**
     * Moves at 5 / density ms per pixel; at density 3 that is about 1.67 ms per pixel, so a 600 px
     * scroll takes about 1000 ms.
     */
    private class SpeedSmoothScroller extends LinearSmoothScroller {

        public SpeedSmoothScroller(Context context) {
            super(context);
        }

        /**
         * 返回表示滚动方向的向量
         */
        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return ScrollSpeedLinearLayoutManger.this
                    .computeScrollVectorForPosition(targetPosition);
        }

        /**
         * 返回滑过1px所需要的毫秒数
         */
        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            //返回滑动一个pixel需要多少毫秒
            return 5f / displayMetrics.density;
        }

        @Override
        protected int getVerticalSnapPreference() {
            // When the target comes into view, its top edge is aligned with the top of the list.
            return SNAP_TO_START;
        }
    }
}
