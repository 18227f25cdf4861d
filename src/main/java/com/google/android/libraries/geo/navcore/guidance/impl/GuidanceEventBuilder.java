/*
 * Builds GuidanceEvent messages: the constructor passes GuidanceEvent.DEFAULT_INSTANCE to the bc
 * superclass as the prototype new builders start from.
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.agu.da;

/** Builder for GuidanceEvent. */
public final class GuidanceEventBuilder extends com.google.android.libraries.navigation.internal.agu.bc
    implements da {

  public GuidanceEventBuilder() {
    super(GuidanceEvent.DEFAULT_INSTANCE);
  }
}
