package co.ralbevio.mobile.push.sdk.location.cognitive;

import android.content.Context;
import android.location.Location;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Learns places from the device's locations. Each location falls in a place (a cell of about 100
 * m); the visit to the current place is kept up to date, and a custom location whose rules the
 * place's visits meet is bound to that place and tracked from then on.
 */
public class CognitiveLocationManager {

    static String placeIdOf(Location location) {
        return String.format(Locale.US, "%.3f,%.3f", location.getLatitude(), location.getLongitude());
    }

    public static List<CustomLocation> getActiveCustomLocations(Context context) {
        List<CustomLocation> active = new ArrayList<>();
        for (CustomLocation location : CognitiveLocationDatabaseHelper.getInstance(context).getCustomLocationAccess().getAll((String) null)) {
            if (location.getPlaceId() != null) {
                active.add(location);
            }
        }
        return active;
    }

    public static List<CustomLocation> reportDeviceLocation(Context context, Location location) {
        CognitiveLocationDatabaseHelper db = CognitiveLocationDatabaseHelper.getInstance(context);
        VisitClassAccess visits = db.getVisitAccess();
        String placeId = placeIdOf(location);
        long now = System.currentTimeMillis();

        Visit current = visits.getCurrentVisit();
        if (current != null && placeId.equals(current.getPlaceId())) {
            current.updateDuration(now);
            visits.updateDurationInHours(current);
        } else {
            if (current != null) {
                current.updateDuration(now);
                current.setDepartureDate(new Date(now));
                visits.updateDepartureDate(current);
            }
            current = new Visit(placeId, new Date(now));
            visits.add(current);
        }

        float hours = 0;
        for (Visit visit : visits.getAll((String) null)) {
            if (placeId.equals(visit.getPlaceId())) {
                hours += visit.getDurationInHours();
            }
        }
        CognitiveLocationDatabaseHelper.CustomLocationClassAccess customs = db.getCustomLocationAccess();
        for (CustomLocation custom : customs.getAll((String) null)) {
            if (custom.getPlaceId() == null && rulesMet(custom.getRules(), hours)) {
                custom.setPlace(placeId, (float) location.getLatitude(), (float) location.getLongitude());
                customs.update(custom);
            }
        }
        return getActiveCustomLocations(context);
    }

    static boolean rulesMet(List<CustomRule> rules, float hours) {
        if (rules.isEmpty()) {
            return false;
        }
        for (CustomRule rule : rules) {
            if (!"hours".equals(rule.getDataName())) {
                return false;
            }
            double value = hours;
            double threshold = rule.getThreshold();
            boolean met;
            switch (rule.getOperation()) {
                case ">":
                    met = value > threshold;
                    break;
                case ">=":
                    met = value >= threshold;
                    break;
                case "<":
                    met = value < threshold;
                    break;
                case "<=":
                    met = value <= threshold;
                    break;
                default:
                    met = Math.abs(value - threshold) <= rule.getValidation();
            }
            if (!met) {
                return false;
            }
        }
        return true;
    }
}
