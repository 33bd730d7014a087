/*
 * Builds the SQL that creates the "feature" table, whose rows hold a key, a value and a condition,
 * all TEXT, tied to an INTEGER rom_id. allNames returns the one statement in a list and logs it in
 * debug mode, while rangeNames and pendingNames return null.
 */
package app.database.schema;

import com.ralrobex.spaceplus.base.db.auxiliary_clean.FeatureParam;

import app.db.SqlBuilder2;
import app.db.TableNameProvider;

import util2.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.util.DebugFlag;

public class FeatureTable implements TableNameProvider<FeatureParam> {

    public static final String TAG = "d";

    @Override
    public Collection<String> allNames() {
        List<String> result = new ArrayList<>();
        StringBuffer sql = new StringBuffer();
        SqlBuilder2.appendFormat(sql, "CREATE TABLE if not exists [%s] (", "feature");
        SqlBuilder2.appendFormat(sql, "[%s] INTEGER PRIMARY KEY AUTOINCREMENT, ", "_id");
        // INTEGER here, the same type as the rom_id column of the rom table.
        SqlBuilder2.appendFormat(sql, "[%s] INTEGER, ", "rom_id");
        SqlBuilder2.appendFormat(sql, "[%s] TEXT, ", "key");
        SqlBuilder2.appendFormat(sql, "[%s] TEXT, ", "value");
        SqlBuilder2.appendFormat(sql, "[%s] TEXT ) ", "condition");
        result.add(sql.toString());
        if (DebugFlag.isDebug()) {
            Logger.logFormat(TAG, "crate FeatureTable sql = %s", sql.toString());
        }
        return result;
    }

    @Override
    public Collection<String> rangeNames(int version, int newVersion) {
        return null;
    }

    @Override
    public Collection<String> pendingNames() {
        return null;
    }
}
