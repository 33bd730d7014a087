package processmodel;

import java.util.Collection;
import java.util.Collections;

import app.db.TableNameProvider;

/** Table of the background-process (APK) whitelist (process_name, title). */
public class BackgroundProcessHandler implements TableNameProvider<BackgroundProcessModel> {
    @Override
    public Collection<String> pendingNames() {
        return Collections.emptyList();
    }

    @Override
    public Collection<String> allNames() {
        return Collections.singletonList("CREATE TABLE IF NOT EXISTS ProcessWhiteList ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, process_name TEXT, title TEXT)");
    }

    @Override
    public Collection<String> rangeNames(int startAt, int endAt) {
        return null;
    }
}
