/*
 * Checks TimeNotation's parsing and random intervals, and Animation's colour interpolation, by
 * sampling the colour callback at two times.
 */
package com.milelia.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

class UtilsTest {

    @Test
    void timeNotation() {
        // 1.5 minutes is 1.5 × 60000 ms = 90000.
        assertEquals(90000, TimeNotation.getMilliseconds("1.5m"));
        // An hour unit is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> TimeNotation.getMilliseconds("5h"));
        // 100 draws check that each interval falls within the asserted bounds.
        for (int i = 0; i < 100; i++) {
            long interval = TimeNotation.randomInterval("10s", "30s", 2);
            assertTrue(interval >= 8500 && interval < 26000, String.valueOf(interval));
            assertTrue(TimeNotation.randomInterval("10s", "30s", 1000) > 0);
        }
    }

    @Test
    void colorAnimationMixesEachChannelThenCompletes() throws InterruptedException {
        AtomicInteger color = new AtomicInteger();
        AtomicBoolean completed = new AtomicBoolean();
        // Animates over 400 ms from 0x20406080 to 0xA0C0E000; each update writes the mixed colour
        // through the callback.
        Animation<Integer> animation = Animation.interpolateColor(400, color::set, 0x20406080, 0xA0C0E000);
        animation.onComplete = () -> completed.set(true);
        Thread.sleep(200);
        // While running, update returns the animation itself; once done it returns null, as
        // checked below.
        assertSame(animation, animation.update());
        // Halfway each channel is near its midpoint: A 0x60, R 0x80, G 0xA0, B 0x40.
        int[] midpoints = {0x60, 0x80, 0xA0, 0x40};
        for (int channel = 0; channel < 4; channel++) {
            // Channel 0 shifts by 24 to give alpha and channel 3 by 0 to give blue. The tolerance
            // of 12 allows for sleep jitter around the halfway point.
            int value = color.get() >>> (24 - 8 * channel) & 0xFF;
            assertTrue(Math.abs(value - midpoints[channel]) <= 12, Integer.toHexString(color.get()));
        }
        // 200 + 250 ms is past the 400 ms, so this update finishes and runs onComplete.
        Thread.sleep(250);
        assertNull(animation.update());
        assertTrue(completed.get());
    }
}
