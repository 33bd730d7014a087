package com.ralsadex.gamezone.pojo;

import androidx.annotation.Keep;

/**
 * Request body of the recommended-subject query (subject/find with type "1").
 */
@Keep
public class RecommendCloseInfo {
    private String country;
    private String currTime;
    private int deviceType;
    private String language;
    private String type;
    private String version;

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCurrTime(String currTime) {
        this.currTime = currTime;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
