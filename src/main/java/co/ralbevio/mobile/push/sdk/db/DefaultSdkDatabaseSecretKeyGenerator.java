/*
 * Makes database encryption keys from random UUIDs and turns a key into a single-quoted string
 * parameter.
 */
package co.ralbevio.mobile.push.sdk.db;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseSecretKeyGenerator;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class DefaultSdkDatabaseSecretKeyGenerator implements SdkDatabaseSecretKeyGenerator {

    protected static final String ENCODING = "UTF-8";

    @Override
    public String createPragmaParam(byte[] key) {
        // Decodes the key bytes as UTF-8, or with the platform charset if UTF-8 is refused, then
        // wraps them in single quotes: the bytes of abc become 'abc'.
        String pragmaParam;
        try {
            pragmaParam = new String(key, ENCODING);
        } catch (UnsupportedEncodingException ex) {
            pragmaParam = new String(key);
        }
        pragmaParam = "'" + pragmaParam + "'";

        return pragmaParam;
    }

    @Override
    public byte[] generateKey(Context context) {
        // A UUID string has 36 characters, hex digits and hyphens, so the key is 36 bytes in
        // UTF-8.
        String uuid = UUID.randomUUID().toString();
        byte[] bytes;
        try {
            bytes = uuid.getBytes(ENCODING);
        } catch (UnsupportedEncodingException ex) {
            bytes = uuid.getBytes();
        }
        return bytes;
    }
}
