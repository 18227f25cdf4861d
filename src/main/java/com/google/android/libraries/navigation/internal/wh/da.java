/*
 * Builds, in a(), a nested view-tree description for the layout tagged
 * "VotableTrafficIncidentPromptLayoutV2". A root FrameLayout holds an ImageView and a container
 * FrameLayout. The container holds a card FrameLayout whose last two children are a ProgressBar
 * and a content FrameLayout with a footer inside. Each node is an ng.e built from a view class and
 * an array of ng.m values, and inner nodes are finished first and then stored in a slot of their
 * parent's array. Several properties are bound to instances of the sibling classes cr through cz
 * instead of fixed values, and the static a_5 selects the card's padding group.
 */
package com.google.android.libraries.navigation.internal.wh;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.android.libraries.navigation.internal.nb.db;

public final class da
    extends com.google.android.libraries.navigation.internal.nb.br<com.google.android.libraries.navigation.internal.wo.g>
    implements com.google.android.libraries.navigation.internal.aaf.e {
  private static final com.google.android.libraries.navigation.internal.zb.a b_3 = com.google.android.libraries.navigation.internal.zb.a.d("VotableTrafficIncidentPromptLayoutV2");
  /**
   * Shared side padding from t.c.k(). The footer passes the same value to both Z and T.
   */
  private static final com.google.android.libraries.navigation.internal.nl.ap c_3 = com.google.android.libraries.navigation.internal.t.c.k();

  /**
   * Static condition built by wrapping a cr with cy.b. Because it is static, every build of this
   * layout picks the card padding group from this same object.
   */
  public static final db a_5 = com.google.android.libraries.navigation.internal.nb.cy.b(new cr());

  /**
   * Passed to ah.I on the progress bar.
   */
  private static final Integer d_3 = com.google.android.libraries.navigation.internal.dt.d.j;

  @Override
  public final com.google.android.libraries.navigation.internal.ng.g a() {
    // Root slots: 0 and 1 hold width and height, 2 the ImageView node, 3 and 4 w/u(false), and 5
    // the container node. The array length must match the slots filled, since an unassigned slot
    // stays null.
    com.google.android.libraries.navigation.internal.ng.m[] rootProperties = new com.google.android.libraries.navigation.internal.ng.m[6];
    // The local names mark -1 and -2 as the values Android's LayoutParams uses for MATCH_PARENT
    // and WRAP_CONTENT.
    Integer matchParent = -1;
    com.google.android.libraries.navigation.internal.ng.w rootWidth = com.google.android.libraries.navigation.internal.nb.ah.ae(matchParent);
    Integer zero = 0;
    rootProperties[0] = rootWidth;
    Integer wrapContent = -2;
    rootProperties[1] = com.google.android.libraries.navigation.internal.nb.ah.R(wrapContent);
    Class<ImageView> imageViewClass = ImageView.class;
    com.google.android.libraries.navigation.internal.ng.m[] imageProperties = {com.google.android.libraries.navigation.internal.nb.ah.ae(matchParent),
        com.google.android.libraries.navigation.internal.nb.ah.R(wrapContent),
        com.google.android.libraries.navigation.internal.nb.ah.aH(com.google.android.libraries.navigation.internal.dt.c.v)};
    com.google.android.libraries.navigation.internal.ng.g imageNode = new com.google.android.libraries.navigation.internal.ng.e(imageViewClass,
        imageProperties);
    // Added through e() after the ImageView node is built instead of through its array. The
    // binding wraps a cs with cy.b, the same way a_5 wraps cr.
    imageNode.e(com.google.android.libraries.navigation.internal.nb.ah.F(com.google.android.libraries.navigation.internal.nb.cy.b(new cs())));
    rootProperties[2] = imageNode;
    Boolean falseValue = Boolean.FALSE;
    rootProperties[3] = com.google.android.libraries.navigation.internal.nb.ah.w(falseValue);
    rootProperties[4] = com.google.android.libraries.navigation.internal.nb.ah.u(falseValue);
    // Container slots 0 to 3 hold ac(ct), wrap height and w/u(false). Slot 4 receives the card
    // node only near the end of the method.
    com.google.android.libraries.navigation.internal.ng.m[] containerProperties = new com.google.android.libraries.navigation.internal.ng.m[5];
    containerProperties[0] = com.google.android.libraries.navigation.internal.nb.ah.ac(new ct());
    containerProperties[1] = com.google.android.libraries.navigation.internal.nb.ah.R(wrapContent);
    containerProperties[2] = com.google.android.libraries.navigation.internal.nb.ah.w(falseValue);
    containerProperties[3] = com.google.android.libraries.navigation.internal.nb.ah.u(falseValue);
    // Card slots 0 to 12 are single or conditional properties, 13 is the ProgressBar node and 14
    // is the content FrameLayout, so the progress bar comes before the content in this array.
    com.google.android.libraries.navigation.internal.ng.m[] cardProperties = new com.google.android.libraries.navigation.internal.ng.m[15];
    Boolean trueValue = Boolean.TRUE;
    cardProperties[0] = com.google.android.libraries.navigation.internal.nb.ah.t(trueValue);
    cardProperties[1] = com.google.android.libraries.navigation.internal.nb.ah.ae(matchParent);
    cardProperties[2] = com.google.android.libraries.navigation.internal.nb.ah.R(wrapContent);
    cardProperties[3] = com.google.android.libraries.navigation.internal.nb.ah.ai(com.google.android.libraries.navigation.internal.nl.j.k(com.google.android.libraries.navigation.internal.dt.b.a));
    cardProperties[4] = com.google.android.libraries.navigation.internal.nb.ah.Z(com.google.android.libraries.navigation.internal.nl.a.g(5));
    db incidentCondition = da.a_5;
    // Both groups set the same pair, X and V: this one with 8 and the other with 0, each passed
    // through nl.a.g.
    com.google.android.libraries.navigation.internal.ng.m[] expandedPadding = {com.google.android.libraries.navigation.internal.nb.ah.X(com.google.android.libraries.navigation.internal.nl.a.g(8)),
        com.google.android.libraries.navigation.internal.nb.ah.V(com.google.android.libraries.navigation.internal.nl.a.g(8))};
    com.google.android.libraries.navigation.internal.ng.k expandedPaddingGroup = new com.google.android.libraries.navigation.internal.ng.k(expandedPadding);
    com.google.android.libraries.navigation.internal.ng.m[] collapsedPadding = {com.google.android.libraries.navigation.internal.nb.ah.X(com.google.android.libraries.navigation.internal.nl.a.g(0)),
        com.google.android.libraries.navigation.internal.nb.ah.V(com.google.android.libraries.navigation.internal.nl.a.g(0))};
    // Picks one of the two padding groups depending on a_5.
    cardProperties[5] = com.google.android.libraries.navigation.internal.nb.cf.a(incidentCondition, expandedPaddingGroup,
        new com.google.android.libraries.navigation.internal.ng.k(collapsedPadding));
    cardProperties[6] = com.google.android.libraries.navigation.internal.nb.ah.p(com.google.android.libraries.navigation.internal.vt.n.i(com.google.android.libraries.navigation.internal.ac.e.b(com.google.android.libraries.navigation.internal.t.a.r(),
        com.google.android.libraries.navigation.internal.t.a.b())));
    cardProperties[7] = com.google.android.libraries.navigation.internal.nb.ah.A(com.google.android.libraries.navigation.internal.wd.a.a_4);
    cardProperties[8] = com.google.android.libraries.navigation.internal.vt.n.c();
    cardProperties[9] = com.google.android.libraries.navigation.internal.vt.n.h();
    cardProperties[10] = com.google.android.libraries.navigation.internal.nb.ah.D(trueValue);
    cardProperties[11] = com.google.android.libraries.navigation.internal.nb.ah.w(falseValue);
    cardProperties[12] = com.google.android.libraries.navigation.internal.nb.ah.u(falseValue);
    Class<ProgressBar> progressBarClass = ProgressBar.class;
    // Six slots, all assigned below; slot 0 holds the conditional visibility and slot 5 the
    // 82-unit Q value.
    com.google.android.libraries.navigation.internal.ng.m[] progressProperties = new com.google.android.libraries.navigation.internal.ng.m[6];
    // This cu instance drives the ng.r choice. A separate cu instance is created again for
    // contentProperties[0].
    cu progressVisibility = new cu();
    // The local names mark 0 and 8 as the visible and gone values, which are also Android's
    // View.VISIBLE and View.GONE. ng.r receives the cu condition, then the 0 value, then the 8
    // value.
    com.google.android.libraries.navigation.internal.ng.w visibleValue = com.google.android.libraries.navigation.internal.nb.ah.aY(zero);
    com.google.android.libraries.navigation.internal.ng.w goneValue = com.google.android.libraries.navigation.internal.nb.ah.aY(8);
    progressProperties[0] = new com.google.android.libraries.navigation.internal.ng.r(progressVisibility, visibleValue, goneValue);
    progressProperties[1] = com.google.android.libraries.navigation.internal.nb.ah.I(d_3);
    progressProperties[2] = com.google.android.libraries.navigation.internal.nb.ah.H(49);
    progressProperties[3] = com.google.android.libraries.navigation.internal.nb.ah.ad(com.google.android.libraries.navigation.internal.t.c.g());
    progressProperties[4] = com.google.android.libraries.navigation.internal.nb.ah.O(17);
    progressProperties[5] = com.google.android.libraries.navigation.internal.nb.ah.Q(com.google.android.libraries.navigation.internal.nl.a.g(82));
    cardProperties[13] = new com.google.android.libraries.navigation.internal.ng.e(progressBarClass, progressProperties);
    // Content slots: 0 to 4 are bindings and sizes, 5 the animation group, 6 and 7 w/u(false), 8
    // the footer node and 9 a three-part ah.b binding of bb, cy and cz.
    com.google.android.libraries.navigation.internal.ng.m[] contentProperties = new com.google.android.libraries.navigation.internal.ng.m[10];
    contentProperties[0] = com.google.android.libraries.navigation.internal.nb.bi.a(new cu());
    contentProperties[1] = com.google.android.libraries.navigation.internal.nb.ah.ae(matchParent);
    contentProperties[2] = com.google.android.libraries.navigation.internal.nb.ah.R(wrapContent);
    contentProperties[3] = com.google.android.libraries.navigation.internal.aa.a.b(new cv());
    contentProperties[4] = com.google.android.libraries.navigation.internal.nb.ah.m(trueValue);
    // Two-slot group: l(0) first, then the value produced by animation.a().
    com.google.android.libraries.navigation.internal.ng.m[] animationProperties = new com.google.android.libraries.navigation.internal.ng.m[2];
    animationProperties[0] = com.google.android.libraries.navigation.internal.nb.ah.l(zero);
    // The animation gets a = 1.0, b(600) and g = cq before animation.a() is called to fill
    // animationProperties[1]. New settings belong before that call.
    com.google.android.libraries.navigation.internal.nb.ag animation = com.google.android.libraries.navigation.internal.y.d.a();
    animation.a = 1.0F;
    animation.b(600);
    animation.g = new cq();
    // Every node class here is FrameLayout.class. These locals are read only when the nodes are
    // constructed further down.
    Class<FrameLayout> contentClass = FrameLayout.class;
    Class<FrameLayout> cardClass = FrameLayout.class;
    Class<FrameLayout> containerClass = FrameLayout.class;
    Class<FrameLayout> rootClass = FrameLayout.class;
    animationProperties[1] = animation.a();
    contentProperties[5] = new com.google.android.libraries.navigation.internal.ng.k(animationProperties);
    contentProperties[6] = com.google.android.libraries.navigation.internal.nb.ah.w(falseValue);
    contentProperties[7] = com.google.android.libraries.navigation.internal.nb.ah.u(falseValue);
    Class<FrameLayout> footerClass = FrameLayout.class;
    // Footer: full width, wrap height, c_3 for both Z and T, w/u(false), and a two-part ah.d
    // binding of ak and cx in its last slot.
    com.google.android.libraries.navigation.internal.ng.m[] footerProperties = new com.google.android.libraries.navigation.internal.ng.m[8];
    footerProperties[0] = com.google.android.libraries.navigation.internal.nb.bi.a(new cw());
    footerProperties[1] = com.google.android.libraries.navigation.internal.nb.ah.ae(matchParent);
    footerProperties[2] = com.google.android.libraries.navigation.internal.nb.ah.R(wrapContent);
    com.google.android.libraries.navigation.internal.nl.ap sidePadding = da.c_3;
    footerProperties[3] = com.google.android.libraries.navigation.internal.nb.ah.Z(sidePadding);
    footerProperties[4] = com.google.android.libraries.navigation.internal.nb.ah.T(sidePadding);
    footerProperties[5] = com.google.android.libraries.navigation.internal.nb.ah.w(falseValue);
    footerProperties[6] = com.google.android.libraries.navigation.internal.nb.ah.u(falseValue);
    footerProperties[7] = com.google.android.libraries.navigation.internal.nb.ah.d(new ak(), new cx());
    contentProperties[8] = new com.google.android.libraries.navigation.internal.ng.e(footerClass, footerProperties);
    contentProperties[9] = com.google.android.libraries.navigation.internal.nb.ah.b(new bb(), new cy(), new cz());
    // Assembly runs inside out: the content node goes into card slot 14, the card into container
    // slot 4 and the container into root slot 5. Each node is created only after its own array is
    // fully populated.
    cardProperties[14] = new com.google.android.libraries.navigation.internal.ng.e(contentClass, contentProperties);
    containerProperties[4] = new com.google.android.libraries.navigation.internal.ng.e(cardClass, cardProperties);
    rootProperties[5] = new com.google.android.libraries.navigation.internal.ng.e(containerClass, containerProperties);
    return new com.google.android.libraries.navigation.internal.ng.e(rootClass, rootProperties);
  }

  /**
   * Returns the tag created once from the "VotableTrafficIncidentPromptLayoutV2" string in b_3.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.zb.a b() { return b_3; }
}
