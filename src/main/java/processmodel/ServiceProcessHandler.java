package processmodel;

import java.util.Collection;
import java.util.Collections;

import app.db.TableNameProvider;

/** Table of the app-cache whitelist (process_name, title): whitelist.ServiceWhiteListManager. */
public class ServiceProcessHandler implements TableNameProvider<ServiceProcessModel> {
    @Override
    public Collection<String> pendingNames() {
        return Collections.emptyList();
    }

    @Override
    public Collection<String> allNames() {
        return Collections.singletonList("CREATE TABLE IF NOT EXISTS ServiceWhiteList ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, process_name TEXT, title TEXT)");
    }

    @Override
    public Collection<String> rangeNames(int startAt, int endAt) {
        return null;
    }
}
