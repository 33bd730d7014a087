/*
 * Builds the SQL that creates the "action_text" table, which pairs an action_id with a text_id,
 * both INTEGER, under its own autoincrement _id. allNames returns that one statement in a list and
 * logs it in debug mode, and the other two methods return null.
 */
package app.database.schema;

import com.ralrobex.spaceplus.base.db.auxiliary_clean.ActionTextParam;

import app.db.SqlBuilder2;
import app.db.TableNameProvider;

import util2.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.util.DebugFlag;

public class ActionTextTable implements TableNameProvider<ActionTextParam> {

    public static final String TAG = "b";

    @Override
    public Collection<String> allNames() {
        List<String> result = new ArrayList<>();
        StringBuffer sql = new StringBuffer();
        SqlBuilder2.appendFormat(sql, "CREATE TABLE if not exists [%s] (", "action_text");
        SqlBuilder2.appendFormat(sql, "[%s] INTEGER PRIMARY KEY AUTOINCREMENT, ", "_id");
        SqlBuilder2.appendFormat(sql, "[%s] INTEGER, ", "action_id");
        // The last column closes the statement; the action table declares its own action_id as
        // TEXT, not INTEGER as here.
        SqlBuilder2.appendFormat(sql, "[%s] INTEGER ) ", "text_id");
        result.add(sql.toString());
        if (DebugFlag.isDebug()) {
            Logger.logFormat(TAG, "crate ActionTextTable sql = %s", sql.toString());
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
