/*
 * Hosts a compact and an expanded step-instruction layout inside one FrameLayout and shows one of
 * them at a time. setStep binds the step's cues, maneuver and distance into both children, and
 * bindStepData then applies colors and text styles taken from layoutOptions and displayModel.
 * onMeasure picks the compact child when its unconstrained height fits, otherwise the expanded
 * one, and flags MEASURED_STATE_TOO_SMALL when neither fits. needsMeasure and the cached specs
 * decide when that choice is redone.
 */
package com.google.android.libraries.geo.navcore.turncard.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.libraries.navigation.internal.tripdata.AlertAction;
import com.google.android.libraries.navigation.internal.tripdata.NavStep;
import com.google.android.libraries.navigation.internal.turncardresources.LayoutIds;
import com.google.android.libraries.navigation.internal.turncardstyle.CardStyle;
import com.google.android.libraries.navigation.internal.turncardstyle.CardStyleValue;
import com.google.android.libraries.navigation.internal.turncardstyle.CornerRadii;
import com.google.android.libraries.navigation.internal.turncardstyle.TextStyle;
import com.google.android.libraries.navigation.internal.turncardstyle.TextStyleValue;
import com.google.android.libraries.navigation.internal.turncardstyle.TurnCardColors;
import com.google.android.libraries.navigation.internal.turncardstyle.TurnCardDimensions;
import com.google.android.libraries.navigation.internal.turncardstyle.TurnCardLogger;
import com.google.android.libraries.navigation.internal.turncardstyle.TurnCardSettings;

import java.util.Optional;

public final class TurnCardStepInstructionContentLayout extends FrameLayout {
  /**
   * Read by bindStepData to pick colors, so setStep stores the new value before rebinding.
   */
  private TurnCardState layoutOptions =
      TurnCardState.createDefault().build();

  /**
   * Kept only so the layout swap can pass it back to setStep.
   */
  private AlertAction layoutConfig = AlertAction.DEFAULT;
  /**
   * Last bound step; while null, bindStepData leaves the distance text alone and the layout swap
   * skips rebinding.
   */
  private NavStep step;
  public TurnCardDimensions sizes;

  public ViewGroup compactLayout;
  public ViewGroup expandedLayout;

  /**
   * Style model from which bindStepData reads text styles and, together with layoutOptions,
   * colors.
   */
  public CornerRadii displayModel =
      CornerRadii.builder().build();

  /**
   * Max-line settings for the compact child, applied on creation and whenever that child is
   * replaced.
   */
  public CardStyle cueConfig =
          CardStyle.builder().build();

  public TurnCardSettings displayState =
          TurnCardSettings.builder().build();

  /**
   * Forces the next onMeasure to redo the layout choice even if the specs are unchanged; setStep
   * and the layout swap set it, and onMeasure clears it.
   */
  public boolean needsMeasure = true;


  /**
   * Specs of the last pass that chose a layout; a different pair triggers a new choice.
   */
  private int cachedHeightSpec;
  private int cachedWidthSpec;

  public TurnCardStepInstructionContentLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context);
  }

  public TurnCardStepInstructionContentLayout(Context context, AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews(context);
  }

  private void initViews(Context context) {
    // Both children start GONE; onMeasure makes one of them visible.
    compactLayout = inflateCueLayout(context, LayoutIds.compactStepInstruction);
    compactLayout.setVisibility(GONE);
    if (cueConfig != null) {
      applyCueLines(cueConfig, compactLayout);
    }



    expandedLayout = inflateCueLayout(context, LayoutIds.expandedStepInstruction);
    expandedLayout.setVisibility(GONE);
    // applyCueLines copies only the top and bottom counts, so the expanded child's top and bottom
    // cues are held to one line each.
    applyCueLines(
            CardStyle.builder()
            .setTopCueMaxLines(1)
            .setLeadingMaxLines(1)
            .setBottomCueMaxLines(1)
            .setTrailingMaxLines(1)
            .build(), expandedLayout);

    addView(compactLayout);
    addView(expandedLayout);

    // sizes must exist before updateLayoutSizes, which reads it.
    sizes = TurnCardDimensions.fromContext(context).build();
    updateLayoutSizes();
  }

  /**
   * Copies only the top and bottom cue max-line counts onto the cue container in view. config must
   * be a CardStyleValue or the cast throws; a view without a cue container is left unchanged.
   */
  public static void applyCueLines(CardStyle config, ViewGroup view) {
    Optional<TurnCardStepCueContainerLayout> cues = TurnCardViewFinder.findCueContainer(view);
    if (cues.isPresent()) {

      cues.get().setTopCueTextMaxLines(((CardStyleValue) config).topCueMaxLines);
      cues.get().setBottomCueTextMaxLines(((CardStyleValue) config).bottomCueMaxLines);

      cues.get();
      cues.get();
    }
  }

  /**
   * Inflates with no parent, so the root's layout params come from the later addView; a root that
   * is not a ViewGroup throws IllegalStateException.
   */
  private ViewGroup inflateCueLayout(Context context, int layoutId) {
    View instructionView = LayoutInflater.from(context).inflate(layoutId, null);
    if (!(instructionView instanceof ViewGroup)) {
      throw new IllegalStateException();
    }
    ViewGroup vg = (ViewGroup) instructionView;
    bindStepData(vg, displayModel);
    return vg;
  }

  /**
   * Edits the image's existing layout params in place, so the size takes effect on the next layout
   * pass; a missing image or null params leave it unchanged.
   */
  private static void setManeuverSize(ViewGroup view, int width, int height) {
    Optional<TurnCardStepManeuverImageView> maneuver =
        TurnCardViewFinder.findManeuverImageView(view);
    if (maneuver.isPresent()) {
      ViewGroup.LayoutParams params = maneuver.get().getLayoutParams();
      if (params != null) {
        params.width = width;
        params.height = height;
      }
    }
  }

  public void updateLayoutSizes() {
    setManeuverSize(compactLayout, sizes.compactManeuverWidth(), sizes.compactManeuverHeight());
    setManeuverSize(expandedLayout, sizes.expandedManeuverWidth(),
        sizes.expandedManeuverHeight());
  }

  /**
   * Restyles both children, so the hidden one is ready if onMeasure switches to it.
   */
  public void bindDisplayState() {
    bindStepData(compactLayout, displayModel);
    bindStepData(expandedLayout, displayModel);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Otherwise the current visible child is kept and only measured.
    if (cachedHeightSpec != heightMeasureSpec || cachedWidthSpec != widthMeasureSpec
        || needsMeasure) {
      needsMeasure = false;
      cachedHeightSpec = heightMeasureSpec;
      cachedWidthSpec = widthMeasureSpec;

      // With no height limit the compact child is shown without trial measuring.
      if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
        showCompactLayout();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        return;
      }

      // e.g. a 200 px spec with 16 px top and bottom padding leaves 168, so a compact child
      // measuring 180 falls through to the expanded one.
      int availableHeight =
          MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

      int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

      Optional<TurnCardStepCueContainerLayout> maybeCueLayout =
          TurnCardViewFinder.findCueContainer(this);
      if (maybeCueLayout.isPresent()) {
        TurnCardStepCueContainerLayout container = maybeCueLayout.get();
        // The container is put in mode 2 only for the trial measures and set back to mode 1 before
        // the final measure.
        container.setLayoutMode(2);
      }

      compactLayout.measure(widthMeasureSpec, childHeightMeasureSpec);

      boolean useCompactLayout = compactLayout.getMeasuredHeight() <= availableHeight;

      // Switch to the expanded layout when the compact one does not fit.
      if (!useCompactLayout) {

        if (expandedLayout.getVisibility() != VISIBLE) {
          compactLayout.setVisibility(GONE);
          expandedLayout.setVisibility(VISIBLE);
        }
        expandedLayout.measure(widthMeasureSpec, childHeightMeasureSpec);
        // From here useCompactLayout tells whether the expanded child fits; false means neither
        // fits.
        useCompactLayout = expandedLayout.getMeasuredHeight() <= availableHeight;
      } else {
        showCompactLayout();
      }

      if (maybeCueLayout.isPresent()) {
        TurnCardStepCueContainerLayout container = maybeCueLayout.get();
        container.setLayoutMode(1);
      }

      super.onMeasure(widthMeasureSpec, heightMeasureSpec);

      // The expanded child stays shown, and the too-small state on the height asks the parent for
      // more room.
      if (!useCompactLayout) {
        setMeasuredDimension(getMeasuredWidthAndState(),
            getMeasuredHeightAndState() | MEASURED_STATE_TOO_SMALL);
      }
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  private void showCompactLayout() {
    if (compactLayout.getVisibility() != VISIBLE) {
      compactLayout.setVisibility(VISIBLE);
      expandedLayout.setVisibility(GONE);
    }
  }

  /**
   * Styles one child: base text color, distance style and colors, short-text size, cue colors and
   * maneuver tint. Distance style and colors are compared with the view's current values first, so
   * needsUpdate is set only on a change. layoutOptions must be a TurnCardStateValue.
   */
  private void bindStepData(ViewGroup view, CornerRadii model) {

    TurnCardColors colors =
        TurnCardUtils.selectStyle(model, ((TurnCardStateValue) layoutOptions).maneuver);
    int color = colors.textColor;

    Optional<TurnCardStepDistanceTextView> distanceText =
        TurnCardViewFinder.findDistanceTextView(view);
    if (distanceText.isPresent()) {
      TextStyle distanceTextStyle = model.distanceTextStyle();
      TurnCardStepDistanceTextView distanceView = distanceText.get();
      if (!distanceTextStyle.equals(distanceView.textStyle)) {
        distanceView.textStyle = distanceTextStyle;
        distanceView.needsUpdate = true;
        distanceView.setTypeface(((TextStyleValue) distanceTextStyle).typeface);
        distanceView.setDistance(distanceView.distance);
      }
      distanceText.get().setTextColor(color);
      Optional primaryColor = colors.distancePrimaryColor;
      if (!primaryColor.equals(distanceView.primaryColor)) {
        distanceView.primaryColor = primaryColor;
        distanceView.needsUpdate = true;
      }
      Optional secondaryColor = colors.distanceSecondaryColor;
      if (!secondaryColor.equals(distanceView.secondaryColor)) {
        distanceView.secondaryColor = secondaryColor;
        distanceView.needsUpdate = true;
      }

      if (step != null) {
        distanceText.get().setDistance(step.distance());
      }
    }

    Optional<TextView> shortDirectionText = TurnCardViewFinder.findTextView(view);
    if (shortDirectionText.isPresent()) {
      TextStyleValue style = (TextStyleValue) model.bottomCueTextStyle();
      shortDirectionText.get().setTextSize(TypedValue.COMPLEX_UNIT_PX, style.textSizePx);
      shortDirectionText.get().setTextColor(color);
    }

    Optional<TurnCardStepCueContainerLayout> cues = TurnCardViewFinder.findCueContainer(view);
    if (cues.isPresent()) {
      Optional<Integer> overrideColor = colors.cueColorOverride;
      int topCueColor;
      int bottomCueColor;
      // An override color replaces the base text color for both cues.
      if (overrideColor.isPresent()) {
        topCueColor = overrideColor.get();
        bottomCueColor = overrideColor.get();
      } else {
        bottomCueColor = color;
        topCueColor = color;
      }

      colors.topCueSecondaryColor.isPresent();
      colors.bottomCueSecondaryColor.isPresent();

      cues.get().setTopCueStyle(topCueColor, model.topCueTextStyle());
      cues.get().setBottomCueStyle(bottomCueColor, model.bottomCueTextStyle());


    }

    Optional<TurnCardStepManeuverImageView> maneuverImageView =
        TurnCardViewFinder.findManeuverImageView(view);
    if (maneuverImageView.isPresent()) {

      Optional<Integer> imageSize = colors.maneuverColor;
      // Falls back to the base text color; the result goes into imageSize, which updateDrawable
      // passes to getManeuverDrawable.
      int resolvedImageSize = imageSize.isPresent() ? imageSize.get() : color;

      maneuverImageView.get().imageSize = resolvedImageSize;
      maneuverImageView.get().updateDrawable();
    }
  }

  /**
   * Binds both layouts so onMeasure can switch between them without rebinding. opts is stored
   * first because bindStepData reads it. step must not be null. needsMeasure makes the next
   * onMeasure choose the layout again for the new content.
   */
  public void setStep(NavStep step, TurnCardState opts, AlertAction config) {
    needsMeasure = true;
    this.layoutOptions = opts;
    this.layoutConfig = config;
    // Each bindStep call also runs updateLayoutSizes and bindDisplayState over both children.
    bindStep(step, compactLayout);
    bindStep(step, expandedLayout);
  }

  /**
   * Fills one child with cue options, maneuver and distance, then shows the short text only when
   * both the distance text and the cue container are visible.
   */
  private void bindStep(NavStep step, ViewGroup view) {
    Optional<TurnCardStepCueContainerLayout> cues = TurnCardViewFinder.findCueContainer(view);
    if (cues.isPresent()) {
      cues.get().setStepCueOptions(step.cues().toCornerSet());
    }

    Optional<TurnCardStepManeuverImageView> maneuverImageView =
        TurnCardViewFinder.findManeuverImageView(view);
    if (maneuverImageView.isPresent()) {
      maneuverImageView.get().maneuver = Optional.of(step.maneuver());
      maneuverImageView.get().updateDrawable();
    }

    Optional<TurnCardStepDistanceTextView> distanceText =
        TurnCardViewFinder.findDistanceTextView(view);
    if (distanceText.isPresent()) {
      distanceText.get().setDistance(step.distance());
    }

    Optional<TextView> shortTextView = TurnCardViewFinder.findTextView(view);
    if (shortTextView.isPresent()) {
      boolean distanceVisible =
          distanceText.isPresent() && distanceText.get().getVisibility() == VISIBLE;
      boolean cueContainerVisible =
          cues.isPresent() && cues.get().getVisibility() == VISIBLE;
      if (distanceVisible && cueContainerVisible) {
        shortTextView.get().setVisibility(VISIBLE);
      } else {
        shortTextView.get().setVisibility(GONE);
      }
    }
    // Must come before bindDisplayState, which reads step to set the distance.
    this.step = step;
    updateLayoutSizes();
    bindDisplayState();
  }

  /**
   * Replaces the compact child with a new resource and reapplies cueConfig lines. The new child is
   * added after the expanded one and starts GONE, so needsMeasure makes the next onMeasure choose
   * again; the last step, if any, is rebound.
   */
  public void setStepInstructionMultiLineLayoutResource(int layoutResourceId) {
    needsMeasure = true;

    removeView(compactLayout);
    compactLayout = inflateCueLayout(getContext(), layoutResourceId);
    compactLayout.setVisibility(GONE);
    applyCueLines(cueConfig, compactLayout);
    addView(compactLayout);

    if (step != null) {
      setStep(step, this.layoutOptions, this.layoutConfig);
    }
    requestLayout();
    updateLayoutSizes();
  }

  /**
   * Calls logger.log once when view contains a cue text view, and does nothing otherwise.
   */
  public static void applyCallback(TurnCardLogger logger, ViewGroup view) {
    Optional<TextView> shortDirectionTextView = TurnCardViewFinder.findCueTextView(view);
    if (shortDirectionTextView.isPresent()) {
      shortDirectionTextView.get();
      logger.log();
    }
  }
}
