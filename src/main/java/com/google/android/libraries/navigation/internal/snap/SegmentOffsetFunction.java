/*
 * Implements UnaryFunction by casting its argument to SnappedPosition, null-checking it, and
 * returning its offset.
 */
package com.google.android.libraries.navigation.internal.snap;

import unnamed.NullChecks;
import unnamed.UnaryFunction;

public final class SegmentOffsetFunction implements UnaryFunction {
    @Override
    public final Object invoke(Object obj) {
        SnappedPosition position = (SnappedPosition) obj;
        NullChecks.checkParameterNotNull(position, "it");
        return position.offset;
    }
}
