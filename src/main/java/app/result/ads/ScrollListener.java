package app.result.ads;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Scroll listener of the result list that asks for more once its last item comes into view. */
public abstract class ScrollListener extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager layoutManager;
    private final int itemCount;

    public ScrollListener(LinearLayoutManager layoutManager, int itemCount) {
        this.layoutManager = layoutManager;
        this.itemCount = itemCount;
    }

    public abstract void onLoadMore();

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= itemCount) {
            onLoadMore();
        }
    }
}
