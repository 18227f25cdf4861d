/*
 * Holds a name, a STAR or POLYGON type, six kn values, one PointF pair value and two flags, all
 * fixed at construction. Method a builds an r17 from the given j85 and f50 plus this object, and
 * does not use the i75 argument.
 */
package unnamed;

import android.graphics.PointF;

public class s17 implements xh1 {
    public final String a;
    public final a b;
    public final kn c;
    public final bo<PointF, PointF> d;
    public final kn e;
    public final kn f;
    public final kn g;
    public final kn h;
    public final kn i;
    public final boolean j;
    public final boolean k;

    public a j() {
        return b;
    }

    public boolean k() {
        return j;
    }

    public bo<PointF, PointF> h() {
        return d;
    }

    public kn g() {
        return c;
    }

    /**
     * From here on, getter letters differ from field letters: b() returns f, e() returns g, c()
     * returns h, i() returns e and f() returns i.
     */
    public kn b() {
        return f;
    }

    public kn e() {
        return g;
    }

    public kn c() {
        return h;
    }

    public kn i() {
        return e;
    }

    public kn f() {
        return i;
    }

    public boolean l() {
        return k;
    }

    @Override
    public dh1 a(j85 j, i75 i, f50 f) {
        return new r17(j, f, this);
    }

    public String d() {
        return a;
    }

    public s17(String name, a b, kn c, bo<PointF, PointF> d, kn e, kn f, kn g, kn h, kn i, boolean j, boolean k) {
        a = name;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
    }

    public enum a {
        STAR(1),
        POLYGON(2);

        private final int value;

        a(int value1) {
            value = value1;
        }

        /**
         * Linear lookup by numeric value; forValue(2) gives POLYGON, and any value without a
         * match, such as 0, gives null.
         */
        public static a forValue(int value) {
            a[] values = values();
            for (a type : values) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }
    }
}
