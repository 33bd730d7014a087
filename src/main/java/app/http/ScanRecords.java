package app.http;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * The records of a folder scan: each folder's entry and the route data the rule look-ups fill in.
 */
public class ScanRecords {

    /** One folder being looked up. status 2: filled from the route table. */
    public static class ScanEntry {
        public String name;
        public String label;
        public String path;
        public int status;
        public int hits;
        public boolean cleared;
        public ScanDetail detail;
        /** The folder's app.junk.filter.ScanItem. */
        public Object item;
    }

    /** What a route says about a folder. */
    public static class ScanDetail {
        public int type;
        public int routeId;
        public int resultType;
        public int cleanType;
        public int fileType;
        public int mediaType;
        public int debug;
        public String langDesc;
        public ArrayList<String> subRoutes;
        public String preview;
        public ArrayList<String> packages;
        public ArrayList<String> names;
        public ScanExtra extra;
    }

    /** The display names of a route in the chosen language. */
    public static class ScanExtra {
        public String langName;
        public String alertName;
    }

    /** A sub-route of a route: its id, folder name and type. */
    public static class RouteHit {
        public int routeId;
        public String name;
        public int type;
    }

    public static class ScanFilter {
        /** Only routes that carry a language description have names to look up. */
        public static boolean isMatch(ScanDetail detail) {
            return detail != null && !TextUtils.isEmpty(detail.langDesc);
        }
    }
}
