/*
 * Item animator that slides removed items off to the left and reports each finished removal to an
 * optional ItemAnimatorListener; the add and change animations are left empty.
 */
package app.result.ads;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

public class SlideItemAnimator extends BaseItemAnimator {

    public interface ItemAnimatorListener {
        void onAnimationEnd(View view);
    }

    /**
     * Package-private so SlideAnimatorListener can read it; null means no callback.
     */
    ItemAnimatorListener listener;

    @Override
    protected void animateRemove(final RecyclerView.ViewHolder holder) {
        // slides the removed item out to the left by the root view's width
        ViewCompat.animate(holder.itemView).translationX(-holder.itemView.getRootView().getWidth()).setDuration(getRemoveDuration()).setInterpolator(interpolator)
                .setListener(new SlideAnimatorListener(this, holder)).setStartDelay(getRemoveDelay(holder)).start();
    }

    @Override
    protected void animateAdd(RecyclerView.ViewHolder holder) {

    }

    @Override
    protected void animateChange(RecyclerView.ViewHolder holder) {

    }

}
