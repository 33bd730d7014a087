/*
 * Draws pseudo-random integers from one shared Random.
 */
package app.ui;

import java.util.Random;

public class RandomUtils {

    private static final Random RANDOM = new java.util.Random();

    // 返回[from, to)区间内的随机数，from >= to时返回from
    public static int randomIntInRange(int from, int to) {
        if (from < to) {
            // Truncation keeps the result below to: from 3 and to 7 give 3 to 6.
            return (int) (from + (to - from) * RANDOM.nextFloat());
        }
        return from;

    }
}
