/*
 * Immutable SegmentSummaryBase holding the segments of one route step, as RouteStepBuilder creates
 * it; equality defers to hx.i on the segments.
 */
package com.google.android.libraries.navigation.internal.tripdata;

import com.google.android.libraries.navigation.internal.aan.ev;
import com.google.android.libraries.navigation.internal.aan.hx;

public final class SegmentSummary extends SegmentSummaryBase {

  private final ev segments;

  public SegmentSummary(ev segments) {
    this.segments = segments;
  }

  @Override
  public final ev getSegments() {
    return segments;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any SegmentSummaryBase can compare equal, since the other side's segments come from its
    // getter rather than its field.
    if (o instanceof SegmentSummaryBase) {
      SegmentSummaryBase that = (SegmentSummaryBase) o;
      return hx.i(this.segments, that.getSegments());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= segments.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    return "{" + segments + "}";
  }

}
