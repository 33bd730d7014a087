/*
 * Supplies the schema statements for the ignorelist table: a single CREATE TABLE statement, a DROP
 * statement, and no statements for a version range.
 */
package app.cleanpath;

import app.db.SqlBuilder2;
import app.db.TableNameProvider;
import app.util.DebugFlag;

import util2.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import model.ScanOptions;

public class IgnoreListTable implements TableNameProvider<ScanOptions> {

    private static final String TAG = "a";

    @Override
    public Collection<String> allNames() {
        final List<String> names = new ArrayList<>();
        final StringBuffer buf = new StringBuffer();
        // Built piece by piece with bracket-quoted names. The column names must match those that
        // CleanPathCacheProvider.queryIgnoreList reads by name, or reading its rows fails.
        SqlBuilder2.appendFormat(buf, "CREATE TABLE if not exists [%s] (", "ignorelist");
        SqlBuilder2.appendFormat(buf, "[%s] INTEGER PRIMARY KEY AUTOINCREMENT, ", "_id");
        SqlBuilder2.appendFormat(buf, "[%s] INTEGER DEFAULT (0), ", "type");
        SqlBuilder2.appendFormat(buf, "[%s] TEXT, ", "fixpath");
        SqlBuilder2.appendFormat(buf, "[%s] TEXT, ", "regpath");
        SqlBuilder2.appendFormat(buf, "[%s] INTEGER DEFAULT (0), ", "isfile");
        // New rows default to checktype 1 and displaytype 9, whereas type and isfile default to 0.
        SqlBuilder2.appendFormat(buf, "[%s] INTEGER DEFAULT (1), ", "checktype");
        SqlBuilder2.appendFormat(buf, "[%s] INTEGER DEFAULT (9))", "displaytype");
        names.add(buf.toString());

        if (DebugFlag.isDebug()) {
            Logger.debug(TAG, "crate IgnoreListTable sql = %s", buf.toString());
        }

        return names;
    }

    @Override
    public Collection<String> pendingNames() {
        final List<String> names = new ArrayList<>();
        names.add("DROP TABLE IF EXISTS ignorelist");
        return names;
    }

    @Override
    public Collection<String> rangeNames(int from, int to) {
        // Returns null rather than an empty collection.
        return null;
    }
}
