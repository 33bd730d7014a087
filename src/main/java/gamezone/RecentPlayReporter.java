package gamezone;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.ArrayMap;

import com.ralsadex.gamezone.modules.playgame.PlayGameActivity;
import com.ralsadex.gamezone.pojo.MiniGamesInfo;

import analytics.Analytics;
import appcontext.AppContextHolder;
import event.EventBusHelper;
import listener.GameItemClickListener;
import util2.Logger;

/**
 * Analytics of the recently played games.
 */
public class RecentPlayReporter {
    public static void reportPageView(Context context, String pageName) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("page_name", pageName);
        Analytics.getInstance().trackEvent(context, "game_zone_index_pv", params);
    }

    /** Opens the game in PlayGameActivity, its "game_entrance" being the entrance, and records it. */
    public static void reportPlay(MiniGamesInfo game, String entrance, int subjectId) {
        Context context = AppContextHolder.getContext();
        context.startActivity(new Intent(context, PlayGameActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("game_entrance", entrance)
                .putExtra("game_info", game));
        record(game.getId(), entrance, subjectId);
    }

    public static void record(int gameId, String entrance, int type) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("game_id", String.valueOf(gameId));
        params.put("entrance", entrance);
        params.put("type", String.valueOf(type));
        Analytics.getInstance().reportEvent("game_zone_game_play", params, true);
    }

    /** A game tapped on the home page: it joins the recently played (and is reported), then opens. */
    public static void reportHome(MiniGamesInfo game, String entrance, int subjectId) {
        EventBusHelper.get(GameItemClickListener.class).onGameItemPlayClick(game);
        reportPlay(game, entrance, subjectId);
    }

    /** A game tapped outside the subjects (recently played, top three). */
    public static void reportRecent(MiniGamesInfo game, String entrance) {
        reportHome(game, entrance, 0);
    }

    /** A recommended app tapped: its download page opens in what handles the URL (the store). */
    public static void reportDownload(String downloadUrl) {
        Context context = AppContextHolder.getContext();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            Logger.w("RecentPlayReporter", "can't open " + downloadUrl + ": " + e);
        }
    }
}
