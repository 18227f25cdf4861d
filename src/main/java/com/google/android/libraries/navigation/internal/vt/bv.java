/*
 * Builds, on each call to a(), a fresh declarative tree of ng.e nodes for the default prompt and
 * returns its root. Each node pairs an Android view class with an ng.m array that holds attribute
 * values and child nodes. Arrays are sized up front and filled slot by slot, and their last slots
 * receive finished child nodes only at the end of a(). The resulting nesting is root FrameLayout,
 * container FrameLayout, content FrameLayout, then overlay, progress and prompt children, with the
 * prompt holding a card and an action row. Values that depend on the view model come from db
 * bindings: the shared static fields f and g, plus binding objects created inline. b() returns the
 * single static h.
 */
package com.google.android.libraries.navigation.internal.vt;

import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.apps.gmm.base.views.squeezedlabel.SqueezedLabelView;
import com.google.android.libraries.navigation.internal.nb.ce;
import com.google.android.libraries.navigation.internal.nb.cf;
import com.google.android.libraries.navigation.internal.nb.cy;
import com.google.android.libraries.navigation.internal.nb.db;

/**
 * Builds the view hierarchy of the default prompt.
 */
public final class bv extends n<com.google.android.libraries.navigation.internal.vv.d>
        implements com.google.android.libraries.navigation.internal.aaf.e {
    /**
     * Created once when the class loads, so every bv instance returns this same object from b().
     */
    private static final com.google.android.libraries.navigation.internal.zb.a h = com.google.android.libraries.navigation.internal.zb.a.d("DefaultPromptLayout");
    /**
     * Public and static, so other code can reuse this binding object; a() passes it as the first
     * argument of the cf.a call that sets the container's 8 and 0 pairs.
     */
    public static final db f = cy.b(new bg());
    /**
     * Public and static like f, built from a bm instance; a() passes it as the first argument of
     * the cf.a call that sets the card's weighted and full-width pairs.
     */
    public static final db g = cy.b(new bm());

    /**
     * Nothing is cached between calls: every call allocates new arrays, binding objects and nodes.
     * The outermost arrays are created first but stay open; their final slots are filled at the
     * end, once the nodes nested inside them are complete.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.ng.g a() {
        // Three slots: two width and height values, then the container node, which is stored in
        // slot 2 at the very end.
        com.google.android.libraries.navigation.internal.ng.m[] rootChildren = new com.google.android.libraries.navigation.internal.ng.m[3];
        // -1 and -2 are the values Android uses for MATCH_PARENT and WRAP_CONTENT. Each is boxed
        // once here and reused by every node below.
        Integer matchParent = -1;
        rootChildren[0] = com.google.android.libraries.navigation.internal.nb.ah.ae(matchParent);
        Integer wrapContent = -2;
        com.google.android.libraries.navigation.internal.ng.w rootHeight = com.google.android.libraries.navigation.internal.nb.ah.R(wrapContent);
        // This boxed 1 is reused for the text column's ao, the subtitle's ah and the button row's
        // ao.
        Integer one = 1;
        rootChildren[1] = rootHeight;
        // Seven slots: slots 0 to 5 hold values and the background image, and slot 6 receives the
        // content node at the end.
        com.google.android.libraries.navigation.internal.ng.m[] containerChildren = new com.google.android.libraries.navigation.internal.ng.m[7];
        containerChildren[0] = com.google.android.libraries.navigation.internal.nb.ah.ac(new bu());
        containerChildren[1] = com.google.android.libraries.navigation.internal.nb.ah.R(wrapContent);
        db paddingCondition = f;
        // Both groups make the same aw and au calls, and they differ only in the value passed to
        // nl.a.g: 8 here and 0 in the second group.
        com.google.android.libraries.navigation.internal.ng.m[] paddedAttributes = {com.google.android.libraries.navigation.internal.nb.ah.aw(com.google.android.libraries.navigation.internal.nl.a.g(8)),
                com.google.android.libraries.navigation.internal.nb.ah.au(com.google.android.libraries.navigation.internal.nl.a.g(8))};
        com.google.android.libraries.navigation.internal.ng.k paddedGroup = new com.google.android.libraries.navigation.internal.ng.k(paddedAttributes);
        com.google.android.libraries.navigation.internal.ng.m[] unpaddedAttributes = {com.google.android.libraries.navigation.internal.nb.ah.aw(com.google.android.libraries.navigation.internal.nl.a.g(0)),
                com.google.android.libraries.navigation.internal.nb.ah.au(com.google.android.libraries.navigation.internal.nl.a.g(0))};
        // f is passed first, followed by the 8-valued group and then the 0-valued group.
        containerChildren[2] = cf.a(paddingCondition, paddedGroup, new com.google.android.libraries.navigation.internal.ng.k(unpaddedAttributes));
        Class<ImageView> imageViewClass = ImageView.class;
        // The background image is an ImageView with the same matchParent and wrapContent pair used
        // elsewhere, plus an aH value from dt.c.v.
        com.google.android.libraries.navigation.internal.ng.m[] backgroundImageAttributes = {com.google.android.libraries.navigation.internal.nb.ah.ae(matchParent),
                com.google.android.libraries.navigation.internal.nb.ah.R(wrapContent),
                com.google.android.libraries.navigation.internal.nb.ah.aH(com.google.android.libraries.navigation.internal.dt.c.v)};
        com.google.android.libraries.navigation.internal.ng.g backgroundImage = new com.google.android.libraries.navigation.internal.ng.e(imageViewClass,
                backgroundImageAttributes);
        // This value is passed through the node's f call after construction, not placed in its
        // array, and its binding is a bh instance wrapped by cy.b.
        backgroundImage.f(com.google.android.libraries.navigation.internal.nb.ah.F(cy.b(new bh())));
        containerChildren[3] = backgroundImage;
        // The w and u pair built from this FALSE value appears in the container, content, overlay,
        // progress frame and prompt arrays.
        Boolean falseValue = Boolean.FALSE;
        containerChildren[4] = com.google.android.libraries.navigation.internal.nb.ah.w(falseValue);
        com.google.android.libraries.navigation.internal.ng.w falseAttribute = com.google.android.libraries.navigation.internal.nb.ah.u(falseValue);
        Integer five = 5;
        containerChildren[5] = falseAttribute;
        // Ten slots: 0 to 6 hold values, and 7, 8 and 9 hold the overlay, progress frame and
        // prompt nodes, in that order.
        com.google.android.libraries.navigation.internal.ng.m[] contentChildren = new com.google.android.libraries.navigation.internal.ng.m[10];
        contentChildren[0] = com.google.android.libraries.navigation.internal.nb.ah.ae(matchParent);
        contentChildren[1] = com.google.android.libraries.navigation.internal.nb.ah.R(wrapContent);
        contentChildren[2] = com.google.android.libraries.navigation.internal.nb.ah.w(falseValue);
        contentChildren[3] = com.google.android.libraries.navigation.internal.nb.ah.u(falseValue);
        // The content area gets Z with 5, while the card and detail use 8 and 6 and the text
        // column uses 4.
        contentChildren[4] = com.google.android.libraries.navigation.internal.nb.ah.Z(com.google.android.libraries.navigation.internal.nl.a.g(5));
        contentChildren[5] = com.google.android.libraries.navigation.internal.nb.ah.am(new bi());
        Boolean trueValue = Boolean.TRUE;
        contentChildren[6] = com.google.android.libraries.navigation.internal.nb.ah.t(trueValue);
        Class<FrameLayout> overlayClass = FrameLayout.class;
        com.google.android.libraries.navigation.internal.ng.m[] overlayAttributes = new com.google.android.libraries.navigation.internal.ng.m[4];
        bj overlayBinding = new bj();
        // The pattern bi.a(new ce(binding)) is repeated for the overlay, icon, subtitle, detail
        // and button row, each with its own binding class.
        overlayAttributes[0] = com.google.android.libraries.navigation.internal.nb.bi.a(new ce(overlayBinding));
        overlayAttributes[1] = com.google.android.libraries.navigation.internal.nb.ah.w(falseValue);
        overlayAttributes[2] = com.google.android.libraries.navigation.internal.nb.ah.u(falseValue);
        // Both objects passed here, an ad and a bk, are new instances created for this one call.
        overlayAttributes[3] = com.google.android.libraries.navigation.internal.nb.ah.c(new ad(), new bk());
        contentChildren[7] = new com.google.android.libraries.navigation.internal.ng.e(overlayClass, overlayAttributes);
        Class<FrameLayout> progressFrameClass = FrameLayout.class;
        // Nine slots, and the last holds the ProgressBar node.
        com.google.android.libraries.navigation.internal.ng.m[] progressFrameAttributes = new com.google.android.libraries.navigation.internal.ng.m[9];
        progressFrameAttributes[0] = com.google.android.libraries.navigation.internal.nb.ah.Q(com.google.android.libraries.navigation.internal.nl.a.g(137));
        // This is the same expression as the prompt's slot 7. Together with frameStyle, n.c() and
        // n.h(), it gives the progress frame and the prompt identical values, so an edit to one
        // copy needs the same edit in the other to keep them matching.
        progressFrameAttributes[1] = com.google.android.libraries.navigation.internal.nb.ah.p(n.i(com.google.android.libraries.navigation.internal.ac.e.b(com.google.android.libraries.navigation.internal.t.a.r(),
                com.google.android.libraries.navigation.internal.t.a.b())));
        // A single local holds this style so that the progress frame and the prompt both receive
        // the same object.
        com.google.android.libraries.navigation.internal.nl.ap frameStyle = com.google.android.libraries.navigation.internal.wd.a.a_4;
        progressFrameAttributes[2] = com.google.android.libraries.navigation.internal.nb.ah.A(frameStyle);
        progressFrameAttributes[3] = n.c();
        progressFrameAttributes[4] = n.h();
        progressFrameAttributes[5] = com.google.android.libraries.navigation.internal.nb.ah.t(trueValue);
        progressFrameAttributes[6] = com.google.android.libraries.navigation.internal.nb.ah.w(falseValue);
        progressFrameAttributes[7] = com.google.android.libraries.navigation.internal.nb.ah.u(falseValue);
        Class<ProgressBar> progressBarClass = ProgressBar.class;
        // The ProgressBar gets O with 17, unlike the card and action row (16) and the icon
        // (8388659).
        com.google.android.libraries.navigation.internal.ng.m[] progressBarAttributes = {com.google.android.libraries.navigation.internal.nb.ah.O(17),
                com.google.android.libraries.navigation.internal.w.c.a()};
        progressFrameAttributes[8] = new com.google.android.libraries.navigation.internal.ng.e(progressBarClass, progressBarAttributes);
        com.google.android.libraries.navigation.internal.ng.g progressFrame = new com.google.android.libraries.navigation.internal.ng.e(progressFrameClass,
                progressFrameAttributes);
        // Unlike the overlay, whose binding goes into its array, the progress frame gets its bl
        // binding through e after the node is built.
        progressFrame.e(com.google.android.libraries.navigation.internal.nb.bi.b(new bl()));
        contentChildren[8] = progressFrame;
        // Sixteen slots: 0 to 13 hold values, 14 holds the card and 15 holds the action row, both
        // assigned later.
        com.google.android.libraries.navigation.internal.ng.m[] promptAttributes = new com.google.android.libraries.navigation.internal.ng.m[16];
        promptAttributes[0] = com.google.android.libraries.navigation.internal.nb.ah.I(com.google.android.libraries.navigation.internal.dt.d.o);
        promptAttributes[1] = com.google.android.libraries.navigation.internal.nb.ah.ae(matchParent);
        promptAttributes[2] = com.google.android.libraries.navigation.internal.nb.ah.R(wrapContent);
        promptAttributes[3] = com.google.android.libraries.navigation.internal.nb.ah.F(n.b_3);
        bn orientationBinding = new bn();
        // This uses cf.d keyed by the ORIENTATION constant with a bn binding, not a direct ah
        // call.
        promptAttributes[4] = cf.d(com.google.android.libraries.navigation.internal.nb.e.ORIENTATION, orientationBinding);
        promptAttributes[5] = com.google.android.libraries.navigation.internal.aa.a.b(new bo());
        promptAttributes[6] = com.google.android.libraries.navigation.internal.nb.ah.ai(com.google.android.libraries.navigation.internal.nl.j.k(com.google.android.libraries.navigation.internal.dt.b.a));
        promptAttributes[7] = com.google.android.libraries.navigation.internal.nb.ah.p(n.i(com.google.android.libraries.navigation.internal.ac.e.b(com.google.android.libraries.navigation.internal.t.a.r(),
                com.google.android.libraries.navigation.internal.t.a.b())));
        promptAttributes[8] = com.google.android.libraries.navigation.internal.nb.ah.A(frameStyle);
        promptAttributes[9] = n.c();
        promptAttributes[10] = n.h();
        promptAttributes[11] = com.google.android.libraries.navigation.internal.nb.ah.D(trueValue);
        promptAttributes[12] = com.google.android.libraries.navigation.internal.nb.ah.w(falseValue);
        promptAttributes[13] = com.google.android.libraries.navigation.internal.nb.ah.u(falseValue);
        // Nine slots: 0 to 6 hold values, 7 holds the icon and 8 holds the text column.
        com.google.android.libraries.navigation.internal.ng.m[] cardAttributes = new com.google.android.libraries.navigation.internal.ng.m[9];
        cardAttributes[0] = com.google.android.libraries.navigation.internal.nb.ah.I(com.google.android.libraries.navigation.internal.dt.d.q);
        cardAttributes[1] = com.google.android.libraries.navigation.internal.nb.ah.R(wrapContent);
        // Boxed once and reused for the card's O and the action row's O.
        Integer sixteen = 16;
        cardAttributes[2] = com.google.android.libraries.navigation.internal.nb.ah.O(sixteen);
        cardAttributes[3] = com.google.android.libraries.navigation.internal.nb.ah.Z(com.google.android.libraries.navigation.internal.nl.a.g(8));
        cardAttributes[4] = com.google.android.libraries.navigation.internal.nb.ah.T(com.google.android.libraries.navigation.internal.nl.a.g(8));
        db weightCondition = g;
        // The weighted group passes 0 to ad with weight 1.0F, and the other group passes
        // matchParent to ae with weight 0.0F. g decides the order of arguments, as f does at the
        // container.
        com.google.android.libraries.navigation.internal.ng.m[] weightedAttributes = {com.google.android.libraries.navigation.internal.nb.ah.ad(com.google.android.libraries.navigation.internal.nl.a.g(0)),
                com.google.android.libraries.navigation.internal.nb.ah.ab(1.0F)};
        com.google.android.libraries.navigation.internal.ng.k weightedGroup = new com.google.android.libraries.navigation.internal.ng.k(weightedAttributes);
        com.google.android.libraries.navigation.internal.ng.m[] fullWidthAttributes = {com.google.android.libraries.navigation.internal.nb.ah.ae(matchParent),
                com.google.android.libraries.navigation.internal.nb.ah.ab(0.0F)};
        cardAttributes[5] = cf.a(weightCondition, weightedGroup, new com.google.android.libraries.navigation.internal.ng.k(fullWidthAttributes));
        cardAttributes[6] = com.google.android.libraries.navigation.internal.nb.ah.y(new bp());
        Class<ImageView> iconClass = ImageView.class;
        com.google.android.libraries.navigation.internal.ng.m[] iconAttributes = new com.google.android.libraries.navigation.internal.ng.m[5];
        // This i instance goes to ce in slot 0, and slot 4 creates a second, separate i, so the
        // two slots never share a binding object.
        i iconBinding = new i();
        iconAttributes[0] = com.google.android.libraries.navigation.internal.nb.bi.a(new ce(iconBinding));
        // j and k, whose code is shown, read v() from the view model and then return n.a_5
        // whatever the flag is, and their b() returns false. Slots 1 and 2 therefore receive the
        // same value. If the view model is not a vv.d, their cast throws ClassCastException, and a
        // null from v() throws NullPointerException when it is unboxed.
        iconAttributes[1] = com.google.android.libraries.navigation.internal.nb.ah.ac(new j());
        iconAttributes[2] = com.google.android.libraries.navigation.internal.nb.ah.P(new k());
        // t.c.d() is also passed to the text column's V and to the action row's T.
        iconAttributes[3] = com.google.android.libraries.navigation.internal.nb.ah.X(com.google.android.libraries.navigation.internal.t.c.d());
        iconAttributes[4] = com.google.android.libraries.navigation.internal.nb.ah.aF(new i());
        com.google.android.libraries.navigation.internal.ng.g icon = new com.google.android.libraries.navigation.internal.ng.e(iconClass,
                iconAttributes);
        icon.e(com.google.android.libraries.navigation.internal.nb.ah.O(8388659));
        cardAttributes[7] = icon;
        // Seven slots: 0 to 2 hold values, 3 the title, 4 the subtitle, 5 the detail and 6 the
        // button row.
        com.google.android.libraries.navigation.internal.ng.m[] textColumnAttributes = new com.google.android.libraries.navigation.internal.ng.m[7];
        textColumnAttributes[0] = com.google.android.libraries.navigation.internal.nb.ah.R(wrapContent);
        textColumnAttributes[1] = com.google.android.libraries.navigation.internal.nb.ah.V(com.google.android.libraries.navigation.internal.t.c.d());
        textColumnAttributes[2] = com.google.android.libraries.navigation.internal.nb.ah.ao(one);
        Class<TextView> titleClass = TextView.class;
        com.google.android.libraries.navigation.internal.ng.m[] titleAttributes = new com.google.android.libraries.navigation.internal.ng.m[8];
        titleAttributes[0] = com.google.android.libraries.navigation.internal.nb.ah.R(wrapContent);
        titleAttributes[1] = com.google.android.libraries.navigation.internal.nb.ah.aL(com.google.android.libraries.navigation.internal.dt.i.f);
        titleAttributes[2] = com.google.android.libraries.navigation.internal.nb.ah.aN(com.google.android.libraries.navigation.internal.t.b.f());
        // The title passes 4 to ah, the subtitle passes 1 and the detail passes 2; all three
        // truncate at the end.
        titleAttributes[3] = com.google.android.libraries.navigation.internal.nb.ah.ah(4);
        TextUtils.TruncateAt truncateAtEnd = TextUtils.TruncateAt.END;
        titleAttributes[4] = com.google.android.libraries.navigation.internal.nb.ah.B(truncateAtEnd);
        titleAttributes[5] = com.google.android.libraries.navigation.internal.nb.ah.L(falseValue);
        titleAttributes[6] = com.google.android.libraries.navigation.internal.nb.ah.aI(new d());
        titleAttributes[7] = com.google.android.libraries.navigation.internal.nb.ah.aK(five);
        textColumnAttributes[3] = new com.google.android.libraries.navigation.internal.ng.e(titleClass, titleAttributes);
        Class<TextView> subtitleClass = TextView.class;
        com.google.android.libraries.navigation.internal.ng.m[] subtitleAttributes = new com.google.android.libraries.navigation.internal.ng.m[10];
        // Inside a(), new g() refers to the class g in this package, while the bare name g at the
        // weight condition is the static field. Java tells them apart by context, so renaming
        // either one needs care.
        g subtitleBinding = new g();
        subtitleAttributes[0] = com.google.android.libraries.navigation.internal.nb.bi.a(new ce(subtitleBinding));
        subtitleAttributes[1] = com.google.android.libraries.navigation.internal.nb.ah.Z(com.google.android.libraries.navigation.internal.nl.a.g(6));
        // In the same way, new f() creates the class f, which is distinct from the static field f
        // used for the container's pairs. Subtitle and detail each create their own instance.
        f subtitleStyleSelector = new f();
        com.google.android.libraries.navigation.internal.ng.w subtitleTheme = com.google.android.libraries.navigation.internal.t.e.h();
        // This one color value feeds both the subtitle's and the detail's aL calls, so a change
        // here affects both.
        Integer subtitleColorValue = com.google.android.libraries.navigation.internal.dt.i.e;
        com.google.android.libraries.navigation.internal.ng.w subtitleColor = com.google.android.libraries.navigation.internal.nb.ah.aL(subtitleColorValue);
        // The ng.r combines the selector, a theme from t.e.h() and the color. The detail builds an
        // equal combination from fresh objects.
        subtitleAttributes[2] = new com.google.android.libraries.navigation.internal.ng.r(subtitleStyleSelector, subtitleTheme, subtitleColor);
        subtitleAttributes[3] = com.google.android.libraries.navigation.internal.nb.ah.aN(com.google.android.libraries.navigation.internal.t.b.d());
        subtitleAttributes[4] = com.google.android.libraries.navigation.internal.nb.ah.aP(com.google.android.libraries.navigation.internal.nl.a.i(18));
        subtitleAttributes[5] = com.google.android.libraries.navigation.internal.nb.ah.ah(one);
        subtitleAttributes[6] = com.google.android.libraries.navigation.internal.nb.ah.B(truncateAtEnd);
        subtitleAttributes[7] = com.google.android.libraries.navigation.internal.nb.ah.L(falseValue);
        subtitleAttributes[8] = com.google.android.libraries.navigation.internal.nb.ah.aI(new g());
        subtitleAttributes[9] = com.google.android.libraries.navigation.internal.nb.ah.aK(five);
        textColumnAttributes[4] = new com.google.android.libraries.navigation.internal.ng.e(subtitleClass, subtitleAttributes);
        com.google.android.libraries.navigation.internal.ng.m[] detailAttributes = new com.google.android.libraries.navigation.internal.ng.m[12];
        // new e() creates the class e; the .e(...) calls on nodes are methods of ng.g and are
        // unrelated to it.
        e detailBinding = new e();
        detailAttributes[0] = com.google.android.libraries.navigation.internal.nb.bi.a(new ce(detailBinding));
        detailAttributes[1] = com.google.android.libraries.navigation.internal.nb.ah.Z(com.google.android.libraries.navigation.internal.nl.a.g(6));
        f detailStyleSelector = new f();
        com.google.android.libraries.navigation.internal.ng.w detailTheme = com.google.android.libraries.navigation.internal.t.e.h();
        com.google.android.libraries.navigation.internal.ng.w detailColor = com.google.android.libraries.navigation.internal.nb.ah.aL(subtitleColorValue);
        detailAttributes[2] = new com.google.android.libraries.navigation.internal.ng.r(detailStyleSelector, detailTheme, detailColor);
        detailAttributes[3] = com.google.android.libraries.navigation.internal.nb.ah.aN(com.google.android.libraries.navigation.internal.t.b.d());
        // The detail is declared as a SqueezedLabelView and receives its attribute plus
        // MIN_SCALE_X of 0.5F. The 18 given to SqueezedLabelView.a repeats the aP value below it
        // and the subtitle's aP value.
        Float minScaleX = 0.5F;
        int squeezedLabelValue = SqueezedLabelView.b_3;
        Class<SqueezedLabelView> detailClass = SqueezedLabelView.class;
        // The scale key and its 0.5F value are set through cf.e, not through an ah call.
        detailAttributes[4] = cf.e(com.google.android.libraries.navigation.internal.aa.b.MIN_SCALE_X, minScaleX);
        // 18 is passed here, to aP just below, and to the subtitle's aP, so all three need the
        // same value to stay consistent.
        detailAttributes[5] = SqueezedLabelView.a(com.google.android.libraries.navigation.internal.nl.a.i(18));
        detailAttributes[6] = com.google.android.libraries.navigation.internal.nb.ah.aP(com.google.android.libraries.navigation.internal.nl.a.i(18));
        detailAttributes[7] = com.google.android.libraries.navigation.internal.nb.ah.ah(2);
        detailAttributes[8] = com.google.android.libraries.navigation.internal.nb.ah.B(truncateAtEnd);
        detailAttributes[9] = com.google.android.libraries.navigation.internal.nb.ah.L(falseValue);
        detailAttributes[10] = com.google.android.libraries.navigation.internal.nb.ah.aI(new e());
        detailAttributes[11] = com.google.android.libraries.navigation.internal.nb.ah.aK(five);
        com.google.android.libraries.navigation.internal.ng.g detail = new com.google.android.libraries.navigation.internal.ng.e(detailClass,
                detailAttributes);
        // The detail gets its a binding through e after construction, as the progress frame does.
        detail.e(com.google.android.libraries.navigation.internal.nb.ah.F(new a()));
        Class<LinearLayout> textColumnClass = LinearLayout.class;
        textColumnAttributes[5] = detail;
        Class<LinearLayout> buttonRowClass = LinearLayout.class;
        com.google.android.libraries.navigation.internal.ng.m[] buttonRowAttributes = new com.google.android.libraries.navigation.internal.ng.m[3];
        buttonRowAttributes[0] = com.google.android.libraries.navigation.internal.nb.ah.ao(one);
        h buttonRowBinding = new h();
        buttonRowAttributes[1] = com.google.android.libraries.navigation.internal.nb.bi.a(new ce(buttonRowBinding));
        // The button row passes this layout together with 1, and the action row passes it with 0.
        // The two nb.bp objects differ only in that integer.
        buttonRowAttributes[2] = com.google.android.libraries.navigation.internal.nb.ah.af(new com.google.android.libraries.navigation.internal.nb.bp(this,
                1));
        textColumnAttributes[6] = new com.google.android.libraries.navigation.internal.ng.e(buttonRowClass, buttonRowAttributes);
        com.google.android.libraries.navigation.internal.ng.g textColumn = new com.google.android.libraries.navigation.internal.ng.e(textColumnClass,
                textColumnAttributes);
        // R(wrapContent) is passed here again even though slot 0 of textColumnAttributes already
        // carries it.
        textColumn.e(com.google.android.libraries.navigation.internal.nb.ah.W(new bq()),
                com.google.android.libraries.navigation.internal.nb.ah.Z(com.google.android.libraries.navigation.internal.nl.a.g(4)),
                com.google.android.libraries.navigation.internal.nb.ah.R(wrapContent),
                com.google.android.libraries.navigation.internal.nb.ah.ae(matchParent));
        Class<FrameLayout> cardClass = FrameLayout.class;
        cardAttributes[8] = textColumn;
        promptAttributes[14] = new com.google.android.libraries.navigation.internal.ng.e(cardClass, cardAttributes);
        Class<LinearLayout> actionRowClass = LinearLayout.class;
        // The action row passes 0 to ao, where the button row passes 1.
        com.google.android.libraries.navigation.internal.ng.m[] actionRowAttributes = {com.google.android.libraries.navigation.internal.nb.ah.u(falseValue),
                com.google.android.libraries.navigation.internal.nb.ah.ao(0),
                com.google.android.libraries.navigation.internal.nb.ah.af(new com.google.android.libraries.navigation.internal.nb.bp(this,
                0))};
        com.google.android.libraries.navigation.internal.ng.g actionRow = new com.google.android.libraries.navigation.internal.ng.e(actionRowClass,
                actionRowAttributes);
        // These six values are handed over through e after construction, not in the initial array.
        com.google.android.libraries.navigation.internal.ng.m[] actionRowExtraAttributes = new com.google.android.libraries.navigation.internal.ng.m[6];
        actionRowExtraAttributes[0] = com.google.android.libraries.navigation.internal.nb.ah.ac(new br());
        actionRowExtraAttributes[1] = com.google.android.libraries.navigation.internal.nb.ah.Y(new bs());
        actionRowExtraAttributes[2] = com.google.android.libraries.navigation.internal.nb.ah.T(com.google.android.libraries.navigation.internal.t.c.d());
        actionRowExtraAttributes[3] = com.google.android.libraries.navigation.internal.nb.ah.R(wrapContent);
        bt actionRowBinding = new bt();
        // Only here is a ce binding wrapped by ah.F; the other bindings are wrapped by bi.a.
        actionRowExtraAttributes[4] = com.google.android.libraries.navigation.internal.nb.ah.F(new ce(actionRowBinding));
        actionRowExtraAttributes[5] = com.google.android.libraries.navigation.internal.nb.ah.O(sixteen);
        actionRow.e(actionRowExtraAttributes);
        Class<LinearLayout> promptClass = LinearLayout.class;
        Class<FrameLayout> contentClass = FrameLayout.class;
        Class<FrameLayout> containerClass = FrameLayout.class;
        Class<FrameLayout> rootClass = FrameLayout.class;
        // Assembly runs innermost first: the prompt is closed, then stored in content slot 9,
        // content in container slot 6, and the container in root slot 2. Each array is complete
        // before its node is built, so moving a construction earlier would pass a null slot.
        promptAttributes[15] = actionRow;
        contentChildren[9] = new com.google.android.libraries.navigation.internal.ng.e(promptClass, promptAttributes);
        containerChildren[6] = new com.google.android.libraries.navigation.internal.ng.e(contentClass, contentChildren);
        rootChildren[2] = new com.google.android.libraries.navigation.internal.ng.e(containerClass, containerChildren);
        // The returned root is a new FrameLayout node on every call.
        return new com.google.android.libraries.navigation.internal.ng.e(rootClass, rootChildren);
    }

    @Override
    public final com.google.android.libraries.navigation.internal.zb.a b() {
        // This returns the static h, so repeated calls yield the same object.
        return h;
    }
}
