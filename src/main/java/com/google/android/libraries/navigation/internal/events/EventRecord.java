package com.google.android.libraries.navigation.internal.events;

import com.google.android.libraries.navigation.internal.collect.ParamMap;

/**
 * An object representing the name of an event and optionally some metadata parameters.
 */
public final class EventRecord implements Timestamped {
  public long timestamp;
  public final String name;
  public final ParamMap params = new ParamMap();

  public EventRecord(String name) {
    this.name = name;
  }

  public final EventRecord putInt(String key, int value) {
    put(key, Integer.toString(value));
    return this;
  }

  public final EventRecord putLong(String key, long value) {
    put(key, Long.toString(value));
    return this;
  }

  public final EventRecord putFloat(String key, float value) {
    put(key, Float.toString(value));
    return this;
  }

  public final EventRecord putDouble(String key, double value) {
    put(key, Double.toString(value));
    return this;
  }

  public final EventRecord putBoolean(String key, boolean value) {
    put(key, Boolean.toString(value));
    return this;
  }

  /**
   * Adds a key-value pair to the event iff the value is not NaN.
   */
  public final EventRecord putFloatIfValid(String key, float value) {
    // Infinities are still stored, as "Infinity" or "-Infinity"; only NaN is skipped.
    return Float.isNaN(value) ? this : putFloat(key, value);
  }

  /**
   * Adds a key-value pair to the event iff the value is not NaN.
   */
  public final EventRecord putDoubleIfValid(String key, double value) {
    return Double.isNaN(value) ? this : putDouble(key, value);
  }

  /**
   * Adds a key-value pair to the event iff the value is not null.
   */
  public final EventRecord putStringIfNotNull(String key, String value) {
    if (value == null) {
      return this;
    }
    put(key, value);
    return this;
  }

  /**
   * Adds a key-value pair to the event iff the value is true.
   */
  public final EventRecord putBooleanIfTrue(String key, boolean value) {
    // A false value leaves the key absent rather than storing "false".
    return value ? putBoolean(key, true) : this;
  }

  /**
   * Every typed putter ends here, so each param is kept as a string, for example 1.5f as "1.5".
   * What a repeated key does depends on ParamMap.
   */
  public final void put(final String key, final String value) {
    params.put(key, value);
  }

  @Override
  public final long getTime() {
    return timestamp;
  }

  @Override
  public final boolean isSpecial() {
    return false;
  }

  @Override
  public final String getName() {
    return null;
  }

  /**
   * Returns this instance itself, so later puts also show in the returned record.
   */
  @Override
  public final EventRecord toRecord() {
    return this;
  }

  /**
   * Orders by timestamp only, and obj must be Timestamped.
   */
  @Override
  public final int compareTo(Object obj) {
    Timestamped event = (Timestamped) obj;
    return Long.compare(this.timestamp, event.getTime());
  }
}
