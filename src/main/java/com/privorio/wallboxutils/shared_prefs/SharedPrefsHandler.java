/*
 * Supplies the two preference stores behind the executor's secure and non-secure operations.
 */
package com.privorio.wallboxutils.shared_prefs;

import android.content.SharedPreferences;

public interface SharedPrefsHandler {
    SharedPreferences getEncrypted();
    SharedPreferences getNonEncrypted();
}
