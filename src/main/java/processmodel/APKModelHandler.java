package processmodel;

import com.ralrobex.spaceplus.junk.engine.bean.APKModel;
import java.util.Collection;
import java.util.Collections;

import app.db.TableNameProvider;

/** Table handler of the APKModel entries: process_list.db keeps no table of them. */
public class APKModelHandler implements TableNameProvider<APKModel> {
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
