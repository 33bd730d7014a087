package cache;

import com.ralsadex.gamezone.database.GameDBHelper;
import com.ralsadex.gamezone.pojo.MiniGamesInfo;

import java.util.List;

/**
 * The recently played games the home screen holds, in play order (first played first), kept in
 * GameDBHelper.
 */
public class GameListCache {
    private static final GameListCache INSTANCE = new GameListCache();
    private static final int MAX_GAMES = 60;

    public static GameListCache getInstance() {
        return INSTANCE;
    }

    public List<MiniGamesInfo> loadGames() {
        return GameDBHelper.INSTANCE.getAllInPlayOrder();
    }

    public void clear() {
        GameDBHelper.INSTANCE.clear();
    }

    public void trimCache() {
        GameDBHelper.INSTANCE.keepNewest(MAX_GAMES);
    }
}
