/*
 * Gives two preference stores under fixed names: a plain one private to the app, and an encrypted
 * one backed by a master key from MasterKeys. Each call to getEncrypted fetches that key and
 * creates the encrypted store again.
 */
package com.privorio.wallboxutils.shared_prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

class SharedPrefsHandlerImp(private val context: Context) : SharedPrefsHandler {

    companion object {
        private const val SHARED_PREF_NAME_ENCRYPTED = "privorio_secure"
        private const val SHARED_PREF_NAME_NON_ENCRYPTED = "privorio_default"
    }

    override fun getEncrypted(): SharedPreferences {
        val spec = MasterKeys.AES256_GCM_SPEC
        val masterKeyAlias = MasterKeys.getOrCreate(spec)

        // Preference keys are encrypted with AES256_SIV, which is deterministic, so a key always
        // maps to the same stored name; values use AES256_GCM.
        return EncryptedSharedPreferences.create(
            SHARED_PREF_NAME_ENCRYPTED,
            masterKeyAlias,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    override fun getNonEncrypted(): SharedPreferences {
        return context.getSharedPreferences(
            SHARED_PREF_NAME_NON_ENCRYPTED,
            Context.MODE_PRIVATE
        )
    }
}
