/*
 * Registers the two clean-path tables, pairing ScanOptions with IgnoreListTable and SystemUserApp
 * with SystemUserAppsTable; each TableSpec gets null as its third argument.
 */
package app.cleanpath;

import app.db.TableSpec;

import storage.SchemaProvider;

import java.util.ArrayList;
import java.util.List;

import model.ScanOptions;
import model.SystemUserApp;

public class TableRegistry implements SchemaProvider {
    @Override
    public List<TableSpec<?>> getTables() {
        final List<TableSpec<?>> mappers = new ArrayList<>();
        mappers.add(new TableSpec<>(ScanOptions.class, new IgnoreListTable(), null));
        mappers.add(new TableSpec<>(SystemUserApp.class, new SystemUserAppsTable(), null));
        return mappers;
    }
}
