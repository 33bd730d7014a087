package com.ralrobex.spaceplus.setting.recommend.bean;

public class RateRecommendDisplayBean extends RecommendDisplayBean {
}
