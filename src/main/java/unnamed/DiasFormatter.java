package unnamed;

/**
 * A schedule's time as the charger keeps it ("HHmm") written as the form shows it ("HH:mm").
 */
public final class DiasFormatter {

    private DiasFormatter() {
    }

    public static String format(String time) {
        return time != null && time.matches("\\d{4}") ? time.substring(0, 2) + ":" + time.substring(2) : time;
    }
}
