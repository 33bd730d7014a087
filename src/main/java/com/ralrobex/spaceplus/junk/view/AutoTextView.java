/*
 * Shows text in a TextSwitcher whose two TextView children, built by makeView with the size and
 * color read from XML attributes, swap with a 3D flip about the horizontal axis. The constructor
 * reads the attributes, then init registers the view as its own factory and installs one incoming
 * and one outgoing Flip3dAnimation. refreshAnimations puts those two back if other animations were
 * set. Each animation rotates its view around the X axis through 90 degrees while sliding it
 * vertically by half the height: the new text turns in from -90 to 0, and the old text turns out
 * from 0 to 90.
 */
package com.ralrobex.spaceplus.junk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.ralrobex.spaceplus.junk.R;

import app.ui.ResourceUtils;

public class AutoTextView extends TextSwitcher implements ViewSwitcher.ViewFactory
{
    /**
     * Text size in pixels and ARGB text color, applied by makeView to every child TextView; both
     * must be set before init runs.
     */
    private float textSize;
    private int textColor;

    private Context context;
    private Flip3dAnimation inAnimation;
    private Flip3dAnimation outAnimation;

    public AutoTextView(Context context)
    {
        this(context, null);
    }

    public AutoTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Junk_auto3d);
        // Without the attribute the fallback is 14sp converted to pixels, and makeView passes this
        // to TextView.setTextSize as pixels, the same unit as a dimension read from XML.
        textSize = array.getDimension(R.styleable.Junk_auto3d_junk_auto3d_textSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
        textColor = array.getColor(R.styleable.Junk_auto3d_junk_auto3d_textColor, ResourceUtils.getColor2(R.color.junk_white));
        array.recycle();
        // context, textSize and textColor are assigned before init because setFactory calls
        // makeView right away, and makeView reads all three.
        this.context = context;
        init();
    }

    private Flip3dAnimation createAnimation(float start, float end,
                                            boolean turnIn, boolean turnUp)
    {
        final Flip3dAnimation rotation = new Flip3dAnimation(start, end, turnIn, turnUp);
        // Both flips last 400 ms and speed up toward the end; with fillAfter off, the final
        // rotated transform is not kept once the animation ends.
        rotation.setDuration(400);
        rotation.setFillAfter(false);
        rotation.setInterpolator(new AccelerateInterpolator());
        return rotation;
    }

    private void init()
    {
        setFactory(this);

        //旋转的起始角度
        final float fromDegrees = -90;
        //旋转的结束角度
        final float toDegrees = 0;
        //旋转的圆心点位置在中心
        inAnimation = createAnimation(fromDegrees, toDegrees, true, true);

        final float endDegrees = 90;
        // The outgoing text continues from 0 to 90 degrees, so the two halves make one 180-degree
        // turn; both pass true for the direction flag, so their vertical slides use the same sign.
        outAnimation = createAnimation(toDegrees, endDegrees, false, true);

        setInAnimation(inAnimation);
        setOutAnimation(outAnimation);
    }

    /**
     * Restores this view's own flip animations if other code replaced them through setInAnimation
     * or setOutAnimation; the identity checks skip the reset when they are already in place.
     */
    public void refreshAnimations()
    {
        if (getInAnimation() != inAnimation)
        {
            setInAnimation(inAnimation);
        }
        if (getOutAnimation() != outAnimation)
        {
            setOutAnimation(outAnimation);
        }
    }

    @Override
    public View makeView()
    {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tv.setTextColor(textColor);  //RGB颜色
        tv.setSingleLine();
        return tv;
    }

    /**
     * Non-static inner class, so the unqualified getWidth and getHeight calls in initialize
     * resolve to the enclosing AutoTextView, since Animation has no such methods.
     */
    class Flip3dAnimation extends Animation
    {
        private final float fromDegrees;
        private final float toDegrees;
        private final boolean isIn;
        private final boolean isUp;
        private Camera camera;
        private float pivotX;
        private float pivotY;

        public Flip3dAnimation(float fromDegrees, float toDegrees, boolean isin, boolean isup)
        {
            this.fromDegrees = fromDegrees;
            this.toDegrees = toDegrees;
            this.isIn = isin;
            this.isUp = isup;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t)
        {
            final float fromDegrees = this.fromDegrees;
            // Linear blend by the interpolated time; for the incoming flip, time 0.5 gives -90 +
            // 90 * 0.5 = -45 degrees.
            float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;

            final float centerX = pivotX;
            final float centerY = pivotY;
            final Camera camera = this.camera;

            // Sign for the vertical slide: the same interpolated time moves the view the opposite
            // way when isUp is false.
            int factor = isUp ? 1 : -1;

            final Matrix matrix = t.getMatrix();

            // save and restore bracket the translate and rotate, so the Camera, which is kept
            // across frames, starts each frame untransformed.
            camera.save();
            // With pivotY 50 and factor 1, an incoming view starts offset by -50 at time 0 and
            // arrives at 0, while an outgoing view goes from 0 to 50.
            if (isIn)
            {
                //进入时，平移量逐渐减小到0
                camera.translate(0.0f, factor * pivotY * (interpolatedTime - 1.0f), 0.0f);
            }
            else
            {
                //退出时，平移量从0逐渐增大
                camera.translate(0.0f, factor * pivotY * interpolatedTime, 0.0f);
            }
            camera.rotateX(degrees);
            camera.getMatrix(matrix);
            camera.restore();

            // Moving the origin to the center before the camera transform and back after it makes
            // the rotation and slide happen about the middle of the view, not its top-left corner.
            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight)
        {
            super.initialize(width, height, parentWidth, parentHeight);
            this.camera = new Camera();

            // Integer halves of the switcher's size, computed once each time the animation is
            // initialized; for example, a height of 101 gives pivotY 50.
            pivotY = getHeight() / 2;
            pivotX = getWidth() / 2;
        }
    }
}
