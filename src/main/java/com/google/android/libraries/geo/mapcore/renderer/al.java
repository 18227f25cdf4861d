/*
 * Draws one renderable made of up to eight fc texture slots, one fj holding vertex and index data,
 * and one ej that selects the program and sets per-draw values. A attaches all three kinds of
 * component to a bw and sets s; d releases them and clears l and s. B, v and w swap one component
 * and, while attached, release the old one and attach the new one against l. G issues the draw
 * only when l, e and m are all present. A pending ae written by u under lock b becomes current
 * only when z copies it into i, and E reads i under the same lock.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import android.opengl.GLES20;

public class al implements aj {
    /**
     * Shared by all instances and returned unchanged by F.
     */
    private static final fk a = new fk(0, 0, 0);
    /**
     * The camera x() value seen at the last recompute in D; it is compared by reference to detect
     * a camera change.
     */
    protected v r;
    public final eb j_3;
    private fj e;
    protected bw l;
    protected ae i;
    private ae c_3;
    private final af y;
    /**
     * q.a holds the cached product that D returns.
     */
    protected final com.google.android.libraries.navigation.internal.si.c q;
    /**
     * o.a is the model matrix passed to geom.b and combined in D.
     */
    protected final com.google.android.libraries.navigation.internal.si.c o;
    /**
     * Visibility flag set by C; p() requires it to be true and e to be non-null.
     */
    public boolean k;
    public ej m;
    public dr n_2;
    /**
     * True between A and d; the setters attach or release components only while it is set.
     */
    public boolean s;
    /**
     * Starts at 519 and is passed to glContext.t on every draw; no shown method changes it.
     */
    public int t;
    /**
     * u, v, w and x go to glContext.w on every draw. They start as false, -1, -1 and -1 until x
     * sets u to true, v to 514, and w and x to the given size.
     */
    public boolean u;
    public int v;
    /**
     * f_3 and g start at 1 and 0, are set together by t, and are passed to glContext.r on every
     * draw.
     */
    private int f_3;
    private int g;
    /**
     * Eight slots, indices 0 to 7. G pairs slot i with bw.q[i], and c throws
     * ArrayIndexOutOfBoundsException outside that range.
     */
    private final fc[] d;
    /**
     * Lock shared by u, z and E for c_3 and i.
     */
    private final Object b;
    /**
     * Starts true so the first call to D computes q. D clears it; because it is public, a caller
     * can set it to force a recompute after changing o.
     */
    public boolean p;
    public int w;
    public int x;
    private final float h;

    /**
     * Both c_3 and i start as initialState, so z changes nothing until u supplies a state that is
     * not equal to it.
     */
    public al(eb ctx, ae initialState) {
        b = new Object();
        k = true;
        m = null;
        d = new fc[8];
        n_2 = null;
        o = new com.google.android.libraries.navigation.internal.si.c();
        p = true;
        q = new com.google.android.libraries.navigation.internal.si.c();
        s = false;
        f_3 = 1;
        g = 0;
        t = 519;
        u = false;
        v = -1;
        w = -1;
        x = -1;
        h = 1.0f;
        y = new ak(this);
        j_3 = ctx;
        c_3 = initialState;
        i = initialState;
    }

    @Override // com.google.android.libraries.geo.mapcore.renderer.aj
    public int h() {
        return 0;
    }

    @Override // com.google.android.libraries.geo.mapcore.renderer.aj
    public boolean p() {
        return e != null && k;
    }

    @Override // com.google.android.libraries.geo.mapcore.renderer.aj
    public void b(long time) {
    }

    @Override // com.google.android.libraries.geo.mapcore.renderer.aj
    public fk F() {
        return a;
    }

    /**
     * Recomputes only when p is set or camera.x() is a different reference from r. Otherwise it
     * returns the same q.a array, so a later recompute overwrites what earlier callers received.
     */
    public float[] D(u camera) {
        if (p || camera.x() != r) {
            com.google.android.libraries.navigation.internal.si.c mm = q;
            float[] result = mm.a;
            float[] cameraMatrix = camera.G();
            float[] model = o.a;
            com.google.android.libraries.navigation.internal.sn.f.c(result, cameraMatrix, model);
            mm.a();
            p = false;
            r = camera.x();
        }
        return q.a;
    }

    /**
     * Does nothing unless l, e and m are all set, so a detached renderable, or one without buffers
     * or geometry, draws nothing. Order: texture units, program, geom setup, fixed state, vertex
     * attributes, draw.
     */
    @Override // com.google.android.libraries.geo.mapcore.renderer.aj
    public void G(aj last, aj next, u camera) {
        bw glContext = this.l;
        fj pp = e;
        ej geom = m;
        if (glContext != null && pp != null && geom != null) {
            // Every one of the eight units is bound, with bx.a for empty slots, so no unit keeps a
            // buffer from an earlier draw.
            for (int i = 0; i < 8; i++) {
                fc unit = c(i);
                bx buffer = unit != null ? unit.c : bx.a;
                glContext.B(bw.q[i], buffer);
            }
            ei currentProgram = geom.l;
            // Program id 0 is passed when geom.l is null.
            glContext.j(currentProgram != null ? currentProgram.w : 0);
            com.google.android.libraries.navigation.internal.si.c model = o;
            float[] cameraMatrix = camera.G();
            float[] combined = D(camera);
            geom.b(glContext, this, camera, model.a, cameraMatrix, combined);
            // These state calls run on every draw with the stored f_3, g, t, u, v, w and x plus
            // the fixed values 1 and (0, 0).
            glContext.r(f_3, g);
            glContext.t(t);
            glContext.u(1);
            glContext.w(u, v, w, x);
            glContext.v(0.0f, 0.0f);
            com.google.android.libraries.navigation.internal.aal.aq.k(glContext.i);
            // e_3 caches the line width on glContext; glLineWidth is called only when the cache
            // differs, and the cache is then updated to match.
            if (glContext.e_3 != 1.0f) {
                GLES20.glLineWidth(1.0f);
                glContext.e_3 = 1.0f;
            }
            bw bwVar = pp.b;
            com.google.android.libraries.navigation.internal.aal.aq.q(bwVar);
            // Attribute pointers are set only when pp.m.b() holds and bwVar's remembered f and g
            // are not already pp.m and pp.n, so consecutive draws sharing the same buffers skip
            // this block.
            if (pp.m.b()) {
                if (bwVar.f != pp.m || bwVar.g != pp.n) {
                    bwVar.k(pp.m);
                    // ib, taken from pp.m.f, is added to every attribute offset below.
                    int ib = pp.m.f;
                    if (pp.n.b()) {
                        bwVar.i(pp.n);
                    }
                    // Attribute 0 always goes through o and attribute 1 through n; attribute 2
                    // goes through o when either pp.g or pp.h is set, and through n otherwise.
                    bwVar.o(0);
                    bwVar.n(1);
                    boolean sp = pp.g;
                    if (sp || pp.h) {
                        bwVar.o(2);
                    } else {
                        bwVar.n(2);
                    }
                    boolean si = pp.f;
                    if (si) {
                        bwVar.o(3);
                    } else {
                        bwVar.n(3);
                    }
                    // Attribute 0 uses GL_FLOAT (5126) when pp.d is set, otherwise GL_SHORT (5122)
                    // when pp.e is set, with 2 components if pp.i is set and 3 otherwise. With
                    // neither flag set, no pointer is specified.
                    if (pp.d) {
                        GLES20.glVertexAttribPointer(0, true == pp.i ? 2 : 3, 5126, false, pp.o, ib);
                    } else if (pp.e) {
                        GLES20.glVertexAttribPointer(0, true == pp.i ? 2 : 3, 5122, false, pp.o, ib);
                    }
                    // Both branches specify attribute 2 at offset pp.r: four floats for pp.g, four
                    // normalized GL_UNSIGNED_BYTE (5121) values for pp.h. If both flags are set,
                    // the byte layout, specified last, is the one in effect.
                    if (sp) {
                        GLES20.glVertexAttribPointer(2, 4, 5126, false, pp.o, ib + pp.r);
                    }
                    if (pp.h) {
                        GLES20.glVertexAttribPointer(2, 4, 5121, true, pp.o, ib + pp.r);
                    }
                    if (si) {
                        // normalized is true here, but GL ignores that flag for GL_FLOAT data, so
                        // the two floats are read as they are.
                        GLES20.glVertexAttribPointer(3, 2, 5126, true, pp.o, ib + pp.q);
                    }
                    int l = pp.l;
                    // 2176 is 128 | 2048, so either bit enables attribute 4: with bit 128 it reads
                    // four unsigned bytes at offset pp.s, otherwise one float. For example, l =
                    // 2048 gives one float and l = 2176 gives four bytes.
                    if ((l & 2176) != 0) {
                        if ((l & 128) != 0) {
                            bwVar.o(4);
                            GLES20.glVertexAttribPointer(4, 4, 5121, false, pp.o, ib + pp.s);
                        } else {
                            bwVar.o(4);
                            GLES20.glVertexAttribPointer(4, 1, 5126, false, pp.o, ib + pp.s);
                        }
                    } else {
                        bwVar.n(4);
                    }
                    // Same rule for attribute 5, with 4352 = 256 | 4096 and offset pp.t.
                    if ((l & 4352) != 0) {
                        if ((l & 256) != 0) {
                            bwVar.o(5);
                            GLES20.glVertexAttribPointer(5, 4, 5121, false, pp.o, ib + pp.t);
                        } else {
                            bwVar.o(5);
                            GLES20.glVertexAttribPointer(5, 1, 5126, false, pp.o, ib + pp.t);
                        }
                    } else {
                        bwVar.n(5);
                    }
                    // Same rule for attribute 6, with 8704 = 512 | 8192 and offset pp.u.
                    if ((l & 8704) != 0) {
                        if ((l & 512) != 0) {
                            bwVar.o(6);
                            GLES20.glVertexAttribPointer(6, 4, 5121, false, pp.o, ib + pp.u);
                        } else {
                            bwVar.o(6);
                            GLES20.glVertexAttribPointer(6, 1, 5126, false, pp.o, ib + pp.u);
                        }
                    } else {
                        bwVar.n(6);
                    }
                    // Same rule for attribute 7, with 17408 = 1024 | 16384 and offset pp.v.
                    if ((l & 17408) != 0) {
                        if ((l & 1024) != 0) {
                            bwVar.o(7);
                            GLES20.glVertexAttribPointer(7, 4, 5121, false, pp.o, ib + pp.v);
                        } else {
                            bwVar.o(7);
                            GLES20.glVertexAttribPointer(7, 1, 5126, false, pp.o, ib + pp.v);
                        }
                    } else {
                        bwVar.n(7);
                    }
                }
            }
            bw bwVar2 = pp.b;
            com.google.android.libraries.navigation.internal.aal.aq.q(bwVar2);
            // Runs whether or not the attribute block above was skipped. It draws through Q with
            // pp.k, pp.c and pp.n.f when pp.n.b() holds, and otherwise through P with pp.k and
            // pp.j.
            if (pp.n.b()) {
                bwVar2.Q(pp.k, pp.c, pp.n.f);
                return;
            }
            bwVar2.P(pp.k, pp.j);
        }
    }

    @Override // com.google.android.libraries.geo.mapcore.renderer.aj
    public af i() {
        return y;
    }

    @Override // com.google.android.libraries.geo.mapcore.renderer.aj
    public final eb y() {
        return j_3;
    }

    @Override // com.google.android.libraries.geo.mapcore.renderer.aj
    public final dr g() {
        return n_2;
    }

    /**
     * True only if each filled slot with a non-null b_3 is ready. With a provider d, d() must
     * return true; without one, tex.k must be null or hold a non-null a. Empty slots and slots
     * without b_3 count as ready, so eight empty slots give true.
     */
    @Override // com.google.android.libraries.geo.mapcore.renderer.aj
    public final boolean n() {
        for (int i = 0; i < 8; i++) {
            fc unit = d[i];
            if (unit != null) {
                cv tex = unit.b_3;
                if (tex != null) {
                    ac provider = tex.d;
                    if (provider != null) {
                        if (provider.d()) {
                            continue;
                        }
                    } else {
                        aa holder = tex.k;
                        if (holder == null || holder.a != null) {
                            continue;
                        }
                    }
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns the slot as stored, which may be null.
     */
    @Override // com.google.android.libraries.geo.mapcore.renderer.aj
    public fc c(int channel) {
        return d[channel];
    }

    /**
     * Stores ta in the slot first. While attached, the replaced unit is released with c(false) and
     * ta is attached to l; while detached, ta is only stored and A attaches it later. Passing null
     * simply empties the slot.
     */
    public void B(int channel, fc ta) {
        boolean wasAttached = s;
        if (wasAttached) {
            ed modified = ed.INVALID;
        }
        fc old = d[channel];
        d[channel] = ta;
        if (wasAttached) {
            if (old != null) {
                old.c(false);
            }
            bw gl = l;
            com.google.android.libraries.navigation.internal.aal.aq.q(gl);
            if (ta != null) {
                ta.b(gl);
            }
        }
    }

    @Override // com.google.android.libraries.geo.mapcore.renderer.aj
    public final boolean o() {
        return s;
    }

    /**
     * Returns at once when already attached, so a second call never attaches twice. l is set
     * before any component attaches, and s is set only after every attach call has returned.
     */
    @Override // com.google.android.libraries.geo.mapcore.renderer.aj
    public final void A(bw glContext) {
        if (s) {
            return;
        }
        l = glContext;
        fj pp = e;
        if (pp != null) {
            pp.a(glContext);
        }
        for (int i = 0; i < 8; i++) {
            fc unit = d[i];
            if (unit != null) {
                unit.b(glContext);
            }
        }
        ej geom = m;
        if (geom != null) {
            geom.c(glContext);
        }
        s = true;
    }

    /**
     * Mirrors A: retained is passed to fj.b and to each fc.c, while ej.e takes no flag. l is
     * cleared and s reset so that a later A can attach again.
     */
    @Override // com.google.android.libraries.geo.mapcore.renderer.aj
    public void d(boolean retained) {
        if (!s) {
            return;
        }
        fj pp = e;
        if (pp != null) {
            pp.b(retained);
        }
        for (int i = 0; i < 8; i++) {
            fc unit = d[i];
            if (unit != null) {
                unit.c(retained);
            }
        }
        ej geom = m;
        if (geom != null) {
            geom.e();
        }
        l = null;
        s = false;
    }

    /**
     * Copies the pending c_3 into i under lock b only when it is non-null and not equal to i, so a
     * null pending state leaves i unchanged.
     */
    @Override // com.google.android.libraries.geo.mapcore.renderer.aj
    public final void z() {
        synchronized (b) {
            ae newState = c_3;
            if (newState != null && !newState.equals(i)) {
                i = c_3;
            }
        }
    }

    /**
     * Only sets k, which takes effect through p().
     */
    @Override // com.google.android.libraries.geo.mapcore.renderer.aj
    public final void C(boolean isVisible) {
        if (s) {
            ed modified = ed.INVALID;
        }
        k = isVisible;
    }

    /**
     * Same swap as B, for the geometry: m is replaced first, then, while attached, the old one is
     * released with e() and the new one attached to l.
     */
    public final void v(ej g) {
        boolean wasAttached = s;
        if (wasAttached) {
            ed modified = ed.INVALID;
        }
        ej old = m;
        m = g;
        if (wasAttached) {
            if (old != null) {
                old.e();
            }
            if (g != null) {
                bw gl = l;
                com.google.android.libraries.navigation.internal.aal.aq.q(gl);
                g.c(gl);
            }
        }
    }

    public final void t(int src, int dst) {
        f_3 = src;
        g = dst;
    }

    /**
     * Once called, u stays true; no shown method clears it.
     */
    public final void x(int width, int height) {
        u = true;
        v = 514;
        w = width;
        x = height;
    }

    /**
     * Only records the pending state; E keeps returning the old i until z runs.
     */
    public final void u(ae newState) {
        synchronized (b) {
            c_3 = newState;
        }
    }

    /**
     * Unlike B and v, this assigns e last, after the old fj is released with b(false) and the new
     * one attached, so e still names the old fj during those calls.
     */
    public final void w(fj p) {
        boolean wasAttached = s;
        if (wasAttached) {
            ed modified = ed.INVALID;
        }
        fj old = e;
        if (wasAttached) {
            bw gl = l;
            com.google.android.libraries.navigation.internal.aal.aq.q(gl);
            if (old != null) {
                old.b(false);
            }
            if (p != null) {
                p.a(gl);
            }
        }
        e = p;
    }

    /**
     * Reads i under lock b, pairing with the write in z.
     */
    @Override // com.google.android.libraries.geo.mapcore.renderer.aj
    public final ae E() {
        ae state;
        synchronized (b) {
            state = i;
        }
        return state;
    }
}
