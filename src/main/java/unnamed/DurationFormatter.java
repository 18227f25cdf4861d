package unnamed;

import java.util.Locale;

/** Route and stage durations, given in seconds, as hours and minutes ("1 h 05 min", "45 min"). */
public final class DurationFormatter {
    private DurationFormatter() {
    }

    public static String format(int seconds) {
        int minutes = Math.max(seconds, 0) / 60;
        int hours = minutes / 60;
        if (hours == 0) return minutes + " min";
        return String.format(Locale.ROOT, "%d h %02d min", hours, minutes % 60);
    }
}
