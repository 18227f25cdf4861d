/*
 * Abstract holder exposing a segment holder and an item collection; addRouteItem passes each item
 * to h on getItems().
 */
package com.google.android.libraries.navigation.internal.tripdata;

import com.google.android.libraries.navigation.internal.aan.eq;

public abstract class TripRouteHolder {
  public final void addRouteItem(RouteItem item) {
    getItems().h(item);
  }

  public abstract SegmentHolderBase getHolder();

  public abstract eq getItems();
}
