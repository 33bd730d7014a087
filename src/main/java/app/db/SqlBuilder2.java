package app.db;

/** Appends one formatted piece of an SQL statement. */
public final class SqlBuilder2 {
    private SqlBuilder2() {
    }

    public static void appendFormat(StringBuffer sql, String format, Object... args) {
        sql.append(String.format(format, args));
    }
}
