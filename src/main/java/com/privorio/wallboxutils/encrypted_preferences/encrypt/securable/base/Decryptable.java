/*
 * Declares one operation that turns encrypted bytes back into plain bytes, and it may fail on
 * buffer underflow or a bad key.
 */
package com.privorio.wallboxutils.encrypted_preferences.encrypt.securable.base;

import java.nio.BufferUnderflowException;
import java.security.InvalidKeyException;

public interface Decryptable {
    byte[] decrypt(byte[] bytes) throws BufferUnderflowException, InvalidKeyException;
}
