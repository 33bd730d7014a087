package recent;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralsadex.gamezone.R;
import com.ralsadex.gamezone.database.GameDBHelper;
import com.ralsadex.gamezone.modules.playgame.PlayGameActivity;
import com.ralsadex.gamezone.pojo.MiniGamesInfo;

import java.util.List;

/**
 * The games played, one row each; a tap plays the game again. With none, one row says so.
 * Under memory pressure (lowMemory) the icons are not loaded.
 */
public class RecentlyPlayedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_GAME = 0;
    private static final int TYPE_EMPTY = 1;

    private final Context context;
    private final boolean lowMemory;
    private List<MiniGamesInfo> list;

    public RecentlyPlayedAdapter(Context context, boolean lowMemory) {
        this.context = context;
        this.lowMemory = lowMemory;
    }

    public void setList(List<MiniGamesInfo> list) {
        this.list = list;
    }

    private boolean isEmpty() {
        return list == null || list.isEmpty();
    }

    @Override
    public int getItemViewType(int position) {
        return isEmpty() ? TYPE_EMPTY : TYPE_GAME;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_EMPTY ? R.layout.recently_played_empty : R.layout.recently_played_item;
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isEmpty()) {
            return;
        }
        MiniGamesInfo game = list.get(position);
        ((TextView) holder.itemView.findViewById(R.id.game_title)).setText(game.getName());
        if (!lowMemory) {
            Glide.with(context).load(game.getIconUrl()).placeholder(R.drawable.empty_60x60)
                    .error(R.drawable.empty_60x60).into((ImageView) holder.itemView.findViewById(R.id.game_icon));
        }
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, PlayGameActivity.class);
            intent.putExtra("game_entrance", "recentlyplayed");
            intent.putExtra("game_info", game);
            context.startActivity(intent);
            GameDBHelper.INSTANCE.saveGame(game);
        });
    }

    @Override
    public int getItemCount() {
        return isEmpty() ? 1 : list.size();
    }
}
