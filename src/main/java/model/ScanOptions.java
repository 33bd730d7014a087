package model;

/**
 * One ignore-list rule of the clean-path database: a path (fixed, or a regular expression) that
 * scans leave alone.
 */
public class ScanOptions {
    public int type;
    public String fixPath;
    public String regPath;
    public boolean isFile;
    public int checkType;
    public int displayType;
}
