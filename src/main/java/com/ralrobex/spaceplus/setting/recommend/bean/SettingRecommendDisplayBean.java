package com.ralrobex.spaceplus.setting.recommend.bean;

public class SettingRecommendDisplayBean extends RecommendDisplayBean {
}
