package com.ralrobex.spaceplus.setting.recommend.bean;

/**
 * One card of the result page's recommendation list. type is the card's code (1002 junk,
 * 3002 boost, 20001 rate ...), channel "0" marks an ad card, sortOrder orders the list.
 */
public class RecommendDisplayBean {
    public int type;
    public int subType;
    public String channel;
    public int sortOrder;
    public String title;
    public String content;
    public String buttonText;
    public String route;
    public int iconResId;
    public int defaultIconResId;
    public String iconUrl;
    public int backgroundColor;
    public int themeColor;
    public int functionType;

    @Override
    public String toString() {
        return "RecommendDisplayBean{type=" + type + ", channel=" + channel + ", title=" + title + "}";
    }
}
