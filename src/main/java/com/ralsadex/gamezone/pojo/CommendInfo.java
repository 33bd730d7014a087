/*
 * Serializable holder for one recommended entry's numeric id, icon URL, download URL and name,
 * with plain getters and setters.
 */
package com.ralsadex.gamezone.pojo;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class CommendInfo implements Serializable {

    private int commendId;
    private String iconUrl;
    private String downUrl;
    private String name;

    public int getCommendId() {
        return commendId;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    public void setCommendId(int commendId) {
        this.commendId = commendId;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Builds a debug string of all four fields; a null string field prints as the word null inside
     * the quotes, for example name='null'.
     */
    @Override
    public String toString() {
        return "CommendInfo{" +
                "commendId=" + commendId +
                ", iconUrl='" + iconUrl + '\'' +
                ", downUrl='" + downUrl + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
