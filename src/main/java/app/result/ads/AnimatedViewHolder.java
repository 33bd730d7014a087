/*
 * Base RecyclerView holder whose subclasses must supply enter and exit animations that report
 * through the given listener; onStart and onStop do nothing unless overridden.
 */
package app.result.ads;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AnimatedViewHolder extends RecyclerView.ViewHolder {

    public abstract void onExit(ViewPropertyAnimatorListener listener);

    public abstract void onEnter(ViewPropertyAnimatorListener listener);

    public void onStop() {
    }

    public void onStart() {

    }

    protected AnimatedViewHolder(View itemView) {
        super(itemView);
    }
}
