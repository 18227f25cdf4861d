/*
 * Tests whether a given weekday is set in an integer bit mask. The mask is written as a
 * zero-padded binary string, and each day's enum value picks the character to check.
 */
package com.privorio.sdk.internal.common.mapper;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduleDayConverter {
    public static final ScheduleDayConverter INSTANCE = new ScheduleDayConverter();

    /**
     * Position k in the seven-character string is bit 6-k of the mask, so SUNDAY (6) reads bit 0,
     * MONDAY (5) reads bit 1, and so on up to SATURDAY (0), which reads bit 6.
     */
    public enum Days {
        MONDAY(5),
        TUESDAY(4),
        WEDNESDAY(3),
        THURSDAY(2),
        FRIDAY(1),
        SATURDAY(0),
        SUNDAY(6);
        
        private final int value;

        Days(int i) {
            this.value = i;
        }

        public final int getValue() {
            return this.value;
        }
    }

    private ScheduleDayConverter() {
    }

    public final boolean isDayEnabled(int i, Days days) {
        Intrinsics.checkNotNullParameter(days, "day");
        Locale localeDefault = Locale.ROOT;
        // Formatting with "%03d" and parsing back returns the same number, so the binary
        // conversion below works on i itself.
        String format = String.format(localeDefault, "%03d", Arrays.copyOf(new Object[]{Integer.valueOf(i)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(locale, format, *args)");
        // The day mask is written as a seven-digit binary string; each day's value is its position in it
        String format2 = String.format(localeDefault, "%07d", Arrays.copyOf(new Object[]{Integer.parseInt(Integer.toString(Integer.parseInt(format), 2))}, 1));
        Intrinsics.checkNotNullExpressionValue(format2, "java.lang.String.format(locale, format, *args)");
        // Example: i = 2 gives binary "10", which is padded to "0000010", so MONDAY (index 5) is
        // '1' and every other day is '0'. From 128 upward the string is longer than seven
        // characters and the indexes no longer match the bits. From 1024 the binary digits, read
        // as a decimal number, exceed the int range and parseInt throws NumberFormatException.
        return format2.charAt(days.getValue()) == '1';
    }
}
