/*
 * Keeps the auth token in encrypted preferences and moves tokens left by older formats into them
 * on first read. getToken checks a version number kept in plain preferences: below TOKEN_VERSION
 * it recovers the old token (plain text at version 0, otherwise decrypted with keystore keys,
 * AES-GCM on API 23+ or chunked RSA below) and hands it to save. save writes the token and stamps
 * the current version, so migration runs at most once per stored token. getToken and save lock on
 * the instance, so a migration cannot interleave with another save.
 */
package com.privorio.sdk.internal.api.auth

import android.content.Context
import android.content.SharedPreferences
import android.os.Build

import androidx.annotation.RequiresApi

import com.privorio.wallboxutils.encrypted_preferences.EncryptedSharedPreferences
import com.privorio.wallboxutils.logger.PrivorioLog

import java.io.ByteArrayInputStream
import java.security.KeyStore
import java.security.KeyStore.PrivateKeyEntry
import java.security.KeyStore.SecretKeyEntry
import java.security.interfaces.RSAPrivateKey

import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.spec.GCMParameterSpec

import kotlin.math.min

import kotlin.text.Charsets

class PreferencesAuthPersistor(val context: Context): AuthPersistor {

    /**
     * Plain store holding the legacy token, its IV and the version marker that decides whether
     * migration runs.
     */
    private val preferences: SharedPreferences =
        context.getSharedPreferences("privorio_user_auth", Context.MODE_PRIVATE)

    /**
     * Lazy, so the encrypted store is only created at the first getToken or save.
     */
    private val encryptedPrefs: SharedPreferences by lazy {
        EncryptedSharedPreferences.create(context, Preferences.AUTH_SHARED_PREF_FILE)
    }

    override fun clear() {
        preferences.edit().clear().apply()
    }

    @Synchronized
    override fun getToken(): String {
        // Migration calls save, which stamps the version before the read below sees the token.
        if (isCurrentTokenVersionOld()) migrateOldTokenToNewFormat()
        // Returns "" when no token has been stored.
        return encryptedPrefs.getString("token", "") ?: ""
    }

    @Synchronized
    override fun save(token: String) {
        encryptedPrefs.edit().putString("token", token).apply()
        // Stamping after the write makes later getToken calls skip migration.
        saveTokenVersion()
    }

    @Synchronized
    private fun getTokenOldEncrypted(): String {
        // ISO_8859_1 maps each char 0–255 to one byte, so the stored string turns back into the
        // exact ciphertext bytes.
        val encryptedToken = (preferences.getString(Preferences.KEY_TOKEN, "") ?: "").toByteArray(charset = Charsets.ISO_8859_1)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) decryptTokenForAPIMOrGreater(encryptedToken)
        else decryptTokenForAPILessThanM(encryptedToken)
    }

    /**
     * A missing key reads as 0, treated as the oldest format.
     */
    private fun getTokenVersion(): Int = preferences.getInt(Preferences.KEY_TOKEN_VERSION, 0)

    private fun isCurrentTokenVersionOld(): Boolean = getTokenVersion() < TOKEN_VERSION

    private fun migrateOldTokenToNewFormat() {
        // Version 0 stored the token as plain text; any other version below TOKEN_VERSION stored
        // it encrypted.
        val originalToken = if (getTokenVersion() != 0) getTokenOldEncrypted()
        else preferences.getString(Preferences.KEY_TOKEN, "")
        // save is also synchronized; the lock is reentrant, so calling it while getToken holds the
        // lock does not block.
        save(originalToken.orEmpty())
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun decryptTokenForAPIMOrGreater(encryptedToken: ByteArray): String {
        val ivString = preferences.getString(Preferences.KEY_IV, "") ?: ""
        val iv = ivString.toByteArray(charset = Charsets.ISO_8859_1)
        val encryptedData = hashMapOf(
            Preferences.KEY_IV to iv,
            "encrypted" to encryptedToken
        )
        // decrypt returns null on any failure, which becomes "" here.
        val bytes = decrypt(encryptedData)
        return bytes?.let { String(it, Charsets.UTF_8) }.orEmpty()
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private fun decryptTokenForAPILessThanM(encryptedToken: ByteArray): String {
        val chunkSize = 256

        // Ceiling division: a 600-byte token gives 600/256 = 2 with a remainder, so 3 chunks.
        val chunks = if (encryptedToken.size % chunkSize == 0) {
            encryptedToken.size / chunkSize
        } else {
            encryptedToken.size / chunkSize + 1
        }

        val encryptedChunks = mutableListOf<ByteArray?>()

        for (i in 0 until chunks) {
            encryptedChunks.add(
                rsaDecrypt(
                    encryptedToken.sliceArray(
                        i * chunkSize..min(
                            encryptedToken.size - 1,
                            (i * chunkSize) + (chunkSize - 1)
                        )
                    )
                )
            )
        }

        var token = ""

        for (encryptedChunk in encryptedChunks) {
            token += encryptedChunk?.toString(Charsets.UTF_8)
        }
        return token
    }

    private fun saveTokenVersion() {
        preferences.edit().putInt(Preferences.KEY_TOKEN_VERSION, TOKEN_VERSION).apply()
    }

    private fun decrypt(data: HashMap<String, ByteArray>): ByteArray? {
        try {
            val keyStore = KeyStore.getInstance(Security.ANDROID_KEY_STORE_NAME)
            keyStore.load(null)
            val secretKeyEntry = keyStore.getEntry(Security.KEY_ALIAS, null) as SecretKeyEntry
            val secretKey = secretKeyEntry.secretKey
            val encryptedData = data["encrypted"]
            val iv = data[Preferences.KEY_IV]
            // 128-bit GCM tag; the IV must be the one saved alongside this ciphertext.
            val gcmParameterSpec = GCMParameterSpec(128, iv)
            val cipher = Cipher.getInstance(Security.AES_MODE)
            cipher.init(Cipher.DECRYPT_MODE, secretKey, gcmParameterSpec)
            // doFinal checks the GCM tag and throws if it does not match, which the catch turns
            // into null.
            return cipher.doFinal(encryptedData)
        } catch (t: Throwable) {
            PrivorioLog.warning(t.cause.toString())
        }
        return null
    }

    private fun rsaDecrypt(encryptedToken: ByteArray?): ByteArray? {
        try {
            val keyStore = KeyStore.getInstance(Security.ANDROID_KEY_STORE_NAME)
            keyStore.load(null)

            val privateKeyEntry = keyStore.getEntry(Security.KEY_ALIAS, null) as PrivateKeyEntry
            val privateKey = privateKeyEntry.privateKey as RSAPrivateKey
            val input = Cipher.getInstance(Security.RSA_MODE, Security.PROVIDER)
            input.init(Cipher.DECRYPT_MODE, privateKey)

            val cipherInputStream = CipherInputStream(
                ByteArrayInputStream(encryptedToken), input
            )
            val values = mutableListOf<Byte>()
            // read returns -1 at end of stream; each other value is one decrypted byte.
            var nextByte: Int = cipherInputStream.read()
            while (nextByte != -1) {
                values.add(nextByte.toByte())
                nextByte = cipherInputStream.read()
            }

            val bytes = ByteArray(values.size)
            for (i in bytes.indices) {
                bytes[i] = values[i]
            }

            return bytes
        } catch (t: Throwable) {
            PrivorioLog.warning(t.cause.toString())
        }
        return null
    }

    companion object {
        /**
         * Any stored version below this number triggers migration in getToken.
         */
        const val TOKEN_VERSION = 2

        object Security {
            const val AES_MODE = "AES/GCM/NoPadding"
            const val RSA_MODE = "RSA/ECB/PKCS1Padding"
            const val ANDROID_KEY_STORE_NAME = "AndroidKeyStore"
            const val KEY_ALIAS = "PrivorioSdk"
            const val PROVIDER = "AndroidOpenSSL"
        }

        object Preferences {
            const val AUTH_SHARED_PREF_FILE = "privorio_user_auth"
            const val KEY_TOKEN = "token"
            const val KEY_IV = "iv"
            const val KEY_TOKEN_VERSION = "token_version"
        }
    }
}
