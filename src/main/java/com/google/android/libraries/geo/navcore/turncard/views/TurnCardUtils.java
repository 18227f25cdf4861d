/*
 * Stateless helpers for the turn card views. They load drawables, either with an empty-shape
 * fallback or tinted white, and map a maneuver's enum ordinal to a tinted icon. They also pick a
 * style for a step selection and build a TurnCardModel from step data. Two rules decide whether
 * the ETA and duration are shown from a card state and view settings, and a part-by-part
 * comparison tells whether two steps' display segments changed in a way other than distance.
 */
package com.google.android.libraries.geo.navcore.turncard.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;

import com.google.android.libraries.navigation.internal.aan.lv;
import com.google.android.libraries.navigation.internal.tripdata.at;
import com.google.android.libraries.navigation.internal.tripdata.az;
import com.google.android.libraries.navigation.internal.tripdata.bb;
import com.google.android.libraries.navigation.internal.tripdata.bf;
import com.google.android.libraries.navigation.internal.tripdata.bg;
import com.google.android.libraries.navigation.internal.uy.a;
import com.google.android.libraries.navigation.internal.uz.al;

import unnamed.fia;

/** Utility functions for turn card views. */
final class TurnCardUtils {

  /**
   * Only static members, so instantiation is blocked.
   */
  private TurnCardUtils() {}

  /** Loads a drawable with a fallback option. */
  public static Drawable loadDrawable(Resources resources, int drawableId) {
    // A null result is replaced by an empty ShapeDrawable, so callers of this method never get
    // null and can tint or draw the result unchecked.
    Drawable drawable = fia.b(resources, drawableId, null);
    return drawable == null ? new ShapeDrawable() : drawable;
  }

  /** Loads a drawable and tints it white. */
  public static Drawable loadWhiteDrawable(Context context, int drawableId) {
    Drawable drawable = fia.b(context.getResources(), drawableId, null);
    com.google.android.libraries.navigation.internal.aal.aq.q(drawable);
    if (com.google.android.libraries.navigation.internal.ge.g.a(context)) {
      drawable = new com.google.android.libraries.navigation.internal.va.a(drawable);
    }
    // The color -1 is opaque white in ARGB, and SRC_IN keeps the drawable's own alpha while
    // replacing its color, so the shape stays and every visible pixel turns white.
    drawable.setColorFilter(-1, PorterDuff.Mode.SRC_IN);
    return drawable;
  }

  /** Builds a drawable for a given maneuver. */
  public static Drawable getManeuverDrawable(Resources resources, at maneuver, int color) {
    Drawable drawable;
    // The icon is chosen by the position of the maneuver's enum constant, so adding or reordering
    // constants shifts this mapping and the cases must follow the enum order. Ordinals 0 and 62
    // give an empty shape, and ordinals above 66 throw.
    switch (maneuver.a().ordinal()) {
      case 0:
        drawable = new ShapeDrawable();
        break;
      case 1:
        drawable = loadDrawable(resources, a.p);
        break;
      case 2:
        drawable = loadDrawable(resources, a.B);
        break;
      case 3:
        drawable = loadDrawable(resources, a.w);
        break;
      case 4:
        drawable = loadDrawable(resources, a.x);
        break;
      case 5:
        drawable = loadDrawable(resources, a.ax);
        break;
      case 6:
        drawable = loadDrawable(resources, a.ay);
        break;
      case 7:
        drawable = loadDrawable(resources, a.at);
        break;
      case 8:
        drawable = loadDrawable(resources, a.au);
        break;
      case 9:
        drawable = loadDrawable(resources, a.av);
        break;
      case 10:
        drawable = loadDrawable(resources, a.aw);
        break;
      case 11:
        drawable = loadDrawable(resources, a.az);
        break;
      case 12:
        drawable = loadDrawable(resources, a.aA);
        break;
      case 13:
        drawable = loadDrawable(resources, a.S);
        break;
      case 14:
        drawable = loadDrawable(resources, a.T);
        break;
      case 15:
        drawable = loadDrawable(resources, a.O);
        break;
      case 16:
        drawable = loadDrawable(resources, a.P);
        break;
      case 17:
        drawable = loadDrawable(resources, a.Q);
        break;
      case 18:
        drawable = loadDrawable(resources, a.R_2);
        break;
      case 19:
        drawable = loadDrawable(resources, a.M);
        break;
      case 20:
        drawable = loadDrawable(resources, a.N);
        break;
      case 21:
        drawable = loadDrawable(resources, a.U);
        break;
      case 22:
        drawable = loadDrawable(resources, a.V);
        break;
      case 23:
        drawable = loadDrawable(resources, a.I);
        break;
      case 24:
        drawable = loadDrawable(resources, a.J);
        break;
      case 25:
        drawable = loadDrawable(resources, a.E);
        break;
      case 26:
        drawable = loadDrawable(resources, a.F);
        break;
      case 27:
        drawable = loadDrawable(resources, a.G);
        break;
      case 28:
        drawable = loadDrawable(resources, a.H);
        break;
      case 29:
        drawable = loadDrawable(resources, a.C);
        break;
      case 30:
        drawable = loadDrawable(resources, a.D);
        break;
      case 31:
        drawable = loadDrawable(resources, a.K);
        break;
      case 32:
        drawable = loadDrawable(resources, a.L);
        break;
      case 33:
        drawable = loadDrawable(resources, a.u);
        break;
      case 34:
        drawable = loadDrawable(resources, a.v);
        break;
      case 35:
        drawable = loadDrawable(resources, a.z);
        break;
      case 36:
        drawable = loadDrawable(resources, a.A);
        break;
      case 37:
        drawable = loadDrawable(resources, a.y);
        break;
      case 38:
        drawable = loadDrawable(resources, a.ap);
        break;
      case 39:
        drawable = loadDrawable(resources, a.ar);
        break;
      case 40:
        drawable = loadDrawable(resources, a.af);
        break;
      case 41:
        drawable = loadDrawable(resources, a.aj);
        break;
      case 42:
        drawable = loadDrawable(resources, a.ah);
        break;
      case 43:
        drawable = loadDrawable(resources, a.al);
        break;
      case 44:
        drawable = loadDrawable(resources, a.am);
        break;
      case 45:
        drawable = loadDrawable(resources, a.ai);
        break;
      case 46:
        drawable = loadDrawable(resources, a.ag);
        break;
      case 47:
        drawable = loadDrawable(resources, a.ak);
        break;
      case 48:
        drawable = loadDrawable(resources, a.an);
        break;
      case 49:
        drawable = loadDrawable(resources, a.ao);
        break;
      case 50:
        drawable = loadDrawable(resources, a.aq);
        break;
      case 51:
        drawable = loadDrawable(resources, a.W);
        break;
      case 52:
        drawable = loadDrawable(resources, a.aa);
        break;
      case 53:
        drawable = loadDrawable(resources, a.Y);
        break;
      case 54:
        drawable = loadDrawable(resources, a.ac);
        break;
      case 55:
        drawable = loadDrawable(resources, a.ad);
        break;
      case 56:
        drawable = loadDrawable(resources, a.Z);
        break;
      case 57:
        drawable = loadDrawable(resources, a.X);
        break;
      case 58:
        drawable = loadDrawable(resources, a.ab);
        break;
      case 59:
        drawable = loadDrawable(resources, a.ae);
        break;
      case 60:
        drawable = loadDrawable(resources, a.as);
        break;
      case 61:
        // Unlike the other cases, this one skips loadDrawable, so there is no empty-shape fallback
        // for this icon.
        drawable = resources.getDrawable(a.aD);
        break;
      case 62:
        drawable = new ShapeDrawable();
        break;
      case 63:
        drawable = loadDrawable(resources, a.q);
        break;
      case 64:
        drawable = loadDrawable(resources, a.t);
        break;
      case 65:
        drawable = loadDrawable(resources, a.r);
        break;
      case 66:
        drawable = loadDrawable(resources, a.s);
        break;
      // The exception has a null message and cause, so an unknown ordinal fails at once instead of
      // drawing nothing.
      default:
        throw new RuntimeException(null, null);
    }
    // The tint is applied after every branch, including the empty shapes; SRC_IN gives the icon's
    // shape the single given color.
    drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
    return drawable;
  }

  /** Selects the step style for the given step selection. */
  public static com.google.android.libraries.navigation.internal.uz.w selectStyle(
      com.google.android.libraries.navigation.internal.uz.aa style, StepSelection stepSelection) {
    // The first selection constant maps to style.i() and the second to style.j(); any other
    // ordinal falls through to the throw below.
    switch (stepSelection.ordinal()) {
      case 0:
        return style.i();
      case 1:
        return style.j();
    }
    throw new RuntimeException(null, null);
  }

  /** Converts navigation step data into step info object. */
  public static TurnCardModel createStepInfo(az step) {
    // The image, text and style come from the step's c(), g() and b(); the adapter uses this for
    // the step after the one being bound.
    TurnCardModelBuilder builder = TurnCardModel.newBuilder();
    builder.setImage(step.c());
    builder.setText(step.g());
    builder.setStyle(step.b());
    return builder.build();
  }

  /** Returns false when the view settings disable it, else whether the state is expanded. */
  public static boolean shouldShowEta(TurnCardState state, al viewSettings) {
    // The settings flag e() hides the ETA whatever the state; otherwise the ETA shows only on an
    // expanded card.
    if (viewSettings.e()) {
      return false;
    }
    return ((TurnCardStateValue) state).expanded;
  }

  /** Returns false when the view settings disable it, else whether the state is mirrored. */
  public static boolean shouldShowDuration(TurnCardState state, al viewSettings) {
    // The flag f() hides the duration outright. With g() set, it shows only when the card is
    // collapsed and mirrored: mirrored and collapsed gives true, mirrored and expanded gives
    // false. Without g(), mirrored alone decides.
    if (viewSettings.f()) {
      return false;
    }
    TurnCardStateValue value = (TurnCardStateValue) state;
    return viewSettings.g() ? !value.expanded && value.mirrored : value.mirrored;
  }

  /** Checks whether the parts of two segment holders differ, ignoring changes between distances. */
  public static boolean stepsChanged(bb step, bb nextStep) {
    // A different part count is a change at once, and this check also keeps the index loop below
    // within both lists.
    if (((lv) step.a()).c != ((lv) nextStep.a()).c) {
      return true;
    }
    for (int i = 0; i < ((lv) step.a()).c; i++) {
      bg part = (bg) step.a().get(i);
      bg part2 = (bg) nextStep.a().get(i);
      // Parts differ when their type b(), their text e() compared by content, their c() value or
      // the a field of their n value differ.
      if (!part.b().equals(part2.b())
          || !part.e().contentEquals(part2.e())
          || !part.c().equals(part2.c())
          || ((com.google.android.libraries.navigation.internal.sz.n) part.a()).a
              != ((com.google.android.libraries.navigation.internal.sz.n) part2.a()).a) {
        // A difference is ignored only when both parts are DISTANCE parts, so a new distance text
        // alone is not a change, while a DISTANCE part facing a part of another type still is.
        if (!(part.b().equals(bf.DISTANCE) && part2.b().equals(bf.DISTANCE))) {
          return true;
        }
      }
    }
    // Reached when the counts match and only distance parts differ; two steps with no parts also
    // return false.
    return false;
  }
}
