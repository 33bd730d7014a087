package app.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Builds the read statements of the rule databases: a select of columns and the "(a,b,...)" lists
 * of an "in" clause, cut into segments of a fixed size.
 */
public class SqlBuilder {

    public static String buildSelect(String table, String[] columns) {
        return "select " + String.join(", ", columns) + " from " + table;
    }

    /** The segment-th list of at most size ids, unquoted; null when there is no such segment. */
    public static String buildIdInClause(Collection<String> ids, int size, int segment) {
        return buildInClause(ids, size, segment, false);
    }

    /** The segment-th list of at most size values, quoted when asked; null when there is no such segment. */
    public static String buildInClause(Collection<String> values, int size, int segment, boolean quote) {
        List<String> list = new ArrayList<>(values);
        int from = segment * size;
        if (from >= list.size()) {
            return null;
        }
        StringBuilder sb = new StringBuilder("(");
        for (int i = from; i < Math.min(from + size, list.size()); i++) {
            if (i != from) {
                sb.append(',');
            }
            sb.append(quote ? "'" + list.get(i).replace("'", "''") + "'" : list.get(i));
        }
        return sb.append(')').toString();
    }
}
