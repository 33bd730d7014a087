package model;

/** One row of the clean-path database's systemuserapps table. */
public class SystemUserApp {
    public int type;
    public String pkgName;
    public int checkType;
}
