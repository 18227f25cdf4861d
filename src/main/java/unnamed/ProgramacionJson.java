package unnamed;

/**
 * A schedule as the schedule form carries it in its intent (as JSON).
 */
public class ProgramacionJson implements Programacion {

    private final int id;
    private final String startTime;
    private final String endTime;
    private final boolean monday;
    private final boolean tuesday;
    private final boolean wednesday;
    private final boolean thursday;
    private final boolean friday;
    private final boolean saturday;
    private final boolean sunday;
    private final int maxCurrent;
    private final int minCurrent;

    public ProgramacionJson(int id, String startTime, String endTime, boolean monday, boolean tuesday,
                            boolean wednesday, boolean thursday, boolean friday, boolean saturday,
                            boolean sunday, int maxCurrent, int minCurrent) {
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
        this.monday = monday;
        this.tuesday = tuesday;
        this.wednesday = wednesday;
        this.thursday = thursday;
        this.friday = friday;
        this.saturday = saturday;
        this.sunday = sunday;
        this.maxCurrent = maxCurrent;
        this.minCurrent = minCurrent;
    }

    /** The same schedule as the form carries it. */
    public static ProgramacionJson of(Programacion schedule) {
        boolean[] days = schedule.getDays();
        return new ProgramacionJson(schedule.getId(), schedule.getStartTime(), schedule.getEndTime(),
                days[0], days[1], days[2], days[3], days[4], days[5], days[6], 0, 0);
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getStartTime() {
        return startTime;
    }

    @Override
    public String getEndTime() {
        return endTime;
    }

    @Override
    public boolean[] getDays() {
        return new boolean[]{monday, tuesday, wednesday, thursday, friday, saturday, sunday};
    }
}
