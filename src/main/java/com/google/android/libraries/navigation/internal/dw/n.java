/*
 * Builds a declarative description of a confirmation layout: a FrameLayout whose two LinearLayout
 * panels each get a fade from h, the first showing a progress indicator, a label and a single-line
 * truncated text, the second an ImageView and a label. The helpers c, h and i supply the repeated
 * pieces: a styled label TextView, a fade between a 1.0 and a 0.0 state, and an
 * OvershootInterpolator transition whose shown state can carry a callback such as i, which starts
 * an animated drawable. a() assembles the tree anew on each call, b() returns the fixed identifier
 * b_3, and a_5 is shared with i for reporting a missing drawable.
 */
package com.google.android.libraries.navigation.internal.dw;

import android.text.TextUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.libraries.navigation.internal.nb.br;
import com.google.android.libraries.navigation.internal.nb.cf;
import com.google.android.libraries.navigation.internal.nb.db;

public final class n extends br<com.google.android.libraries.navigation.internal.wo.a> implements com.google.android.libraries.navigation.internal.aaf.e
{
  /**
   * Shared by both panels: the same 54.0 value goes to ah.ay and ah.as in each, so changing it
   * changes the two panels alike.
   */
  private static final com.google.android.libraries.navigation.internal.nl.ap c_3 = com.google.android.libraries.navigation.internal.nl.z.b(54.0d);
  /**
   * Public because i reads it to report when its animated drawable cannot be created; it is built
   * from this class's fully qualified name.
   */
  public static final com.google.android.libraries.navigation.internal.aap.j a_5 = com.google.android.libraries.navigation.internal.aap.j.e("com.google.android.libraries.navigation.internal.dw.n");
  /**
   * Fixed identifier handed out by b(); every call returns this same instance.
   */
  private static final com.google.android.libraries.navigation.internal.zb.a b_3 = com.google.android.libraries.navigation.internal.zb.a.d("ReportIncidentPromptConfirmationLayout");

  /**
   * Creates a common layout for TextViews with labels.
   */
  private static com.google.android.libraries.navigation.internal.ng.g c(
          com.google.android.libraries.navigation.internal.ng.m initializedWithLabel)
  {
    // The caller's initializer is appended after the nine shared settings, so nl.a.g(8), the two
    // t.c.k() values and the 18 passed to nl.a.i are common to both label TextViews built here.
    return new com.google.android.libraries.navigation.internal.ng.e(TextView.class, new com.google.android.libraries.navigation.internal.ng.m[] {
            com.google.android.libraries.navigation.internal.nb.ah.ae(-2),
            com.google.android.libraries.navigation.internal.nb.ah.R(-2),
            com.google.android.libraries.navigation.internal.nb.ah.Z(com.google.android.libraries.navigation.internal.nl.a.g(8)),
            com.google.android.libraries.navigation.internal.nb.ah.X(com.google.android.libraries.navigation.internal.t.c.k()),
            com.google.android.libraries.navigation.internal.nb.ah.V(com.google.android.libraries.navigation.internal.t.c.k()),
            com.google.android.libraries.navigation.internal.nb.ah.aK(4),
            com.google.android.libraries.navigation.internal.t.e.k(),
            com.google.android.libraries.navigation.internal.t.e.j(),
            com.google.android.libraries.navigation.internal.nb.ah.aP(com.google.android.libraries.navigation.internal.nl.a.i(18)),
            initializedWithLabel});
  }

  /**
   * Creates common fade transition between input states.
   *
   * @param initialState start of transition
   * @return fade transition
   */
  private static com.google.android.libraries.navigation.internal.ng.k h(
          db initialState)
  {
    // The shown state sets a to 1.0, passes 300 to both c and b, and attaches an f as g; the
    // hidden state below differs only by a of 0.0 and b of 0.
    com.google.android.libraries.navigation.internal.nb.ag shownAnimation = com.google.android.libraries.navigation.internal.y.d.a();
    shownAnimation.a = 1.0F;
    shownAnimation.c(300L);
    shownAnimation.b(300);
    shownAnimation.g = new f();
    // All fields are set before a() turns the builder into the ng.w state handed to ng.r.
    com.google.android.libraries.navigation.internal.ng.w shownState = shownAnimation.a();
    com.google.android.libraries.navigation.internal.nb.ag hiddenAnimation = com.google.android.libraries.navigation.internal.y.d.a();
    hiddenAnimation.a = 0.0F;
    // Only a and b are set here, so c and g stay as y.d.a() supplies them.
    hiddenAnimation.b(0);
    com.google.android.libraries.navigation.internal.ng.w hiddenState = hiddenAnimation.a();
    // ah.l(0) precedes the ng.r entry, and ng.r takes the initial state, then the shown state,
    // then the hidden one; swapping the last two would attach the 1.0 settings to the hidden side.
    return new com.google.android.libraries.navigation.internal.ng.k(new com.google.android.libraries.navigation.internal.ng.m[] {
            com.google.android.libraries.navigation.internal.nb.ah.l(0),
            new com.google.android.libraries.navigation.internal.ng.r(
                    initialState,
                    shownState,
                    hiddenState)});
  }

  /**
   * Creates common overshoot transition between input states.
   *
   * @param initialState start of transition
   * @return overshoot transition
   */
  private static com.google.android.libraries.navigation.internal.ng.k i(
          db initialState,
          com.google.android.libraries.navigation.internal.nb.af animation)
  {
    // Unlike h, the shown builder here comes from the ag constructor rather than y.d.a(), while
    // the hidden builder still comes from y.d.a().
    com.google.android.libraries.navigation.internal.nb.ag shownAnimation = new com.google.android.libraries.navigation.internal.nb.ag();
    // e_3 and f are both 1.0 here and both 0.0 in the hidden state, so the two values stay equal
    // in either state.
    shownAnimation.f = shownAnimation.e_3 = 1.0F;
    shownAnimation.c(400L);
    shownAnimation.b(300);
    // OvershootInterpolator makes an animation run past its end value and then settle back onto
    // it.
    shownAnimation.b = new OvershootInterpolator();
    // animation may be null, as for the progress indicator; the second panel's ImageView passes an
    // i, which starts the animated drawable.
    shownAnimation.g = animation;
    com.google.android.libraries.navigation.internal.ng.w shownState = shownAnimation.a();
    com.google.android.libraries.navigation.internal.nb.ag hiddenAnimation = com.google.android.libraries.navigation.internal.y.d.a();
    hiddenAnimation.e_3 = 0.0F;
    hiddenAnimation.f = 0.0F;
    hiddenAnimation.b(0);
    com.google.android.libraries.navigation.internal.ng.w hiddenState = hiddenAnimation.a();
    // ah.aC(0.0f) and ah.aD(0.0f) come first, then ng.r with the initial, shown and hidden states
    // in that order.
    return new com.google.android.libraries.navigation.internal.ng.k(new com.google.android.libraries.navigation.internal.ng.m[] {
            com.google.android.libraries.navigation.internal.nb.ah.aC(0.0f),
            com.google.android.libraries.navigation.internal.nb.ah.aD(0.0f),
            new com.google.android.libraries.navigation.internal.ng.r(
                    initialState,
                    shownState,
                    hiddenState)});
  }

  /**
   * Each call builds a fresh tree of new ng.e nodes and transition objects, while c_3 is reused
   * across calls.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.ng.g a()
  {
    // ah.d pairs the ProgressBar description from m with a c instance and returns an ng.j to which
    // more settings are added below.
    com.google.android.libraries.navigation.internal.ng.j progressIndicator = com.google.android.libraries.navigation.internal.nb.ah.d(new m(),
            new c());
    // The progress indicator gets a PROGRESS_DRAWABLE binding to a d instance and an overshoot
    // transition from i(new b(), null), so its shown state carries no callback.
    progressIndicator.a(new com.google.android.libraries.navigation.internal.ng.m[] {
            cf.c(
                    com.google.android.libraries.navigation.internal.nb.e.PROGRESS_DRAWABLE,
                    new d()),
            i(new b(),
                    null)});
    // One nl.a.g(16) instance is reused for all four arguments of ah.ap on the second panel's
    // ImageView.
    com.google.android.libraries.navigation.internal.nl.a iconPadding = com.google.android.libraries.navigation.internal.nl.a.g(16);
    // The root FrameLayout holds two LinearLayout panels with matching settings: ae(-1), R(-2),
    // H(17), the shared c_3 values, D(true), u(false) and a fade from h. The first, configured
    // through ah.M(new b()), stacks the progress indicator, a label from c with e, and a nested
    // LinearLayout holding one TextView limited by ah.ah(1) and truncated at its end. The second,
    // configured through ah.aX with b wrapped in nb.aa, shows a 64 by 64 ImageView whose overshoot
    // transition runs i, then a label from c with j; its fade uses g instead of b.
    return new com.google.android.libraries.navigation.internal.ng.e(FrameLayout.class, new com.google.android.libraries.navigation.internal.ng.m[] {
            com.google.android.libraries.navigation.internal.nb.ah.ae(-1),
            com.google.android.libraries.navigation.internal.nb.ah.R(-2),
            com.google.android.libraries.navigation.internal.aa.a.a(
                    com.google.android.libraries.navigation.internal.kh.aa.k(com.google.android.libraries.navigation.internal.aho.i.i)),
            new com.google.android.libraries.navigation.internal.ng.e(
                    LinearLayout.class, new com.google.android.libraries.navigation.internal.ng.m[] {
                    com.google.android.libraries.navigation.internal.nb.ah.M(new b()),
                    com.google.android.libraries.navigation.internal.nb.ah.ao(1),
                    com.google.android.libraries.navigation.internal.nb.ah.ae(-1),
                    com.google.android.libraries.navigation.internal.nb.ah.R(-2),
                    com.google.android.libraries.navigation.internal.nb.ah.H(17),
                    com.google.android.libraries.navigation.internal.nb.ah.ay(c_3),
                    com.google.android.libraries.navigation.internal.nb.ah.as(c_3),
                    com.google.android.libraries.navigation.internal.nb.ah.D(true),
                    com.google.android.libraries.navigation.internal.nb.ah.u(false),
                    h(new b()),
                    progressIndicator,
                    c(com.google.android.libraries.navigation.internal.nb.ah.aI(new e())),
                    new com.google.android.libraries.navigation.internal.ng.e(
                            LinearLayout.class, new com.google.android.libraries.navigation.internal.ng.m[] {
                            com.google.android.libraries.navigation.internal.nb.ah.ae(-1),
                            com.google.android.libraries.navigation.internal.nb.ah.R(-2),
                            com.google.android.libraries.navigation.internal.nb.ah.O(17),
                            com.google.android.libraries.navigation.internal.nb.ah.H(17),
                            com.google.android.libraries.navigation.internal.aa.a.a(
                                    com.google.android.libraries.navigation.internal.kh.aa.k(com.google.android.libraries.navigation.internal.aho.i.y)),
                            com.google.android.libraries.navigation.internal.nb.ah.r(com.google.android.libraries.navigation.internal.kd.b.a),
                            new com.google.android.libraries.navigation.internal.ng.e(TextView.class, new com.google.android.libraries.navigation.internal.ng.m[] {
                                    com.google.android.libraries.navigation.internal.nb.ah.ae(-2),
                                    com.google.android.libraries.navigation.internal.nb.ah.R(-2),
                                    com.google.android.libraries.navigation.internal.t.e.h(),
                                    com.google.android.libraries.navigation.internal.nb.ah.B(TextUtils.TruncateAt.END),
                                    com.google.android.libraries.navigation.internal.nb.ah.ah(1),
                                    com.google.android.libraries.navigation.internal.nb.ah.aK(4),
                                    com.google.android.libraries.navigation.internal.nb.ah.aN(com.google.android.libraries.navigation.internal.kd.b.d),
                                    com.google.android.libraries.navigation.internal.nb.ah.aJ(
                                            com.google.android.libraries.navigation.internal.dt.h.be)}),
                            com.google.android.libraries.navigation.internal.nb.ah.aw(
                                    com.google.android.libraries.navigation.internal.nl.a.g(20)),
                            com.google.android.libraries.navigation.internal.nb.ah.au(
                                    com.google.android.libraries.navigation.internal.nl.a.g(20)),
                            com.google.android.libraries.navigation.internal.nb.ah.Z(com.google.android.libraries.navigation.internal.t.c.d()),
                            com.google.android.libraries.navigation.internal.nb.ah.X(com.google.android.libraries.navigation.internal.nl.a.g(20)),
                            com.google.android.libraries.navigation.internal.nb.ah.V(com.google.android.libraries.navigation.internal.nl.a.g(20)),
                            com.google.android.libraries.navigation.internal.nb.ah.ak(com.google.android.libraries.navigation.internal.nl.a.g(90)),
                            com.google.android.libraries.navigation.internal.nb.ah.ai(com.google.android.libraries.navigation.internal.t.c.b()),
                            com.google.android.libraries.navigation.internal.nb.ah.al(
                                    new com.google.android.libraries.navigation.internal.nb.o(new a()))})}),
            new com.google.android.libraries.navigation.internal.ng.e(
                    LinearLayout.class, new com.google.android.libraries.navigation.internal.ng.m[] {
                    com.google.android.libraries.navigation.internal.nb.ah.aX(
                            new com.google.android.libraries.navigation.internal.nb.aa(new b())),
                    com.google.android.libraries.navigation.internal.nb.ah.ao(1),
                    com.google.android.libraries.navigation.internal.nb.ah.ae(-1),
                    com.google.android.libraries.navigation.internal.nb.ah.R(-2),
                    com.google.android.libraries.navigation.internal.nb.ah.H(17),
                    com.google.android.libraries.navigation.internal.nb.ah.ay(c_3),
                    com.google.android.libraries.navigation.internal.nb.ah.as(c_3),
                    com.google.android.libraries.navigation.internal.nb.ah.D(true),
                    com.google.android.libraries.navigation.internal.nb.ah.u(false),
                    h(new g()),
                    new com.google.android.libraries.navigation.internal.ng.e(
                            ImageView.class, new com.google.android.libraries.navigation.internal.ng.m[] {
                            com.google.android.libraries.navigation.internal.nb.ah.Q(
                                    com.google.android.libraries.navigation.internal.nl.a.g(64)),
                            com.google.android.libraries.navigation.internal.nb.ah.ad(
                                    com.google.android.libraries.navigation.internal.nl.a.g(64)),
                            com.google.android.libraries.navigation.internal.nb.ah.Z(com.google.android.libraries.navigation.internal.nl.a.g(8)),
                            com.google.android.libraries.navigation.internal.nb.ah.T(com.google.android.libraries.navigation.internal.nl.a.g(8)),
                            com.google.android.libraries.navigation.internal.nb.ah.ap(
                                    iconPadding,
                                    iconPadding,
                                    iconPadding,
                                    iconPadding),
                            i(new h(), new i()),
                            com.google.android.libraries.navigation.internal.nb.ah.p(
                                    com.google.android.libraries.navigation.internal.nl.aj.a(com.google.android.libraries.navigation.internal.t.a.c()))}),
                    c(com.google.android.libraries.navigation.internal.nb.ah.aI(new j()))})});
  }

  @Override
  public final com.google.android.libraries.navigation.internal.zb.a b()
  {
    // Returns the same b_3 instance on every call.
    return b_3;
  }
}
