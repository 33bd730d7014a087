/*
 * Holds mutable static defaults that BaseDataInfo2.init reads; each starts as null.
 */
package app.info;

public class DefaultConfig {

  public static String userId;
  public static String projectId;
  public static  String channel;
}
