package com.ralrobex.spaceplus.junk.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.HeterogeneousExpandableList;

/**
 * Expandable list that keeps the header of the group at its top pinned while the group scrolls
 * under it, the next group's header pushing it up, and that reports its scroll position (pixels
 * scrolled from the top, counted over the rows seen so far) and the direction of each gesture.
 * A screen with a header view of its own takes the pinned group through its
 * {@link HeaderUpdateListener} (getHeaderHeight() above 0); otherwise the list draws the adapter's
 * group row pinned itself.
 */
public class StickyObservableExpandListView extends ExpandableListView implements AbsListView.OnScrollListener {

    /** The screen's side of the pinned header and of the scrolling; each member has a default. */
    public interface HeaderUpdateListener {
        /** The group pinned at the top changed (or its data did). */
        default void updatePinnedHeader(int groupPosition, boolean dataChanged) {
        }

        /** The pinned group changed to {@code position}. */
        default void onHeaderPositionChanged(int position) {
        }

        /** The group now at the top, and whether it is expanded. */
        default void onGroupScrolled(int groupIndex, boolean expand) {
        }

        /** Pushed-up offset (0 or negative) of the pinned header. */
        default void onHeaderTranslate(int translationY) {
        }

        /** No group at the top (a list header is shown there): hide the pinned header. */
        default void onHeaderReset() {
        }

        /** Height of the screen's own pinned header view, 0 when the list draws it. */
        default int getHeaderHeight() {
            return 0;
        }

        default int getHeaderOffset() {
            return 0;
        }

        default int getHeaderTitleOffset() {
            return 0;
        }

        default int getScrollRange() {
            return 0;
        }

        default void onHeaderAttached() {
        }

        default void onHeaderHeightChanged(int height) {
        }

        default void onHeaderChildState(int childState, boolean animation) {
        }

        default void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        }

        default void onDownMotionEvent() {
        }

        default void onUpOrCancelMotionEvent() {
        }

        default void onUpOrCancelMotionEvent(ScrollState scrollState) {
        }
    }

    private HeaderUpdateListener headerUpdateListener;
    private ScrollCallback scrollCallback;
    private boolean shouldDrawHead;
    private boolean disableScroll;

    private final SparseIntArray childrenHeights = new SparseIntArray();
    private int prevFirstVisiblePosition;
    private int prevFirstVisibleChildHeight = -1;
    private int prevScrolledChildrenHeight;
    private int prevScrollY;
    private int scrollY;
    private boolean firstScroll;
    private boolean dragging;
    private ScrollState scrollState = ScrollState.STOP;

    private int pinnedGroup = -1;
    private int headerTranslation;
    private View drawnHeader;
    private int drawnHeaderType = -1;
    private boolean headerAttached;
    private boolean dataChanged;
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
        }

        @Override
        public void onInvalidated() {
            dataChanged = true;
        }
    };
    private ExpandableListAdapter observedAdapter;

    public StickyObservableExpandListView(Context context) {
        super(context);
        init();
    }

    public StickyObservableExpandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StickyObservableExpandListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(dataObserver);
        }
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        drawnHeader = null;
        dataChanged = true;
        super.setAdapter(adapter);
    }

    public void setOnHeaderUpdateListener(HeaderUpdateListener listener) {
        headerUpdateListener = listener;
        pinnedGroup = -1;
        drawnHeader = null;
        headerAttached = false;
    }

    public void setScrollViewCallbacks(ScrollCallback callback) {
        scrollCallback = callback;
    }

    /** Whether the group at the top is pinned; off, the pinned header is reset. */
    public void setShouldDrawHead(boolean draw) {
        shouldDrawHead = draw;
        pinnedGroup = -1;
        if (draw) {
            updatePinnedHeader(true);
        } else if (headerUpdateListener != null) {
            headerUpdateListener.onHeaderReset();
        }
        invalidate();
    }

    /** Lets the list ignore the finger's drags (taps still reach the rows). */
    public void setDisableScroll(boolean disable) {
        disableScroll = disable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            firstScroll = true;
            dragging = true;
            prevScrollY = scrollY;
            if (headerUpdateListener != null) {
                headerUpdateListener.onDownMotionEvent();
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (disableScroll) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (scrollY > prevScrollY) {
                    scrollState = ScrollState.UP;
                } else if (scrollY < prevScrollY) {
                    scrollState = ScrollState.DOWN;
                } else {
                    scrollState = ScrollState.STOP;
                }
                if (headerUpdateListener != null) {
                    headerUpdateListener.onUpOrCancelMotionEvent();
                    headerUpdateListener.onUpOrCancelMotionEvent(scrollState);
                }
                if (scrollCallback != null) {
                    scrollCallback.onScrollStateChanged(scrollState);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int state) {
        if (state == SCROLL_STATE_IDLE && scrollCallback != null) {
            scrollCallback.onScrollFinished();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (getChildCount() > 0) {
            trackScroll(firstVisibleItem);
        }
        if (shouldDrawHead) {
            updatePinnedHeader(false);
        }
    }

    /** Works out the pixels scrolled from the heights of the rows passed so far. */
    private void trackScroll(int firstVisiblePosition) {
        for (int i = firstVisiblePosition, j = 0; j < getChildCount(); i++, j++) {
            childrenHeights.put(i, getChildAt(j).getHeight());
        }
        View firstVisibleChild = getChildAt(0);
        if (prevFirstVisiblePosition < firstVisiblePosition) {
            int skipped = 0;
            if (firstVisiblePosition - prevFirstVisiblePosition != 1) {
                for (int i = firstVisiblePosition - 1; i > prevFirstVisiblePosition; i--) {
                    skipped += childrenHeights.get(i, firstVisibleChild.getHeight());
                }
            }
            prevScrolledChildrenHeight += Math.max(prevFirstVisibleChildHeight, 0) + skipped;
            prevFirstVisibleChildHeight = firstVisibleChild.getHeight();
        } else if (firstVisiblePosition < prevFirstVisiblePosition) {
            int skipped = 0;
            if (prevFirstVisiblePosition - firstVisiblePosition != 1) {
                for (int i = prevFirstVisiblePosition - 1; i > firstVisiblePosition; i--) {
                    skipped += childrenHeights.get(i, firstVisibleChild.getHeight());
                }
            }
            prevScrolledChildrenHeight -= firstVisibleChild.getHeight() + skipped;
            prevFirstVisibleChildHeight = firstVisibleChild.getHeight();
        } else if (firstVisiblePosition == 0) {
            prevFirstVisibleChildHeight = firstVisibleChild.getHeight();
            prevScrolledChildrenHeight = 0;
        }
        if (prevFirstVisibleChildHeight < 0) {
            prevFirstVisibleChildHeight = 0;
        }
        int newScrollY = prevScrolledChildrenHeight - firstVisibleChild.getTop() + getPaddingTop();
        prevFirstVisiblePosition = firstVisiblePosition;
        if (newScrollY == scrollY) {
            return;
        }
        scrollY = newScrollY;
        if (scrollCallback != null) {
            scrollCallback.onScrolled(scrollY, firstScroll, dragging);
        }
        if (headerUpdateListener != null) {
            headerUpdateListener.onScrollChanged(scrollY, firstScroll, dragging);
        }
        if (firstScroll) {
            firstScroll = false;
        }
    }

    /** Finds the group at the top and how far the next group's row pushes its header up. */
    private void updatePinnedHeader(boolean dataChanged) {
        if (getExpandableListAdapter() == null) {
            return;
        }
        int firstVisible = getFirstVisiblePosition();
        int group = getPackedPositionGroup(getExpandableListPosition(firstVisible));
        if (group < 0 || getChildCount() == 0) {
            // A list header or footer is at the top.
            if (pinnedGroup != -1 || dataChanged) {
                pinnedGroup = -1;
                if (headerUpdateListener != null) {
                    headerUpdateListener.onHeaderReset();
                }
                invalidate();
            }
            return;
        }
        boolean changed = group != pinnedGroup;
        pinnedGroup = group;
        if (headerUpdateListener != null) {
            headerUpdateListener.updatePinnedHeader(group, dataChanged);
            if (changed) {
                headerUpdateListener.onHeaderPositionChanged(group);
                headerUpdateListener.onGroupScrolled(group, isGroupExpanded(group));
            }
        }
        int headerHeight = headerHeight(group, changed || dataChanged);
        int translation = 0;
        int nextGroupPosition = getFlatListPosition(getPackedPositionForGroup(group + 1));
        int index = nextGroupPosition - firstVisible;
        if (nextGroupPosition >= 0 && index >= 0 && index < getChildCount()) {
            int top = getChildAt(index).getTop();
            if (top < headerHeight) {
                translation = top - headerHeight;
            }
        }
        if (translation != headerTranslation || changed || dataChanged) {
            headerTranslation = translation;
            if (headerUpdateListener != null) {
                headerUpdateListener.onHeaderTranslate(translation);
            }
            invalidate();
        }
    }

    /** The screen's header height, or that of the group row the list draws pinned itself. */
    private int headerHeight(int group, boolean rebind) {
        int height = headerUpdateListener != null ? headerUpdateListener.getHeaderHeight() : 0;
        if (height > 0) {
            drawnHeader = null;
            return height;
        }
        ExpandableListAdapter adapter = getExpandableListAdapter();
        if (adapter == null || group >= adapter.getGroupCount()) {
            drawnHeader = null;
            return 0;
        }
        if (rebind || drawnHeader == null) {
            View convertView = null;
            if (drawnHeader != null && adapter instanceof HeterogeneousExpandableList
                    && ((HeterogeneousExpandableList) adapter).getGroupType(group) == drawnHeaderType) {
                convertView = drawnHeader;
            }
            drawnHeader = adapter.getGroupView(group, isGroupExpanded(group), convertView, this);
            drawnHeaderType = adapter instanceof HeterogeneousExpandableList
                    ? ((HeterogeneousExpandableList) adapter).getGroupType(group) : 0;
            int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(),
                    MeasureSpec.EXACTLY);
            int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            drawnHeader.measure(widthSpec, heightSpec);
            drawnHeader.layout(0, 0, drawnHeader.getMeasuredWidth(), drawnHeader.getMeasuredHeight());
            if (headerUpdateListener != null) {
                if (!headerAttached) {
                    headerAttached = true;
                    headerUpdateListener.onHeaderAttached();
                }
                headerUpdateListener.onHeaderHeightChanged(drawnHeader.getMeasuredHeight());
            }
        }
        return drawnHeader.getMeasuredHeight();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (shouldDrawHead && pinnedGroup >= 0 && drawnHeader != null) {
            int save = canvas.save();
            canvas.translate(getPaddingLeft(), getPaddingTop() + headerTranslation);
            drawnHeader.draw(canvas);
            canvas.restoreToCount(save);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A tap on the header the list draws itself opens or closes its group.
        if (shouldDrawHead && pinnedGroup >= 0 && drawnHeader != null
                && ev.getActionMasked() == MotionEvent.ACTION_UP
                && ev.getY() - getPaddingTop() < drawnHeader.getMeasuredHeight() + headerTranslation
                && Math.abs(scrollY - prevScrollY) == 0) {
            int group = pinnedGroup;
            if (isGroupExpanded(group)) {
                collapseGroup(group);
            } else {
                expandGroup(group);
            }
            dataChanged = true;
            if (headerUpdateListener != null) {
                headerUpdateListener.onGroupScrolled(group, isGroupExpanded(group));
            }
            setSelectedGroup(group);
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        if (shouldDrawHead) {
            boolean changed = dataChanged;
            dataChanged = false;
            updatePinnedHeader(changed);
        }
    }
}
