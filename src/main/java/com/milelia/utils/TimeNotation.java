package com.milelia.utils;

import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Function;

public class TimeNotation {
    public static long getMilliseconds(String notation) {
        // Notation is a number followed by a one-character unit, e.g. "1.5m" gives 90000. An
        // unknown unit throws IllegalArgumentException.
        float number = Float.parseFloat(notation.substring(0, notation.length() - 1));
        Unit unit = Unit.getBySymbol(notation.substring(notation.length() - 1));
        return unit.supplier.apply(number);
    }

    public static long randomInterval(String startValue, String endValue, int accelerator) {
        Unit startUnit = Unit.getBySymbol(startValue.substring(startValue.length() - 1));
        long term1 = startUnit.supplier.apply(Float.parseFloat(startValue.substring(0, startValue.length() - 1)));
        Unit endUnit = Unit.getBySymbol(endValue.substring(endValue.length() - 1));
        long term2 = endUnit.supplier.apply(Float.parseFloat(endValue.substring(0, endValue.length() - 1)));

        // Чем больше accelerator, тем раньше начало и конец интервала
        long add = accelerator * 2000L;
        // Example: "10s", "30s" and accelerator 2 give term1 8500 and term2 26000, and the result
        // falls in [8500, 26000).
        long decrement = accelerator * 750L;
        // term1 drops to 100 when the reduced value is at or below 250.
        term1 = (term1 - decrement) > 250 ? (term1 - decrement) : 100;
        // term2 stays above term1, so the nextLong bound is always positive.
        term2 = (term2 - add) > term1 ? (term2 - add) : term1+1;

        return ThreadLocalRandom.current().nextLong(term2 - term1) + term1;
    }

    public enum Unit {
        /**
         * Float results are truncated, e.g. "0.0015s" gives 1 ms.
         */
        SECONDS("s", num -> (long) (num * 1000)),
        MINUTES("m", num -> (long) (num * 60000));

        private static final Unit[] VALUES = values();

        private final String symbol;
        private final Function<Float, Long> supplier;

        public static Unit getBySymbol(String symbol) {
            for (Unit unit : VALUES) {
                if (unit.symbol.equals(symbol)) {
                    return unit;
                }
            }
            throw new IllegalArgumentException("Unkown unit symbol: " + symbol);
        }

        Unit(String symbol, Function<Float, Long> supplier) {
            this.symbol = symbol;
            this.supplier = supplier;
        }
    }
}
