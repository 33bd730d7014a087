/*
 * Read-only state queries: four boolean flags and one integer count.
 */
package app.state;

public interface StatusProvider {

    boolean isEnabled();

    boolean isVisible();

    int getCount();

    boolean isLocked();

    boolean isActive();
}
