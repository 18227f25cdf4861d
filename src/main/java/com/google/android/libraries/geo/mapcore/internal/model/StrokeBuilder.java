/*
 * Collects one StrokeSegment and one byte per added segment from a shared StrokeState, then
 * packages both into a StrokeGeometry. reset allocates a byte buffer sized by the vertex count and
 * clears earlier segments; until it runs, the buffer is null, bytes are dropped and build passes
 * null arrays.
 */
package com.google.android.libraries.geo.mapcore.internal.model;

import android.util.SparseIntArray;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects stroke segments and their per-segment bytes for a {@link StrokeGeometry}.
 */
public final class StrokeBuilder {
    public StrokeState state;
    private final List segments = new ArrayList<>();
    private ByteBuffer buffer = null;
    public int cursor = 0;
    public final boolean sparse;

    public StrokeBuilder(boolean sparse) {
        this.state = new StrokeState();
        this.sparse = sparse;
    }

    /**
     * Composes a {@link StrokeGeometry} from the set of current data.
     */
    public StrokeGeometry build(long hilbert, SparseIntArray firstVertexIds) {
        final List segs = segments;
        ByteBuffer buf = buffer;
        StrokeSegment[] segmentsArray = (StrokeSegment[]) segs.toArray(new StrokeSegment[0]);
        if (buf != null) {
            // array() returns the whole backing array, including any bytes past those written.
            return new StrokeGeometry(hilbert, segmentsArray, buf.array(), firstVertexIds, sparse);
        } else {
            return new StrokeGeometry(hilbert, null, null, firstVertexIds, sparse);
        }
    }

    public void addSegment(int datum) {
        // The position is set before the segment is made so it records the current cursor; the
        // cursor is not advanced here.
        state.position = cursor;
        segments.add(new StrokeSegment(state));
        if (buffer != null) {
            // Adding more segments than the vertex count given to reset throws
            // BufferOverflowException.
            buffer.put((byte) datum);
        }
    }

    public void reset(int vertices) {
        this.state = new StrokeState();
        this.segments.clear();
        this.buffer = ByteBuffer.allocate(vertices);
        this.cursor = 0;
    }
}
