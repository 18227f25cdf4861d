/*
 * Image view for a maneuver icon that draws nothing until a maneuver is set. Callers assign the
 * public maneuver and imageSize fields, then call updateDrawable, which asks TurnCardUtils for a
 * drawable built from both.
 */
package com.google.android.libraries.geo.navcore.turncard.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.google.android.libraries.navigation.internal.tripdata.TripPhaseBase;

import java.util.Optional;

public final class TurnCardStepManeuverImageView extends ImageView {

  public Optional<TripPhaseBase> maneuver = Optional.empty();
  /**
   * -1 until assigned; bindStepData stores its resolved maneuver color here before calling
   * updateDrawable.
   */
  public int imageSize = -1;

  public TurnCardStepManeuverImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TurnCardStepManeuverImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void updateDrawable() {
    Optional<Drawable> d = Optional.empty();
    if (maneuver.isPresent()) {
      Resources resources = getContext().getResources();
      d = Optional.of(TurnCardUtils.getManeuverDrawable(resources, maneuver.get(), imageSize));
    }

    // With no maneuver the current drawable is kept rather than cleared.
    if (d.isPresent()) {
      setImageDrawable(d.get());
    }
  }
}
