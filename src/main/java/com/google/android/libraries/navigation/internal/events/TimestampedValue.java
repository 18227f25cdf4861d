package com.google.android.libraries.navigation.internal.events;

/**
 * An object used to wrap a value that is associated with a timestamp.
 */
public abstract class TimestampedValue extends EventBase implements Timestamped {
  public long time;

  /**
   * Returns a new event that reflects the current value of this object.
   */
  public abstract EventRecord newEvent();

  /**
   * Builds a fresh record on every call, stamped with the time held at that moment.
   */
  @Override
  public final EventRecord toRecord() {
    EventRecord event = newEvent();
    event.timestamp = time;
    return event;
  }

  @Override
  public final long getTime() {
    return time;
  }

  @Override
  public boolean isSpecial() {
    return false;
  }

  @Override
  public String getName() {
    return null;
  }

  /**
   * Orders by time only, and obj must be Timestamped. Long.compare avoids the overflow that
   * subtracting times could cause.
   */
  @Override
  public final int compareTo(Object obj) {
    Timestamped event = (Timestamped) obj;
    return Long.compare(this.time, event.getTime());
  }
  /**
   * Changes this object and returns it, unlike EventFactory, which returns a new record.
   */
  @Override
  public final Timestamped setTime(long time) {
    this.time = time;
    return this;
  }
}
