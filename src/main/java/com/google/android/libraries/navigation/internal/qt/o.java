/*
 * Keeps lists of entries grouped by key in d, with c choosing the active key, and drives subclass
 * hooks for one renderer. b and c change the active list, or clear every key when c is null, and
 * set f. g calls d, which runs i only after an earlier g, then sets e_3 and calls e with the
 * frame. j does nothing until g has run.
 */
package com.google.android.libraries.navigation.internal.qt;

import com.google.android.libraries.geo.mapcore.internal.model.ar;
import com.google.android.libraries.geo.mapcore.internal.vector.gl.v;
import com.google.android.libraries.geo.mapcore.renderer.af;
import com.google.android.libraries.geo.mapcore.renderer.az;
import com.google.android.libraries.navigation.internal.or.ai;
import com.google.android.libraries.navigation.internal.ps.t;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class o {
    /**
     * Both constants hold the natural log of 2, about 0.693.
     */
    public static final float a_4 = (float) Math.log(2.0D);
    public static final float b_3 = (float) Math.log(2.0D);
    public final az g;
    public boolean e_3;
    public ar c;
    boolean f;
    protected v h;
    // Lists of entries grouped by key; c selects the list in use.
    final Map d;

    public o(az renderer) {
        this.d = new LinkedHashMap();
        this.g = renderer;
    }

    public final void f() {
        this.f = true;
    }

    public final synchronized void g(af frame) {
        this.d();
        this.e_3 = true;
        this.e(frame);
    }

    public final synchronized void b(a entry) {
        // When d holds no list for c, the entry is dropped and f stays unchanged.
        List<Object> list = (List) this.d.get(this.c);
        if (list != null) {
            list.add(entry.a);
            this.f = true;
        }
    }

    public final synchronized void c() {
        if (this.c != null) {
            List<?> list = (List<?>) this.d.get(this.c);
            if (list != null) {
                list.clear();
            }
        } else {
            // With no active key, every key is removed, not just emptied.
            this.d.clear();
        }

        this.f = true;
    }

    public synchronized void d() {
        if (this.e_3) {
            this.i();
        }
    }

    public final synchronized void j(t target, ai context) {
        if (this.e_3) {
            if (this.l(target) && context != null) {
                // Only checks for keys, so a key mapped to an empty list still counts.
                boolean hasEntries = this.d.isEmpty() ? false : true;
                if (hasEntries) {
                    if (this.k(target, context)) {
                        target.h();
                    }
                }
            }

            // Runs whenever e_3 is set, even when l, a null context or k skip the step above.
            this.h(target);
        }
    }

    public abstract void e(af frame);

    public abstract void i();

    public boolean l(t target) {
        // A subclass whose j runs must override this, since the base throws a
        // NullPointerException.
        throw null;
    }

    public abstract boolean k(t target, ai context);

    public abstract void h(t target);

    public abstract void a();
}
