package com.google.android.libraries.navigation.internal.events;

/**
 * Abstract class for factories that create {@link EventRecord}s.
 */
public abstract class EventFactory extends EventBase {
  public abstract EventRecord newEvent();

  /**
   * Returns a new record stamped with the given time on each call; this factory is not changed.
   */
  @Override
  public final Timestamped setTime(long time) {
    EventRecord event = newEvent();
    event.timestamp = time;
    return event;
  }
}
