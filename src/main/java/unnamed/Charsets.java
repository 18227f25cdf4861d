package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/** The in-app SDK's fixed locale for case changes and charset for stored and sent text. */
public final class Charsets {
    public static final Locale LOCALE = Locale.US;
    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;
    public static final Charset DEFAULT = DEFAULT_CHARSET;
}
