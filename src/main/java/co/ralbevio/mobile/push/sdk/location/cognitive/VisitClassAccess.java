/*
 * Database access for Visit rows, built on the generic ClassAccess helper. Its column-name
 * constants are the same ones Visit's annotations use. The current visit is the one whose
 * departure date is null, and both update methods match rows by that selection rather than by the
 * visit's own identity. Pruning and data age are computed against the system clock.
 */
package co.ralbevio.mobile.push.sdk.location.cognitive;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseOpenHelper;
import co.ralbevio.mobile.push.sdk.util.db.Database;
import co.ralbevio.mobile.push.sdk.util.db.DatabaseHelper;
import co.ralbevio.mobile.push.sdk.util.db.TableSelectionBuilder;

import java.util.List;

public class VisitClassAccess extends DatabaseHelper.ClassAccess<Visit> {

    static final String TABLE_NAME = "visit";
    static final String COLUMN_PLACE_ID = "place_id";
    static final String COLUMN_ARRIVAL_DATE = "arrival_date";
    static final String COLUMN_DEPARTURE_DATE = "departure_date";
    static final String COLUMN_HOURS = "hours";
    /**
     * These column lists limit an update to the named columns, so the place id and arrival date of
     * the stored row are left untouched.
     */
    static final String[] COLUMN_LIST_HOURS_UPDATE = {"hours"};
    static final String[] COLUMN_LIST_DEPARTURE_DATE_UPDATE = {"hours", "departure_date"};

    /**
     * The selection is built once and shared by every caller; the static block adds its only
     * condition, departure_date = null.
     */
    static final TableSelectionBuilder CURRENT_VISIT_SELECTION = new TableSelectionBuilder();

    static {
        CURRENT_VISIT_SELECTION.and(COLUMN_DEPARTURE_DATE, "=", null);
    }

    public VisitClassAccess(SdkDatabaseOpenHelper openHelper, Database.TableTemplate tableTemplate) {
        super(openHelper, tableTemplate);
    }

    /**
     * The cutoff is now minus the given span. For example, 86,400,000 deletes visits whose
     * departure date is more than a day ago.
     */
    public void clearVisitsOlderThan(long olderThanMillis) {
        long time = System.currentTimeMillis() - olderThanMillis;
        TableSelectionBuilder tsb = new TableSelectionBuilder();
        tsb.and(COLUMN_DEPARTURE_DATE, "<", time);
        delete(tsb);
    }

    /**
     * Gives the first open visit, or null when none matches.
     */
    public Visit getCurrentVisit() {
        List<Visit> all = getAll(CURRENT_VISIT_SELECTION, null);
        if (all.isEmpty()) {
            return null;
        } else {
            return all.get(0);
        }
    }

    public long getDataAge() {
        // Age is measured from the earliest arrival date stored in the table, using the MIN
        // aggregate.
        final long min = getNumericResult("MIN", COLUMN_ARRIVAL_DATE, null).longValue();
        return System.currentTimeMillis() - min;
    }

    public void updateDepartureDate(Visit visit) {
        // The hours and departure date are written to every row that still has a null departure.
        // Call this while the visit is open, before the stored departure is set.
        update(visit, COLUMN_LIST_DEPARTURE_DATE_UPDATE, CURRENT_VISIT_SELECTION);
    }

    public void updateDurationInHours(Visit visit) {
        update(visit, COLUMN_LIST_HOURS_UPDATE, CURRENT_VISIT_SELECTION);
    }

}
