/*
 * Holds a millisecond interval from a to b; b(long, long) opens it, a gives clamped progress and c
 * tests for its end.
 */
package com.google.android.libraries.geo.mapcore.renderer;

public final class bb {
    public long a;
    public long b;

    /**
     * Both fields start negative so that b(long, long) treats the interval as unset.
     */
    public bb(boolean startComplete) {
        long startVal;
        long endVal;
        if (startComplete) {
            startVal = -2;
        } else {
            startVal = -1;
        }
        this.a = startVal;

        if (startComplete) {
            endVal = -1;
        } else {
            endVal = -2;
        }
        this.b = endVal;
    }

    public final float a(long timeMs) {
        // For example, a=100, b=300 and timeMs=200 give 0.5, clamped to [0, 1].
        float ratio = (float)(Math.min(1.0f, (float)(timeMs - this.a) / (float)(this.b - this.a)));
        return java.lang.Math.max(ratio, 0.0f);
    }

    // Starts a new interval only when the current one is unset or invalid.
    public final void b(long nowMs, long durationMs) {
        if (this.a < 0 || this.b < 0 || this.b < this.a) {
            // For example, a=-1, nowMs=1000 and durationMs=250 give offset 0, so a=1000 and
            // b=1250.
            long startOffset = java.lang.Math.max(this.a - nowMs, 0);
            this.a = nowMs - startOffset;
            this.b = this.a + durationMs;
        }
    }

    public final boolean c(long timeMs) {
        if (timeMs >= this.a) {
            if (timeMs >= this.b) {
                return true;
            }
            return false;
        }
        return false;
    }
}
