/*
 * Remove-animation listener that SlideItemAnimator attaches to each removed holder; it keeps the
 * base behavior and, on end, also passes the view to the animator's listener if one is set.
 */
package app.result.ads;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class SlideAnimatorListener extends BaseItemAnimator.RemoveAnimationListener {

    final SlideItemAnimator outer;

    SlideAnimatorListener(SlideItemAnimator outer, RecyclerView.ViewHolder holder) {
        // Qualified super call: the base listener is an inner class, so it needs the animator as
        // its enclosing instance.
        outer.super(holder);
        this.outer = outer;
    }

    @Override
    public void onAnimationEnd(View view) {
        super.onAnimationEnd(view);
        if (outer.listener != null) outer.listener.onAnimationEnd(view);
    }

    @Override
    public void onAnimationCancel(View view) {
        super.onAnimationCancel(view);
    }

    @Override
    public void onAnimationStart(View view) {
        super.onAnimationStart(view);
    }
}
