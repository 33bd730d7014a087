package gamezone.home;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralsadex.gamezone.R;
import com.ralsadex.gamezone.database.GameDBHelper;
import com.ralsadex.gamezone.framework.notification.NotificationCenter;
import com.ralsadex.gamezone.modules.playgame.PlayGameActivity;
import com.ralsadex.gamezone.pojo.MiniGamesInfo;

import java.util.List;

import events.BannerClickEvent;
import gamezone.ShortcutHelper;

/**
 * Holder of a subject section: its title and a grid of its games. Tapping a game plays it (and
 * records it as played); a long press adds it to the home screen.
 */
public class SubjectModels extends BaseSectionAdapter.BaseSectionHolder {

    /** A subject (a titled group of games) as the feed shows it. */
    public static class SubjectModel {
        public int id;
        public int index;
        public String name;
        public int showNum;
        public int showType;
        public int priority;
        public String type;
        public List<MiniGamesInfo> games;
    }

    private final TextView title;
    private final RecyclerView grid;

    public SubjectModels(View itemView, Context context) {
        super(itemView, context);
        title = itemView.findViewById(R.id.subject_title);
        grid = itemView.findViewById(R.id.subject_games);
        grid.setLayoutManager(new GridLayoutManager(context, 4));
    }

    @Override
    protected void bind(int position, SectionItem item) {
        SubjectModel subject = (SubjectModel) item.getData();
        title.setText(subject.name);
        List<MiniGamesInfo> games = subject.games;
        if (subject.showNum > 0 && games.size() > subject.showNum) {
            games = games.subList(0, subject.showNum);
        }
        grid.setAdapter(new GamesAdapter(subject, games));
    }

    private class GamesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final SubjectModel subject;
        private final List<MiniGamesInfo> games;

        GamesAdapter(SubjectModel subject, List<MiniGamesInfo> games) {
            this.subject = subject;
            this.games = games;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.recycle_list_recently_item, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MiniGamesInfo game = games.get(position);
            ((TextView) holder.itemView.findViewById(R.id.game_title)).setText(game.getName());
            Glide.with(context).load(game.getIconUrl()).placeholder(R.drawable.empty_60x60)
                    .error(R.drawable.empty_60x60).into((ImageView) holder.itemView.findViewById(R.id.game_icon));
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(context, PlayGameActivity.class);
                intent.putExtra("game_entrance", "subject");
                intent.putExtra("game_info", game);
                context.startActivity(intent);
                GameDBHelper.INSTANCE.saveGame(game);
                BannerClickEvent event = new BannerClickEvent();
                event.type = 1;
                NotificationCenter.defaultCenter().publish(event);
            });
            holder.itemView.setOnLongClickListener(v -> {
                new ShortcutHelper(context, game, subject.name, String.valueOf(subject.priority),
                        String.valueOf(subject.showNum)).addShortcut();
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return games.size();
        }
    }
}
