package com.ralsadex.bi.plugin.bean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The BI app's control info of one project, kept in force by apply() until the next load. */
public class ControlBean {
    private static final Map<String, ControlBean> APPLIED = new ConcurrentHashMap<>();

    private String projectId;
    private boolean reportEnabled = true;

    public void apply() {
        APPLIED.put(String.valueOf(projectId), this);
    }

    public static boolean isReportEnabled(String projectId) {
        ControlBean bean = APPLIED.get(String.valueOf(projectId));
        return bean == null || bean.reportEnabled;
    }
}
