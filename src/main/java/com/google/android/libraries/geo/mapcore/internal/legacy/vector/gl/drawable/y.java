/*
 * Wraps a road segment so picking can obtain its k value as the key. n() reads the field on every
 * call, applies aq.q to it and returns it.
 */
package com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable;

import com.google.android.libraries.navigation.internal.aft.bq;
import com.google.android.libraries.navigation.internal.agu.cz;

/** Supplies the k key of a road segment for picking. */
public final class y implements com.google.android.libraries.navigation.internal.pa.au {
  public final com.google.android.libraries.geo.mapcore.internal.model.ar a;

  public y(com.google.android.libraries.geo.mapcore.internal.model.ar roadSegment) {
    this.a = roadSegment;
  }

  @Override
  public final cz n() {
    int h = ac.h;
    // The key is read at call time, not at construction, so it reflects the segment's current k.
    bq key = this.a.k;
    com.google.android.libraries.navigation.internal.aal.aq.q(key);
    return key;
  }
}
