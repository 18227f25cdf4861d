/*
 * Offers one shortcut per operation and store on top of SharedPrefsManager.execute: each builds
 * the matching SharedPrefWork with the Secure or NonSecure type singleton and hands it over. Only
 * the load functions return the result; save, remove and clear discard it, since execute returns a
 * result holding null for them.
 */
package com.privorio.wallboxutils.shared_prefs;

import com.privorio.wallboxutils.shared_prefs.models.SharedPrefResult;
import com.privorio.wallboxutils.shared_prefs.models.SharedPrefWork;
import com.privorio.wallboxutils.shared_prefs.models.SharedPrefsType;

public final class SharedPrefsManagerHelperKt {
    public static final void clearNonSecure(SharedPrefsManager $this$clearNonSecure) {
        // Clears every key of the non-secure store only; the secure store is untouched.
        $this$clearNonSecure.execute(
                new SharedPrefWork.Clear(SharedPrefsType.NonSecure.INSTANCE)
        );
    }

    public static final void clearSecure(SharedPrefsManager $this$clearSecure) {
        $this$clearSecure.execute(
                new SharedPrefWork.Clear(SharedPrefsType.Secure.INSTANCE)
        );
    }

    public static final <T> SharedPrefResult<T> loadNonSecure(
            SharedPrefsManager $this$loadNonSecure, String key, T defaultValue
    ) {
        // The result holds the stored value, or defaultValue when the key is missing or the
        // default's type is not one the helpers read.
        return $this$loadNonSecure.execute(new SharedPrefWork.Load<T>(
                key, defaultValue, SharedPrefsType.NonSecure.INSTANCE
        ));
    }

    public static final <T> SharedPrefResult<T> loadSecure(
            SharedPrefsManager $this$loadSecure, String key, T defaultValue
    ) {
        return $this$loadSecure.execute(new SharedPrefWork.Load<T>(
                key, defaultValue, SharedPrefsType.Secure.INSTANCE
        ));
    }

    public static final void removeNonSecure(SharedPrefsManager $this$removeNonSecure, String key) {
        $this$removeNonSecure.execute(
                new SharedPrefWork.Remove(key, SharedPrefsType.NonSecure.INSTANCE)
        );
    }

    public static final void removeSecure(SharedPrefsManager $this$removeSecure, String key) {
        $this$removeSecure.execute(
                new SharedPrefWork.Remove(key, SharedPrefsType.Secure.INSTANCE)
        );
    }

    public static final <T> void saveNonSecure(
            SharedPrefsManager $this$saveNonSecure, String key, T value
    ) {
        // A value of an unsupported type, or null, reaches the helper's setValue, which stores
        // nothing for it.
        $this$saveNonSecure.execute(new SharedPrefWork.Save<T>(
                key, value, SharedPrefsType.NonSecure.INSTANCE
        ));
    }

    public static final <T> void saveSecure(
            SharedPrefsManager $this$saveSecure, String key, T value
    ) {
        $this$saveSecure.execute(new SharedPrefWork.Save<T>(
                key, value, SharedPrefsType.Secure.INSTANCE
        ));
    }
}
