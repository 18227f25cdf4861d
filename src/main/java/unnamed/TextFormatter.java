package unnamed;

/** Small text helpers: log-line formatting, blank checks and joining parts. */
public final class TextFormatter {
    private TextFormatter() {
    }

    /** The line as written to the debug log (one line, trimmed). */
    public static String format(String message) {
        return message == null ? "" : message.replace('\n', ' ').trim();
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static String concat(Object... parts) {
        StringBuilder out = new StringBuilder();
        for (Object part : parts) {
            if (part != null) out.append(part);
        }
        return out.toString();
    }
}
