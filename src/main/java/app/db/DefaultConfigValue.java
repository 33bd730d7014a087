package app.db;

/** A configuration value that comes with the app when the store holds none. */
public class DefaultConfigValue {
    private final String value;

    public DefaultConfigValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
