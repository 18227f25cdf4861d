package co.ralbevio.mobile.push.sdk.location.cognitive;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseOpenHelper;
import co.ralbevio.mobile.push.sdk.util.db.Database;
import co.ralbevio.mobile.push.sdk.util.db.DatabaseHelper;

/**
 * The database of custom locations and of the device's visits.
 */
public class CognitiveLocationDatabaseHelper extends DatabaseHelper {

    @Database(name = "mce.cognitive", tables = {CustomLocation.class, Visit.class})
    public static class CognitiveLocations {
    }

    public static class CustomLocationClassAccess extends ClassAccess<CustomLocation> {
        public CustomLocationClassAccess(SdkDatabaseOpenHelper helper, Database.TableTemplate tableTemplate) {
            super(helper, tableTemplate);
        }
    }

    private static CognitiveLocationDatabaseHelper instance;

    private CognitiveLocationDatabaseHelper(Context context) {
        super(context, CognitiveLocations.class);
    }

    public static synchronized CognitiveLocationDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CognitiveLocationDatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    public CustomLocationClassAccess getCustomLocationAccess() {
        return (CustomLocationClassAccess) getClassAccess(CustomLocationClassAccess.class);
    }

    public VisitClassAccess getVisitAccess() {
        return (VisitClassAccess) getClassAccess(VisitClassAccess.class);
    }
}
