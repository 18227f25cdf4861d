/*
 * Extends zt3 with int fields that I1 sets to one value and other setters set in groups, plus
 * helpers that measure children through the a60.b returned by the parent's J1. E1 measures each of
 * the first M0 entries of L0 with the shared Y0 object and applies its e, f and g outputs to the
 * child. D1 does the same for one child with explicit specs and caches the measurer in Z0. t1
 * copies R0 and S0 into T0 and U0, swapped when its flag is true.
 */
package unnamed;

import java.util.HashSet;

public class ppa extends zt3 {
    public int N0 = 0;
    public int O0 = 0;
    public int P0 = 0;
    public int Q0 = 0;
    public int R0 = 0;
    public int S0 = 0;
    public int T0 = 0;
    public int U0 = 0;
    public boolean V0 = false;
    public int W0 = 0;
    public int X0 = 0;

    // Shared measure object, reused for every child measurement
    public a60.a Y0 = new a60.a();
    /**
     * Cached by D1 on first use; E1 ignores it and asks the parent for a measurer on each call.
     */
    public a60.b Z0 = null;

    public int A1() {
        return U0;
    }

    public int B1() {
        return N0;
    }

    @Override
    public void a(uf1 container) {
        u1();
    }

    /**
     * Returns false without measuring when there is no parent or its J1 returns null. It skips
     * null and uo3 entries, and entries where both u results are MATCH_CONSTRAINT while w and x
     * are not 1. For the remaining entries, a MATCH_CONSTRAINT spec is sent to the measurer as
     * WRAP_CONTENT.
     */
    public boolean E1() {
        tf1 parent = this.a0;
        a60.b m;
        if (parent != null) {
            m = ((uf1) parent).J1();
        } else {
            m = null;
        }
        if (m == null) {
            return false;
        }
        for (int i = 0; i < M0; i++) {
            tf1 child = L0[i];
            if (child == null || (child instanceof uo3)) {
                continue;
            }
            tf1.b wType = child.u(0);
            tf1.b hType = child.u(1);
            if (wType == tf1.b.MATCH_CONSTRAINT &&
                    child.w != 1 &&
                    hType == tf1.b.MATCH_CONSTRAINT &&
                    child.x != 1) {
                continue;
            }
            if (wType == tf1.b.MATCH_CONSTRAINT) {
                wType = tf1.b.WRAP_CONTENT;
            }
            if (hType == tf1.b.MATCH_CONSTRAINT) {
                hType = tf1.b.WRAP_CONTENT;
            }
            // Reuse the shared measure object
            a60.a ms = Y0;
            ms.a = wType;
            ms.b = hType;
            ms.c = child.W();
            ms.d = child.x();

            // All four inputs are overwritten before each call and the outputs are read right
            // after it, so one Y0 can serve every child in turn.
            m.b(child, ms);

            child.k1(ms.e);
            child.L0(ms.f);
            child.A0(ms.g);
        }
        return true;
    }

    /**
     * Unlike E1, this also applies output h through K0. If Z0 is still null because there was no
     * parent on the first call, Z0.b throws NullPointerException.
     */
    public void D1(tf1 child, tf1.b wIn, int width, tf1.b hIn, int height) {
        // Fetch the measurer from the parent on first use
        if (Z0 == null && K() != null) {
            Z0 = ((uf1) K()).J1();
        }
        a60.a ms = Y0;
        ms.a = wIn;
        ms.b = hIn;
        ms.c = width;
        ms.d = height;
        Z0.b(child, ms);

        child.k1(Y0.e);
        child.L0(Y0.f);
        child.K0(Y0.h);
        child.A0(Y0.g);
    }

    public boolean F1() {
        return V0;
    }

    public void G1(boolean value) {
        this.V0 = value;
    }

    public void C1(int x, int y, int w, int h) {

    }

    public void H1(int width, int height) {
        W0 = width;
        X0 = height;
    }

    public int w1() {
        return X0;
    }

    public int x1() {
        return W0;
    }

    /**
     * Sets all six of N0, O0, P0, Q0, R0 and S0 to p; T0 and U0 stay unchanged until t1 or a group
     * setter runs.
     */
    public void I1(int p) {
        this.P0 = p;
        this.N0 = p;
        this.Q0 = p;
        this.O0 = p;
        this.R0 = p;
        this.S0 = p;
    }

    public int y1() { return O0; }

    public void J1(int p) { O0 = p; }

    public void K1(int p) { S0 = p; }

    /**
     * L1, M1 and N1 write T0 or U0 directly, so those values hold without a t1 call.
     */
    public void L1(int p) {
        P0 = p;
        T0 = p;
    }

    public void M1(int p) {
        Q0 = p;
        U0 = p;
    }

    public void N1(int p) {
        R0 = p;
        T0 = p;
        U0 = p;
    }

    public void O1(int p) {
        N0 = p;
    }

    // Resolves the start and end values into T0 and U0 for the given direction
    public void t1(boolean isRtl) {
        int start = R0;
        // Does nothing when both R0 and S0 are zero or negative, so values set through L1, M1 or
        // N1 survive. Example: R0=4, S0=8 and a true flag give T0=8 and U0=4.
        if (start > 0 || S0 > 0) {
            if (isRtl) {
                T0 = S0;
                U0 = start;
            } else {
                T0 = start;
                U0 = S0;
            }
        }
    }

    /**
     * Calls U0(true) on every non-null entry among the first M0; a(uf1) delegates here.
     */
    public void u1() {
        for (int i = 0; i < M0; i++) {
            tf1 child = L0[i];
            if (child != null) {
                child.U0(true);
            }
        }
    }

    /**
     * Returns true if any child widget is in the given set.
     */
    public boolean v1(HashSet<tf1> set) {
        for (int i = 0; i < M0; i++) {
            // A null slot matches only if the set itself contains null.
            if (set.contains(L0[i])) {
                return true;
            }
        }
        return false;
    }

    public int z1() {
        return T0;
    }
}
