/*
 * Builds a view tree in which a ProgressBar sits inside a FrameLayout, and returns the name
 * "ProgressBarLayout" from b(). The frame's background comes from the outer class's a_5 and d_3
 * fields. af.a() creates one of these and passes it with a p to ah.c on the prompt's second
 * button.
 */
package com.google.android.libraries.navigation.internal.dw;

/**
 * Full-size progress bar on a rounded background.
 */
final class af$a extends com.google.android.libraries.navigation.internal.nb.br<com.google.android.libraries.navigation.internal.ae.a>
        implements com.google.android.libraries.navigation.internal.aaf.e {

    /**
     * The name returned by b(). Inside this class the bare a_5 means this field, and the outer
     * nl.x value is reached only as af.a_5, so the qualifier in a() must stay.
     */
    private static final com.google.android.libraries.navigation.internal.zb.a a_5 =
            com.google.android.libraries.navigation.internal.zb.a.d(
                    "ProgressBarLayout");

    public af$a() {}

    @Override
    public final com.google.android.libraries.navigation.internal.ng.g a() {
        // The background reuses af.a_5 and af.d_3, the same d_3 that af uses on its button frames,
        // so changing d_3 changes this frame too. The frame and the bar both pass -1 to ae and R.
        return new com.google.android.libraries.navigation.internal.ng.e(
                android.widget.FrameLayout.class,
                com.google.android.libraries.navigation.internal.nb.ah.ae(
                        -1),
                com.google.android.libraries.navigation.internal.nb.ah.R(
                        -1),
                com.google.android.libraries.navigation.internal.nb.ah.p(
                        com.google.android.libraries.navigation.internal.ab.b.b(
                                af.a_5, af.d_3)),

                new com.google.android.libraries.navigation.internal.ng.e(
                        android.widget.ProgressBar.class,
                        new com.google.android.libraries.navigation.internal.ng.o(
                                com.google.android.libraries.navigation.internal.f.i.a),
                        com.google.android.libraries.navigation.internal.nb.ah.ae(
                                -1),
                        com.google.android.libraries.navigation.internal.nb.ah.R(
                                -1),
                        com.google.android.libraries.navigation.internal.nb.ah.aA(
                                new ac()),
                        com.google.android.libraries.navigation.internal.nb.ah.l(0.16f),
                        com.google.android.libraries.navigation.internal.nb.ah.az(
                                new ad()),
                        com.google.android.libraries.navigation.internal.nb.ah.ag(
                                new ae())));
    }

    @Override
    public final com.google.android.libraries.navigation.internal.zb.a b() {
        return a_5;
    }
}
