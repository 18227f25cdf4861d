package com.google.android.libraries.navigation.internal.signin;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import androidx.annotation.Nullable;

/**
 * Preferences for signing in.
 */
public final class SignInPreferences {
  private final SharedPreferences prefs;

  /**
   * A lock on the preferences.
   */
  private final Lock prefsLock = new ReentrantLock();

  /**
   * Singleton instance.
   */
  public static @Nullable SignInPreferences instance;

  /**
   * A lock for controlling access to the singleton instance.
   */
  public static final Lock instanceLock = new ReentrantLock();

  public SignInPreferences(Context context) {
    // Mode 0 is Context.MODE_PRIVATE.
    prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
  }

  /**
   * Returns a string value for the given key.
   */
  public final @Nullable String readString(String key) {
    // Returns null when the key is absent. The finally block releases the lock even if getString
    // throws, for example when the stored value is not a string.
    prefsLock.lock();
    try {
      return prefs.getString(key, null);
    } finally {
      prefsLock.unlock();
    }
  }
}
