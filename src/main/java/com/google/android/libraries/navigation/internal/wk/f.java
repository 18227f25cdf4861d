/*
 * Describes a layout for a wm.a model: a root FrameLayout with two 56 dp children. The first child
 * is an ImageButton; the second is a FrameLayout that holds the f$a progress layout and an
 * ImageView showing the same icon. Both children read the model through the singleton accessors k,
 * g, h, i and j, plus l and m. Each child gets an extra element through e(bi.a(...)) once it is
 * built. The shared size a_5 comes from the static block and is also read by f$a.
 */
package com.google.android.libraries.navigation.internal.wk;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.libraries.navigation.internal.nb.ah;
import com.google.android.libraries.navigation.internal.nb.bi;
import com.google.android.libraries.navigation.internal.nb.br;
import com.google.android.libraries.navigation.internal.nb.o;
import com.google.android.libraries.navigation.internal.viewvalues.aj;

import unnamed.x94;

public final class f extends br<com.google.android.libraries.navigation.internal.wm.a> {
    /**
     * 56 dp size, passed to ah.ad and ah.Q for both children and used by f$a for its progress
     * drawable.
     */
    public static final com.google.android.libraries.navigation.internal.nl.a a_5;
    /**
     * A c instance, passed through ah.h to the second child only.
     */
    private static final View.AccessibilityDelegate b_3;

    @Override
    public final com.google.android.libraries.navigation.internal.ng.g a() {
        com.google.android.libraries.navigation.internal.ng.m[] rootProperties = new com.google.android.libraries.navigation.internal.ng.m[4];
        Integer matchParent = -1;
        rootProperties[0] = ah.ae(matchParent);
        // ah.ae gets -1 and ah.R gets -2; in Android layout params these values are MATCH_PARENT
        // and WRAP_CONTENT.
        rootProperties[1] = ah.R(-2);

        com.google.android.libraries.navigation.internal.ng.m[] buttonProperties = new com.google.android.libraries.navigation.internal.ng.m[10];
        buttonProperties[0] = ah.ad(a_5);
        buttonProperties[1] = ah.Q(a_5);
        buttonProperties[2] = ah.V(com.google.android.libraries.navigation.internal.nl.a.g(18));
        // k.a reads the model's getUe3Params, the same getter that g.a supplies to the second
        // child.
        buttonProperties[3] = com.google.android.libraries.navigation.internal.aa.a.b(k.a);
        buttonProperties[4] = ah.y(l.a);
        buttonProperties[5] = ah.p(com.google.android.libraries.navigation.internal.t.d.c());
        int iconRes = com.google.android.libraries.navigation.internal.f.d.h;
        com.google.android.libraries.navigation.internal.ac.a iconColor = com.google.android.libraries.navigation.internal.kd.b.d;
        // The icon is resource f.d.h tinted with kd.b.d, passed with 0.6F and kd.b.a; the
        // ImageView in the second child uses the same icon and 0.6F through aj.d instead.
        buttonProperties[6] = ah.aG(com.google.android.libraries.navigation.internal.ab.b.a(
                com.google.android.libraries.navigation.internal.nl.j.i(iconRes, iconColor), 0.6F,
                com.google.android.libraries.navigation.internal.kd.b.a));
        ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
        buttonProperties[7] = ah.aB(scaleType);
        com.google.android.libraries.navigation.internal.nl.a noPadding = com.google.android.libraries.navigation.internal.nl.a.g(0);
        buttonProperties[8] = ah.ap(noPadding, noPadding, noPadding, noPadding);
        buttonProperties[9] = ah.al(new o(m.a));
        com.google.android.libraries.navigation.internal.ng.g imageButton = new com.google.android.libraries.navigation.internal.ng.e(ImageButton.class, buttonProperties);
        x94.j(imageButton, "imageButton(...)");
        // The finished button element gets its bi.a decoration before it is stored as root
        // property index 2.
        imageButton.e(bi.a(new a()));
        rootProperties[2] = imageButton;

        com.google.android.libraries.navigation.internal.ng.m[] frameProperties = new com.google.android.libraries.navigation.internal.ng.m[10];
        frameProperties[0] = ah.ad(a_5);
        frameProperties[1] = ah.Q(a_5);
        frameProperties[2] = ah.V(com.google.android.libraries.navigation.internal.nl.a.g(18));
        frameProperties[3] = com.google.android.libraries.navigation.internal.aa.a.b(g.a);
        // Only this child gets the b_3 delegate; its h.a reads the content description and its
        // click comes from i.a wrapped in o.
        frameProperties[4] = ah.h(b_3);
        frameProperties[5] = ah.y(h.a);
        frameProperties[6] = ah.p(com.google.android.libraries.navigation.internal.t.d.c());
        frameProperties[7] = ah.al(new o(i.a));
        // Pairs a new f$a layout with j.a, which reads the model's getProgressTimerViewModel.
        frameProperties[8] = ah.c(new f$a(), j.a);
        // The icon view passes -1 to both ah.ae and ah.R and uses the same resource, colour and
        // scale type as the button.
        com.google.android.libraries.navigation.internal.ng.m[] iconProperties = {ah.ae(matchParent), ah.R(matchParent),
                ah.aG(aj.d(com.google.android.libraries.navigation.internal.nl.j.i(iconRes, iconColor), 0.6F)), ah.aB(scaleType)};
        frameProperties[9] = new com.google.android.libraries.navigation.internal.ng.e(ImageView.class, iconProperties);
        com.google.android.libraries.navigation.internal.ng.g frameLayout = new com.google.android.libraries.navigation.internal.ng.e(FrameLayout.class, frameProperties);
        x94.j(frameLayout, "frameLayout(...)");
        frameLayout.e(bi.a(new b()));
        rootProperties[3] = frameLayout;

        com.google.android.libraries.navigation.internal.ng.e root = new com.google.android.libraries.navigation.internal.ng.e(FrameLayout.class, rootProperties);
        x94.j(root, "frameLayout(...)");
        return root;
    }

    static {
        // nl.a.g turns 56 into a dp measure; a() also calls it for the 18 passed to ah.V and for
        // the zero padding.
        com.google.android.libraries.navigation.internal.nl.a size = com.google.android.libraries.navigation.internal.nl.a.g(56);
        x94.j(size, "dp(...)");
        a_5 = size;
        b_3 = new c();
    }
}
