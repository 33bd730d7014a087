package com.ralrobex.spaceplus.setting.recommend.bean;

public class AdtmingRecommendDisplayBean extends RecommendDisplayBean {
}
