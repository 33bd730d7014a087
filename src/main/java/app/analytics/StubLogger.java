/*
 * Offers a two-string log method that discards every tag and message.
 */
package app.analytics;

public class StubLogger {
    public static void log(String tag, String message) {}
}
