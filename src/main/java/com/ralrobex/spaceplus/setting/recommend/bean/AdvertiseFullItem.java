package com.ralrobex.spaceplus.setting.recommend.bean;

import android.os.Bundle;

/** Ad card of the result list; adPosition is its slot on the page. */
public class AdvertiseFullItem extends RecommendDisplayBean {
    public int adPosition;
    private final Bundle extra = new Bundle();

    public AdvertiseFullItem(int adPosition) {
        this.adPosition = adPosition;
    }

    public Bundle getExtra() {
        return extra;
    }
}
