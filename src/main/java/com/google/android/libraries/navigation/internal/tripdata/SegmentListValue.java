/*
 * Immutable SegmentsBase holding one segments value; equality checks only the segments through
 * hx.i.
 */
package com.google.android.libraries.navigation.internal.tripdata;

import com.google.android.libraries.navigation.internal.aan.ev;
import com.google.android.libraries.navigation.internal.aan.hx;

public final class SegmentListValue extends SegmentsBase {

  private final ev segments;

  public SegmentListValue(ev segments) {
    this.segments = segments;
  }

  @Override
  public final ev getSegments() {
    return segments;
  }

  /**
   * The only field is final, so clearing the delta leaves the object as it is.
   */
  @Override
  public final void clearDelta() {}

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SegmentsBase) {
      SegmentsBase that = (SegmentsBase) o;
      if (hx.i(this.segments, that.getSegments())) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= segments.hashCode();
    h$ *= 1000003;
    // floatToIntBits(0.0F) is 0, so this XOR changes nothing, but the extra multiply generally
    // makes the hash differ from SegmentHolder's for the same segments; toString likewise shows
    // the constant 0.0.
    h$ ^= Float.floatToIntBits(0.0F);
    return h$;
  }

  @Override
  public final String toString() {
    return "{" + segments + ", " + 0.0F + "}";
  }

}
