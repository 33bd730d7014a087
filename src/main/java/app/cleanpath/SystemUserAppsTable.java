/*
 * Supplies the schema statements for the systemuserapps table: one CREATE TABLE statement with an
 * autoincrement id, type, pkgname and checktype, plus a DROP statement, and null for a version
 * range.
 */
package app.cleanpath;

import app.db.SqlBuilder2;
import app.db.TableNameProvider;
import app.util.DebugFlag;

import util2.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import model.SystemUserApp;

public class SystemUserAppsTable implements TableNameProvider<SystemUserApp> {

    private static final String TAG = "b";

    @Override
    public Collection<String> allNames() {
        final List<String> names = new ArrayList<>();
        final StringBuffer buf = new StringBuffer();
        // Column names here must match the ones CleanPathCacheProvider.querySystemUserApps reads,
        // or its column lookups fail.
        SqlBuilder2.appendFormat(buf, "CREATE TABLE if not exists [%s] (", "systemuserapps");
        SqlBuilder2.appendFormat(buf, "[%s] INTEGER PRIMARY KEY AUTOINCREMENT, ", "_id");
        SqlBuilder2.appendFormat(buf, "[%s] INTEGER DEFAULT (0), ", "type");
        SqlBuilder2.appendFormat(buf, "[%s] TEXT, ", "pkgname");
        // Unlike ignorelist, checktype defaults to 0 here; this last column also closes the
        // parenthesis.
        SqlBuilder2.appendFormat(buf, "[%s] INTEGER DEFAULT (0))", "checktype");
        names.add(buf.toString());

        if (DebugFlag.isDebug()) {
            Logger.debug(TAG, "crate SystemUserAppsTable sql = %s", buf.toString());
        }

        return names;
    }

    @Override
    public Collection<String> pendingNames() {
        final List<String> names = new ArrayList<>();
        names.add("DROP TABLE IF EXISTS systemuserapps");
        return names;
    }

    @Override
    public Collection<String> rangeNames(int from, int to) {
        // Returns null rather than an empty collection.
        return null;
    }
}
