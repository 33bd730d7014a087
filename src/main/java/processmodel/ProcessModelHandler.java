package processmodel;

import com.ralrobex.spaceplus.boost.engine.data.ProcessModel;

import java.util.Collection;
import java.util.Collections;

import app.db.TableNameProvider;

/** Table of the process whitelist: one row per app and whitelist type, with its name and mark. */
public class ProcessModelHandler implements TableNameProvider<ProcessModel> {
    @Override
    public Collection<String> pendingNames() {
        return Collections.emptyList();
    }

    @Override
    public Collection<String> allNames() {
        return Collections.singletonList("CREATE TABLE IF NOT EXISTS process_white_list ("
                + "pkgname TEXT, type INTEGER, title TEXT, mark INTEGER DEFAULT 0, PRIMARY KEY (pkgname, type))");
    }

    @Override
    public Collection<String> rangeNames(int startAt, int endAt) {
        return null;
    }
}
