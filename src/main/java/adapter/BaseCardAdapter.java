package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import o7.BaseViewAdapter;

/**
 * List adapter of mixed items: each item class is registered with the binder that shows it, and
 * the view type of a position is the index of its item's binder.
 */
public class BaseCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<?> items;
    private final Context context;
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<BaseViewAdapter<?, ?>> binders = new ArrayList<>();

    public BaseCardAdapter(@NonNull List<?> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void register(Class<?> cls, BaseViewAdapter<?, ?> binder) {
        int index = classes.indexOf(cls);
        if (index >= 0) {
            binders.set(index, binder);
        } else {
            classes.add(cls);
            binders.add(binder);
        }
    }

    public void setData(List<?> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Class<?> cls = items.get(position).getClass();
        int index = classes.indexOf(cls);
        for (int i = 0; index < 0 && i < classes.size(); i++) {
            if (classes.get(i).isAssignableFrom(cls)) {
                index = i;
            }
        }
        if (index < 0) {
            throw new IllegalStateException("no binder registered for " + cls.getName());
        }
        return index;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return binders.get(viewType).create(LayoutInflater.from(parent.getContext()), parent);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BaseViewAdapter) binders.get(getItemViewType(position))).bind(holder, items.get(position), position, context);
    }
}
