package unnamed;

import com.privorio.sdk.model.PrivorioSchedule;

/**
 * A charging schedule to write to a charger: its slot, start and end time (HHmm), the week days it
 * repeats on and the charging currents.
 */
public class ScheduleRequest {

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

    public ScheduleRequest(int id, String startTime, String endTime, boolean monday, boolean tuesday,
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
    }

    /** The SDK's schedule for this request; the SDK keeps no minimum current. */
    public PrivorioSchedule toPrivorioSchedule() {
        return new PrivorioSchedule(id, startTime, endTime, monday, tuesday, wednesday, thursday,
                friday, saturday, sunday, maxCurrent, null);
    }
}
