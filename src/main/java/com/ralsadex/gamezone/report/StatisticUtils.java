package com.ralsadex.gamezone.report;

import android.util.ArrayMap;

import com.ralsadex.common.statics.StatisticData;
import com.ralsadex.gamezone.modules.homepage.items.GameInfo;
import com.ralsadex.gamezone.pojo.MiniGamesInfo;

import analytics.Analytics;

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
}
