/*
 * Slides a view leftward by its own width over a given duration, notifying an optional listener.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class SlideOutAnimator {

    public static void slideOutView(View viewToSlideOut, Animation.AnimationListener animListener, long duration) {

        if (viewToSlideOut == null) {
            return;
        }

        // Measured width from the last measure pass; a view that was never measured reports 0 and
        // does not move.
        int viewWidth = viewToSlideOut.getMeasuredWidth();

        TranslateAnimation slideOutAnim =
                new TranslateAnimation(0, -viewWidth, 0, 0);

        if (animListener != null) {
            slideOutAnim.setAnimationListener(animListener);
        }

        slideOutAnim.setDuration(duration);

        viewToSlideOut.startAnimation(slideOutAnim);

    }

}
