package co.ralbevio.mobile.push.sdk.api.db;

/**
 * Opens one SDK database and tells its listener when it is created or changes version.
 */
public interface SdkDatabaseOpenHelper {

    void beginTransaction();

    void close();

    SdkDatabaseQueryBuilder createQueryBuilder();

    void endTransaction();

    SdkDatabase getReadableDatabase();

    SdkDatabase getWritableDatabase();

    interface LifeCycleListener {
        void onConfigure(SdkDatabase db);

        void onCreate(SdkDatabase db);

        void onDowngrade(SdkDatabase db, int oldVersion, int newVersion);

        void onUpgrade(SdkDatabase db, int oldVersion, int newVersion);
    }
}
