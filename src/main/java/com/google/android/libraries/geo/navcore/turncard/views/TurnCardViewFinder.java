package com.google.android.libraries.geo.navcore.turncard.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.libraries.navigation.internal.uy.b;

import java.util.Optional;

/** Helper class to find views in the turn card. */
final class TurnCardViewFinder {

  /** Finds the turn card step cue text view. */
  public static Optional findCueTextView(View parentView) {
    // Each finder returns empty when the id is absent or the view found is not of the expected
    // type.
    View view = parentView.findViewById(b.a);
    return view instanceof TurnCardStepCueTextView
        ? Optional.of((TurnCardStepCueTextView) view)
        : Optional.empty();
  }

  /** Finds the turn card button sheet view. */
  public static Optional findButtonSheetView(View parentView) {
    View view = parentView.findViewById(b.b);
    return view instanceof TurnCardButtonSheetView
        ? Optional.of((TurnCardButtonSheetView) view)
        : Optional.empty();
  }

  /** Finds the turn card step primary action button. */
  public static Optional findPrimaryButton(View parentView) {
    // If the first id is not found, the alternate id is tried. The type check applies to whichever
    // view was found.
    View view = parentView.findViewById(b.d);
    if (view == null) {
      view = parentView.findViewById(b.e);
    }
    return view instanceof ImageButton ? Optional.of((ImageButton) view) : Optional.empty();
  }

  /** Finds the turn card step secondary action button. */
  public static Optional findSecondaryButton(View parentView) {
    View view = parentView.findViewById(b.f);
    if (view == null) {
      view = parentView.findViewById(b.g);
    }
    return view instanceof ImageButton ? Optional.of((ImageButton) view) : Optional.empty();
  }

  /** Finds a text view of the turn card step. */
  public static Optional findTextView(View parentView) {
    View view = parentView.findViewById(b.i);
    return view instanceof TextView ? Optional.of((TextView) view) : Optional.empty();
  }

  /** Finds the turn card step distance view. */
  public static Optional findDistanceTextView(View parentView) {
    View view = parentView.findViewById(b.j);
    return view instanceof TurnCardStepDistanceTextView
        ? Optional.of((TurnCardStepDistanceTextView) view)
        : Optional.empty();
  }

  /** Finds the turn card step maneuver icon view. */
  public static Optional findManeuverImageView(View parentView) {
    View view = parentView.findViewById(b.n);
    return view instanceof TurnCardStepManeuverImageView
        ? Optional.of((TurnCardStepManeuverImageView) view)
        : Optional.empty();
  }

  /** Finds the turn card step cue container view. */
  public static Optional findCueContainer(View parentView) {
    View view = parentView.findViewById(b.v);
    return view instanceof TurnCardStepCueContainerLayout
        ? Optional.of((TurnCardStepCueContainerLayout) view)
        : Optional.empty();
  }

  /** Finds the turn card step content layout. */
  public static Optional findContentLayout(View parentView) {
    View view = parentView.findViewById(b.x);
    return view instanceof LinearLayout ? Optional.of((LinearLayout) view) : Optional.empty();
  }
}
