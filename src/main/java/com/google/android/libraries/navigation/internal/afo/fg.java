/*
 * Declares twelve static bi constants, each built once at class load by bj.t or bj.K from a
 * containing default instance, a value type's default instance, a field number, the MESSAGE type
 * and the value class.
 */
package com.google.android.libraries.navigation.internal.afo;

import com.google.android.libraries.navigation.internal.agu.bi;
import com.google.android.libraries.navigation.internal.agu.bj;
import com.google.android.libraries.navigation.internal.agu.et;

public final class fg {
    public static final bi f;
    public static final bi c;
    public static final bi e;
    public static final bi d;
    public static final bi l;
    public static final bi a;
    public static final bi b;
    public static final bi g;
    public static final bi i;
    public static final bi k;
    public static final bi j;
    public static final bi h;

    // Registers the extension descriptors with their field numbers.
    static {
        gx headerMessage = gx.a;
        ff optionMessage = ff.a;
        et fieldType = et.MESSAGE;
        // Each t call passes the container, the value default twice, null, the number, the type
        // and the value class; a attaches to gx under 493613012.
        a = bj.t(headerMessage, optionMessage, optionMessage, null, 493613012, fieldType, ff.class);
        aq itemMessage = aq.a;
        // b, c, e, f and l use consecutive numbers 168744373 to 168744377, while d uses 182849961.
        b = bj.t(itemMessage, optionMessage, optionMessage, null, 168744373, fieldType, ff.class);
        c = bj.t(es.a, optionMessage, optionMessage, null, 168744374, fieldType, ff.class);
        d = bj.t(eg.a, optionMessage, optionMessage, null, 182849961, fieldType, ff.class);
        e = bj.t(ec.a, optionMessage, optionMessage, null, 168744375, fieldType, ff.class);
        ft contentMessage = ft.a;
        f = bj.t(contentMessage, optionMessage, optionMessage, null, 168744376, fieldType, ff.class);
        // g and h go through K, which takes the value default only once and no null.
        g = bj.K(contentMessage, optionMessage, 230980158, fieldType, ff.class);
        h = bj.K(contentMessage, optionMessage, 502655809, fieldType, ff.class);
        fo markerMessage = fo.a;
        i = bj.t(markerMessage, optionMessage, optionMessage, null, 25000000, fieldType, ff.class);
        fm markerDetailMessage = fm.a;
        // j and k attach to fo like i, but take fm values under 25000001 and 25000002.
        j = bj.t(markerMessage, markerDetailMessage, markerDetailMessage, null, 25000001, fieldType, fm.class);
        k = bj.t(markerMessage, markerDetailMessage, markerDetailMessage, null, 25000002, fieldType, fm.class);
        l = bj.t(kg.a, optionMessage, optionMessage, null, 168744377, fieldType, ff.class);
    }
}
