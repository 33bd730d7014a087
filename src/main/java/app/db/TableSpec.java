/*
 * Pairs an entity class with the provider that names its tables, both held in public mutable
 * fields.
 */
package app.db;

public class TableSpec<T> {

	public Class<T> entityType;
	public TableNameProvider<T> provider;

	public TableSpec(Class<T> entityType, TableNameProvider<T> provider, EntityMapper<T> mapper) {
		
		this.entityType = entityType;
		this.provider = provider;
	}

}
