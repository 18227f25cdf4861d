package unnamed;

import com.privorio.sdk.model.PrivorioSchedule;

/**
 * One charging schedule of a charger (times as HHmm), read from the SDK.
 */
public class Schedule2 {

    private final PrivorioSchedule schedule;

    public Schedule2(PrivorioSchedule schedule) {
        this.schedule = schedule;
    }

    public int getId() {
        return schedule.getId();
    }

    public String getStartTime() {
        return schedule.getLocalStartTime();
    }

    public String getEndTime() {
        return schedule.getLocalEndTime();
    }
}
