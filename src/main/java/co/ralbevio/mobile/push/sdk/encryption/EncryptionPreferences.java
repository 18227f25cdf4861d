package co.ralbevio.mobile.push.sdk.encryption;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.Preferences;

/**
 * The database encryption settings taken from the SDK configuration at start.
 */
public class EncryptionPreferences extends Preferences {

    private static final String ENCRYPTION_IMPL = "encryptionImpl";
    private static final String KEY_GENERATOR_IMPL = "keyGeneratorImpl";
    private static final String DATABASE_ENCRYPTED = "databaseEncrypted";
    private static final String KEY_ROTATION_INTERVAL = "keyRotationInterval";

    public static String getEncryptionImpl(Context context) {
        return getString(context, ENCRYPTION_IMPL, DefaultSdkEncryptionProvider.class.getName());
    }

    public static void setEncryptionImpl(Context context, String className) {
        setString(context, ENCRYPTION_IMPL, className);
    }

    public static String getKeyGeneratorImpl(Context context) {
        return getString(context, KEY_GENERATOR_IMPL, null);
    }

    public static void setKeyGeneratorImpl(Context context, String className) {
        setString(context, KEY_GENERATOR_IMPL, className);
    }

    public static boolean isDatabaseEncrypted(Context context) {
        return getBoolean(context, DATABASE_ENCRYPTED, false);
    }

    public static void setDatabaseEncrypted(Context context, boolean encrypted) {
        setBoolean(context, DATABASE_ENCRYPTED, encrypted);
    }

    public static long getKeyRotationInterval(Context context) {
        return getLong(context, KEY_ROTATION_INTERVAL, 30L * 24 * 60 * 60 * 1000);
    }

    public static void setKeyRotationInterval(Context context, long interval) {
        setLong(context, KEY_ROTATION_INTERVAL, interval);
    }
}
