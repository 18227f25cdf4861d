/*
 * Caches values by key through Reference objects built by the subclass in createReference. Each
 * reference is tied to one shared ReferenceQueue. Two maps are kept in step: key to reference, and
 * reference back to key. Both get and put first drain the queue, so entries whose references were
 * enqueued are removed before the map is read or written.
 */
package com.google.android.libraries.navigation.internal.identitycache;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/** Maps keys to values held through references; entries are dropped once their reference is enqueued. */
public abstract class AbstractWeakValueCache {
  /**
   * Holds strong references to the Reference objects, so an entry is lost only after its reference
   * has been polled from the queue.
   */
  private final Map keyToReference;
  /**
   * Reverse index that lets a polled reference find its key; only the newest reference for each
   * key is kept here.
   */
  private final Map referenceToKey;
  private final ReferenceQueue referenceQueue;

  public AbstractWeakValueCache() {
    HashMap hashMap = new HashMap();
    this.keyToReference = hashMap;
    WeakHashMap weakHashMap = new WeakHashMap();
    this.referenceToKey = weakHashMap;
    ReferenceQueue referenceQueue = new ReferenceQueue();
    this.referenceQueue = referenceQueue;
  }

  private final void expungeStaleEntries() {
    while(true) {
      Reference reference = (Reference)this.referenceQueue.poll();
      if (reference == null) {
        return;
      }
      Object key = this.referenceToKey.remove(reference);
      if (key != null) {
        this.keyToReference.remove(key);
      }
    }
  }

  /**
   * Subclasses should build the reference with the given queue, because references never enqueued
   * there are never polled and their entries stay in the cache.
   */
  public abstract Reference createReference(Object value, ReferenceQueue queue);

  public final Object get(Object key) {
    this.expungeStaleEntries();
    Reference reference = (Reference)this.keyToReference.get(key);
    Object value;
    if (reference == null) {
      value = null;
    } else {
      value = reference.get();
    }
    return value;
  }

  public final void put(Object key, Object value) {
    this.expungeStaleEntries();
    Map map = this.keyToReference;
    Reference previous = (Reference)map.get(key);
    // Drop the old reference from the reverse index first, so that when it is enqueued later the
    // poll finds no key and the new mapping survives. For example, put("a", v1) then put("a", v2)
    // keeps "a" mapped to v2 after v1 is collected.
    if (previous != null) {
      this.referenceToKey.remove(previous);
    }
    ReferenceQueue queue = this.referenceQueue;
    Reference reference = this.createReference(value, queue);
    map.put(key, reference);
    this.referenceToKey.put(reference, key);
  }
}
