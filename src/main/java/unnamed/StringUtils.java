package unnamed;

import androidx.annotation.Nullable;

import android.graphics.Color;

import java.util.regex.Pattern;

/**
 * Only "#RRGGBB" and "#RRGGBBAA" are accepted. Every other input, null included, is logged and
 * returned as null rather than throwing.
 */
public class StringUtils {
    /**
     * Matches any single character outside ASCII letters and digits, so one find() is enough to
     * reject a string.
     */
    public static final Pattern NON_ALPHANUMERIC = Pattern.compile("[^a-zA-Z0-9]");

    private static final Pattern YEAR = Pattern.compile("\\d{4}");

    /** The text when it is a year on its own ("2023"), else null: "2023-05" is a month, not a year. */
    @Nullable
    public static String findYear(CharSequence text) {
        return YEAR.matcher(text).matches() ? text.toString() : null;
    }

    /** Joins the parts' string forms in order, with nothing between them. */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /**
     * Parses a "#RRGGBB" or "#RRGGBBAA" color string. Returns null if the format is not
     * supported or the value cannot be parsed.
     */
    @Nullable
    public static Integer parseColor(String colorValue) {
        // Named colors like "red" and the short "#RGB" form are rejected here, even though
        // Color.parseColor would accept names.
        if (colorValue == null || !colorValue.startsWith("#")
                || colorValue.length() != 7 && colorValue.length() != 9) {
            MelvalorLogger.log(2000, "Color", null, "Not supported: ", colorValue);
            return null;
        }

        try {
            // For example "#11223344" becomes "#44112233": the last pair, the alpha, is moved to
            // the front.
            if (colorValue.length() == 9) {
                // Input is #RRGGBBAA, Color.parseColor expects #AARRGGBB
                colorValue = "#" + colorValue.substring(7, 9) + colorValue.substring(1, 7);
            }
            // Non-hex digits such as "#GGGGGG" make Color.parseColor throw, and that is turned
            // into null below.
            return Color.parseColor(colorValue);
        } catch (Exception e) {
            // For 9-character input the logged value is the reordered string, not what the caller
            // passed.
            MelvalorLogger.log(2000, "Color", null, "Unable to parse color: ", colorValue);
            return null;
        }
    }

    /**
     * Both null and "" count as empty.
     */
    public static boolean isNotEmpty(@Nullable CharSequence s) {
        return s != null && s.length() > 0;
    }

    public static boolean isAlphanumeric(@Nullable String string) {
        // Null and "" count as alphanumeric. Otherwise only ASCII letters and digits pass, so a
        // space or "é" fails.
        return !isNotEmpty(string) || !NON_ALPHANUMERIC.matcher(string).find();
    }

    @Nullable
    public static String trimWhitespace(String fieldName, @Nullable String fieldValue) {
        if (fieldValue == null) {
            return null;
        }
        String trimmedValue = fieldValue.trim();
        // A log entry is written only when trim() removed something. It carries the field name,
        // not the value.
        if (fieldValue.length() != trimmedValue.length()) {
            MelvalorLogger.log(3000, "StringUtil", null, "Trimmed white space around ", fieldName);
        }
        return trimmedValue;
    }

    private static final int MAX_VALUE_LENGTH = 1024;
    /**
     * Returns the value cut to MAX_VALUE_LENGTH characters if it is longer.
     * Returns null if the value is null.
     */
    @Nullable
    public static String truncate(String name, @Nullable String value) {
        if (value == null) {
            return null;
        }
        // A value of exactly 1024 characters is returned as is. A value of 1500 characters keeps
        // its first 1024.
        if (value.length() <= MAX_VALUE_LENGTH) {
            return value;
        }
        MelvalorLogger.log(2000, "StringUtil", null, "Truncating ", name, " to length ",
                Integer.toString(MAX_VALUE_LENGTH), " before sending");
        return value.substring(0, MAX_VALUE_LENGTH);
    }
}
