package unnamed;

public final class HeaderParser {

    /**
     * Skip spaces and tabs starting at index.
     *
     * @return the index of the first character that is neither a space nor a tab
     */
    public static int skipWhitespace(String s, int index) {
        // Returns s.length() when only spaces or tabs remain; an index already at or past the end
        // is returned unchanged.
        while (index < s.length()) {
            char c = s.charAt(index);
            if (c == ' ' || c == '\t') {
                index++;
            } else {
                break;
            }
        }
        return index;
    }

    /**
     * Skip characters until one of the stop characters is found.
     *
     * @return the index after skipping non-stop characters
     */
    public static int skipUntil(String s, int index, String stopChars) {
        // Returns s.length() when no stop character follows.
        while (index < s.length()) {
            if (stopChars.indexOf(s.charAt(index)) != -1) {
                break;
            }
            index++;
        }
        return index;
    }

    /**
     * Parse a number clamped to [0, Integer.MAX_VALUE], returning the default if it is not a number.
     */
    public static int parseSeconds(String s, int defaultValue) {
        try {
            // Examples: "-5" gives 0, "3000000000" gives Integer.MAX_VALUE, and "abc", null or a
            // value beyond the long range gives defaultValue.
            long parsed = Long.parseLong(s);
            if (parsed > Integer.MAX_VALUE) {
                return Integer.MAX_VALUE;
            }
            if (parsed < 0) {
                return 0;
            }
            return (int) parsed;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
