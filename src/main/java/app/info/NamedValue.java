package app.info;

/**
 * Read-only key/value pair; with no setters, it is filled only by reflection.
 */
public class NamedValue {
  private String key;
  private String value;

  public String getKey() {
    return key;
  }

  public String getValue() {
    return value;
  }
}
