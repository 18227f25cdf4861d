package co.ralbevio.mobile.push.sdk.encryption;

/**
 * The encryption provider the database configuration names when the app names none. Only its
 * class name is stored; the platform database in use here is not encrypted.
 */
public class DefaultSdkEncryptionProvider {
}
