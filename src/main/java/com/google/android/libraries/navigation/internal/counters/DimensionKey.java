/*
 * Wraps a ValueList as a counter dimension key and compares keys by list content. Keys with a null
 * list, made by the no-argument constructor, match only themselves. of maps a null or empty list
 * to the registry's no-dimensions key.
 */
package com.google.android.libraries.navigation.internal.counters;

import com.google.android.libraries.navigation.internal.checks.Checks;
import com.google.android.libraries.navigation.internal.lists.ValueList;
import com.google.android.libraries.navigation.internal.lists.ValueLists;

public final class DimensionKey {

  final ValueList value;

  public DimensionKey() {
    this.value = null;
  }

  public static DimensionKey of(ValueList list) {
    if (list == null || list == ValueLists.EMPTY) {
      return CounterRegistry.NO_DIMENSIONS;
    }
    return new DimensionKey(list);
  }

  private DimensionKey(ValueList value) {
    this.value = value;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof DimensionKey)) {
      return false;
    }
    // A null value never equals anything but the same instance, not even another null-valued key.
    if (value != null && value.equals(((DimensionKey) obj).value)) {
      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The sticky key has to be swapped for real dimensions before hashing, since hashing it fails
    // this state check.
    Checks.checkState(!CounterRegistry.USE_STICKY_DIMENSIONS.equals(this));
    if (CounterRegistry.NO_DIMENSIONS.equals(this)) {
      return 0;
    }
    Checks.checkNotNull(value);
    return value.hashCode();
  }

  @Override
  public final String toString() {
    if (CounterRegistry.USE_STICKY_DIMENSIONS.equals(this)) {
      return "$use_sticky_dims$";
    }
    if (CounterRegistry.NO_DIMENSIONS.equals(this)) {
      return "$no_dims$";
    }
    Checks.checkNotNull(value);
    return value.toString();
  }
}
