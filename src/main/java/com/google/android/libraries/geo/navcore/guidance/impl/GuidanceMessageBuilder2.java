/*
 * Builds GuidanceMessage2 messages: the constructor passes GuidanceMessage2.DEFAULT_INSTANCE to
 * the bc superclass as the prototype new builders start from.
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.agu.da;

/** Builder for GuidanceMessage2. */
public final class GuidanceMessageBuilder2 extends com.google.android.libraries.navigation.internal.agu.bc
    implements da {

  public GuidanceMessageBuilder2() {
    super(GuidanceMessage2.DEFAULT_INSTANCE);
  }
}
