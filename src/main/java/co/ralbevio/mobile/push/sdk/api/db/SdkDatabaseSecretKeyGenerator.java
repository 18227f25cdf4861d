package co.ralbevio.mobile.push.sdk.api.db;

import android.content.Context;

/**
 * Makes the key of an encrypted SDK database and its PRAGMA form.
 */
public interface SdkDatabaseSecretKeyGenerator {

    String createPragmaParam(byte[] key);

    byte[] generateKey(Context context);
}
