package unnamed;

import java.util.Locale;

/** Lower-case, trimmed form of a label, as analytics values and issue types are sent. */
public final class TextNormalizer {
    private TextNormalizer() {
    }

    public static String normalize(String text) {
        return text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
    }
}
