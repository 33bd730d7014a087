/*
 * Shows another view's content as its own. onDraw renders the source view into this view's canvas
 * in place of the image view's normal drawing, and draws nothing when no source is set or the soft
 * reference has been cleared. The soft reference lets the source be reclaimed under memory
 * pressure.
 */
package com.ralrobex.spaceplus.junk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.lang.ref.SoftReference;

public class CloneView extends AppCompatImageView {
    private SoftReference<View> srcViewRef;

    public CloneView(Context context) {
        super(context);
    }

    public CloneView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CloneView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private View getSrcView() {
        if (null == srcViewRef) {
            return null;
        }
        return srcViewRef.get();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        View srcView = getSrcView();
        if (null != srcView) {
            srcView.draw(canvas);
        }
    }

    public void setSrcView(View v) {
        // Replaces any earlier source with the view to mirror.
        srcViewRef = new SoftReference<>(v);
    }

}
