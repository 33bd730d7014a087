package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;

import app.db.TableSpec;

/**
 * One database file: its name and version come from the subclass, its tables from the schema the
 * factory gives it. Creates the tables on first open, runs the upgrade statements of each table on
 * a version change (its pending ones, then its create ones, when it has no upgrade steps).
 */
public abstract class DatabaseHelper {
    protected final Context context;
    private SchemaProvider schema;
    private SQLiteOpenHelper openHelper;

    public DatabaseHelper(Context context) {
        this.context = context;
    }

    public abstract String getDatabaseName();

    public abstract int getVersion();

    void setSchema(SchemaProvider schema) {
        this.schema = schema;
    }

    public synchronized SQLiteDatabase getDatabase() {
        if (openHelper == null) {
            openHelper = new SQLiteOpenHelper(context, getDatabaseName(), null, getVersion()) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    for (TableSpec<?> spec : tables()) {
                        exec(db, spec.provider.allNames());
                    }
                    seed(db);
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    for (TableSpec<?> spec : tables()) {
                        Collection<String> sql = spec.provider.rangeNames(oldVersion, newVersion);
                        if (sql == null) {
                            // no step-by-step upgrade: the old table goes, the new one is created
                            exec(db, spec.provider.pendingNames());
                            sql = spec.provider.allNames();
                        }
                        exec(db, sql);
                    }
                }
            };
        }
        return openHelper.getWritableDatabase();
    }

    public synchronized void close() {
        if (openHelper != null) {
            openHelper.close();
            openHelper = null;
        }
    }

    /** Runs the rows that ship with the app for this database: assets/<name>.sql, if any. */
    private void seed(SQLiteDatabase db) {
        String asset = getDatabaseName().replaceFirst("\\.db$", "") + ".sql";
        StringBuilder text = new StringBuilder();
        try (InputStream in = context.getAssets().open(asset)) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                text.append(new String(buffer, 0, n, StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            return;
        }
        for (String sql : text.toString().split(";\\s*\n")) {
            if (!sql.trim().isEmpty()) {
                db.execSQL(sql);
            }
        }
    }

    private java.util.List<TableSpec<?>> tables() {
        return schema != null ? schema.getTables() : java.util.Collections.<TableSpec<?>>emptyList();
    }

    private static void exec(SQLiteDatabase db, Collection<String> statements) {
        if (statements == null) {
            return;
        }
        for (String sql : statements) {
            db.execSQL(sql);
        }
    }
}
