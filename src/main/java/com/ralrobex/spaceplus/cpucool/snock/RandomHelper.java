/*
 * Thin wrappers over one shared static Random for the snowflake animation; randomFloatInRange
 * accepts its bounds in either order and returns a value between them.
 */
package com.ralrobex.spaceplus.cpucool.snock;

import java.util.Random;

class RandomHelper {
    private static final Random random = new Random();

    public float randomFloat(float range) {
        return random.nextFloat() * range;
    }

    public float randomFloatInRange(float maxVal, float minVal) {
        float min = Math.min(maxVal, minVal);
        return randomFloat(Math.max(maxVal, minVal) - min) + min;
    }

    public int randomInt(int range) {
        return random.nextInt(range);
    }
}
