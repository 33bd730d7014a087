package com.ralrobex.spaceplus.base.utils;

/**
 * Page and function entry values that screens hand on for their reports.
 */
public class DataReport {

    public static class Entrys {
        public String pageEntry;
        public String funEntry;
        public String backKey;
        public String backPageEntry;
        public String backFunEntry;
        public String backPath;
        public String cachePath;
        public String entry;
        public String entryTag;
        public String sourceTag;
        public String fromPage;
        public String toPage;
        public String pageId;

        public Entrys(String pageEntry, String funEntry, String backKey) {
            this.pageEntry = pageEntry;
            this.funEntry = funEntry;
            this.backKey = backKey;
        }
    }
}
