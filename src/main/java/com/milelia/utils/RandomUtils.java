package com.milelia.utils;

import java.util.concurrent.ThreadLocalRandom;

public class RandomUtils {
    /**
     * A value in [0, bound); bound must be positive.
     */
    public static int nextInt(int bound) {
        return ThreadLocalRandom.current().nextInt(bound);
    }

    /**
     * A value in [min, max); max must be above min.
     */
    public static int nextInt(int min, int max) {
        return ThreadLocalRandom.current().nextInt(min, max);
    }
}
