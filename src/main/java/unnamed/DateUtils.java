package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers. Stored timestamps (remember-me, next refresh) use TIMESTAMP_FORMAT, which is also
 * what GeneralDataShared reads back; filter dates use DATE_FORMAT.
 */
public final class DateUtils {

    public static final String TIMESTAMP_FORMAT = "dd/MM/yyyy HH:mm:ss";
    public static final String DATE_FORMAT = "dd/MM/yyyy";

    private DateUtils() {
    }

    public static Date now() {
        return new Date();
    }

    public static String formatTimestamp(long millis) {
        return new SimpleDateFormat(TIMESTAMP_FORMAT, Locale.US).format(new Date(millis));
    }

    public static String formatDate(long millis) {
        return formatTimestamp(millis);
    }

    /** The parsed date, or null when the text does not match the pattern. */
    public static Date parse(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date parseDate(String text) {
        return parse(text, DATE_FORMAT);
    }

    /** Whether the first date is later than the second; a second date that does not parse counts as earlier. */
    public static boolean isAfter(String first, String second, String pattern) {
        Date firstDate = first == null ? null : parse(first, pattern);
        Date secondDate = second == null ? null : parse(second, pattern);
        return firstDate != null && (secondDate == null || firstDate.after(secondDate));
    }
}
