package processmodel;

import java.util.Collection;
import java.util.Collections;

import app.db.TableNameProvider;

/** Table handler of the ProviderProcessModel entries: process_list.db keeps no table of them. */
public class ProviderProcessHandler implements TableNameProvider<ProviderProcessModel> {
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
