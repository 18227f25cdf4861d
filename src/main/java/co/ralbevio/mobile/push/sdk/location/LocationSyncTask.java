package co.ralbevio.mobile.push.sdk.location;

/**
 * The location sync job as one shared task instance, for the task scheduler.
 */
public class LocationSyncTask extends LocationSyncJob {

    private static final LocationSyncTask INSTANCE = new LocationSyncTask();

    public static LocationSyncTask getInstance() {
        return INSTANCE;
    }
}
