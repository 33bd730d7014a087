package processmodel;

import java.util.Collection;
import java.util.Collections;

import app.db.TableNameProvider;

/** Table handler of the ProcessInfo entries: process_list.db keeps no table of them. */
public class ProcessInfoHandler implements TableNameProvider<ProcessInfo> {
    @Override
    public Collection<String> pendingNames() {
        return Collections.emptyList();
    }

    @Override
    public Collection<String> allNames() {
        return Collections.emptyList();
    }

    @Override
    public Collection<String> rangeNames(int startAt, int endAt) {
        return null;
    }
}
