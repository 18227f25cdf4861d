/*
 * Declares get, set, remove and clear operations for two separate preference stores, each in a
 * secure and a non-secure form. The two store names appear both as interface constants and in the
 * nested Companion, which is reachable through the companion field.
 */
package com.privorio.wallboxutils.shared_prefs;

public interface SharedPrefsExecutor {
    String NON_SECURE = "non_secure";
    String SECURE = "secure";

    void clearNonSecure();
    void clearSecure();
    <T> T getNonSecure(String key, T defaultValue);
    <T> T getSecure(String key, T defaultValue);
    void removeNonSecure(String key);
    void removeSecure(String key);
    <T> void setNonSecure(String key, T value);
    <T> void setSecure(String key, T value);

    final class Companion {
        public static final String NON_SECURE = "non_secure";
        public static final String SECURE = "secure";

        static final Companion INSTANCE = new Companion();

        private Companion() {}
    }

    Companion companion = Companion.INSTANCE;
}
