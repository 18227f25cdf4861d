package co.ralbevio.mobile.push.sdk.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * ISO 8601 dates as the push backend reads and writes them, always in UTC.
 */
public class Iso8601 {

    private static final String PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    private static SimpleDateFormat format() {
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    public static String toString(Date date) {
        return date == null ? null : format().format(date);
    }

    /** Like toString, but gives "null" for no date, for log lines. */
    public static String toPrintableString(Date date) {
        return date == null ? "null" : toString(date);
    }

    public static Date toDate(String value) throws ParseException {
        if (value == null) {
            return null;
        }
        try {
            return format().parse(value);
        } catch (ParseException e) {
            SimpleDateFormat noMillis = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            noMillis.setTimeZone(TimeZone.getTimeZone("UTC"));
            return noMillis.parse(value);
        }
    }
}
