package com.milelia.utils;

import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Представляет анимацию какого-либо значения типа {@code T}
 *
 * @param <T> тип анимируемого значения
 */
public class Animation<T> {
    /** Время начала анимации, в миллисекундах */
    private final long start;
    /** Длительность анимации, в миллисекундах (1000 мс = 1 с.) */
    private final long duration;

    /** Consumer - изменяет анимируемое значение */
    private final Consumer<T> valueSetter;
    /** Начальное и конечное значение анимации, в порядке следования */
    private final T startValue, endValue;

    /** Интерполятор между двумя точками */
    private final InterpolationProvider<T> interpolator;
    /** Действие, выполняемое по завершении анимации */
    public Runnable onComplete;

    private Animation(long duration, Consumer<T> valueSetter, T start, T end, InterpolationProvider<T> interpolator) {
        this.start = System.currentTimeMillis();
        this.duration = duration;
        this.valueSetter = valueSetter;
        this.startValue = start;
        this.endValue = end;
        this.interpolator = interpolator;
    }

    /**
     * Обновляет значение анимации
     * @return эта анимация или {@code null}, если анимация завершена
     */
    public Animation<T> update() {
        long now = System.currentTimeMillis();
        // Elapsed time as a fraction of duration, e.g. 250 ms into a 1000 ms animation gives 0.25.
        // With duration 0 the quotient is NaN in the starting millisecond, and NaN > 1 is false.
        float progress = (now - start) / (float) duration;
        // Completion happens only once progress is strictly above 1, so a frame at exactly 1 still
        // interpolates. onComplete must be set by then, because it is called without a null check.
        if(progress > 1) {
            onComplete.run();
            return null;
        }
        T value = interpolator.interpolate(startValue, endValue, progress);
        this.valueSetter.accept(value);
        return this;
    }

    /**
     * Создает анимацию изменения цвета
     * @param duration длительность анимации в мс.
     * @param valueSetter изменяет цвет
     * @param startValue, endValue начальное и конечное значение цвета
     * @return анимация цвета
     */
    public static Animation<Integer> interpolateColor(long duration, Consumer<Integer> valueSetter, Integer startValue, Integer endValue) {
        // Colors are packed as ARGB ints, e.g. 0x80FF0000 gives A=0x80, R=0xFF, G=0, B=0.
        return new Animation<>(duration, valueSetter, startValue, endValue, (start, end, progress) -> {
            // Компоненты цветов начального и конечного цвета
            final int startRed = (start >> 16) & 0xFF; // R
            final int startGreen = (start >> 8) & 0xFF; // G
            final int startBlue = start & 0xFF; // B
            // Shifting right keeps the sign for colors with alpha at or above 0x80, so the 0xFF
            // mask is needed to get the 0-255 range.
            final int startAlpha = (start >> 24) & 0xFF; // A

            final int endRed = (end >> 16) & 0xFF; // R
            final int endGreen = (end >> 8) & 0xFF; // G
            final int endBlue = end & 0xFF; // B
            final int endAlpha = (end >> 24) & 0xFF; // A

            // Линейная интерполяция каждой компоненты
            final int red = (int) Math.abs(progress * endRed + (1.0f - progress) * startRed);
            // Each channel is mixed linearly and truncated, e.g. progress 0.5 between 0 and 255
            // gives 127.
            final int green = (int) Math.abs(progress * endGreen + (1.0f - progress) * startGreen);
            final int blue = (int) Math.abs(progress * endBlue + (1.0f - progress) * startBlue);
            final int alpha = (int) Math.abs(progress * endAlpha + (1.0f - progress) * startAlpha);
            return ColorUtils.getRGB(red, green, blue, alpha);
        });
    }

    /**
     * Функция сглаживания прогресса анимации
     */
    public enum EasingFunction {
        EASE_OUT(percent -> {
            // Equals 2p - p², so f(0)=0, f(0.5)=0.75 and f(1)=1.
            return -percent * (percent - 2F);
        }),
        /**
         * f(0)=0, f(0.5)=0.875 and f(1)=1.
         */
        EASE_OUT_CUBIC(percent -> (float) (Math.pow(percent - 1, 3) + 1));

        private final Function<Float, Float> function;

        EasingFunction(Function<Float, Float> function) {
            this.function = function;
        }
    }

    /**
     * Представляет интерфейс, реализация которых должна
     * выдавать значение интерполяции между двумя точками
     * @param <T> интерполируемое значение
     */
    @FunctionalInterface
    private interface InterpolationProvider<T> {
        /**
         * Берет значение интерполируемого параметра
         * @param start начальное значение
         * @param end конечное значение
         * @param progress в процентах, от 0 до 1
         */
        T interpolate(T start, T end, float progress);
    }
}
