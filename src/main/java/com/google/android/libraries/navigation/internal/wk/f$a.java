/*
 * Describes a progress layout for an ae.a model: a FrameLayout element whose last property is a
 * ProgressBar child element. The bar's progress is read from the model through d.a and its maximum
 * through e.a. Each call to a() builds a fresh element tree. f pairs a new instance of this class
 * with j.a inside its second child.
 */
package com.google.android.libraries.navigation.internal.wk;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.android.libraries.navigation.internal.nb.ah;
import com.google.android.libraries.navigation.internal.nb.ap;
import com.google.android.libraries.navigation.internal.nb.br;
import com.google.android.libraries.navigation.internal.ng.o;
import com.google.android.libraries.navigation.internal.viewvalues.ae;
import com.google.android.libraries.navigation.internal.viewvalues.aj;
import com.google.android.libraries.navigation.internal.viewvalues.ba;

import unnamed.x94;

final class f$a extends br<com.google.android.libraries.navigation.internal.ae.a> {
    public f$a() {
    }

    @Override
    public final com.google.android.libraries.navigation.internal.ng.g a() {
        com.google.android.libraries.navigation.internal.ng.m[] frameProperties = new com.google.android.libraries.navigation.internal.ng.m[4];
        // -1 is Android's MATCH_PARENT layout value; both the frame and the bar pass it to ah.ae
        // and to ah.R.
        Integer matchParent = -1;
        frameProperties[0] = ah.ae(matchParent);
        frameProperties[1] = ah.R(matchParent);
        frameProperties[2] = ah.p(aj.a(com.google.android.libraries.navigation.internal.kd.b.a));
        // The bar's properties are filled first, so that the finished ProgressBar element can be
        // stored as the frame's last property, at index 3.
        com.google.android.libraries.navigation.internal.ng.m[] progressProperties = new com.google.android.libraries.navigation.internal.ng.m[7];
        int styleRes = com.google.android.libraries.navigation.internal.f.i.a;
        progressProperties[0] = new o(styleRes);
        progressProperties[1] = ah.ae(matchParent);
        progressProperties[2] = ah.R(matchParent);
        // The bar's drawable is a ba built from ae.e(), kd.b.d (the value f uses as its icon
        // colour) and f.a_5, the 56 dp size set in f's static block.
        ba progressShape = new ba(ae.e(), com.google.android.libraries.navigation.internal.kd.b.d, f.a_5);
        progressProperties[3] = ah.aA(new ap(progressShape));
        progressProperties[4] = ah.l(0.16F);
        // Progress and maximum are bound through two different ah calls, each fed by a singleton
        // that reads one Integer getter of the model.
        progressProperties[5] = ah.az(d.a);
        progressProperties[6] = ah.ag(e.a);
        frameProperties[3] = new com.google.android.libraries.navigation.internal.ng.e(ProgressBar.class, progressProperties);
        com.google.android.libraries.navigation.internal.ng.e frameLayout = new com.google.android.libraries.navigation.internal.ng.e(FrameLayout.class, frameProperties);
        x94.j(frameLayout, "frameLayout(...)");
        return frameLayout;
    }
}
