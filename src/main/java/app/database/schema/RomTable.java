/*
 * Builds the SQL that creates the "rom" table, whose rows carry an INTEGER rom_id, a name, a
 * title, an INTEGER type, intent type and intent action strings, and a TEXT action_id. allNames
 * returns the one statement in a list and logs it in debug mode, and the other two methods return
 * null.
 */
package app.database.schema;

import com.ralrobex.spaceplus.base.db.auxiliary_clean.RuleParam;

import app.db.SqlBuilder2;
import app.db.TableNameProvider;

import util2.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.util.DebugFlag;

public class RomTable implements TableNameProvider<RuleParam> {

    public static final String TAG = "g";

    @Override
    public Collection<String> allNames() {
        List<String> result = new ArrayList<>();
        StringBuffer sql = new StringBuffer();
        SqlBuilder2.appendFormat(sql, "CREATE TABLE if not exists [%s] (", "rom");
        SqlBuilder2.appendFormat(sql, "[%s] INTEGER PRIMARY KEY AUTOINCREMENT, ", "_id");
        SqlBuilder2.appendFormat(sql, "[%s] INTEGER, ", "rom_id");
        SqlBuilder2.appendFormat(sql, "[%s] TEXT, ", "rom_name");
        SqlBuilder2.appendFormat(sql, "[%s] TEXT, ", "title");
        SqlBuilder2.appendFormat(sql, "[%s] INTEGER, ", "type");
        SqlBuilder2.appendFormat(sql, "[%s] TEXT, ", "intent_type");
        SqlBuilder2.appendFormat(sql, "[%s] TEXT, ", "intent_action");
        // Last column: its clause closes the statement, so new columns go above it with the usual
        // trailing comma.
        SqlBuilder2.appendFormat(sql, "[%s] TEXT ) ", "action_id");
        result.add(sql.toString());
        if (DebugFlag.isDebug()) {
            Logger.logFormat(TAG, "crate RomTable sql = %s", sql.toString());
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
