package com.ralrobex.spaceplus.setting.recommend.bean;

/** Card asking for a permission; junkSize is the system-cache size the permission would free. */
public class PermissionRecommendDisplayBean extends RecommendDisplayBean {
    public long junkSize;
}
