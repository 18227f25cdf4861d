/*
 * Describes one incident entry as a declarative tree: a() nests ng.e nodes, each naming an Android
 * view class followed by its property objects and child nodes, and b() hands out a fixed zb.a tag.
 * The two private helpers supply the icon and title nodes, and a() calls each of them twice, once
 * per row, so every row gets its own nodes instead of sharing one. The root also takes the
 * accessibility delegate that ReportIncidentPromptLayout2 publishes as a static field, so both
 * layouts reference the same delegate object.
 */
package com.google.android.libraries.navigation.internal.dw;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.libraries.navigation.internal.nb.br;
import com.google.android.libraries.navigation.internal.nb.cf;

/**
 * Typed on vv.c through br and also implements aaf.e; the class has no instance fields, so the
 * only state it has is the static constants below, which every tree returned by a() reads.
 */
final class IncidentItemLayout extends br<com.google.android.libraries.navigation.internal.vv.c> implements com.google.android.libraries.navigation.internal.aaf.e {
    /**
     * Built once from a literal string; b() returns this same object on every call.
     */
    private static final com.google.android.libraries.navigation.internal.zb.a tag = com.google.android.libraries.navigation.internal.zb.a.d("IncidentItemLayout");

    /**
     * Passed to both ah.ad and ah.Q in createIconView, so the icon node gets the same value, 48,
     * for both settings.
     */
    private static final com.google.android.libraries.navigation.internal.nl.a iconSize = com.google.android.libraries.navigation.internal.nl.a.g(48);
    /**
     * Given four times to ah.ap on the root frame, so all four arguments of that call are 10.
     */
    private static final com.google.android.libraries.navigation.internal.nl.a paddingSmall = com.google.android.libraries.navigation.internal.nl.a.g(10);
    /**
     * Passed to ah.ay in createTitleView, so the titles of both rows share it, alongside two fixed
     * g(4) values for aw and au.
     */
    private static final com.google.android.libraries.navigation.internal.nl.a textSpacing = com.google.android.libraries.navigation.internal.nl.a.g(6);
    /**
     * Read only by ah.S on the root frame.
     */
    private static final com.google.android.libraries.navigation.internal.nl.a marginSmall = com.google.android.libraries.navigation.internal.nl.a.g(8);
    public static final com.google.android.libraries.navigation.internal.nl.a defaultSpacing = com.google.android.libraries.navigation.internal.nl.a.g(16);

    /**
     * Nothing to initialise; each a() call builds a new tree from scratch.
     */
    public IncidentItemLayout() {
    }

    @Override
    public final com.google.android.libraries.navigation.internal.ng.g a() {
        // The root FrameLayout lists its own properties first and then three children in this
        // order: a LinearLayout row with ah.aY(4) whose title also receives cf.e(LINES, 2) through
        // createTitleView's varargs, a second row with ah.O(16) and the plain title, and a
        // LinearLayout holding a bare View. The root's ah.y and the title's ah.aI each build their
        // own bc, so the two bc objects are distinct.
        return new com.google.android.libraries.navigation.internal.ng.e(FrameLayout.class, com.google.android.libraries.navigation.internal.nb.ah.ae(-1), com.google.android.libraries.navigation.internal.nb.ah.R(-2), com.google.android.libraries.navigation.internal.nb.ah.ap(paddingSmall, paddingSmall, paddingSmall, paddingSmall), com.google.android.libraries.navigation.internal.nb.ah.S(marginSmall), com.google.android.libraries.navigation.internal.nb.ah.al(new com.google.android.libraries.navigation.internal.nb.o(new ba())), com.google.android.libraries.navigation.internal.nb.ah.o(new bb()), com.google.android.libraries.navigation.internal.nb.ah.h(ReportIncidentPromptLayout2.accessibilityDelegate), com.google.android.libraries.navigation.internal.nb.ah.y(new bc()), com.google.android.libraries.navigation.internal.aa.a.b(new bd()), new com.google.android.libraries.navigation.internal.ng.e(LinearLayout.class, com.google.android.libraries.navigation.internal.nb.ah.ae(-1), com.google.android.libraries.navigation.internal.nb.ah.R(-2), com.google.android.libraries.navigation.internal.nb.ah.ao(1), com.google.android.libraries.navigation.internal.nb.ah.aY(4), createIconView(), createTitleView(cf.e(com.google.android.libraries.navigation.internal.nb.e.LINES, 2))), new com.google.android.libraries.navigation.internal.ng.e(LinearLayout.class, com.google.android.libraries.navigation.internal.nb.ah.ae(-1), com.google.android.libraries.navigation.internal.nb.ah.R(-2), com.google.android.libraries.navigation.internal.nb.ah.ao(1), com.google.android.libraries.navigation.internal.nb.ah.O(16), createIconView(), createTitleView()), new com.google.android.libraries.navigation.internal.ng.e(LinearLayout.class, com.google.android.libraries.navigation.internal.nb.ah.ae(-2), com.google.android.libraries.navigation.internal.nb.ah.R(-2), com.google.android.libraries.navigation.internal.nb.ah.O(8388629), new com.google.android.libraries.navigation.internal.ng.e(View.class, com.google.android.libraries.navigation.internal.nb.ah.ae(-2), com.google.android.libraries.navigation.internal.nb.ah.R(-2))));
    }

    // Builds the title text view and applies the given extra properties to it.
    private static com.google.android.libraries.navigation.internal.ng.g createTitleView(com.google.android.libraries.navigation.internal.ng.m... properties) {
        com.google.android.libraries.navigation.internal.ng.g titleView = new com.google.android.libraries.navigation.internal.ng.e(TextView.class, com.google.android.libraries.navigation.internal.nb.ah.ae(-2), com.google.android.libraries.navigation.internal.nb.ah.R(-2), com.google.android.libraries.navigation.internal.nb.ah.O(1), com.google.android.libraries.navigation.internal.nb.ah.H(1), com.google.android.libraries.navigation.internal.nb.ah.ay(textSpacing), com.google.android.libraries.navigation.internal.nb.ah.aw(com.google.android.libraries.navigation.internal.nl.a.g(4)), com.google.android.libraries.navigation.internal.nb.ah.au(com.google.android.libraries.navigation.internal.nl.a.g(4)), com.google.android.libraries.navigation.internal.nb.ah.B(TextUtils.TruncateAt.END), com.google.android.libraries.navigation.internal.t.e.b(), com.google.android.libraries.navigation.internal.nb.ah.ah(2), com.google.android.libraries.navigation.internal.nb.ah.aE(false), com.google.android.libraries.navigation.internal.nb.ah.aS(com.google.android.libraries.navigation.internal.t.e.a_4), com.google.android.libraries.navigation.internal.nb.ah.aN(com.google.android.libraries.navigation.internal.kd.b.h), com.google.android.libraries.navigation.internal.nb.ah.aI(new bc()));
        // Runs after the base properties are fixed in the constructor call; for the second row,
        // which passes no arguments, properties is an empty array.
        titleView.e(properties);
        return titleView;
    }

    /**
     * Builds a new ImageView node on each call, with a fresh az handed to ah.aF.
     */
    private static com.google.android.libraries.navigation.internal.ng.g createIconView() {
        return new com.google.android.libraries.navigation.internal.ng.e(ImageView.class, com.google.android.libraries.navigation.internal.nb.ah.ad(iconSize), com.google.android.libraries.navigation.internal.nb.ah.Q(iconSize), com.google.android.libraries.navigation.internal.nb.ah.O(1), com.google.android.libraries.navigation.internal.nb.ah.aF(new az()));
    }

    @Override
    public final com.google.android.libraries.navigation.internal.zb.a b() {
        return tag;
    }
}
