/*
 * Reads and writes single SharedPreferences entries of five value types, choosing the typed getter
 * or putter from the runtime class of the given value. Writes, removals and clears go through an
 * editor committed with apply, which updates memory at once and writes to disk in the background.
 */
package com.privorio.wallboxutils.shared_prefs;

import android.content.SharedPreferences;

public final class SharedPrefsHelperKt {
    public static final void clear(SharedPreferences $this$clear) {
        $this$clear.edit().clear().apply();
    }

    public static final <T> T getValue(
            SharedPreferences $this$getValue,
            String key, T defaultValue
    ) {
        // The default's class picks the getter, so it must match the type stored under the key;
        // for example, a Long stored under the key and read with an Integer default makes getInt
        // throw ClassCastException.
        if (defaultValue instanceof Integer) {
            return (T) Integer.valueOf(
                    $this$getValue.getInt(key, (Integer) defaultValue)
            );
        } else if (defaultValue instanceof String) {
            return (T) $this$getValue.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return (T) Boolean.valueOf(
                    $this$getValue.getBoolean(key, (Boolean) defaultValue)
            );
        } else if (defaultValue instanceof Float) {
            return (T) Float.valueOf(
                    $this$getValue.getFloat(key, (Float) defaultValue)
            );
        } else if (defaultValue instanceof Long) {
            return (T) Long.valueOf(
                    $this$getValue.getLong(key, (Long) defaultValue)
            );
        }

        // Reached for a null default or any other type, such as Double.
        return null;
    }

    public static final void remove(SharedPreferences $this$remove, String key) {
         $this$remove.edit().remove(key).apply();
    }

    public static final <T> void setValue(
            SharedPreferences $this$setValue, String key, T value
    ) {
        SharedPreferences.Editor editor = $this$setValue.edit();

        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        }

        // An unsupported or null value puts nothing, so apply commits an empty edit and the key
        // keeps its earlier value.
        editor.apply();
    }
}
