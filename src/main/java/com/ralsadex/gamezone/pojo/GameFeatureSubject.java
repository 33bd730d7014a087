/*
 * Mutable holder for a named group of MiniGamesInfo entries, with id, index, priority, a show
 * count, a show type and online and offline time strings. It is the only holder in this package
 * without @Keep, and it implements no interface. Values pass through plain setters with no checks.
 */
package com.ralsadex.gamezone.pojo;

import java.util.List;

public class GameFeatureSubject {
    /**
     * SHOW_TYPE_ICON is 0 and SHOW_TYPE_DETAIL is 1; because an unset int field is 0, a subject
     * whose showType is never set reads as SHOW_TYPE_ICON.
     */
    public static final int SHOW_TYPE_ICON = 0;
    public static final int SHOW_TYPE_DETAIL = 1;

    private int id;
    private int index;
    private String name;
    /**
     * Both times are plain strings; nothing here parses them or checks that onlineTime comes
     * before offlineTime.
     */
    private String onlineTime;
    private String offlineTime;
    private int priority;
    /**
     * Stored as given; nothing here ties showNum to the size of gameList.
     */
    private int showNum;
    private int showType;
    private List<MiniGamesInfo> gameList;

    public List<MiniGamesInfo> getGameList() {
        return gameList;
    }

    public int getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public String getOfflineTime() {
        return offlineTime;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public int getPriority() {
        return priority;
    }

    public int getShowNum() {
        return showNum;
    }

    public int getShowType() {
        return showType;
    }

    public void setGameList(List<MiniGamesInfo> gameList) {
        this.gameList = gameList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfflineTime(String offlineTime) {
        this.offlineTime = offlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setShowNum(int showNum) {
        this.showNum = showNum;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

}
