package unnamed;

import java.util.List;

/**
 * The schedules read from a charger, or the error that came instead.
 */
public class ScheduleListState {

    public final List<Programacion> data;
    public final String error;

    public ScheduleListState(List<Programacion> data, String error) {
        this.data = data;
        this.error = error;
    }
}
