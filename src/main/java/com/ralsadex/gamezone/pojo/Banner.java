/*
 * Mutable data holder for one banner entry: image, link and landscape icon strings, a name,
 * numeric id, priority and type, an optional list of MiniGamesInfo, and an isAD flag. Implementing
 * IBanner lets it sit in the same IBanner-typed collection as AdBanner. Getters hand back the
 * stored references directly, so a caller that edits the returned gameList edits this banner.
 */
package com.ralsadex.gamezone.pojo;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class Banner implements IBanner {

    private String bannerUrl;
    private String linkUrl;
    private String name;
    private String landscapeIconUrl;
    private int id;
    private int priority;
    private int type;
    /**
     * Stays null until setGameList is called, and getGameList then returns null as is.
     */
    private List<MiniGamesInfo> gameList;
    /**
     * Starts false and only setAD changes it, so a banner built without that call reads as not an
     * ad.
     */
    private boolean isAD = false;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public List<MiniGamesInfo> getGameList() {
        return gameList;
    }

    public int getId() {
        return id;
    }

    public String getLandscapeIconUrl() {
        return landscapeIconUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getName() {
        return name;
    }

    public int getPriority() {
        return priority;
    }

    public int getType() {
        return type;
    }

    public boolean isAD() {
        return isAD;
    }

    public void setAD(boolean AD) {
        isAD = AD;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setGameList(List<MiniGamesInfo> gameList) {
        this.gameList = gameList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLandscapeIconUrl(String landscapeIconUrl) {
        this.landscapeIconUrl = landscapeIconUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setType(int type) {
        this.type = type;
    }
}
