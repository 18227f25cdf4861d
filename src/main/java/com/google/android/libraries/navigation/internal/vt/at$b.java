/*
 * Describes a ProgressBar node whose entries are fixed except for two nl.x values given at
 * construction. at$c.a creates one from its card color and background color, and c passes it to
 * at.i wrapped in Optional.of, so it becomes the card's child layout. The constructor hands both
 * values to the nb.br superclass and also keeps them for a().
 */
package com.google.android.libraries.navigation.internal.vt;

import android.widget.ProgressBar;

import com.google.android.libraries.navigation.internal.nb.bx;
import com.google.android.libraries.navigation.internal.nb.cy;

final class at$b
        extends com.google.android.libraries.navigation.internal.nb.br<com.google.android.libraries.navigation.internal.ae.a>
        implements com.google.android.libraries.navigation.internal.aaf.e {
    private static final com.google.android.libraries.navigation.internal.zb.a a = com.google.android.libraries.navigation.internal.zb.a.d("DefaultPromptButtonProgressBarLayout");
    /**
     * Copies of the constructor arguments. a() wraps each with cy.a on every call, so every node
     * it builds uses the values fixed at construction.
     */
    private final com.google.android.libraries.navigation.internal.nl.x b;
    private final com.google.android.libraries.navigation.internal.nl.x c;

    @Override
    public final com.google.android.libraries.navigation.internal.zb.a b() {
        return a;
    }

    public at$b(com.google.android.libraries.navigation.internal.nl.x start,
            com.google.android.libraries.navigation.internal.nl.x end) {
        super(start, end);
        this.b = start;
        this.c = end;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.ng.g a() {
        // Both ak entries refer to the static at.b. That same instance is attached by at.j's
        // LinearLayout and by at$c's row, so replacing at.b changes what all three point at.
        return new com.google.android.libraries.navigation.internal.ng.e(ProgressBar.class, new com.google.android.libraries.navigation.internal.ng.m[]{
                new com.google.android.libraries.navigation.internal.ng.o(com.google.android.libraries.navigation.internal.f.i.a),
                com.google.android.libraries.navigation.internal.nb.ah.R(-1),
                com.google.android.libraries.navigation.internal.nb.ah.aa(new bx[]{
                        new com.google.android.libraries.navigation.internal.nb.ak(18, at.b),
                        new com.google.android.libraries.navigation.internal.nb.ak(19, at.b)}),
                com.google.android.libraries.navigation.internal.nb.ah.aA(new au(cy.a(this.b), cy.a(this.c))),
                com.google.android.libraries.navigation.internal.nb.ah.az(new av()),
                com.google.android.libraries.navigation.internal.nb.ah.ag(new aw())});
    }
}
