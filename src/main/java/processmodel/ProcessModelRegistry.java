package processmodel;

import app.db.TableSpec;
import com.ralrobex.spaceplus.boost.engine.data.ProcessModel;
import com.ralrobex.spaceplus.junk.engine.bean.APKModel;
import storage.SchemaProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库操作相关
 */
public class ProcessModelRegistry implements SchemaProvider {

    /**
     * Builds one table spec per persisted type, each with its handler and a null third argument; a
     * new persisted type needs an entry here.
     */
    @Override
    public List<TableSpec<?>> getTables() {
        List<TableSpec<?>> table = new ArrayList<>();
        table.add(new TableSpec<>(ProcessModel.ProcessRecord.class, new ProcessRecordHandler(), null));
        table.add(new TableSpec<>(ProcessModel.class, new ProcessModelHandler(), null));
        table.add(new TableSpec<>(ServiceProcessModel.class, new ServiceProcessHandler(), null));
        table.add(new TableSpec<>(ProviderProcessModel.class, new ProviderProcessHandler(), null));
        table.add(new TableSpec<>(ProcessInfo.class, new ProcessInfoHandler(), null));
        table.add(new TableSpec<>(APKModel.class, new APKModelHandler(), null));
        table.add(new TableSpec<>(BackgroundProcessModel.class, new BackgroundProcessHandler(), null));
        return table;
    }
}
