package co.ralbevio.mobile.push.sdk.api.db;

import android.content.Context;

/**
 * A SQLite implementation the SDK can store its data in, chosen by class name in the settings.
 */
public interface SdkDatabaseImpl {

    boolean isAvailable(Context context);

    SdkDatabaseOpenHelper createOpenHelper(Context context, String name, int version,
                                           SdkDatabaseOpenHelper.LifeCycleListener lifeCycleListener);
}
