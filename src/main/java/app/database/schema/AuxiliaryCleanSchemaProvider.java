/*
 * Lists the five tables of this schema, each as a TableSpec that joins a parameter class to the
 * builder yielding its CREATE TABLE statement, with null as the third argument. Each call returns
 * a fresh list in a fixed order: action, action_text, text, feature, then rom.
 */
package app.database.schema;

import com.ralrobex.spaceplus.base.db.auxiliary_clean.ActionParam;
import com.ralrobex.spaceplus.base.db.auxiliary_clean.ActionTextParam;
import com.ralrobex.spaceplus.base.db.auxiliary_clean.FeatureParam;
import com.ralrobex.spaceplus.base.db.auxiliary_clean.RuleParam;
import com.ralrobex.spaceplus.base.db.auxiliary_clean.TextParam;

import storage.SchemaProvider;
import app.db.TableSpec;

import java.util.ArrayList;
import java.util.List;

public class AuxiliaryCleanSchemaProvider implements SchemaProvider {
    @Override
    public List<TableSpec<?>> getTables() {
        List<TableSpec<?>> list = new ArrayList<>();
        list.add(new TableSpec<>(ActionParam.class, new ActionTable(), null));
        list.add(new TableSpec<>(ActionTextParam.class, new ActionTextTable(), null));
        list.add(new TableSpec<>(TextParam.class, new TextTable(), null));
        list.add(new TableSpec<>(FeatureParam.class, new FeatureTable(), null));
        // RuleParam is paired with RomTable, whose table is named "rom".
        list.add(new TableSpec<>(RuleParam.class, new RomTable(), null));
        return list;
    }
}
