package processmodel;

import java.util.Collection;
import java.util.Collections;

import app.db.TableNameProvider;

/** Table of the residual-file whitelist (process_name, title, checked). */
public class ProviderProcessHandler implements TableNameProvider<ProviderProcessModel> {
    @Override
    public Collection<String> pendingNames() {
        return Collections.emptyList();
    }

    @Override
    public Collection<String> allNames() {
        return Collections.singletonList("CREATE TABLE IF NOT EXISTS ResidualFileWhiteList ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, process_name TEXT, title TEXT, checked INTEGER DEFAULT 0)");
    }

    @Override
    public Collection<String> rangeNames(int startAt, int endAt) {
        return null;
    }
}
