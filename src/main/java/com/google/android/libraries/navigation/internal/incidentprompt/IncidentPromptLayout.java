/*
 * Builds the view tree for the incident confirmation prompt as nested element descriptions. a()
 * fills property arrays for a root LinearLayout, an inner row LinearLayout holding an animated
 * ImageView and a TextView, and a bottom TextView. It wraps each array with its view class from
 * the innermost outward, placing each child into its parent's array as the last entries. b()
 * returns the fixed tag built at class load.
 */
package com.google.android.libraries.navigation.internal.incidentprompt;

import android.text.TextUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.libraries.navigation.internal.nb.ah;
import com.google.android.libraries.navigation.internal.ng.m;
import com.google.android.libraries.navigation.internal.viewvalues.a;

/**
 * Layout for the votable traffic incident confirmation prompt.
 */
public final class IncidentPromptLayout
        extends com.google.android.libraries.navigation.internal.nb.br<com.google.android.libraries.navigation.internal.wo.e>
        implements com.google.android.libraries.navigation.internal.aaf.e {

    private static final com.google.android.libraries.navigation.internal.zb.a tag = com.google.android.libraries.navigation.internal.zb.a.d("VotableTrafficIncidentConfirmationPromptLayout");
    /**
     * Public and created once at class load from a fixed class-name string.
     */
    public static final com.google.android.libraries.navigation.internal.aap.j logger = com.google.android.libraries.navigation.internal.aap.j.e("com.google.android.libraries.navigation.internal.wh.ak");

    @Override
    public final com.google.android.libraries.navigation.internal.ng.g a() {
        // Ten slots: entries 0 to 7 are set here, slot 8 receives the row element and slot 9 the
        // bottom text element; any slot left unassigned would stay null.
        m[] rootProperties = new m[10];
        // -1 and -2 equal Android's LayoutParams.MATCH_PARENT and WRAP_CONTENT; these boxed
        // values, like one, two, five and falseValue, are reused across several elements.
        Integer matchParent = -1;
        rootProperties[0] = ah.ae(matchParent);
        Integer wrapContent = -2;
        rootProperties[1] = ah.R(wrapContent);
        Integer one = 1;
        rootProperties[2] = ah.ao(one);
        rootProperties[3] = ah.H(16);
        rootProperties[4] = ah.e(a.g(20));
        rootProperties[5] = ah.D(Boolean.TRUE);
        Boolean falseValue = Boolean.FALSE;
        rootProperties[6] = ah.u(falseValue);
        rootProperties[7] = ah.w(falseValue);
        // Eight slots: 0 to 5 here, 6 for the icon element and 7 for the row text element.
        m[] rowProperties = new m[8];
        rowProperties[0] = ah.ae(matchParent);
        rowProperties[1] = ah.R(wrapContent);
        rowProperties[2] = ah.Z(a.g(6));
        rowProperties[3] = ah.O(one);
        rowProperties[4] = ah.u(falseValue);
        rowProperties[5] = ah.w(falseValue);
        // Seven slots: 0 to 4 here, 5 for the nested animation group and 6 last.
        m[] iconProperties = new m[7];
        iconProperties[0] = ah.Q(a.g(32));
        iconProperties[1] = ah.ad(a.g(32));
        iconProperties[2] = ah.V(a.g(12));
        a iconPadding = a.g(4);
        iconProperties[3] = ah.ap(iconPadding, iconPadding, iconPadding, iconPadding);
        iconProperties[4] = ah.w(falseValue);
        IconAnimationCallback animationCallback = new IconAnimationCallback();
        // Holds two zero-valued entries and, in slot 2, the built animation; the array is then
        // wrapped by ng.k into icon slot 5.
        m[] animationProperties = new m[3];
        Float zero = 0.0F;
        animationProperties[0] = ah.aC(zero);
        animationProperties[1] = ah.aD(zero);
        com.google.android.libraries.navigation.internal.nb.ag iconAnimation = new com.google.android.libraries.navigation.internal.nb.ag();
        // The chained assignment sets both f and e_3 to 1.0F.
        iconAnimation.f = iconAnimation.e_3 = 1.0F;
        iconAnimation.d = new IconAnimationTrigger();
        iconAnimation.c = new IconAnimationCondition();
        iconAnimation.b = new OvershootInterpolator();
        iconAnimation.g = animationCallback;
        Class<ImageView> imageViewClass = ImageView.class;
        Class<LinearLayout> rowClass = LinearLayout.class;
        Class<LinearLayout> rootClass = LinearLayout.class;
        // Every field of iconAnimation, including the callback in g, is set before a() is taken
        // here.
        animationProperties[2] = iconAnimation.a();
        iconProperties[5] = new com.google.android.libraries.navigation.internal.ng.k(animationProperties);
        iconProperties[6] = ah.p(com.google.android.libraries.navigation.internal.nl.aj.a(com.google.android.libraries.navigation.internal.t.a.c()));
        // The icon element is built only after all seven icon slots are filled, and takes row slot
        // 6 ahead of the text in slot 7.
        rowProperties[6] = new com.google.android.libraries.navigation.internal.ng.e(imageViewClass, iconProperties);
        Class<TextView> rowTextViewClass = TextView.class;
        m[] rowTextProperties = new m[10];
        rowTextProperties[0] = ah.ae(matchParent);
        rowTextProperties[1] = ah.R(wrapContent);
        rowTextProperties[2] = com.google.android.libraries.navigation.internal.t.e.j();
        rowTextProperties[3] = com.google.android.libraries.navigation.internal.t.e.g();
        rowTextProperties[4] = ah.aR(one);
        Integer two = 2;
        rowTextProperties[5] = ah.ah(two);
        TextUtils.TruncateAt ellipsizeEnd = TextUtils.TruncateAt.END;
        rowTextProperties[6] = ah.B(ellipsizeEnd);
        rowTextProperties[7] = ah.L(falseValue);
        rowTextProperties[8] = ah.aI(new PromptTextProvider());
        Integer five = 5;
        rowTextProperties[9] = ah.aK(five);
        rowProperties[7] = new com.google.android.libraries.navigation.internal.ng.e(rowTextViewClass, rowTextProperties);
        // The row is wrapped only after both its children are in place, then becomes root slot 8.
        rootProperties[8] = new com.google.android.libraries.navigation.internal.ng.e(rowClass, rowProperties);
        Class<TextView> bottomTextViewClass = TextView.class;
        // Shares two, ellipsizeEnd and five with the row text, but is built with an array
        // initializer of nine entries.
        m[] bottomTextProperties = {ah.ae(matchParent),
                ah.R(wrapContent),
                ah.X(a.g(44)),
                com.google.android.libraries.navigation.internal.t.e.b(),
                com.google.android.libraries.navigation.internal.t.e.i(),
                ah.ah(two),
                ah.B(ellipsizeEnd),
                ah.aJ(com.google.android.libraries.navigation.internal.dt.h.bc),
                ah.aK(five)};
        rootProperties[9] = new com.google.android.libraries.navigation.internal.ng.e(bottomTextViewClass, bottomTextProperties);
        // Each call returns a newly built tree; nothing is cached between calls.
        return new com.google.android.libraries.navigation.internal.ng.e(rootClass, rootProperties);
    }

    @Override
    public final com.google.android.libraries.navigation.internal.zb.a b() {
        return tag;
    }
}
