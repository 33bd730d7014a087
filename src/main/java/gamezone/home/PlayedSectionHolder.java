package gamezone.home;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.gamezone.R;
import com.ralsadex.gamezone.database.GameDBHelper;
import com.ralsadex.gamezone.pojo.MiniGamesInfo;

import java.util.List;

import thread.ThreadUtils;

/**
 * Holder of the recently played section: the games played, newest first, read from
 * GameDBHelper on each bind and refresh; the section hides while there are none.
 */
public class PlayedSectionHolder extends BaseSectionAdapter.BaseSectionHolder {
    private final GameListAdapter adapter;

    public PlayedSectionHolder(View itemView, Context context) {
        super(itemView, context);
        RecyclerView list = itemView.findViewById(R.id.recentlyList);
        list.setLayoutManager(new GridLayoutManager(context, 4));
        adapter = new GameListAdapter(context);
        list.setAdapter(adapter);
    }

    @Override
    protected void bind(int position, SectionItem item) {
        refresh();
    }

    /** Reads the games played again (off the main thread) and shows them. */
    public void refresh() {
        ThreadUtils.runOnBackground(() -> {
            List<MiniGamesInfo> games = GameDBHelper.INSTANCE.getRecentlyPlayedTop50();
            ThreadUtils.postOnMain(() -> {
                adapter.setDatas(games);
                adapter.notifyDataSetChanged();
                itemView.setVisibility(games.isEmpty() ? View.GONE : View.VISIBLE);
            });
        });
    }
}
