package storage;

import java.util.List;

import app.db.TableSpec;

/** Lists the tables of one database, each with the provider of its statements. */
public interface SchemaProvider {
    List<TableSpec<?>> getTables();
}
