package com.privorio.wallboxutils.encrypted_preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.MasterKeys

/**
 * Opens the named preferences file encrypted, the same way as SharedPrefsHandlerImp.getEncrypted.
 */
object EncryptedSharedPreferences {
    fun create(context: Context, fileName: String): SharedPreferences =
        androidx.security.crypto.EncryptedSharedPreferences.create(
            fileName,
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            context,
            androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
}
