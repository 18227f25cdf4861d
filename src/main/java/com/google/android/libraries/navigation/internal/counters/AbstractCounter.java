package com.google.android.libraries.navigation.internal.counters;

import com.google.android.libraries.navigation.internal.checks.Checks;
import com.google.android.libraries.navigation.internal.functions.Transform;

import java.util.AbstractCollection;
import java.util.concurrent.Future;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import unnamed.KeyedArrayMap;
import unnamed.LayerSparseArray;

/**
 * A named counter that keeps sums per dimension key and timeslot.
 */
public class AbstractCounter {

  /**
   * The name of this counter. This is the exact name given to the constructor.
   */
  public final String name;

  /**
   * The config info.
   */
  final CounterRegistry config;

  /**
   * Map from recognized dimensions to the series of values broken down by timeslot.
   */
  KeyedArrayMap buckets;

  /**
   * The number of increments recorded in the buckets.
   */
  public int count;

  /**
   * Number of increments at which the config is notified when soft limits are enabled.
   */
  public int limit;

  /**
   * Lock object for count and buckets.
   */
  public final Object lock;

  /**
   * Creates a counter with the given name, which must not be in use in the config yet.
   */
  public AbstractCounter(CounterRegistry config, String name) {

    // Fields are set before the name check. The check throws IllegalStateException for a name
    // config.counters already holds, and this constructor does not add the name itself.
    this.config = config;
    this.lock = new Object();
    this.buckets = new KeyedArrayMap<>();
    this.limit = config.countLimit;

    if (config.counters.containsKey(name)) {
      throw new IllegalStateException(String.format("counter/histogram already exists: %s", name));
    }
    this.name = name;
  }

  /**
   * Creates a counter with the other counter's name that takes over its count and buckets,
   * leaving the other counter empty.
   */
  public AbstractCounter(CounterRegistry config, AbstractCounter other) {
    // The delegated constructor runs the same name check, so this throws if other's name is
    // already in config.counters.
    this(config, other.name);
    synchronized (other.lock) {
      count = other.count;
      KeyedArrayMap swap = this.buckets;
      this.buckets = other.buckets;
      // Swapping leaves other with this counter's new empty map, so the two never share one.
      other.buckets = swap;
      other.count = 0;
    }
  }

  /**
   * Adds the amount to the bucket for the given timeslot and dimensions. A null key counts without
   * dimensions; the sticky key is replaced by the config's sticky dimensions.
   */
  final public void increment(long timeSlot, long amount, DimensionKey keyBase) {

    // A null key counts under NO_DIMENSIONS.
    if (keyBase == null) {
      keyBase = CounterRegistry.NO_DIMENSIONS;
    }
    final Transform incrementer = new CounterIncrementer(this, timeSlot, amount);
    DimensionKey dims = keyBase;

    // Serialize any changes and note if a state transition should be reported.
    boolean limitReached = false;

    Checks.checkNotNull(dims);

    // DimensionKey.hashCode rejects the sticky key, so it is replaced before it can be hashed.
    if (CounterRegistry.USE_STICKY_DIMENSIONS.equals(dims)) {
      dims = this.config.stickyDimensions;
    }
    final CounterRegistry config = this.config;
    // Register new dimensions under the write lock while keeping the read lock held.
    final ReentrantReadWriteLock lock = config.dimensionsLock;
    Lock rl = lock.readLock();
    rl.lock();
    try {
      AbstractCollection dimSet = config.knownDimensions;
      if (!dimSet.contains(dims)) {
        // A read lock cannot be upgraded to a write lock, so it is released first. Another thread
        // may add the same dims in that gap.
        rl.unlock();
        Lock wl = lock.writeLock();
        wl.lock();
        // Taking the read lock while holding the write lock keeps it held after the write lock is
        // released. This leaves exactly one read hold for the finally below.
        rl.lock();
        try {
          dimSet.add(dims);
        } finally {
          wl.unlock();
        }
      }
      limitReached = (boolean) incrementer.apply(dims);

      Future unused = config.scheduledFuture;
    } finally {
      rl.unlock();
    }

    // Report the state transition outside the lock.
    if (limitReached) {
      this.config.onLimitReached();
    }

    final int c = this.config.updateCount;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("AbstractCounter(");
    builder.append(name);
    builder.append(")[");
    // Holding the lock keeps the snapshot consistent with CounterIncrementer.apply. Each value is
    // the one-element sum array for its timeslot.
    synchronized (lock) {
      for (int i = 0; i < buckets.size(); ++i) {
        LayerSparseArray bucket = (LayerSparseArray) buckets.valueAt(i);
        builder.append(buckets.keyAt(i));
        builder.append(" -> [");
        for (int k = 0; k < bucket.size(); ++k) {
          builder.append(bucket.keyAt(k));
          builder.append(" = ");
          builder.append(((long[]) bucket.valueAt(k))[0]);
          builder.append(", ");
        }
        builder.append("], ");
      }
    }
    builder.append("]");
    return builder.toString();
  }
}
