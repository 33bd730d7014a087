package gamezone.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.gamezone.modules.home.FragmentDataResult;
import com.ralsadex.gamezone.widget.BaseRecycleFootView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A feed of sections, ordered by section type, each shown by the holder its subclass makes for
 * that type, and an optional footer (the load-more view) after the last section.
 */
public abstract class BaseSectionAdapter extends RecyclerView.Adapter<BaseSectionAdapter.BaseSectionHolder> {
    private static final int TYPE_FOOT = -1;

    protected final Context context;
    protected final List<SectionItem> sections = new ArrayList<>();
    private BaseRecycleFootView footView;

    public abstract static class BaseSectionHolder extends RecyclerView.ViewHolder {
        protected final Context context;

        public BaseSectionHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
        }

        protected void bind(int position, SectionItem item) {
        }
    }

    private static class FootHolder extends BaseSectionHolder {
        FootHolder(View itemView, Context context) {
            super(itemView, context);
        }
    }

    public BaseSectionAdapter(Context context) {
        this.context = context;
    }

    protected abstract BaseSectionHolder createViewHolder(Context context, int type, View view);

    protected abstract int getLayoutRes(int type);

    /** Adds the sections of the home data (banners, recommended apps, recent, subjects). */
    protected abstract void onHomeDataLoaded(FragmentDataResult result);

    /** Adds the sections of a next page of subjects. */
    protected abstract void onDataLoaded(FragmentDataResult result);

    protected void addSection(SectionItem section) {
        sections.add(section);
    }

    public List<SectionItem> getDataList() {
        return sections;
    }

    /**
     * Rebuilds the feed from a home result.
     *
     * @param hasMore whether more pages may follow (the footer stays)
     * @param reset   whether the sections shown so far are dropped first
     */
    public void applySubjectResult(FragmentDataResult result, boolean hasMore, boolean reset) {
        if (reset) {
            sections.clear();
        }
        if (!hasMore) {
            footView = null;
        }
        onHomeDataLoaded(result);
        Collections.sort(sections);
        notifyDataSetChanged();
    }

    /** Appends a page of subjects. */
    public void applyResult(FragmentDataResult result, boolean append) {
        if (!append) {
            sections.clear();
        }
        onDataLoaded(result);
        notifyDataSetChanged();
    }

    public void addFootView(BaseRecycleFootView footView) {
        this.footView = footView;
        notifyDataSetChanged();
    }

    /** The footer shows that no more pages follow. */
    public void updateFootView(BaseRecycleFootView footView) {
        this.footView = footView;
        if (footView != null) {
            footView.setState(BaseRecycleFootView.STATE_NO_MORE);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return sections.size() + (footView != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < sections.size() ? sections.get(position).getType() : TYPE_FOOT;
    }

    @NonNull
    @Override
    public BaseSectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOT) {
            if (footView.getParent() instanceof ViewGroup) {
                ((ViewGroup) footView.getParent()).removeView(footView);
            }
            return new FootHolder(footView, context);
        }
        View view = LayoutInflater.from(context).inflate(getLayoutRes(viewType), parent, false);
        return createViewHolder(context, viewType, view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseSectionHolder holder, int position) {
        if (position < sections.size()) {
            holder.bind(position, sections.get(position));
        }
    }
}
