package o7;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binder of one item class inside a {@link adapter.BaseCardAdapter}: makes the holder and binds an
 * item of that class to it.
 */
public abstract class BaseViewAdapter<T, VH extends RecyclerView.ViewHolder> {

    @NonNull
    protected abstract VH createHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup);

    protected abstract void bindItem(@NonNull VH holder, @NonNull T item, int position, Context context);

    /** Makes a holder for the list adapter that hosts this binder. */
    public final VH create(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return createHolder(layoutInflater, viewGroup);
    }

    /** Binds an item for the list adapter that hosts this binder. */
    public final void bind(@NonNull VH holder, @NonNull T item, int position, Context context) {
        bindItem(holder, item, position, context);
    }
}
