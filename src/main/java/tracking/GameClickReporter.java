package tracking;

import android.content.Context;
import android.content.Intent;
import android.util.ArrayMap;

import com.ralsadex.gamezone.database.GameDBHelper;
import com.ralsadex.gamezone.modules.playgame.PlayGameActivity;
import com.ralsadex.gamezone.pojo.MiniGamesInfo;

import java.util.Map;

import analytics.Analytics;
import appcontext.AppContextHolder;

/**
 * A tap on a game outside the feed (e.g. the recommend popup's "play now"): reports it, records
 * the game as played and plays it.
 */
public class GameClickReporter {
    /**
     * @param entrance where the game was tapped
     * @param extra    more analytics parameters, or null
     */
    public static void reportClick(MiniGamesInfo game, String entrance, Map<String, String> extra) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("game_id", String.valueOf(game.getId()));
        params.put("game_name", game.getName());
        params.put("game_entrance", entrance);
        if (extra != null) {
            params.putAll(extra);
        }
        Analytics.getInstance().reportEvent("game_zone_game_click", params, true);
        GameDBHelper.INSTANCE.saveGame(game);
        Context context = AppContextHolder.getContext();
        Intent intent = new Intent(context, PlayGameActivity.class);
        intent.putExtra("game_entrance", entrance);
        intent.putExtra("game_info", game);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
