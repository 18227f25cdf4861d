package co.ralbevio.mobile.push.sdk.db;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;

/**
 * A table of the SDK's main database, created and upgraded by DbAdapter.
 */
public interface Table {

    void onCreate(SdkDatabase database);

    void onUpgrade(SdkDatabase database, int oldVersion, int newVersion);
}
