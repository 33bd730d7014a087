/*
 * Mutable holder for one problem report about a game: a random user id, a game id, a free-text
 * description, a device type, chosen problem ids and images as Base64 strings. Lists are stored
 * and returned as given, with no copying or validation, so an empty or null list passes through
 * unchanged.
 */
package com.ralsadex.gamezone.pojo;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public class Report {

    private String randomUserId;
    private int gameId;
    private String description;
    private int deviceType;
    private ArrayList<Integer> problemIds;
    /**
     * Each element holds one image as Base64 text, which is about four thirds the size of the raw
     * bytes.
     */
    private ArrayList<String> imageBase64List;

    public String getDescription() {
        return description;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getGameId() {
        return gameId;
    }

    public ArrayList<String> getImageBase64List() {
        return imageBase64List;
    }

    public ArrayList<Integer> getProblemIds() {
        return problemIds;
    }

    public String getRandomUserId() {
        return randomUserId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setImageBase64List(ArrayList<String> imageBase64List) {
        this.imageBase64List = imageBase64List;
    }

    public void setProblemIds(ArrayList<Integer> problemIds) {
        this.problemIds = problemIds;
    }

    public void setRandomUserId(String randomUserId) {
        this.randomUserId = randomUserId;
    }
}
