package com.ralrobex.spaceplus.setting.recommend.bean;

public class AppRateRecommendDisplayBean extends RecommendDisplayBean {
}
