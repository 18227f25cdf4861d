/*
 * Combines the encrypt and decrypt contracts into one type for implementations that offer both.
 */
package com.privorio.wallboxutils.encrypted_preferences.encrypt.securable.base;

public interface Securable extends Encryptable, Decryptable {}
