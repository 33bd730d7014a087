/*
 * Keeps a view shifted by chosen left and top offsets from the position layout gave it.
 * onViewLayout records the laid-out position and must run after each layout. After that,
 * setLeftOffset and setTopOffset move the view only by the difference from its current
 * displacement.
 */
package view.offset;

import android.view.View;

import androidx.core.view.ViewCompat;

public class ViewOffsetHelper {
    private final View view;

    private int layoutTop;
    private int layoutLeft;
    private int leftOffset;
    private int topOffset;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    private void applyOffsets() {
        // Subtracting the displacement already applied makes repeated calls idempotent: laid out
        // at top 100, now at 110, with offset 30, the view moves by 30 - 10 = 20.
        ViewCompat.offsetTopAndBottom(view, topOffset - (view.getTop() - layoutTop));
        ViewCompat.offsetLeftAndRight(view, leftOffset - (view.getLeft() - layoutLeft));
    }

    public void onViewLayout() {
        layoutTop = view.getTop();
        layoutLeft = view.getLeft();
        applyOffsets();
    }

    public boolean setLeftOffset(int offset) {
        if (leftOffset != offset) {
            leftOffset = offset;
            applyOffsets();
            return true;
        }
        return false;
    }

    public boolean setTopOffset(int offset) {
        if (topOffset != offset) {
            topOffset = offset;
            applyOffsets();
            return true;
        }
        return false;
    }
}
