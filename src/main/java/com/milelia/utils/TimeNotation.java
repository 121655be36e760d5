package com.milelia.utils;

import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Function;

public class TimeNotation {
    public static long getMilliseconds(String notation) {
        // Notation is a number followed by a one-character unit, e.g. "1.5m" gives 90000. An
        // unknown unit throws IllegalArgumentException.
        float number = Float.parseFloat(notation.substring(0, notation.length() - 1));
        Unit unit = Unit.getBySymbol(notation.substring(notation.length() - 1));
        return unit.toMilliseconds.apply(number);
    }

    public static long randomInterval(String startValue, String endValue, int accelerator) {
        Unit startUnit = Unit.getBySymbol(startValue.substring(startValue.length() - 1));
        long start = startUnit.toMilliseconds.apply(Float.parseFloat(startValue.substring(0, startValue.length() - 1)));
        Unit endUnit = Unit.getBySymbol(endValue.substring(endValue.length() - 1));
        long end = endUnit.toMilliseconds.apply(Float.parseFloat(endValue.substring(0, endValue.length() - 1)));

        // Чем больше accelerator, тем раньше начало и конец интервала
        long endDecrement = accelerator * 2000L;
        // Example: "10s", "30s" and accelerator 2 give start 8500 and end 26000, and the result
        // falls in [8500, 26000).
        long startDecrement = accelerator * 750L;
        // start drops to 100 when the reduced value is at or below 250.
        start = (start - startDecrement) > 250 ? (start - startDecrement) : 100;
        // end stays above start, so the nextLong bound is always positive.
        end = (end - endDecrement) > start ? (end - endDecrement) : start+1;

        return ThreadLocalRandom.current().nextLong(end - start) + start;
    }

    public enum Unit {
        /**
         * Float results are truncated, e.g. "0.0015s" gives 1 ms.
         */
        SECONDS("s", num -> (long) (num * 1000)),
        MINUTES("m", num -> (long) (num * 60000));

        private static final Unit[] VALUES = values();

        private final String symbol;
        private final Function<Float, Long> toMilliseconds;

        public static Unit getBySymbol(String symbol) {
            for (Unit unit : VALUES) {
                if (unit.symbol.equals(symbol)) {
                    return unit;
                }
            }
            throw new IllegalArgumentException("Unkown unit symbol: " + symbol);
        }

        Unit(String symbol, Function<Float, Long> toMilliseconds) {
            this.symbol = symbol;
            this.toMilliseconds = toMilliseconds;
        }
    }
}
