/*
 * Shows recently played games as icon-and-name cells and starts PlayGameActivity for the game that
 * is tapped. It logs a view event on every bind and a click event on every tap. The list comes
 * from setDatas, and the caller notifies the adapter. Each bind stores the position in the item
 * view's tag, which the click listener reads back. After starting the game, the click saves it
 * through GameDBHelper and publishes a BannerClickEvent with type 1 and action 2 on the default
 * NotificationCenter.
 */
package gamezone.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ralsadex.gamezone.R;
import com.ralsadex.gamezone.database.GameDBHelper;
import com.ralsadex.gamezone.framework.notification.NotificationCenter;
import com.ralsadex.gamezone.modules.playgame.PlayGameActivity;
import com.ralsadex.gamezone.pojo.MiniGamesInfo;

import java.util.List;

import analytics.Analytics;
import appcontext.AppContextHolder;
import app.config.UserPrefs;
import events.BannerClickEvent;
import gamezone.RegionUtils;
import thread.ThreadUtils;
import util2.AndroidUtil;
import util2.CollectionUtil;

public class GameListAdapter extends RecyclerView.Adapter{

    private Context context;
    /**
     * Null until setDatas is called, and getItemCount returns 0 until then.
     */
    private List<MiniGamesInfo> games;
    private LayoutInflater inflater;
    /**
     * Read on background threads by both report methods to decide whether the subject fields are
     * added.
     */
    private final UserPrefs recentHelper;

    public GameListAdapter(Context context){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.recentHelper = UserPrefs.getInstance(AppContextHolder.getContext());
    }

    /**
     * position is one-based as passed from the click listener, so the first cell reports "1".
     * Subject id "000" and name recently_played are included unless the region is European and
     * isOumeiCheck is false. In that case the event carries only the game and position fields.
     */
    private void reportGameClick(MiniGamesInfo miniGamesInfo, int position) {
        ThreadUtils.runOnBackground(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString("subject_position", String.valueOf(position));
                if (!RegionUtils.isEuropeanRegion() || (RegionUtils.isEuropeanRegion() && recentHelper.isOumeiCheck())) {
                    bundle.putString("subject_id", "000");
                    bundle.putString("subject_name", "recently_played");
                }
                bundle.putString("game_id", String.valueOf(miniGamesInfo.getId()));
                bundle.putString("game_name", miniGamesInfo.getName());
                bundle.putString("game_tag", CollectionUtil.joinStrings(miniGamesInfo.getTags()));
                Analytics.getInstance().logEvent(context, "game_zone_index_subject_click", bundle);
            }
        });
    }

    /**
     * Uses the same subject rule as reportGameClick but sends no position or tags. It runs on
     * every bind, so rebinding a cell logs the view again.
     */
    private void reportGameView(MiniGamesInfo miniGamesInfo) {
        ThreadUtils.runOnBackground(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                if (!RegionUtils.isEuropeanRegion() || (RegionUtils.isEuropeanRegion() && recentHelper.isOumeiCheck())) {
                    bundle.putString("subject_id", "000");
                    bundle.putString("subject_name", "recently_played");
                }
                bundle.putString("game_id", String.valueOf(miniGamesInfo.getId()));
                bundle.putString("game_name", miniGamesInfo.getName());
                Analytics.getInstance().logEvent(context, "game_zone_index_subject_pv", bundle);
            }
        });

    }

    @Override
    public int getItemCount() {
        if (games != null){
            return games.size();
        }else {
            return 0;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        GameViewHolder viewHolder = (GameViewHolder) holder;
        MiniGamesInfo item = games.get(position);
        reportGameView(item);
        RequestOptions options = new RequestOptions();
        // Placeholder and error share one drawable, and a tenth-size thumbnail loads before the
        // full icon.
        options.placeholder(R.drawable.empty_60x60)
                .error(R.drawable.empty_60x60)
                .centerCrop()
                .transform(new RoundedCorners(AndroidUtil.dpToPx(8)));
        Glide.with(context).load(item.getIconUrl()).thumbnail(0.1f).apply(options).into(viewHolder.iconView);
        viewHolder.titleView.setText(item.getName());
        // The tag must be reset on each bind because holders are reused. The click listener looks
        // up the game by this tag.
        viewHolder.itemView.setTag(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.recycle_list_recently_item, parent, false);
        return new GameViewHolder(itemView);
    }

    /**
     * Keeps the reference without notifying. Callers refresh the adapter themselves.
     */
    public void setDatas(List<MiniGamesInfo> datas) {
        this.games = datas;
    }


    class GameViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView iconView;

        public GameViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.game_title);
            iconView = (ImageView) itemView.findViewById(R.id.game_icon);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int tag = (int) v.getTag();
                    MiniGamesInfo game = games.get(tag);
                    // tag + 1 turns the zero-based index into the one-based position that is
                    // logged.
                    reportGameClick(game, tag + 1);
                    Intent intent = new Intent(context, PlayGameActivity.class);
                    intent.putExtra("game_entrance", "recentlyplayed");
                    intent.putExtra("game_info", game);
                    context.startActivity(intent);

                    // The game is saved after the activity is started, and the event is then
                    // published to whatever subscribes to BannerClickEvent.
                    GameDBHelper.INSTANCE.saveGame(game);
                    BannerClickEvent event = new BannerClickEvent();
                    event.type = 1;
                    event.action = 2;
                    NotificationCenter.defaultCenter().publish(event);
                }
            });
        }
    }

}
