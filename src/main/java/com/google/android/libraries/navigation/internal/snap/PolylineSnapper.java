/*
 * Turns a segment index plus a distance into a SnappedPosition whose offset is measured from the
 * start of one segment. snap passes the offset straight through. snapByFraction first multiplies
 * the fraction by the indexed segment's length, or by the preceding segment's length at the last
 * point. Both then normalize through locateSegment, which returns null for fewer than two points
 * or an out-of-range index.
 */
package com.google.android.libraries.navigation.internal.snap;

import com.google.android.libraries.navigation.internal.geometry.LatLngPoint;
import com.google.android.libraries.navigation.internal.geometry.Polyline2;

import unnamed.NullChecks;

public final class PolylineSnapper {
    private static final SnappedPosition locateSegment(Polyline2 polyline, int segmentIndex, double adjust) {
        if (polyline.pointCount() < 2 || segmentIndex < 0 || segmentIndex >= polyline.pointCount()) {
            return null;
        }

        // The last point has no following segment, so the position moves to the final segment and
        // its length is added, keeping the offset measured from that segment's start.
        if (segmentIndex == polyline.pointCount() - 1) {
            segmentIndex--;
            adjust += polyline.segmentLength(segmentIndex);
        }

        // Steps backward while the offset is negative; a negative offset on the first segment
        // stays negative.
        while (segmentIndex > 0 && adjust < 0) {
            adjust += polyline.segmentLength(--segmentIndex);
        }

        // Steps forward while the offset reaches the segment's end. Example: with lengths 10, 20
        // and 30, index 0 and offset 25, one step gives index 1 and offset 15. Overshoot stays on
        // the last segment.
        while (segmentIndex < polyline.pointCount() - 2 && adjust >= polyline.segmentLength(segmentIndex)) {
            adjust -= polyline.segmentLength(segmentIndex++);
        }

        return new SnappedPosition(segmentIndex, adjust, polyline);
    }

    public final SnappedPosition snap(Polyline2 polyline, int segmentIndex, double offset) {
        NullChecks.checkParameterNotNull(polyline, "polyline");
        return locateSegment(polyline, segmentIndex, offset);
    }

    public final SnappedPosition snapByFraction(Polyline2 polyline, int segmentIndex, double fraction) {
        NullChecks.checkParameterNotNull(polyline, "polyline");
        if (polyline.pointCount() >= 2 && segmentIndex < polyline.pointCount()) {
            double adjust = fraction * (segmentIndex < polyline.pointCount() - 1 ? LatLngPoint.distance((LatLngPoint) polyline.points().get(segmentIndex), (LatLngPoint) polyline.points().get(segmentIndex + 1)) : LatLngPoint.distance((LatLngPoint) polyline.points().get(segmentIndex), (LatLngPoint) polyline.points().get(segmentIndex - 1)));
            return locateSegment(polyline, segmentIndex, adjust);
        }

        return null;
    }
}
