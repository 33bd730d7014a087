package com.ralsadex.gamezone.report;

import android.os.Bundle;
import android.util.ArrayMap;

import com.ralsadex.common.statics.StatisticData;
import com.ralsadex.gamezone.modules.homepage.items.GameInfo;
import com.ralsadex.gamezone.pojo.CommendInfo;
import com.ralsadex.gamezone.pojo.MiniGamesInfo;

import analytics.Analytics;
import appcontext.AppContextHolder;

/**
 * Analytics of the recommend popup.
 */
public class StatisticUtils {
    private static ArrayMap<String, String> gameParams(MiniGamesInfo game) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("game_id", String.valueOf(game.getId()));
        params.put("game_name", game.getName());
        return params;
    }

    public static void reportRecommendShow(MiniGamesInfo game) {
        Analytics.getInstance().reportEvent("game_zone_recommend_show", gameParams(game), true);
    }

    public static void reportRecommendClick(StatisticData.CLICK_TYPE type, MiniGamesInfo game) {
        ArrayMap<String, String> params = gameParams(game);
        params.put("click_type", type.name().toLowerCase());
        Analytics.getInstance().reportEvent("game_zone_recommend_click", params, true);
    }

    /** A game of the home page's subjects, at its position. */
    public static void reportGame(String event, GameInfo gameInfo, int position) {
        ArrayMap<String, String> params = gameParams(gameInfo.getGameInfo());
        params.put("subject_id", String.valueOf(gameInfo.getSubjectId()));
        params.put("position", String.valueOf(position));
        Analytics.getInstance().reportEvent(event, params, true);
    }

    /** A game of a home subject, shown or tapped on the given page. */
    public static void trackSubject(String event, GameInfo gameInfo, String pageName) {
        trackSubjectEvent(event, gameInfo.getGameInfo(), pageName, String.valueOf(gameInfo.getSubjectId()));
    }

    /** A game outside the subjects (recently played, top three), shown or tapped on the given page. */
    public static void trackSubjectEvent(String event, MiniGamesInfo game, String pageName) {
        trackSubjectEvent(event, game, pageName, "000");
    }

    private static void trackSubjectEvent(String event, MiniGamesInfo game, String pageName, String subjectId) {
        Bundle bundle = new Bundle();
        bundle.putString("page_name", pageName);
        bundle.putString("subject_id", subjectId);
        bundle.putString("game_id", String.valueOf(game.getId()));
        bundle.putString("game_name", game.getName());
        Analytics.getInstance().logEvent(AppContextHolder.getContext(), event, bundle);
    }

    /** A game of the home grid shown. */
    public static void trackGame(GameInfo gameInfo) {
        reportGame("game_zone_game_view", gameInfo, gameInfo.getGameInfo().getPosition() == null ? 0 : gameInfo.getGameInfo().getPosition());
    }

    /** A recommended app, as the recommended-apps list reports it (download url, title). */
    public static void track(String event, CommendInfo app) {
        Bundle bundle = new Bundle();
        bundle.putString("download_url", app.getDownUrl());
        bundle.putString("title", app.getName());
        Analytics.getInstance().logEvent(AppContextHolder.getContext(), event, bundle);
    }

    public static void trackApp(String event, CommendInfo app) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("app_link", app.getDownUrl());
        map.put("app_name", app.getName());
        Analytics.getInstance().logEventMap(event, map, true);
    }

    /** An event with the place it happened on. */
    public static void onEvent(String event, String from) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("from", from);
        Analytics.getInstance().logEventMap(event, map, true);
    }
}
