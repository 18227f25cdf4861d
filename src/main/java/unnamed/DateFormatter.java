package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the backend sends them ("yyyy-MM-dd'T'HH:mm:ss") and as the screens show them
 * ("dd/MM/yyyy"). Text that does not parse gives null rather than an exception.
 */
public final class DateFormatter {

    private static final String BACKEND_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";
    private static final String DISPLAY_PATTERN = "dd/MM/yyyy";

    private DateFormatter() {
    }

    public static Date parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date parseDate(String text, String pattern) {
        return parse(text, pattern);
    }

    public static Date parseDate(String text) {
        return parse(text, BACKEND_PATTERN);
    }

    public static String format(Date date, String pattern) {
        return date == null ? null : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** The backend's date text as a Date. */
    public static Date format(String backendDate) {
        return parseDate(backendDate);
    }

    public static String format(Calendar calendar) {
        return calendar == null ? null : format(calendar.getTime(), DISPLAY_PATTERN);
    }

    public static Calendar toCalendar(String backendDate) {
        Date date = parseDate(backendDate);
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    /** A date as the screens show it. */
    public static String formatDate(Date date) {
        return format(date, DISPLAY_PATTERN);
    }

    /** A day as the backend writes it ("yyyy-MM-dd") as the screens show it. */
    public static String formatDate(String day) {
        return formatDate(parse(day, "yyyy-MM-dd"));
    }

    /** A time in milliseconds as the screens show it. */
    public static String formatDate(Long millis) {
        return millis == null ? null : formatDate(new Date(millis));
    }

    public static String format(long millis) {
        return formatDate(new Date(millis));
    }

    public static String formatWithPattern(Date date, String pattern) {
        return format(date, pattern);
    }

    public static long getCurrentTimestamp() {
        return System.currentTimeMillis();
    }
}
