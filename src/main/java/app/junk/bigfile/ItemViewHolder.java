/*
 * Holds one RecyclerView row and caches its child views by id in a SparseArray, so each found id
 * is searched in the item view only once. Images and text are set through that cache.
 */
package app.junk.bigfile;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> viewCache = new SparseArray<>();

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    public View findView(int viewId) {
        View view = viewCache.get(viewId);
        if (view != null) {
            return view;
        }
        // Missing ids are not cached, so each lookup of an absent view searches the item view
        // again.
        view = itemView.findViewById(viewId);
        if (view != null) {
            viewCache.put(viewId, view);
        }
        return view;
    }

    public void setImageRes(int viewId, int resId) {
        // An absent id is ignored. The view is cast without a check, so an id whose view is not an
        // ImageView throws ClassCastException.
        final View view = findView(viewId);
        if (view == null) {
            return;
        }
        ((ImageView) view).setImageResource(resId);
    }

    public void setText2(int viewId, String text) {
        final View view = findView(viewId);
        if (view == null) {
            return;
        }
        ((TextView) view).setText(text);
    }
}
