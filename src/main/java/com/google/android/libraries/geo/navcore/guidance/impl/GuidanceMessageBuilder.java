/*
 * Builder for GuidanceMessage that starts from GuidanceMessage.DEFAULT_INSTANCE;
 * GuidanceMessage.bh creates a new one in its builder case.
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.agu.da;

/** Builder for {@link GuidanceMessage}. */
public final class GuidanceMessageBuilder extends com.google.android.libraries.navigation.internal.agu.bc
        implements da {
    public GuidanceMessageBuilder() {
        super(GuidanceMessage.DEFAULT_INSTANCE);
    }
}
