/*
 * A single predicate that decides something from an int of flags.
 */
package app.junk.filedelete;

public interface ItemChecker {
    boolean check(int flags);
}
