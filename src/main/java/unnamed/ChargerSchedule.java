package unnamed;

import com.privorio.sdk.model.PrivorioSchedule;

/**
 * One charging schedule of a charger (times as HHmm), read from the SDK.
 */
public class ChargerSchedule implements Programacion {

    private final PrivorioSchedule schedule;

    public ChargerSchedule(PrivorioSchedule schedule) {
        this.schedule = schedule;
    }

    @Override
    public int getId() {
        return schedule.getId();
    }

    @Override
    public String getStartTime() {
        return schedule.getLocalStartTime();
    }

    @Override
    public String getEndTime() {
        return schedule.getLocalEndTime();
    }

    /** Monday first. */
    @Override
    public boolean[] getDays() {
        return new boolean[]{schedule.getLocalMondays(), schedule.getLocalTuesdays(), schedule.getLocalWednesdays(),
                schedule.getLocalThursdays(), schedule.getLocalFridays(), schedule.getLocalSaturdays(), schedule.getLocalSundays()};
    }
}
