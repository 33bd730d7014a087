/*
 * Builds the SQL that creates the "text" table, which holds a text value and its language.
 * allNames returns the one statement in a list and logs it in debug mode, while rangeNames and
 * pendingNames return null.
 */
package app.database.schema;

import com.ralrobex.spaceplus.base.db.auxiliary_clean.TextParam;

import app.db.SqlBuilder2;
import app.db.TableNameProvider;

import util2.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.util.DebugFlag;

public class TextTable implements TableNameProvider<TextParam> {

    public static final String TAG = "h";

    @Override
    public Collection<String> allNames() {
        List<String> result = new ArrayList<>();
        StringBuffer sql = new StringBuffer();
        SqlBuilder2.appendFormat(sql, "CREATE TABLE if not exists [%s] (", "text");
        // The key here is named text_id rather than _id, and its INTEGER type matches the text_id
        // column of action_text.
        SqlBuilder2.appendFormat(sql, "[%s] INTEGER PRIMARY KEY AUTOINCREMENT, ", "text_id");
        SqlBuilder2.appendFormat(sql, "[%s] TEXT, ", "text_value");
        SqlBuilder2.appendFormat(sql, "[%s] TEXT ) ", "language");
        result.add(sql.toString());
        if (DebugFlag.isDebug()) {
            Logger.logFormat(TAG, "crate TextTable sql = %s", sql.toString());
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
