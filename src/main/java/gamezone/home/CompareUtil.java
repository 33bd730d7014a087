/*
 * Compares an int with a long and returns -1 if x is smaller, 0 if equal, 1 if larger.
 */
package gamezone.home;

public class CompareUtil {

    public static int compare(int x, long y) {
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }
}
