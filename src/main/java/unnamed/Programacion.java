package unnamed;

/**
 * A charging schedule of a home charger: its slot, start and end time and the week days it repeats
 * on (Monday first).
 */
public interface Programacion {

    int getId();

    String getStartTime();

    String getEndTime();

    boolean[] getDays();
}
