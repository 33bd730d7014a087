/*
 * Holds one scan item's name, label, enabled flag and list of route hits.
 */
package app.junk.filter;

import java.util.ArrayList;

import app.http.ScanRecords;

public class ScanItem {
    public boolean enabled;
    public String label;
    public String name;
    public ArrayList<ScanRecords.RouteHit> children;

}
