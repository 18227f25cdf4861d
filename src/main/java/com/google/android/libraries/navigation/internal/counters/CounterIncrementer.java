package com.google.android.libraries.navigation.internal.counters;

import com.google.android.libraries.navigation.internal.functions.Transform;

import unnamed.LayerSparseArray;

/**
 * Adds an amount to a counter's sum for one timeslot and dimension key, and returns whether the
 * soft limit has been reached.
 */
public final class CounterIncrementer implements Transform {

  public final AbstractCounter counter;
  public final long timeSlot;
  public final long amount;

  public CounterIncrementer(AbstractCounter counter, long timeSlot, long amount) {
    this.counter = counter;
    this.timeSlot = timeSlot;
    this.amount = amount;
  }

  /**
   * key must be a DimensionKey. This runs under counter.lock, the same lock toString uses, so
   * count and buckets change together.
   */
  @Override
  public final Object apply(Object key) {
    DimensionKey dims = (DimensionKey) key;
    Object lock = counter.lock;
    synchronized (lock) {
      // Create the series for this bucket if necessary.
      LayerSparseArray bucket = (LayerSparseArray) counter.buckets.get(dims);
      // The series is created before the limit check, so a dropped update still leaves an empty
      // series for dims.
      if (bucket == null) {
        bucket = new LayerSparseArray<>();
        counter.buckets.put(dims, bucket);
      }
      // Check if the hard limit has been reached.
      boolean limitReached = false;
      if (counter.count >= counter.config.countLimit
          && !counter.config.softLimitEnabled) {
        // Drop this update without reporting it.
        limitReached = false;
      } else {
        // Increment the global count across all buckets.
        counter.count++;

        // Add the amount to this timeslot's sum, creating it if necessary.
        long[] sum = (long[]) bucket.get(this.timeSlot);
        long diff = amount;
        // The sum is a one-element array so it can be changed in place. Amounts 3 then 4 in one
        // slot give 7.
        if (sum == null) {
          sum = new long[] { diff };
          bucket.put(this.timeSlot, sum);
        } else {
          sum[0] += diff;
        }

        // Check if soft limit has been reached.
        if (counter.config.softLimitEnabled && counter.count >= counter.limit) {
          limitReached = true;
        }
      }
      return Boolean.valueOf(limitReached);
    }
  }
}
