package com.ralsadex.gamezone.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.ralsadex.gamezone.pojo.MiniGamesInfo;
import com.ralsadex.gamezone.util.EventHelp;

import java.util.ArrayList;
import java.util.List;

import appcontext.AppContextHolder;

/**
 * The games played, one row per game id with the time it was last played.
 */
public class GameDBHelper {
    public static final GameDBHelper INSTANCE = new GameDBHelper();

    private static final String TABLE = "recent_game";
    /** The games of the loaded subject pages, by id. */
    private static final String GAMES_TABLE = "game_info";
    private final Gson gson = new Gson();
    private long lastPlayTime;
    private Context openedFor;
    private SQLiteOpenHelper helper;

    private GameDBHelper() {
    }

    /** The database of the application context the holder has now. */
    private synchronized SQLiteOpenHelper helper() {
        Context context = AppContextHolder.getContext();
        if (helper == null || openedFor != context) {
            openedFor = context;
            helper = new SQLiteOpenHelper(context, "game_zone.db", null, 2) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY, info TEXT, play_time INTEGER)");
                    onUpgrade(db, 1, 2);
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    if (oldVersion < 2) {
                        db.execSQL("CREATE TABLE " + GAMES_TABLE + " (id INTEGER PRIMARY KEY, info TEXT)");
                    }
                }
            };
        }
        return helper;
    }

    private SQLiteDatabase getWritableDatabase() {
        return helper().getWritableDatabase();
    }

    private SQLiteDatabase getReadableDatabase() {
        return helper().getReadableDatabase();
    }

    /** Records the game as the one played last. */
    public synchronized void saveGame(MiniGamesInfo game) {
        lastPlayTime = Math.max(System.currentTimeMillis(), lastPlayTime + 1);
        ContentValues values = new ContentValues();
        values.put("id", game.getId());
        values.put("info", gson.toJson(game));
        values.put("play_time", lastPlayTime);
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        EventHelp.INSTANCE.postGameInfo(game);
    }

    /** Adds the game after the ones already held (a cache rebuilt in play order). */
    public void insert(MiniGamesInfo game) {
        saveGame(game);
    }

    public List<MiniGamesInfo> getRecentlyPlayedTop50() {
        return query("play_time DESC", "50");
    }

    /** All games held, the one played first at the head. */
    public List<MiniGamesInfo> getAllInPlayOrder() {
        return query("play_time ASC", null);
    }

    /** Keeps the games of a loaded subject page. */
    public static void saveGames(List<MiniGamesInfo> games) {
        if (games == null) {
            return;
        }
        SQLiteDatabase db = INSTANCE.getWritableDatabase();
        for (MiniGamesInfo game : games) {
            ContentValues values = new ContentValues();
            values.put("id", game.getId());
            values.put("info", INSTANCE.gson.toJson(game));
            db.insertWithOnConflict(GAMES_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    /** Drops the games the server says are no longer offered. */
    public static void removeInvalidGames(List<Integer> ids) {
        SQLiteDatabase db = INSTANCE.getWritableDatabase();
        for (Integer id : ids) {
            String[] args = {String.valueOf(id)};
            db.delete(TABLE, "id = ?", args);
            db.delete(GAMES_TABLE, "id = ?", args);
        }
    }

    public static List<MiniGamesInfo> getRecentPlayGames() {
        return INSTANCE.getRecentlyPlayedTop50();
    }

    public static void saveRecentPlay(MiniGamesInfo game) {
        INSTANCE.saveGame(game);
    }

    public void clear() {
        getWritableDatabase().delete(TABLE, null, null);
    }

    /** Keeps only the newest games. */
    public void keepNewest(int count) {
        getWritableDatabase().execSQL("DELETE FROM " + TABLE + " WHERE id NOT IN (SELECT id FROM " + TABLE
                + " ORDER BY play_time DESC LIMIT ?)", new Object[]{count});
    }

    private List<MiniGamesInfo> query(String order, String limit) {
        List<MiniGamesInfo> games = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"info"}, null, null, null, null, order, limit)) {
            while (cursor.moveToNext()) {
                games.add(gson.fromJson(cursor.getString(0), MiniGamesInfo.class));
            }
        }
        return games;
    }
}
