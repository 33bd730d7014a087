/*
 * Base task config; the enabled flag, which ScanTask.isEnabled returns, starts false.
 */
package app.boost.scan;

public class TaskConfig {
    public boolean enabled = false;
}
