/*
 * Lists table names for one entity type: the pending ones, all of them, or those within a
 * start/end range.
 */
package app.db;

import java.util.Collection;

public interface TableNameProvider<T> {

	Collection<String> pendingNames();
	
	Collection<String> allNames();

	Collection<String> rangeNames(int startAt, int endAt);

}
