package com.ralsadex.gamezone.framework.util;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells a listener which items of a list are on screen each time its scrolling comes to rest.
 */
public class ExposureHelp {
    public interface VisiblePositionListener {
        void onVisible(int first, int last);
    }

    public static void startObserve(RecyclerView recyclerView, VisiblePositionListener listener) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && view.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) view.getLayoutManager();
                    listener.onVisible(manager.findFirstVisibleItemPosition(), manager.findLastVisibleItemPosition());
                }
            }
        });
    }
}
