package com.ralrobex.spaceplus.base.db.clouddatabase.bean;

import java.util.List;

/**
 * The rule server's answer to the update query: the current rule databases, each an archive
 * ({@code *.db.7z} or {@code *.filter.7z}) with its database type, version and SHA-1.
 */
public class UpdateDbBean {
    public List<DbInfo> dbs;

    public static class DbInfo {
        public int type;
        public int version;
        public String url;
        public String sha1;
    }
}
