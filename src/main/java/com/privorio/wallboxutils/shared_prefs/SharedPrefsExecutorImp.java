/*
 * Carries out each operation by passing either the encrypted or the non-encrypted
 * SharedPreferences from the handler to the matching SharedPrefsHelperKt function; secure methods
 * always use getEncrypted and non-secure ones getNonEncrypted.
 */
package com.privorio.wallboxutils.shared_prefs;

public final class SharedPrefsExecutorImp implements SharedPrefsExecutor {
    private final SharedPrefsHandler sharedPrefsHandler;

    public SharedPrefsExecutorImp(SharedPrefsHandler sharedPrefsHandler) {
        this.sharedPrefsHandler = sharedPrefsHandler;
    }

    @Override
    public void clearNonSecure() {
        SharedPrefsHelperKt.clear(sharedPrefsHandler.getNonEncrypted());
    }

    @Override
    public void clearSecure() {
        SharedPrefsHelperKt.clear(sharedPrefsHandler.getEncrypted());
    }

    @Override
    public <T> T getNonSecure(String key, T defaultValue) {
        T value = SharedPrefsHelperKt.getValue(
                sharedPrefsHandler.getNonEncrypted(),
                key,
                defaultValue
        );
        // getValue returns null when the default is not an Integer, String, Boolean, Float or
        // Long, or is itself null; the default is then returned without reading storage. For
        // example, a Double default of 1.5 yields 1.5 whatever is stored under the key.
        return value != null ? value : defaultValue;
    }

    @Override
    public <T> T getSecure(String key, T defaultValue) {
        T value = SharedPrefsHelperKt.getValue(
                sharedPrefsHandler.getEncrypted(),
                key,
                defaultValue
        );
        return value != null ? value : defaultValue;
    }

    @Override
    public void removeNonSecure(String key) {
        SharedPrefsHelperKt.remove(sharedPrefsHandler.getNonEncrypted(), key);
    }

    @Override
    public void removeSecure(String key) {
        SharedPrefsHelperKt.remove(sharedPrefsHandler.getEncrypted(), key);
    }

    @Override
    public <T> void setNonSecure(String key, T value) {
        SharedPrefsHelperKt.setValue(sharedPrefsHandler.getNonEncrypted(), key, value);
    }

    @Override
    public <T> void setSecure(String key, T value) {
        SharedPrefsHelperKt.setValue(sharedPrefsHandler.getEncrypted(), key, value);
    }
}
