/*
 * Writes per-label float records for a layered-label shader and holds the GL program that reads
 * them. The constructor builds a LayeredLabelShaderProgram against the given bw, then hands it and
 * the host to a y built with 256, 33 and a factory that turns each af state into a dd. The static
 * a appends one record to a w's float array at its cursor b, taking one coordinate pair per label
 * from each dc's d and e arrays. b() gates use on two values reported by bu.a().
 */
package com.google.android.libraries.geo.mapcore.renderer;

import com.google.android.libraries.navigation.UsedByReflection;

import java.util.ArrayList;
import java.util.List;

public final class LayeredLabelRenderer {
    static final float[] a = {0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 1.0f, 1.0f};
    /**
     * Holds +Float.MAX_VALUE twice, then -Float.MAX_VALUE (−3.4028235E38f) twice, so a running
     * minimum over the first two and a running maximum over the last two are replaced by the first
     * real value.
     */
    public static final float[] b = {Float.MAX_VALUE, Float.MAX_VALUE, -3.4028235E38f, -3.4028235E38f};
    public final List e;
    public final y d;
    public final com.google.android.libraries.navigation.internal.si.a f;
    /**
     * ceil(30.25) evaluates to 31, the lower bound that b() applies to bu.a().e.
     */
    static final int c = (int) Math.ceil(30.25);

    public LayeredLabelRenderer(az host, bw gl) {
        e = new ArrayList(6);
        f = new com.google.android.libraries.navigation.internal.si.a();
        LayeredLabelShaderProgram program = new LayeredLabelShaderProgram(gl);
        // y receives the program built on the line above, so the program must exist first; the
        // factory casts each state to af, so a state of any other type throws ClassCastException.
        d = new y(256, 33, state -> new dd((af) state), gl, program, host, "layered_label");
    }

    /**
     * Record layout: the first, second and fifth arguments form a 3-float header, then 5 floats
     * per label (d[2k], d[2k+1], e[2k], e[2k+1], a, where k is component), then padding slots up
     * to six. Example: component 1 reads indices 2 and 3, and two labels give 3 + 2*5 + 4*5 = 33
     * floats. vb.a must have room from vb.b onward.
     */
    public static void a(float depth, float stride, List labels, int component, float mask, w vb) {
        int base = vb.b;
        vb.a[base] = depth;
        vb.a[base + 1] = stride;
        vb.b = base + 3;
        vb.a[base + 2] = mask;
        for (int i = 0; i < labels.size(); i++) {
            int x = 2 * component;
            int y = x + 1;
            dc lbl = (dc) labels.get(i);
            int base2 = vb.b;
            vb.a[base2] = lbl.d[x];
            vb.a[base2 + 1] = lbl.d[y];
            vb.a[base2 + 2] = lbl.e[x];
            vb.a[base2 + 3] = lbl.e[y];
            // The cursor moves before the last write, but that write uses base2 and so still lands
            // in this slot.
            vb.b = base2 + 5;
            vb.a[base2 + 4] = lbl.a;
        }
        // Pad the remaining slots up to six labels with empty entries
        int remaining = 6 - labels.size();
        // With more than six labels, remaining is negative, so no padding is written and the
        // record grows by 5 floats for each extra label.
        for (int i2 = 0; i2 < remaining; i2++) {
            int base3 = vb.b;
            vb.a[base3] = -1.0f;
            vb.a[base3 + 1] = -1.0f;
            vb.a[base3 + 2] = 0.0f;
            vb.a[base3 + 3] = 0.0f;
            vb.b = base3 + 5;
            vb.a[base3 + 4] = 0.0f;
        }
    }

    /**
     * True only when bu.a().f is at least 14 and bu.a().e is at least c (31); bu.a() is called
     * once for each operand.
     */
    public static boolean b() {
        return bu.a().f >= 14 && bu.a().e >= c;
    }

    /**
     * Gathers fourteen attribute names from dh's df, links a program through gl2.a using dh's two
     * strings, and resolves three locations, all inside the constructor.
     */
    @UsedByReflection
    public static class LayeredLabelShaderProgram extends ei {
        private final String[] e;
        private final dh d;
        final int a;
        final int b;
        final int c;

        public LayeredLabelShaderProgram(bw gl2) {
            String[] strArr = new String[14];
            d = new dh();
            df attrs = d.d;
            strArr[0] = attrs.a;
            strArr[1] = attrs.b;
            strArr[2] = attrs.c;
            strArr[3] = attrs.i;
            strArr[4] = attrs.d;
            strArr[5] = attrs.j;
            strArr[6] = attrs.e;
            strArr[7] = attrs.k;
            strArr[8] = attrs.f;
            strArr[9] = attrs.l;
            strArr[10] = attrs.g;
            strArr[11] = attrs.m;
            strArr[12] = attrs.h;
            strArr[13] = attrs.n;
            e = strArr;
            // Linking uses dh's two strings and the fourteen names. The returned id goes into the
            // inherited field w, which al.G reads as the program to select.
            int programId = gl2.a(d.a, d.b, e);
            w = programId;
            // a, b and c take the locations for d.c.c, d.c.b and d.c.a, which is the reverse of
            // the field order.
            int locationA = gl2.b(programId, d.c.c);
            a = locationA;
            int locationB = gl2.b(programId, d.c.b);
            b = locationB;
            int locationC = gl2.b(programId, d.c.a);
            c = locationC;
        }

        /**
         * b() and a() return the same two strings that were passed to gl2.a at link time.
         */
        @Override
        public final String b() {
            return d.a;
        }

        @Override
        public final String a() {
            return d.b;
        }

        /**
         * Returns the array e itself, not a copy.
         */
        @Override
        public final String[] d() {
            return e;
        }

        /**
         * Empty because the locations are already resolved in the constructor, unlike in
         * TextureShaderState$TextureShaderProgram.c.
         */
        @Override
        public final void c(bw glContext, int i) {
        }
    }
}
