/*
 * Declares encryption of either raw bytes or a string. Both forms return the encrypted bytes and
 * may fail on buffer underflow or an invalid key.
 */
package com.privorio.wallboxutils.encrypted_preferences.encrypt.securable.base;

import java.nio.BufferUnderflowException;
import java.security.InvalidKeyException;

public interface Encryptable {
    byte[] encrypt(byte[] bytes) throws BufferUnderflowException, InvalidKeyException;

    byte[] encrypt(String str) throws BufferUnderflowException, InvalidKeyException;
}
