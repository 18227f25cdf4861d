package co.ralbevio.mobile.push.sdk.api.notification;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.util.db.DatabaseHelper;

/**
 * <p/>
 * Notification action class database helper.
 * This class is responsible to giving access to the Custom Action and Received Push classes
 * that define to the database table and constraints and provide access to tables for specific row operations.
 */
public class NotificationActionRegistryManagerDatabaseHelper extends DatabaseHelper {

    /**
     * 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms. The L suffix is required, because this exceeds
     * Integer.MAX_VALUE (2,147,483,647) and int arithmetic would overflow.
     */
    public static final long EXPIRED_DATA_DURATION = 30L * 24 * 60 * 60 * 1000; // 30 days

    private static NotificationActionRegistryManagerDatabaseHelper instance;

    public static NotificationActionRegistryManagerDatabaseHelper getInstance(Context context) {
        // Lazily created from the first context passed. Later calls ignore their context argument.
        if (instance == null) {
            instance = new NotificationActionRegistryManagerDatabaseHelper(context);
        }
        return instance;
    }

    /**
     * Instantiates the database helper using a system-provided {@code context}, connecting to the
     * SDK database tables used by the notification action registry.
     *
     * @param context System-provided context for this service.
     */
    public NotificationActionRegistryManagerDatabaseHelper(Context context)
    {
        super(context, NotificationActionRegistryManager.class);
    }

    /**
     * Retrieves the notification action registry class access for performing operations on its database table.
     *
     * @return A {@link CustomActionClassAccess} reference used to perform operations on the notification action database table.
     */
    public CustomActionClassAccess getCustomActionAccess()
    {
        // The cast relies on getClassAccess returning an instance of the class it was asked for.
        return (CustomActionClassAccess) getClassAccess(CustomActionClassAccess.class);
    }

    /**
     * Retrieves the received push class access for performing operations on its database table.
     *
     * @return A {@link MissedActionClassAccess} reference used to perform operations on the received push database table.
     */
    public MissedActionClassAccess getMissedActionAccess()
    {
        // The cast relies on getClassAccess returning an instance of the class it was asked for.
        return (MissedActionClassAccess) getClassAccess(MissedActionClassAccess.class);
    }

    /**
     * Currently does nothing.
     */
    public void clearOldData()
    {
    }

}
