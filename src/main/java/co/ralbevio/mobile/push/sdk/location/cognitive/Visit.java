/*
 * A stored record of one stay at a place, with each field mapped to a column of the visit table
 * and the dates stored through DateTypeTemplate. A visit starts open, holding only a place and an
 * arrival time. setDepartureDate closes it and derives the duration from the two dates.
 * updateDuration recomputes the running hours from any timestamp. Equality and hashing use only
 * place id and arrival date, so later departure or duration changes keep a visit equal to itself.
 */
package co.ralbevio.mobile.push.sdk.location.cognitive;

import co.ralbevio.mobile.push.sdk.util.Iso8601;
import co.ralbevio.mobile.push.sdk.util.db.Database;
import co.ralbevio.mobile.push.sdk.util.db.DateTypeTemplate;

import java.util.Date;

@Database.Table(name = VisitClassAccess.TABLE_NAME)
public class Visit {

    /**
     * The place id column gets an ascending index in the table template.
     */
    @Database.Column(name = VisitClassAccess.COLUMN_PLACE_ID, index = "ASC")
    private String placeId;

    @Database.Column(name = VisitClassAccess.COLUMN_ARRIVAL_DATE, typeTemplate = DateTypeTemplate.class)
    private Date arrivalDate;

    @Database.Column(name = VisitClassAccess.COLUMN_DEPARTURE_DATE, typeTemplate = DateTypeTemplate.class)
    private Date departureDate;

    @Database.Column(name = VisitClassAccess.COLUMN_HOURS)
    private float durationInHours;

    public Visit() {
    }

    /**
     * Departure stays null, which marks the visit as open; VisitClassAccess selects the current
     * visit by a null departure date.
     */
    public Visit(String placeId, Date arrivalDate) {
        this.placeId = placeId;
        this.arrivalDate = arrivalDate;
        this.departureDate = null;
        this.durationInHours = 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Visit visit = (Visit) o;

        // placeId and arrivalDate must both be non-null here; a visit left at its defaults by the
        // no-argument constructor throws NullPointerException in equals and hashCode.
        if (!placeId.equals(visit.placeId)) return false;
        return arrivalDate.equals(visit.arrivalDate);

    }

    public Date getArrivalDate() {
        return arrivalDate;
    }

    public Date getDepartureDate() {
        return departureDate;
    }

    public float getDurationInHours() {
        return durationInHours;
    }

    public String getPlaceId() {
        return placeId;
    }

    @Override
    public int hashCode() {
        int result = placeId.hashCode();
        result = 31 * result + arrivalDate.hashCode();
        return result;
    }

    public void setDepartureDate(Date departureDate) {
        this.departureDate = departureDate;
        // departureDate must be non-null, because its time is read right away to recompute
        // durationInHours from the arrival date.
        updateDuration(departureDate.getTime());
    }

    public void setDurationInHours(float durationInHours) {
        this.durationInHours = durationInHours;
    }

    @Override
    public String toString() {
        return "Visit{" +
                "placeId='" + placeId + '\'' +
                ", arrivalDate=" + Iso8601.toString(arrivalDate) +
                ", departureDate=" + Iso8601.toString(departureDate) +
                ", durationInHours=" + durationInHours +
                '}';
    }

    public void updateDuration(long time) {
        // The float divisor keeps fractions: an arrival at 09:00 and a time of 10:30 differ by
        // 5,400,000 ms, which gives 1.5 hours. A time before arrival gives a negative value.
        this.durationInHours = (time - this.arrivalDate.getTime()) / 3600000f;
    }
}
