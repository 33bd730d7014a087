package com.ralsadex.feedback.bean;

import java.util.List;

/**
 * The feedback report handed to the ttvs app as JSON.
 */
public class FeedbackDTO {
    private int type;
    private int score;
    private List<String> issueList;
    private String description;
    private String contactInfo;
    private List<String> imageList;
    private int androidVersion;
    private String packageName;
    private String appName;
    private String deviceName;

    public void setType(int type) {
        this.type = type;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setIssueList(List<String> issueList) {
        this.issueList = issueList;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setContactInfo(String contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public void setAndroidVersion(int androidVersion) {
        this.androidVersion = androidVersion;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
