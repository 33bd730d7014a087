/*
 * Builds the SQL that creates the "action" table, one row per operation item with its id,
 * description, two wait flags, several node-locating columns and an integer behavior code.
 * allNames assembles the statement column by column, returns it as a one-element list and logs it
 * when debug mode is on, while rangeNames and pendingNames return null.
 */
package app.database.schema;

import com.ralrobex.spaceplus.base.db.auxiliary_clean.ActionParam;

import app.db.SqlBuilder2;
import app.db.TableNameProvider;

import util2.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.util.DebugFlag;

/**
 * 记录具体每个操作项的信息参数表
 */

public class ActionTable implements TableNameProvider<ActionParam> {

    /**
     * Log tag for the debug output of allNames.
     */
    private static final String TAG = "a";

    @Override
    public Collection<String> allNames() {
        List<String> result = new ArrayList<>();
        // Each appendFormat call adds one bracketed column clause ending in ", ", and only the
        // behavior clause closes the parenthesis, so a new column goes above that line.
        StringBuffer sql = new StringBuffer();
        SqlBuilder2.appendFormat(sql, "CREATE TABLE if not exists [%s] (", "action");
        SqlBuilder2.appendFormat(sql, "[%s] INTEGER PRIMARY KEY AUTOINCREMENT, ", "_id");
        SqlBuilder2.appendFormat(sql, "[%s] TEXT, ", "action_id");
        SqlBuilder2.appendFormat(sql, "[%s] TEXT, ", "action_desc");
        SqlBuilder2.appendFormat(sql, "[%s] INTEGER DEFAULT (0), ", "need_wait_window");
        SqlBuilder2.appendFormat(sql, "[%s] INTEGER DEFAULT (0), ", "need_wait_time");
        SqlBuilder2.appendFormat(sql, "[%s] TEXT, ", "scroll_node_class_name");
        SqlBuilder2.appendFormat(sql, "[%s] TEXT, ", "locate_node_id_name");
        SqlBuilder2.appendFormat(sql, "[%s] TEXT, ", "locate_node_item_index");
        SqlBuilder2.appendFormat(sql, "[%s] TEXT, ", "locate_node_string_id");
        SqlBuilder2.appendFormat(sql, "[%s] TEXT, ", "locate_node_class_name");
        SqlBuilder2.appendFormat(sql, "[%s] INTEGER )", "behavior");
        result.add(sql.toString());
        if (DebugFlag.isDebug()) {
            Logger.logFormat(TAG, "crate ActionTable sql = %s", sql.toString());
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
