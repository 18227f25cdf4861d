package unnamed;

/** One row of the reports list: a month or a day, with the sessions' energy and charging time summed over it. */
public class ReportItem {
    /** The first day of the month, or the day, as dd/MM/yyyy. */
    private final String date;
    private final String label;
    private final float energy;
    private final long seconds;
    private final int sessions;

    public ReportItem(String date, String label, float energy, long seconds, int sessions) {
        this.date = date;
        this.label = label;
        this.energy = energy;
        this.seconds = seconds;
        this.sessions = sessions;
    }

    public String getDate() {
        return date;
    }

    public String getLabel() {
        return label;
    }

    /** kWh. */
    public float getEnergy() {
        return energy;
    }

    public long getSeconds() {
        return seconds;
    }

    public int getSessions() {
        return sessions;
    }
}
