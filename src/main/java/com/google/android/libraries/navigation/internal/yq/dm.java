/*
 * Builds a layered Android view layout as one tree of view specs, plus two static helpers. Each
 * node is an ng.e that holds an Android view class and an array of ng.m attributes, and any ng.e
 * inside that array is a child. a() keeps in locals the nodes that other nodes reuse or pass to
 * bx.c, bx.i or bx.j, and it builds them before those users. The static ca objects tag nodes
 * through ng.aa, while the nl.a and ap fields hold the size values passed to attributes. b
 * supplies one node's condition, and c picks a Typeface from a settings object, using a default
 * when none is set.
 */
package com.google.android.libraries.navigation.internal.yq;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.apps.gmm.base.views.linear.RoundedFrameLayout;
import com.google.android.libraries.geo.mapcore.internal.ui.CompassButtonView;
import com.google.android.libraries.navigation.internal.viewvalues.j;
import com.google.android.libraries.navigation.internal.vo.a$d;
import com.google.android.libraries.navigation.internal.yt.d;

/**
 * Extends nb.br typed with dq, so the condition lambdas in a() cast their untyped state to dq. a()
 * is the only instance method, and every field is static.
 */
public class dm extends com.google.android.libraries.navigation.internal.nb.br<dq> {

  /**
   * Sixteen separate ca tags, each created once when the class initializes. a() attaches each one
   * with ng.aa. q is attached to two nodes: the LinearLayout inside compassPanel and the footer
   * row.
   */
  public static final com.google.android.libraries.navigation.internal.nb.ca a_5 = new com.google.android.libraries.navigation.internal.nb.ca();
  public static final com.google.android.libraries.navigation.internal.nb.ca b_3 = new com.google.android.libraries.navigation.internal.nb.ca();
  public static final com.google.android.libraries.navigation.internal.nb.ca c_3 = new com.google.android.libraries.navigation.internal.nb.ca();
  public static final com.google.android.libraries.navigation.internal.nb.ca d_3 = new com.google.android.libraries.navigation.internal.nb.ca();
  public static final com.google.android.libraries.navigation.internal.nb.ca f = new com.google.android.libraries.navigation.internal.nb.ca();
  public static final com.google.android.libraries.navigation.internal.nb.ca g = new com.google.android.libraries.navigation.internal.nb.ca();
  public static final com.google.android.libraries.navigation.internal.nb.ca h_2 = new com.google.android.libraries.navigation.internal.nb.ca();
  public static final com.google.android.libraries.navigation.internal.nb.ca i = new com.google.android.libraries.navigation.internal.nb.ca();
  public static final com.google.android.libraries.navigation.internal.nb.ca j_3 = new com.google.android.libraries.navigation.internal.nb.ca();
  public static final com.google.android.libraries.navigation.internal.nb.ca k = new com.google.android.libraries.navigation.internal.nb.ca();
  public static final com.google.android.libraries.navigation.internal.nb.ca l_2 = new com.google.android.libraries.navigation.internal.nb.ca();
  public static final com.google.android.libraries.navigation.internal.nb.ca m = new com.google.android.libraries.navigation.internal.nb.ca();
  public static final com.google.android.libraries.navigation.internal.nb.ca n = new com.google.android.libraries.navigation.internal.nb.ca();
  public static final com.google.android.libraries.navigation.internal.nb.ca o = new com.google.android.libraries.navigation.internal.nb.ca();
  public static final com.google.android.libraries.navigation.internal.nb.ca p = new com.google.android.libraries.navigation.internal.nb.ca();
  public static final com.google.android.libraries.navigation.internal.nb.ca q = new com.google.android.libraries.navigation.internal.nb.ca();
  /**
   * Size values built from the literal shown. Inside a() they are passed as r, s, t, u, v, x, G,
   * I, N, O, P, Q, R and S. r (40) goes to the compass view twice, and s and t (both 20) go to its
   * ah.Z and ah.V.
   */
  public static final com.google.android.libraries.navigation.internal.nl.a r = com.google.android.libraries.navigation.internal.nl.a.g(40);
  public static final com.google.android.libraries.navigation.internal.nl.a s = com.google.android.libraries.navigation.internal.nl.a.g(20);
  public static final com.google.android.libraries.navigation.internal.nl.a t = com.google.android.libraries.navigation.internal.nl.a.g(20);
  /**
   * u (12) is the value the footer row's nested ah.X takes when compactCondition holds.
   */
  public static final com.google.android.libraries.navigation.internal.nl.a u = com.google.android.libraries.navigation.internal.nl.a.g(12);
  /**
   * v (40) is the TextView's ah.Q value inside labelFrame.
   */
  public static final com.google.android.libraries.navigation.internal.nl.a v = com.google.android.libraries.navigation.internal.nl.a.g(40);
  /**
   * x (16) is the TOP_CORNER_RADIUS value for the RoundedFrameLayout in roundedSection. w holds
   * the same literal but is a separate field.
   */
  public static final com.google.android.libraries.navigation.internal.nl.a w = com.google.android.libraries.navigation.internal.nl.a.g(16);
  public static final com.google.android.libraries.navigation.internal.nl.a x = com.google.android.libraries.navigation.internal.nl.a.g(16);
  public static final com.google.android.libraries.navigation.internal.nl.a y = com.google.android.libraries.navigation.internal.nl.a.i(26);
  public static final com.google.android.libraries.navigation.internal.nl.a z = com.google.android.libraries.navigation.internal.nl.a.i(14);
  public static final com.google.android.libraries.navigation.internal.nl.a A = com.google.android.libraries.navigation.internal.nl.a.i(14);
  public static final com.google.android.libraries.navigation.internal.nl.a B = com.google.android.libraries.navigation.internal.nl.a.i(24);
  public static final com.google.android.libraries.navigation.internal.nl.a C = com.google.android.libraries.navigation.internal.nl.a.i(14);
  public static final com.google.android.libraries.navigation.internal.nl.a D = com.google.android.libraries.navigation.internal.nl.a.i(14);
  public static final com.google.android.libraries.navigation.internal.nl.a E = com.google.android.libraries.navigation.internal.nl.a.i(24);
  public static final com.google.android.libraries.navigation.internal.nl.a F = com.google.android.libraries.navigation.internal.nl.a.i(22);
  /**
   * G (8) is applied three times to stepCard, through ah.ay, ah.aw and ah.au. I (8) is applied
   * twice to roundedSection.
   */
  public static final com.google.android.libraries.navigation.internal.nl.a G = com.google.android.libraries.navigation.internal.nl.a.g(8);
  public static final com.google.android.libraries.navigation.internal.nl.a H = com.google.android.libraries.navigation.internal.nl.a.g(20);
  public static final com.google.android.libraries.navigation.internal.nl.a I = com.google.android.libraries.navigation.internal.nl.a.g(8);
  public static final com.google.android.libraries.navigation.internal.nl.a J = com.google.android.libraries.navigation.internal.nl.a.g(9);
  public static final com.google.android.libraries.navigation.internal.nl.a K = com.google.android.libraries.navigation.internal.nl.a.g(7);
  public static final com.google.android.libraries.navigation.internal.nl.a L = com.google.android.libraries.navigation.internal.nl.a.i(30);
  public static final com.google.android.libraries.navigation.internal.nl.a M = com.google.android.libraries.navigation.internal.nl.a.i(30);
  /**
   * N (96) is stepFrame's ah.Z value. O (238) and P (171) are the two ah.Z choices the footer row
   * selects between on compactCondition.
   */
  public static final com.google.android.libraries.navigation.internal.nl.a N = com.google.android.libraries.navigation.internal.nl.a.g(96);
  public static final com.google.android.libraries.navigation.internal.nl.a O = com.google.android.libraries.navigation.internal.nl.a.g(238);
  public static final com.google.android.libraries.navigation.internal.nl.a P = com.google.android.libraries.navigation.internal.nl.a.g(171);
  /**
   * Q (24) goes to ah.ay on the compass LinearLayout. R (8) goes to that LinearLayout, to
   * overlayPanel and to the footer row's bottomMarginCondition choice.
   */
  public static final com.google.android.libraries.navigation.internal.nl.a Q = com.google.android.libraries.navigation.internal.nl.a.g(24);
  public static final com.google.android.libraries.navigation.internal.nl.a R = com.google.android.libraries.navigation.internal.nl.a.g(8);
  /**
   * S (20) is overlayPanel's ah.as value.
   */
  public static final com.google.android.libraries.navigation.internal.nl.a S = com.google.android.libraries.navigation.internal.nl.a.g(20);
  /**
   * T and U come from resource ids through j.k, not from literals. iconFrame, contentFrame and
   * imagePanel all use them as the same triple of T, T and U.
   */
  public static final com.google.android.libraries.navigation.internal.nl.ap T = j.k(com.google.android.libraries.navigation.internal.f.c.c);
  public static final com.google.android.libraries.navigation.internal.nl.ap U = j.k(com.google.android.libraries.navigation.internal.f.c.b);
  /**
   * V is declared as ap but built with nl.a.g. This compiles because whatever nl.a.g returns is
   * assignable to ap.
   */
  public static final com.google.android.libraries.navigation.internal.nl.ap V = com.google.android.libraries.navigation.internal.nl.a.g(88);
  /**
   * One bt instance is shared by every layout a() builds. It reaches stepFrame through ah.n.
   */
  private static final com.google.android.libraries.navigation.internal.nb.bw W = new bt();
  /**
   * X and Y are final but are assigned in the static block at the end of the class. That block
   * runs after all the field initializers above, so both are set before any instance can call a().
   */
  private static final com.google.android.libraries.navigation.internal.nb.db X;
  private static final com.google.android.libraries.navigation.internal.nb.db Y;


  /**
   * Returns true only when dataSource.n() holds and l.b is false for the same source and context.
   * The && skips l.b when n() is false. stepFrame uses this as its condition. For the same state
   * and context, whenever mainLayout's l.b branch selects bx.e(), this method returns false.
   */
  public static boolean b(dq dataSource, Context context) {
    return dataSource.n() && !l.b(dataSource, context);
  }

  // Falls back to the default typeface when the settings carry no custom one.
  public static Typeface c(a$d settings) {
    Typeface result = com.google.android.libraries.navigation.internal.nb.ad.e;
    // With null settings the method returns ad.e before reaching the cast below, so null input
    // never throws.
    if (settings == null) {
      return result;
    }
    // The cast assumes any non-null a$d passed in is a wd.i. Any other implementation throws
    // ClassCastException here instead of falling back to ad.e.
    com.google.android.libraries.navigation.internal.wd.i uiSettings = (com.google.android.libraries.navigation.internal.wd.i)settings;
    com.google.android.libraries.navigation.internal.nl.bh style = uiSettings.e;
    if (style == null) {
      return result;
    }
    // The same assumption applies to the style: a non-null e that is not an nl.bg throws here.
    // Only a null a field on a valid style leads to the default.
    Typeface typeface = ((com.google.android.libraries.navigation.internal.nl.bg)style).a;
    if (typeface == null) {
      return result;
    }
    return typeface;
  }

  // Several child specs below are placed in more than one parent or referenced by position rules,
  // so they are built once and shared.
  @Override
  public final com.google.android.libraries.navigation.internal.ng.g a() {
    // -1 and -2 equal Android's ViewGroup.LayoutParams.MATCH_PARENT and WRAP_CONTENT. They are
    // boxed once and passed to ah.ae and ah.R across the nodes below.
    Integer matchParent = -1;
    Integer wrapContent = -2;

    // The lambda casts the untyped state to dq before calling b, so this node requires the bound
    // state to be a dq; anything else throws ClassCastException. stepFrame is tagged o and sits
    // only inside stepCard.
    com.google.android.libraries.navigation.internal.ng.e stepFrame = new com.google.android.libraries.navigation.internal.ng.e(FrameLayout.class,
        new com.google.android.libraries.navigation.internal.ng.m[] {
            new com.google.android.libraries.navigation.internal.ng.aa(o),
            com.google.android.libraries.navigation.internal.nb.ah.ae(matchParent),
            com.google.android.libraries.navigation.internal.nb.ah.R(wrapContent),
            com.google.android.libraries.navigation.internal.nb.ah.Z(N),
            com.google.android.libraries.navigation.internal.nb.ah.G(com.google.android.libraries.navigation.internal.nb.cy.b((state, context) -> b((dq)state, context))),
            com.google.android.libraries.navigation.internal.nb.ah.n(W)});

    // stepCard has stepFrame as a child, plus a yt.y binder built with ct. That binder's three ac
    // entries fill TURN_CARD_STEP_STYLE from X, TURN_CARD_VIEW_SETTINGS from cy.b(cu) and
    // TURN_CARD_STEP_DIMENSIONS from Y, all with vb.b.a. The same object is also a root child and
    // is passed to bx.j in mainLayout, so it must exist before mainLayout.
    com.google.android.libraries.navigation.internal.ng.e stepCard = new com.google.android.libraries.navigation.internal.ng.e(RelativeLayout.class,
        new com.google.android.libraries.navigation.internal.ng.m[] {
            new com.google.android.libraries.navigation.internal.ng.aa(c_3),
            com.google.android.libraries.navigation.internal.nb.ah.M(new bx()),
            com.google.android.libraries.navigation.internal.nb.ah.aa(com.google.android.libraries.navigation.internal.nb.bx.h()),
            com.google.android.libraries.navigation.internal.nb.ah.ac(com.google.android.libraries.navigation.internal.nb.cy.b(new cj())),
            com.google.android.libraries.navigation.internal.nb.ah.R(wrapContent),
            com.google.android.libraries.navigation.internal.nb.ah.ay(G),
            com.google.android.libraries.navigation.internal.nb.ah.aw(G),
            com.google.android.libraries.navigation.internal.nb.ah.au(G),
            stepFrame,
            com.google.android.libraries.navigation.internal.nb.ah.c(new com.google.android.libraries.navigation.internal.yt.y(),
                new ct(),
                new com.google.android.libraries.navigation.internal.ng.m[] {
                    new com.google.android.libraries.navigation.internal.ng.ac(com.google.android.libraries.navigation.internal.vb.a.TURN_CARD_STEP_STYLE,
                        X, com.google.android.libraries.navigation.internal.vb.b.a),
                    new com.google.android.libraries.navigation.internal.ng.ac(com.google.android.libraries.navigation.internal.vb.a.TURN_CARD_VIEW_SETTINGS,
                        com.google.android.libraries.navigation.internal.nb.cy.b(new cu()), com.google.android.libraries.navigation.internal.vb.b.a),
                    new com.google.android.libraries.navigation.internal.ng.ac(com.google.android.libraries.navigation.internal.vb.a.TURN_CARD_STEP_DIMENSIONS,
                        Y, com.google.android.libraries.navigation.internal.vb.b.a),
                    com.google.android.libraries.navigation.internal.nb.ah.P(com.google.android.libraries.navigation.internal.nb.cy.b(new cv()))})});

    // headerAnchor has no children of its own. verticalColumn and columnAnchor pass it to bx.c,
    // which is why it is built before them. mainLayout also holds it as its first child.
    com.google.android.libraries.navigation.internal.ng.e headerAnchor = new com.google.android.libraries.navigation.internal.ng.e(RelativeLayout.class,
        new com.google.android.libraries.navigation.internal.ng.m[] {
            new com.google.android.libraries.navigation.internal.ng.aa(f),
            com.google.android.libraries.navigation.internal.nb.ah.aa(com.google.android.libraries.navigation.internal.nb.bx.e()),
            com.google.android.libraries.navigation.internal.nb.ah.ac(com.google.android.libraries.navigation.internal.nb.cy.b(new cw())),
            com.google.android.libraries.navigation.internal.nb.ah.R(wrapContent)});

    // roundedSection wraps a RoundedFrameLayout that gets x through TOP_CORNER_RADIUS and takes
    // its content from a yt d binder paired with cz. It is built before anchoredSection, which
    // passes it to bx.c, and it is also a direct child of the root.
    com.google.android.libraries.navigation.internal.ng.e roundedSection = new com.google.android.libraries.navigation.internal.ng.e(RelativeLayout.class,
        new com.google.android.libraries.navigation.internal.ng.m[] {
            new com.google.android.libraries.navigation.internal.ng.aa(d_3),
            com.google.android.libraries.navigation.internal.nb.ah.G(new cx()),
            com.google.android.libraries.navigation.internal.nb.ah.aa(com.google.android.libraries.navigation.internal.nb.bx.e()),
            com.google.android.libraries.navigation.internal.nb.ah.ac(com.google.android.libraries.navigation.internal.nb.cy.b(new cy())),
            com.google.android.libraries.navigation.internal.nb.ah.R(wrapContent),
            com.google.android.libraries.navigation.internal.nb.ah.aw(I),
            com.google.android.libraries.navigation.internal.nb.ah.au(I),
            new com.google.android.libraries.navigation.internal.ng.e(RoundedFrameLayout.class,
                new com.google.android.libraries.navigation.internal.ng.m[] {
                    com.google.android.libraries.navigation.internal.nb.ah.ae(matchParent),
                    com.google.android.libraries.navigation.internal.nb.ah.R(wrapContent),
                    com.google.android.libraries.navigation.internal.nb.cf.f(com.google.android.apps.gmm.base.views.linear.h.TOP_CORNER_RADIUS, x, RoundedFrameLayout.a_4),
                    com.google.android.libraries.navigation.internal.nb.ah.c(new d(), new cz())})});

    // cf.b gets the dg condition and two placements, bx.c(roundedSection) and bx.e().
    // anchoredSection is therefore placed either against roundedSection or by bx.e(). mainLayout
    // in turn passes anchoredSection to bx.c.
    com.google.android.libraries.navigation.internal.ng.e anchoredSection = new com.google.android.libraries.navigation.internal.ng.e(RelativeLayout.class,
        new com.google.android.libraries.navigation.internal.ng.m[] {
            new com.google.android.libraries.navigation.internal.ng.aa(m),
            com.google.android.libraries.navigation.internal.nb.cf.b(new dg(),
                com.google.android.libraries.navigation.internal.nb.ah.aa(com.google.android.libraries.navigation.internal.nb.bx.c(roundedSection)),
                com.google.android.libraries.navigation.internal.nb.ah.aa(com.google.android.libraries.navigation.internal.nb.bx.e())),
            com.google.android.libraries.navigation.internal.nb.ah.ac(com.google.android.libraries.navigation.internal.nb.cy.b(new dh())),
            com.google.android.libraries.navigation.internal.nb.ah.R(wrapContent)});

    // One overlayFrame object is listed as a child in three parents: the LinearLayout inside
    // compassPanel, overlayPanel and the footer row. Its two ah.b binders each get a new di, one
    // paired with dj for yt.t and one with dk for yt.r.
    com.google.android.libraries.navigation.internal.ng.e overlayFrame = new com.google.android.libraries.navigation.internal.ng.e(FrameLayout.class,
        new com.google.android.libraries.navigation.internal.ng.m[] {
            com.google.android.libraries.navigation.internal.nb.ah.ae(wrapContent),
            com.google.android.libraries.navigation.internal.nb.ah.R(wrapContent),
            com.google.android.libraries.navigation.internal.nb.ah.b(new com.google.android.libraries.navigation.internal.yt.t(),
                new di(),
                new dj()),
            com.google.android.libraries.navigation.internal.nb.ah.b(new com.google.android.libraries.navigation.internal.yt.r(),
                new di(),
                new dk())});

    // The array is sized for exactly ten entries and filled by index. Slots 0 to 3 and 6 to 9 are
    // attributes, slot 4 is the compass view and slot 5 is its LinearLayout. Adding an entry means
    // raising the size too, or the extra index throws ArrayIndexOutOfBoundsException.
    com.google.android.libraries.navigation.internal.ng.m[] compassPanelAttrs = new com.google.android.libraries.navigation.internal.ng.m[10];
    compassPanelAttrs[0] = com.google.android.libraries.navigation.internal.nb.ah.G(com.google.android.libraries.navigation.internal.nb.cy.b(new dl()));
    compassPanelAttrs[1] = com.google.android.libraries.navigation.internal.nb.ah.ae(wrapContent);
    compassPanelAttrs[2] = com.google.android.libraries.navigation.internal.nb.ah.R(matchParent);
    compassPanelAttrs[3] = com.google.android.libraries.navigation.internal.nb.ah.aW(com.google.android.libraries.navigation.internal.nb.cy.b(new bu()));
    // The compass view is tagged a_5 so that other nodes can name it. It is placed with bx.f() and
    // gets r through both ah.ad and ah.Q, so those two values stay equal unless one of them is
    // given another field.
    com.google.android.libraries.navigation.internal.ng.m[] compassAttrs = {
        new com.google.android.libraries.navigation.internal.ng.aa(a_5),
        com.google.android.libraries.navigation.internal.nb.ah.G(new bv()),
        com.google.android.libraries.navigation.internal.nb.ah.aa(com.google.android.libraries.navigation.internal.nb.bx.f()),
        com.google.android.libraries.navigation.internal.nb.ah.ad(r),
        com.google.android.libraries.navigation.internal.nb.ah.Q(r),
        com.google.android.libraries.navigation.internal.nb.ah.Z(s),
        com.google.android.libraries.navigation.internal.nb.ah.V(t)};
    int compassValue = CompassButtonView.g;
    compassPanelAttrs[4] = new com.google.android.libraries.navigation.internal.ng.e(CompassButtonView.class, compassAttrs);
    // This LinearLayout is placed with bx.i(a_5), naming the compass view by its tag rather than
    // by its spec object. It holds the shared overlayFrame and takes its condition from cy.b(bw).
    compassPanelAttrs[5] = new com.google.android.libraries.navigation.internal.ng.e(LinearLayout.class,
        new com.google.android.libraries.navigation.internal.ng.m[] {
            new com.google.android.libraries.navigation.internal.ng.aa(q),
            overlayFrame,
            com.google.android.libraries.navigation.internal.nb.ah.ae(wrapContent),
            com.google.android.libraries.navigation.internal.nb.ah.R(wrapContent),
            com.google.android.libraries.navigation.internal.nb.ah.V(R),
            com.google.android.libraries.navigation.internal.nb.bi.b(com.google.android.libraries.navigation.internal.nb.cy.b(new bw())),
            com.google.android.libraries.navigation.internal.nb.ah.aa(com.google.android.libraries.navigation.internal.nb.bx.i(a_5), com.google.android.libraries.navigation.internal.nb.bx.f()),
            com.google.android.libraries.navigation.internal.nb.ah.ay(Q)});
    // mainLayout also receives by, bz, ca and cb in these same four attribute calls, each as a new
    // instance. A change to one of these classes affects both nodes.
    compassPanelAttrs[6] = com.google.android.libraries.navigation.internal.nb.ah.av(new by());
    compassPanelAttrs[7] = com.google.android.libraries.navigation.internal.nb.ah.ax(new bz());
    compassPanelAttrs[8] = com.google.android.libraries.navigation.internal.nb.ah.at(new ca());
    compassPanelAttrs[9] = com.google.android.libraries.navigation.internal.nb.ah.ar(new cb());
    com.google.android.libraries.navigation.internal.ng.e compassPanel = new com.google.android.libraries.navigation.internal.ng.e(RelativeLayout.class, compassPanelAttrs);

    // Both ImageViews, the one in iconFrame and the one in imagePanel, receive this same resource
    // id through ah.aH.
    Integer imageResource = com.google.android.libraries.navigation.internal.f.d.m;
    // iconFrame and its ImageView each get their own helper, cc and cd. iconFrame applies the T,
    // T, U triple through aw, au and as, the same way contentFrame and imagePanel do.
    com.google.android.libraries.navigation.internal.ng.e iconFrame = new com.google.android.libraries.navigation.internal.ng.e(FrameLayout.class,
        new com.google.android.libraries.navigation.internal.ng.m[] {
            new com.google.android.libraries.navigation.internal.ng.aa(b_3),
            com.google.android.libraries.navigation.internal.nb.ah.F(new cc()),
            com.google.android.libraries.navigation.internal.nb.ah.ae(wrapContent),
            com.google.android.libraries.navigation.internal.nb.ah.R(wrapContent),
            com.google.android.libraries.navigation.internal.nb.ah.aw(T),
            com.google.android.libraries.navigation.internal.nb.ah.au(T),
            com.google.android.libraries.navigation.internal.nb.ah.as(U),
            new com.google.android.libraries.navigation.internal.ng.e(ImageView.class,
                new com.google.android.libraries.navigation.internal.ng.m[] {
                    com.google.android.libraries.navigation.internal.nb.ah.F(new cd()),
                    com.google.android.libraries.navigation.internal.nb.ah.aH(imageResource),
                    com.google.android.libraries.navigation.internal.nb.ah.ae(wrapContent),
                    com.google.android.libraries.navigation.internal.nb.ah.R(wrapContent)})});

    // contentFrame passes Boolean.FALSE to both ah.u and ah.w, and its content comes from a vx.ao
    // binder paired with cg. verticalColumn also passes FALSE to ah.u.
    com.google.android.libraries.navigation.internal.ng.e contentFrame = new com.google.android.libraries.navigation.internal.ng.e(FrameLayout.class,
        new com.google.android.libraries.navigation.internal.ng.m[] {
            new com.google.android.libraries.navigation.internal.ng.aa(n),
            com.google.android.libraries.navigation.internal.nb.ah.G(new cf()),
            com.google.android.libraries.navigation.internal.nb.ah.ae(matchParent),
            com.google.android.libraries.navigation.internal.nb.ah.R(wrapContent),
            com.google.android.libraries.navigation.internal.nb.ah.aw(T),
            com.google.android.libraries.navigation.internal.nb.ah.au(T),
            com.google.android.libraries.navigation.internal.nb.ah.as(U),
            com.google.android.libraries.navigation.internal.nb.ah.u(Boolean.FALSE),
            com.google.android.libraries.navigation.internal.nb.ah.w(Boolean.FALSE),
            com.google.android.libraries.navigation.internal.nb.ah.d(new com.google.android.libraries.navigation.internal.vx.ao(), new cg())});

    // labelPadding is a new g(12) value used for all four arguments of ah.ap. Its literal matches
    // u's, but it is a separate value.
    com.google.android.libraries.navigation.internal.nl.a labelPadding = com.google.android.libraries.navigation.internal.nl.a.g(12);
    // The middle frame's background is built by ac.e.d from two values derived from this one
    // resource id. The second of them also receives the color resource f.b.s through j.f and j.h.
    int backgroundResource = com.google.android.libraries.navigation.internal.f.d.o;
    Integer transparentColor = android.R.color.transparent;
    // labelFrame nests three FrameLayouts around one TextView tagged i. The layers are the padded
    // outer frame, the frame with the composed background, and the frame whose BACKGROUND_COLOR is
    // Android's transparent color resource. The TextView takes TEXT from dt.h.av, DRAWABLE_START
    // from dt.c.r and an nb.o built on ci.
    com.google.android.libraries.navigation.internal.ng.e labelFrame = new com.google.android.libraries.navigation.internal.ng.e(FrameLayout.class,
        new com.google.android.libraries.navigation.internal.ng.m[] {
            com.google.android.libraries.navigation.internal.nb.ah.G(new ch()),
            new com.google.android.libraries.navigation.internal.ng.aa(j_3),
            com.google.android.libraries.navigation.internal.nb.ah.ae(wrapContent),
            com.google.android.libraries.navigation.internal.nb.ah.R(wrapContent),
            com.google.android.libraries.navigation.internal.nb.ah.ap(labelPadding, labelPadding, labelPadding, labelPadding),
            new com.google.android.libraries.navigation.internal.ng.e(FrameLayout.class,
                new com.google.android.libraries.navigation.internal.ng.m[] {
                    com.google.android.libraries.navigation.internal.nb.ah.ae(wrapContent),
                    com.google.android.libraries.navigation.internal.nb.ah.R(wrapContent),
                    com.google.android.libraries.navigation.internal.nb.ah.p(com.google.android.libraries.navigation.internal.ac.e.d(j.g(backgroundResource),
                        j.h(backgroundResource, j.f(com.google.android.libraries.navigation.internal.f.b.s)))),
                    new com.google.android.libraries.navigation.internal.ng.e(FrameLayout.class,
                        new com.google.android.libraries.navigation.internal.ng.m[] {
                            com.google.android.libraries.navigation.internal.nb.ah.ae(wrapContent),
                            com.google.android.libraries.navigation.internal.nb.ah.R(wrapContent),
                            com.google.android.libraries.navigation.internal.nb.cf.e(com.google.android.libraries.navigation.internal.nb.e.BACKGROUND_COLOR, transparentColor),
                            new com.google.android.libraries.navigation.internal.ng.e(TextView.class,
                                new com.google.android.libraries.navigation.internal.ng.m[] {
                                    new com.google.android.libraries.navigation.internal.ng.aa(i),
                                    com.google.android.libraries.navigation.internal.nb.ah.ae(wrapContent),
                                    com.google.android.libraries.navigation.internal.nb.ah.Q(v),
                                    com.google.android.libraries.navigation.internal.nb.ah.O(8388691),
                                    com.google.android.libraries.navigation.internal.nb.ah.H(16),
                                    com.google.android.libraries.navigation.internal.nb.ah.aw(com.google.android.libraries.navigation.internal.nl.a.g(6)),
                                    com.google.android.libraries.navigation.internal.nb.ah.au(com.google.android.libraries.navigation.internal.nl.a.g(14)),
                                    com.google.android.libraries.navigation.internal.nb.cf.e(com.google.android.libraries.navigation.internal.nb.e.TEXT,
                                        j.m(com.google.android.libraries.navigation.internal.dt.h.av)),
                                    com.google.android.libraries.navigation.internal.nb.ah.al(new com.google.android.libraries.navigation.internal.nb.o(new ci())),
                                    com.google.android.libraries.navigation.internal.nb.cf.e(com.google.android.libraries.navigation.internal.nb.e.DRAWABLE_START,
                                        j.g(com.google.android.libraries.navigation.internal.dt.c.r)),
                                    com.google.android.libraries.navigation.internal.t.e.d(),
                                    com.google.android.libraries.navigation.internal.nb.ah.aN(com.google.android.libraries.navigation.internal.ac.e.b(j.f(com.google.android.libraries.navigation.internal.s.a.d),
                                        com.google.android.libraries.navigation.internal.t.a.r())),
                                    com.google.android.libraries.navigation.internal.nb.ah.p(com.google.android.libraries.navigation.internal.t.d.b())})})})});

    // 80 is the value of Android's Gravity.BOTTOM. bottomBar passes it to both ah.O and ah.H.
    Integer bottomGravity = 80;
    // ck is the only helper in a() built with a reference to this dm instance. bottomBar's content
    // comes from an ha binder paired with cl.
    com.google.android.libraries.navigation.internal.ng.e bottomBar = new com.google.android.libraries.navigation.internal.ng.e(RelativeLayout.class,
        new com.google.android.libraries.navigation.internal.ng.m[] {
            new com.google.android.libraries.navigation.internal.ng.aa(h_2),
            com.google.android.libraries.navigation.internal.nb.bi.b(com.google.android.libraries.navigation.internal.nb.cy.b(new ck(this))),
            com.google.android.libraries.navigation.internal.nb.ah.ae(matchParent),
            com.google.android.libraries.navigation.internal.nb.ah.R(wrapContent),
            com.google.android.libraries.navigation.internal.nb.ah.O(bottomGravity),
            com.google.android.libraries.navigation.internal.nb.ah.H(bottomGravity),
            com.google.android.libraries.navigation.internal.nb.ah.c(new ha(), new cl())});

    // extraFrame has no binder or children here, only tag k and the wrap-content pair.
    com.google.android.libraries.navigation.internal.ng.e extraFrame = new com.google.android.libraries.navigation.internal.ng.e(FrameLayout.class,
        new com.google.android.libraries.navigation.internal.ng.m[] {
            new com.google.android.libraries.navigation.internal.ng.aa(k),
            com.google.android.libraries.navigation.internal.nb.ah.ae(wrapContent),
            com.google.android.libraries.navigation.internal.nb.ah.R(wrapContent)});

    // verticalColumn is placed against headerAnchor with bx.g(). Its five children are listed in
    // the order bottomBar, contentFrame, iconFrame, labelFrame, extraFrame. If ng.e adds children
    // in array order, reordering this list changes their sequence in the LinearLayout.
    com.google.android.libraries.navigation.internal.ng.e verticalColumn = new com.google.android.libraries.navigation.internal.ng.e(LinearLayout.class,
        new com.google.android.libraries.navigation.internal.ng.m[] {
            com.google.android.libraries.navigation.internal.nb.ah.ao(1),
            com.google.android.libraries.navigation.internal.nb.ah.ae(matchParent),
            com.google.android.libraries.navigation.internal.nb.ah.R(wrapContent),
            com.google.android.libraries.navigation.internal.nb.ah.aa(com.google.android.libraries.navigation.internal.nb.bx.c(headerAnchor), com.google.android.libraries.navigation.internal.nb.bx.g()),
            com.google.android.libraries.navigation.internal.nb.ah.u(Boolean.FALSE),
            com.google.android.libraries.navigation.internal.nb.ah.aW(com.google.android.libraries.navigation.internal.nb.cy.b(new cm())),
            bottomBar, contentFrame, iconFrame, labelFrame, extraFrame});

    // columnAnchor has no children, like headerAnchor. It positions against headerAnchor with
    // bx.f(), and overlayPanel and imagePanel then position against columnAnchor. This forms the
    // chain headerAnchor, then columnAnchor, then those two panels.
    com.google.android.libraries.navigation.internal.ng.e columnAnchor = new com.google.android.libraries.navigation.internal.ng.e(RelativeLayout.class,
        new com.google.android.libraries.navigation.internal.ng.m[] {
            new com.google.android.libraries.navigation.internal.ng.aa(l_2),
            com.google.android.libraries.navigation.internal.nb.ah.ae(wrapContent),
            com.google.android.libraries.navigation.internal.nb.ah.R(wrapContent),
            com.google.android.libraries.navigation.internal.nb.ah.aa(com.google.android.libraries.navigation.internal.nb.bx.c(headerAnchor), com.google.android.libraries.navigation.internal.nb.bx.f())});

    // Both of these are plain attributes that belong only to overlayPanel. The placement passes
    // columnAnchor with bx.f(), the same rule imagePanel uses.
    com.google.android.libraries.navigation.internal.ng.y overlayVisibility = com.google.android.libraries.navigation.internal.nb.bi.b(com.google.android.libraries.navigation.internal.nb.cy.b(new cn()));
    com.google.android.libraries.navigation.internal.ng.w overlayPlacement = com.google.android.libraries.navigation.internal.nb.ah.aa(com.google.android.libraries.navigation.internal.nb.bx.c(columnAnchor),
        com.google.android.libraries.navigation.internal.nb.bx.f());
    // overlayPanel takes S through ah.as and R through ah.au and ah.aw. Its only child is the
    // shared overlayFrame.
    com.google.android.libraries.navigation.internal.ng.e overlayPanel = new com.google.android.libraries.navigation.internal.ng.e(RelativeLayout.class,
        new com.google.android.libraries.navigation.internal.ng.m[] {
            com.google.android.libraries.navigation.internal.nb.ah.ae(wrapContent),
            com.google.android.libraries.navigation.internal.nb.ah.R(wrapContent),
            com.google.android.libraries.navigation.internal.nb.ah.as(S),
            com.google.android.libraries.navigation.internal.nb.ah.au(R),
            com.google.android.libraries.navigation.internal.nb.ah.aw(R),
            overlayPlacement, overlayVisibility, overlayFrame});

    // imagePanel and its inner ImageView each get a separate co_2 instance, so a change to co_2
    // affects both levels at once.
    com.google.android.libraries.navigation.internal.ng.e imagePanel = new com.google.android.libraries.navigation.internal.ng.e(RelativeLayout.class,
        new com.google.android.libraries.navigation.internal.ng.m[] {
            new com.google.android.libraries.navigation.internal.ng.aa(p),
            com.google.android.libraries.navigation.internal.nb.ah.G(new co_2()),
            com.google.android.libraries.navigation.internal.nb.ah.aa(com.google.android.libraries.navigation.internal.nb.bx.c(columnAnchor), com.google.android.libraries.navigation.internal.nb.bx.f()),
            com.google.android.libraries.navigation.internal.nb.ah.ae(wrapContent),
            com.google.android.libraries.navigation.internal.nb.ah.R(wrapContent),
            com.google.android.libraries.navigation.internal.nb.ah.au(T),
            com.google.android.libraries.navigation.internal.nb.ah.as(U),
            com.google.android.libraries.navigation.internal.nb.ah.aw(T),
            new com.google.android.libraries.navigation.internal.ng.e(ImageView.class,
                new com.google.android.libraries.navigation.internal.ng.m[] {
                    com.google.android.libraries.navigation.internal.nb.ah.G(new co_2()),
                    com.google.android.libraries.navigation.internal.nb.ah.aH(imageResource),
                    com.google.android.libraries.navigation.internal.nb.ah.ae(wrapContent),
                    com.google.android.libraries.navigation.internal.nb.ah.R(wrapContent)})});

    // trailingPanel is tagged g, takes its condition from cq and is placed with bx.e(). It is the
    // last child of the root.
    com.google.android.libraries.navigation.internal.ng.e trailingPanel = new com.google.android.libraries.navigation.internal.ng.e(RelativeLayout.class,
        new com.google.android.libraries.navigation.internal.ng.m[] {
            new com.google.android.libraries.navigation.internal.ng.aa(g),
            com.google.android.libraries.navigation.internal.nb.ah.G(new cq()),
            com.google.android.libraries.navigation.internal.nb.ah.aa(com.google.android.libraries.navigation.internal.nb.bx.e()),
            com.google.android.libraries.navigation.internal.nb.ah.ae(matchParent),
            com.google.android.libraries.navigation.internal.nb.ah.R(wrapContent)});

    // mainLayout lists headerAnchor before the nodes that reference it. Its two cf.b entries
    // choose its own placement. The cr condition picks between bx.j(stepCard) and bx.h(). The l.b
    // lambda, casting its state to dq, picks between bx.e() and bx.c(anchoredSection).
    com.google.android.libraries.navigation.internal.ng.e mainLayout = new com.google.android.libraries.navigation.internal.ng.e(RelativeLayout.class,
        new com.google.android.libraries.navigation.internal.ng.m[] {
            headerAnchor, imagePanel, overlayPanel, verticalColumn, columnAnchor,
            com.google.android.libraries.navigation.internal.nb.cf.b(new cr(),
                com.google.android.libraries.navigation.internal.nb.ah.aa(com.google.android.libraries.navigation.internal.nb.bx.j(stepCard)),
                com.google.android.libraries.navigation.internal.nb.ah.aa(com.google.android.libraries.navigation.internal.nb.bx.h())),
            com.google.android.libraries.navigation.internal.nb.cf.b((state, context) -> l.b((dq)state, context),
                com.google.android.libraries.navigation.internal.nb.ah.aa(com.google.android.libraries.navigation.internal.nb.bx.e()),
                com.google.android.libraries.navigation.internal.nb.ah.aa(com.google.android.libraries.navigation.internal.nb.bx.c(anchoredSection))),
            com.google.android.libraries.navigation.internal.nb.ah.av(new by()),
            com.google.android.libraries.navigation.internal.nb.ah.ax(new bz()),
            com.google.android.libraries.navigation.internal.nb.ah.at(new ca()),
            com.google.android.libraries.navigation.internal.nb.ah.ar(new cb())});

    // These three conditions are each created once. The same objects are shared by de, df and
    // every ng.r entry in the footer row, so all of those read the same condition instance.
    com.google.android.libraries.navigation.internal.nb.db marginCondition = com.google.android.libraries.navigation.internal.nb.cy.b(new db());
    // Worked case: with compactCondition true and marginCondition false, the footer row gets
    // ah.Z(P) = 171, a first ah.X of g(0), a nested ah.X of u = 12, and a placement chosen by df
    // from both conditions.
    com.google.android.libraries.navigation.internal.nb.db compactCondition = com.google.android.libraries.navigation.internal.nb.cy.b(new dc());
    // Worked case: with compactCondition false and marginCondition true, the row gets ah.Z(O) =
    // 238, and both ah.X entries resolve to t = 20. bottomMarginCondition on its own picks ah.V
    // between R (8) and g(0).
    com.google.android.libraries.navigation.internal.nb.db bottomMarginCondition = com.google.android.libraries.navigation.internal.nb.cy.b(new dd());
    // Each r entry picks its first or second attribute depending on the given condition.
    com.google.android.libraries.navigation.internal.ng.m[] footerRowAttrs = {
        new com.google.android.libraries.navigation.internal.ng.aa(q),
        com.google.android.libraries.navigation.internal.nb.bi.b(new de(marginCondition, bottomMarginCondition, compactCondition)),
        com.google.android.libraries.navigation.internal.nb.ah.aa(com.google.android.libraries.navigation.internal.nb.bx.h()),
        com.google.android.libraries.navigation.internal.nb.ah.ae(wrapContent),
        com.google.android.libraries.navigation.internal.nb.ah.R(wrapContent),
        new com.google.android.libraries.navigation.internal.ng.r(compactCondition,
            com.google.android.libraries.navigation.internal.nb.ah.Z(P),
            com.google.android.libraries.navigation.internal.nb.ah.Z(O)),
        new com.google.android.libraries.navigation.internal.ng.r(marginCondition,
            com.google.android.libraries.navigation.internal.nb.ah.X(t),
            com.google.android.libraries.navigation.internal.nb.ah.X(com.google.android.libraries.navigation.internal.nl.a.g(0))),
        new com.google.android.libraries.navigation.internal.ng.r(bottomMarginCondition,
            com.google.android.libraries.navigation.internal.nb.ah.V(R),
            com.google.android.libraries.navigation.internal.nb.ah.V(com.google.android.libraries.navigation.internal.nl.a.g(0))),
        new com.google.android.libraries.navigation.internal.ng.r(compactCondition,
            com.google.android.libraries.navigation.internal.nb.ah.X(u),
            new com.google.android.libraries.navigation.internal.ng.r(marginCondition,
                com.google.android.libraries.navigation.internal.nb.ah.X(t),
                com.google.android.libraries.navigation.internal.nb.ah.X(com.google.android.libraries.navigation.internal.nl.a.g(0)))),
        new com.google.android.libraries.navigation.internal.ng.r(new df(marginCondition, compactCondition),
            com.google.android.libraries.navigation.internal.nb.ah.aa(com.google.android.libraries.navigation.internal.nb.bx.g()),
            com.google.android.libraries.navigation.internal.nb.ah.aa(com.google.android.libraries.navigation.internal.nb.bx.f())),
        overlayFrame};

    // The root RelativeLayout takes seven children: the footer LinearLayout, mainLayout,
    // anchoredSection, roundedSection, stepCard, compassPanel and trailingPanel. anchoredSection,
    // roundedSection and stepCard are the same objects that other nodes pass to bx.c and bx.j, so
    // each serves as both a child and a reference.
    return new com.google.android.libraries.navigation.internal.ng.e(RelativeLayout.class,
        new com.google.android.libraries.navigation.internal.ng.m[] {
            new com.google.android.libraries.navigation.internal.ng.e(LinearLayout.class, footerRowAttrs),
            mainLayout,
            anchoredSection,
            roundedSection,
            stepCard,
            compassPanel,
            trailingPanel});
  }
  static {
    // Runs once when the class initializes. cy.b wraps a ce and a cp into the db values that
    // stepCard's TURN_CARD_STEP_STYLE and TURN_CARD_STEP_DIMENSIONS entries reuse across every
    // call to a().
    X = com.google.android.libraries.navigation.internal.nb.cy.b(new ce());
    Y = com.google.android.libraries.navigation.internal.nb.cy.b(new cp());
  }
}
