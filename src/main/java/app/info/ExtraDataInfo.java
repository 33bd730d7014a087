/*
 * Read-only holder for display content: a code, title texts, an image, a label with a link, a note
 * and a list of name/value options. With no setters or constructor, the fields stay null unless
 * something fills them by reflection, such as a JSON binder.
 */
package app.info;

import java.util.List;

public class ExtraDataInfo {
  private String code;

  private String title;
  private String subtitle;
  private String caption;
  private String image;

  private String label;
  private String url;

  private String note;
  private List<Option> items;

  public String getImage() {
    return image;
  }

  public String getCaption() {
    return caption;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public String getTitle() {
    return title;
  }

  /**
   * Returns the stored list itself, which may be null.
   */
  public List<Option> getItems() {
    return items;
  }

  public String getUrl() {
    return url;
  }

  public String getLabel() {
    return label;
  }

  public String getNote() {
    return note;
  }

  public String getCode() {
    return code;
  }

  /**
   * A single name/value choice inside items; it is also filled only by reflection.
   */
  public static class Option {
    private String name;
    private String value;

    public String getName() {
      return name;
    }

    public String getValue() {
      return value;
    }
  }
}
