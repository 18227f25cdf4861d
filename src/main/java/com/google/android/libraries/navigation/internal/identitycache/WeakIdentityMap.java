/*
 * Identity-keyed map backed by a ReferenceKeyMap. All instances share one static ReferenceQueue,
 * and a CleanupTask thread is started when the class is first initialized. Lookups compare keys by
 * object identity, using one reused IdentityLookupKey per map, and take the map's monitor for each
 * lookup.
 */
package com.google.android.libraries.navigation.internal.identitycache;

import java.lang.ref.ReferenceQueue;
import java.util.Map;

import unnamed.ReferenceKeyMap;

public final class WeakIdentityMap {
  public static final ReferenceQueue referenceQueue;
  private static final Thread cleanupThread;
  public final Map map;
  private final IdentityLookupKey lookupKey;

  static {
    ReferenceQueue queue = new ReferenceQueue();
    referenceQueue = queue;
    CleanupTask cleanupTask = new CleanupTask();
    // The thread starts during class initialization, before any map exists, and all instances
    // share it.
    Thread thread = new Thread(cleanupTask, "weak-identity-map-cleanup-thread");
    cleanupThread = thread;
    thread.start();
  }

  public WeakIdentityMap() {
    ReferenceKeyMap backingMap = new ReferenceKeyMap();
    this.map = backingMap;
    IdentityLookupKey key = new IdentityLookupKey();
    this.lookupKey = key;
  }

  /**
   * Returns true only when both referents are the same non-null object, so two cleared references
   * never match each other.
   */
  public static boolean referentsIdentical(Referent first, Referent second) {
    Object referent = first.get();
    Object other = second.get();
    boolean identical = true;
    if (referent == null || referent != other) {
      identical = false;
    }
    return identical;
  }

  public final Object get(Object key) {
    // A null key returns null without taking the lock or touching the probe key.
    if (key == null) {
      return null;
    }
    Object value;
    Map map = this.map;
    // A single reusable lookup key is filled in under the map lock and cleared afterwards.
    synchronized (map) {
      try {
        IdentityLookupKey lookupKey = this.lookupKey;
        lookupKey.referent = key;
        value = map.get(lookupKey);
      } finally {
        // Clearing releases the caller's key, so the probe does not keep that object reachable
        // between lookups.
        this.lookupKey.clear();
      }
    }
    return value;
  }
}
