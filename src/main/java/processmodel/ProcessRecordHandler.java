package processmodel;

import com.ralrobex.spaceplus.boost.engine.data.ProcessModel;
import java.util.Collection;
import java.util.Collections;

import app.db.TableNameProvider;

/** Table handler of the ProcessRecord entries: process_list.db keeps no table of them. */
public class ProcessRecordHandler implements TableNameProvider<ProcessModel.ProcessRecord> {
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
