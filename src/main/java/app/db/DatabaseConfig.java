/*
 * Describes a database to open: its schema version, file name, error handler and table-name
 * providers.
 */
package app.db;

import android.database.DatabaseErrorHandler;

public interface DatabaseConfig {

	int getVersion();

	String getDatabaseName();

	DatabaseErrorHandler getErrorHandler();

	@SuppressWarnings("rawtypes")
	TableNameProvider[] getTables();
}
