/*
 * Mutable holder for device, locale, version and paging values: country and its numeric id,
 * region, language, model, device type, current time, page and page size, plus the type, cut and
 * replace strings. Each field has a plain getter and setter with no checks, so any mix of values,
 * including null strings and zero numbers, is accepted. Fields never set read as 0 for the ints
 * and null for the strings.
 */
package com.ralsadex.gamezone.pojo;

import androidx.annotation.Keep;

@Keep
public class BaseDataInfo {

    private String country;
    /**
     * Kept as a String, so its format is whatever the caller stores; nothing here parses or checks
     * it.
     */
    private String currTime;
    private String cut;
    private int deviceType;
    private String language;
    private String model;
    /**
     * page and pageSize are stored as given; nothing checks that they are positive or that page
     * times pageSize stays within int range.
     */
    private int page;
    private int pageSize;
    private String type;
    private String version;
    /**
     * Held as a String here, unlike VersionFuseInfo, whose versionCode is an Integer, so comparing
     * the two needs a conversion.
     */
    private String versionCode;
    private int countryId;
    private String region;
    private String replace;

    public String getCountry() {
        return country;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getCurrTime() {
        return currTime;
    }

    public String getCut() {
        return cut;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getLanguage() {
        return language;
    }

    public String getModel() {
        return model;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getRegion() {
        return region;
    }

    public String getReplace() {
        return replace;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setCurrTime(String currTime) {
        this.currTime = currTime;
    }

    public void setCut(String cut) {
        this.cut = cut;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setReplace(String replace) {
        this.replace = replace;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
