/*
 * Implements a turn-card step container: a FrameLayout that inflates a layout resource and then
 * drives four optional child views found in it, namely the short step content, the long step
 * content, a lane guidance list and a button sheet. Each child is looked up lazily and cached in
 * an Optional field. Every re-inflation clears those caches and replays the last step. setStep
 * pushes a NavStep and TurnCardState into each child, then calls applyColors and applyPadding.
 * setTurnCardViewSettings can swap the inflated layout and line resources. applyShape builds the
 * rounded background and a stroke-inset clip path, which onDraw clips to and onSizeChanged
 * recomputes.
 */
package com.google.android.libraries.geo.navcore.turncard.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.collect.CornerSet;
import com.google.android.libraries.navigation.internal.collect.CornerSetDefaults;
import com.google.android.libraries.navigation.internal.res.TurnCardIds;
import com.google.android.libraries.navigation.internal.res.TurnCardLayouts;
import com.google.android.libraries.navigation.internal.tripdata.AlertAction;
import com.google.android.libraries.navigation.internal.tripdata.LaneGuidance;
import com.google.android.libraries.navigation.internal.tripdata.LaneGuidanceHolder;
import com.google.android.libraries.navigation.internal.tripdata.NavStep;
import com.google.android.libraries.navigation.internal.turncard.CardStyle;
import com.google.android.libraries.navigation.internal.turncard.Insets2;
import com.google.android.libraries.navigation.internal.turncard.ThemeColors;
import com.google.android.libraries.navigation.internal.turncard.TurnCardColors;
import com.google.android.libraries.navigation.internal.turncard.TurnCardDimensions;
import com.google.android.libraries.navigation.internal.turncard.TurnCardLogger;
import com.google.android.libraries.navigation.internal.turncard.TurnCardSettings;
import com.google.android.libraries.navigation.internal.turncard.TurnCardTextStyle;
import com.google.android.libraries.navigation.internal.util.RtlUtil;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.ShapeAppearancePathProvider;

import java.util.Optional;
import java.util.stream.IntStream;

/**
 * Turn card step view container layout holding the step content, lane guidance and button sheet.
 */
public final class TurnCardStepInstructionContainerLayout extends FrameLayout {
  /**
   * Kept for inflating layouts and for the right-to-left check in applyShape.
   */
  private final Context context;
  /**
   * Static, so one path provider is shared by all instances; it is used only to write the outline
   * into clipPath.
   */
  private static final ShapeAppearancePathProvider pathProvider = new ShapeAppearancePathProvider();
  /**
   * Rounded outline inset by the current stroke width; updateCornerPath rewrites it and onDraw
   * clips to it.
   */
  private final Path clipPath = new Path();
  /**
   * Last model built by applyShape; updateCornerPath derives its inset corner sizes from this
   * field, so it must be current before that call.
   */
  private ShapeAppearanceModel shapeModel = ShapeAppearanceModel.builder().build();
  /**
   * Created on the first applyShape call and reused after that, so later calls only retint and
   * reshape it.
   */
  private MaterialShapeDrawable shapeDrawable;
  /**
   * Corners listed here are drawn square (radius 0) by applyShape, whatever radius cornerRadii
   * gives them.
   */
  public CornerSet corners = CornerSetDefaults.DEFAULT;
  public TurnCardDimensions dimensions;
  /**
   * Several methods cast this to TurnCardViewStateImpl, so any other TurnCardState implementation
   * makes them throw ClassCastException.
   */
  public TurnCardState turnCardStep = TurnCardState.builder().build();
  /**
   * Null until setStep runs; inflateLayout replays a step only when this is non-null.
   */
  public NavStep navStep;
  /**
   * Kept so a re-inflation can replay the step; setStep casts it to LaneGuidanceHolder when the
   * state's icon is REAL_TIME.
   */
  private AlertAction stepSource = AlertAction.DEFAULT;
  /**
   * Supplies the corner radii, focus stroke and alpha level, and is also the style object handed
   * to both content layouts.
   */
  public CardStyle cornerRadii = CardStyle.builder().build();
  /**
   * Written only by onMeasure. It is 1 when nothing had to be hidden and shouldShowEta holds, 2
   * when lane guidance was hidden to make room and shouldShowEta holds, and 3 otherwise.
   */
  public int layoutMode = 3;
  public TurnCardSettings settings = TurnCardSettings.builder().build();
  /**
   * -1 means no settings layout has been applied yet. The constructor inflates the default
   * container without recording it here, so the first setTurnCardViewSettings call inflates again
   * unless its resource is also -1.
   */
  private int appliedLayoutRes = -1;
  /**
   * -1 means no multi-line resource has been pushed into the step content yet.
   */
  private int appliedLineRes = -1;
  /**
   * These caches are emptied on every inflation. An empty value is searched for again on the next
   * getter call, so a child that is missing is looked up repeatedly rather than remembered as
   * absent.
   */
  private Optional<TurnCardStepInstructionContentLayout> stepContent = Optional.empty();
  private Optional<TurnCardLongStepInstructionContentLayout> longContent = Optional.empty();
  private Optional<TurnCardLaneGuidanceListView> laneGuidance = Optional.empty();
  private Optional<TurnCardButtonSheetView> buttonSheet = Optional.empty();
  private Optional<LinearLayout> container = Optional.empty();

  public TurnCardStepInstructionContainerLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    int flags = CornerSet.FLAGS;
    this.context = context;
    dimensions = TurnCardDimensions.builder(context).build();
    // navStep is still null here, so this inflation does not replay a step; the view stays GONE
    // until setStep.
    initLayout();
    // The view starts focusable and focused by default; setStep later narrows this to the current
    // step only.
    initFocus();
  }

  public TurnCardStepInstructionContainerLayout(
      Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    int flags = CornerSet.FLAGS;
    this.context = context;
    dimensions = TurnCardDimensions.builder(context).build();
    initLayout();
    initFocus();
  }

  /** Checks whether the current turn card step is a short step. */
  public static boolean isShortStep(TurnCardState turnCardStep) {
    // A step counts as short when its state is not highlighted. setStep uses this rule and its
    // inverse, so the short content is shown exactly when the long content is hidden.
    TurnCardViewStateImpl state = (TurnCardViewStateImpl) turnCardStep;
    return !state.highlighted;
  }

  /**
   * Same lazy lookup as the other getters, but it goes through TurnCardViewFinder rather than by
   * id.
   */
  private Optional<LinearLayout> getContainer() {
    if (container.isEmpty()) {
      container = TurnCardViewFinder.findContainer(this);
    }
    return container;
  }

  private void initLayout() {
    inflateLayout(context, TurnCardLayouts.turn_card_step_instruction_container);
    // Hidden until setStep makes it visible.
    setVisibility(View.GONE);
  }

  private void initFocus() {
    setFocusState(true);
    setOnFocusChangeListener(new StepFocusChangeListener(this));
  }

  private void setFocusState(boolean focused) {
    setFocusable(focused);
    setFocusedByDefault(focused);
  }

  /**
   * Replaces the whole child tree; every cached child reference is invalid after this call.
   */
  private void inflateLayout(Context context, int layoutId) {
    // Clearing first keeps a single copy of the layout when this is called again with another
    // resource.
    removeAllViews();
    LayoutInflater.from(context).inflate(layoutId, this);
    // The caches must be reset after inflating, because the old children are detached and the
    // getters would otherwise keep returning views that are no longer shown.
    stepContent = Optional.empty();
    longContent = Optional.empty();
    laneGuidance = Optional.empty();
    buttonSheet = Optional.empty();
    container = Optional.empty();
    // Replays the last step, state and source into the fresh children so a layout swap keeps the
    // card's content.
    NavStep step = navStep;
    if (step != null) {
      setStep(step, turnCardStep, stepSource);
    }
  }

  private void updateCornerPath(int strokeWidth) {
    // The bounds are inset by the stroke width on every side: a 200x100 view with stroke 4 gives
    // the rect (4, 4, 196, 96).
    RectF bounds =
        new RectF(
            strokeWidth, strokeWidth, getWidth() - strokeWidth, getHeight() - strokeWidth);
    ShapeAppearanceModel.Builder builder = shapeModel.toBuilder();
    // Each corner shrinks by the stroke width, with a floor of 0, so the clip follows the stroke's
    // inner edge. For example, radius 16 with stroke 4 gives 12, and radius 2 with stroke 4 gives
    // 0.
    builder
        .setTopLeftCornerSize(
            Math.max(
                0,
                shapeModel.getTopLeftCornerSize().getCornerSize(bounds) - strokeWidth))
        .setTopRightCornerSize(
            Math.max(
                0,
                shapeModel.getTopRightCornerSize().getCornerSize(bounds) - strokeWidth))
        .setBottomRightCornerSize(
            Math.max(
                0,
                shapeModel.getBottomRightCornerSize().getCornerSize(bounds) - strokeWidth))
        .setBottomLeftCornerSize(
            Math.max(
                0,
                shapeModel.getBottomLeftCornerSize().getCornerSize(bounds) - strokeWidth));
    // Overwrites clipPath with the outline of the inset model at full interpolation.
    pathProvider.calculatePath(builder.build(), 1, bounds, clipPath);
  }

  private void updateLaneGuidanceVisibility() {
    Optional<TurnCardLaneGuidanceListView> optionalLaneGuidance = getLaneGuidance();
    // Does nothing when the list is absent or no step has been set; otherwise the list is shown
    // exactly when TurnCardUtils.shouldShowEta is true.
    if (optionalLaneGuidance.isPresent() && navStep != null) {
      TurnCardLaneGuidanceListView laneGuidance = optionalLaneGuidance.get();
      boolean enabled = TurnCardUtils.shouldShowEta(turnCardStep, settings);
      laneGuidance.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }
  }

  /** Returns the optional turn card button sheet view. */
  public Optional<TurnCardButtonSheetView> getButtonSheet() {
    if (buttonSheet.isEmpty()) {
      buttonSheet = TurnCardViewFinder.findButtonSheet(this);
    }
    return buttonSheet;
  }

  /** Returns the optional turn card lane guidance list view. */
  public Optional<TurnCardLaneGuidanceListView> getLaneGuidance() {
    if (laneGuidance.isEmpty()) {
      // Yields empty both when no view has this id and when the view has another type, and that
      // empty result is not cached as final.
      View view = findViewById(TurnCardIds.lane_guidance_list);
      laneGuidance =
          view instanceof TurnCardLaneGuidanceListView
              ? Optional.of((TurnCardLaneGuidanceListView) view)
              : Optional.empty();
    }
    return laneGuidance;
  }

  /** Returns the optional turn card long step instruction content view. */
  public Optional<TurnCardLongStepInstructionContentLayout> getLongContent() {
    if (longContent.isEmpty()) {
      View view = findViewById(TurnCardIds.long_step_instruction_content);
      longContent =
          view instanceof TurnCardLongStepInstructionContentLayout
              ? Optional.of((TurnCardLongStepInstructionContentLayout) view)
              : Optional.empty();
    }
    return longContent;
  }

  /** Returns the optional turn card step instruction content view. */
  public Optional<TurnCardStepInstructionContentLayout> getStepContent() {
    if (stepContent.isEmpty()) {
      View view = findViewById(TurnCardIds.step_instruction_content);
      stepContent =
          view instanceof TurnCardStepInstructionContentLayout
              ? Optional.of((TurnCardStepInstructionContentLayout) view)
              : Optional.empty();
    }
    return stepContent;
  }

  public void applyPadding() {
    // The card's start and end margins act as a floor for the horizontal padding of the long
    // content, lane guidance and step content: a start margin of 16 with a start padding of 8
    // gives 16. Button sheet padding is used as given, with no floor.
    Insets2 marginInsets = (Insets2) dimensions.getCardMargins();
    int startMarginMinimum = marginInsets.start;
    int endMarginMinimum = marginInsets.end;
    Optional<TurnCardLongStepInstructionContentLayout> longContent = getLongContent();
    if (longContent.isPresent()) {
      Insets2 longPadding = (Insets2) dimensions.getLongStepPadding();
      longContent
          .get()
          .setPaddingRelative(
              Math.max(longPadding.start, startMarginMinimum),
              longPadding.top,
              Math.max(longPadding.end, endMarginMinimum),
              longPadding.bottom);
    }
    Optional<TurnCardLaneGuidanceListView> laneGuidance = getLaneGuidance();
    if (laneGuidance.isPresent()) {
      Insets2 laneGuidancePadding = (Insets2) dimensions.getLaneGuidancePadding();
      laneGuidance
          .get()
          .setPaddingRelative(
              Math.max(laneGuidancePadding.start, startMarginMinimum),
              laneGuidancePadding.top,
              Math.max(laneGuidancePadding.end, endMarginMinimum),
              laneGuidancePadding.bottom);
      // The lane list also receives the full dimensions object, not only its padding.
      laneGuidance.get().setTurnCardStepDimensions(dimensions);
    }
    Optional<TurnCardButtonSheetView> buttonSheet = getButtonSheet();
    if (buttonSheet.isPresent()) {
      Insets2 buttonSheetPadding = (Insets2) dimensions.getButtonSheetPadding();
      buttonSheet
          .get()
          .setPaddingRelative(
              buttonSheetPadding.start,
              buttonSheetPadding.top,
              buttonSheetPadding.end,
              buttonSheetPadding.bottom);
    }
    Optional<TurnCardStepInstructionContentLayout> stepContent = getStepContent();
    if (stepContent.isPresent()) {
      TurnCardStepInstructionContentLayout layout = stepContent.get();
      // Dimensions are re-applied only when they differ by equals, and the content is marked dirty
      // first.
      if (!layout.dimensions.equals(dimensions)) {
        layout.dirty = true;
        layout.dimensions = dimensions;
        layout.applyDimensions();
      }
      Insets2 stepContentMargin = (Insets2) dimensions.getStepContentPadding();
      stepContent
          .get()
          .setPaddingRelative(
              Math.max(stepContentMargin.start, startMarginMinimum),
              stepContentMargin.top,
              Math.max(stepContentMargin.end, endMarginMinimum),
              stepContentMargin.bottom);
    }
    // Only visible children of the inner container count. The first one gets at least the card's
    // top margin as top padding and the last one at least the bottom margin as bottom padding; a
    // single visible child gets both.
    Optional<LinearLayout> optionalContainer = getContainer();
    if (optionalContainer.isPresent()) {
      int childCount = optionalContainer.get().getChildCount();
      if (childCount > 0) {
        int topPadding = marginInsets.top;
        int bottomPadding = marginInsets.bottom;
        // Both streams find the same first visible index. The result is null when every child is
        // hidden, and then no top padding is changed.
        View child =
            IntStream.range(0, childCount)
                .mapToObj(i -> optionalContainer.get().getChildAt(i))
                .filter(n -> n.getVisibility() == View.VISIBLE)
                .findFirst()
                .isPresent()
                ? optionalContainer
                    .get()
                    .getChildAt(
                        IntStream.range(0, childCount)
                            .filter(i -> optionalContainer.get().getChildAt(i).getVisibility() == View.VISIBLE)
                            .findFirst()
                            .getAsInt())
                : null;
        if (child != null) {
          // Padding is only ever raised here: a top margin of 12 lifts a top padding of 4 to 12
          // but leaves 20 as it is. A child that was first in an earlier call therefore keeps its
          // raised padding.
          int topMargin = Math.max(child.getPaddingTop(), topPadding);
          child.setPaddingRelative(
              child.getPaddingStart(),
              topMargin,
              child.getPaddingEnd(),
              child.getPaddingBottom());
        }
        View lastVisibleChild = null;
        // Scans backwards to find the last visible child.
        for (int i = childCount - 1; i >= 0; i--) {
          if (optionalContainer.get().getChildAt(i).getVisibility() == View.VISIBLE) {
            lastVisibleChild = optionalContainer.get().getChildAt(i);
            break;
          }
        }
        if (lastVisibleChild != null) {
          int marginBottom = Math.max(lastVisibleChild.getPaddingBottom(), bottomPadding);
          lastVisibleChild.setPaddingRelative(
              lastVisibleChild.getPaddingStart(),
              lastVisibleChild.getPaddingTop(),
              lastVisibleChild.getPaddingEnd(),
              marginBottom);
        }
      }
    }
  }

  /**
   * Apply matching colors to card views using current step as the source for the color theme.
   */
  public void applyColors() {
    // The theme colors come from the card style together with the state's maneuver, so the same
    // style can color steps differently.
    ThemeColors colors =
        TurnCardUtils.getColors(cornerRadii, ((TurnCardViewStateImpl) turnCardStep).maneuver);
    // The shape and stroke follow the view's current focus.
    applyShape(hasFocus(), colors);
    Optional<TurnCardStepInstructionContentLayout> stepContent = getStepContent();
    if (stepContent.isPresent()) {
      TurnCardStepInstructionContentLayout layout = stepContent.get();
      // The step content is updated only when its style differs by equals, and is marked dirty
      // before applyStyle.
      if (!layout.style.equals(cornerRadii)) {
        layout.dirty = true;
        layout.style = cornerRadii;
        layout.applyStyle();
      }
    }
    Optional<TurnCardLongStepInstructionContentLayout> longContent = getLongContent();
    if (longContent.isPresent()) {
      TurnCardLongStepInstructionContentLayout layout = longContent.get();
      // The long content compares by reference, so it refreshes for any other style instance, even
      // one that is equal.
      if (layout.style != cornerRadii) {
        layout.style = cornerRadii;
        layout.refresh();
      }
    }
    Optional<TurnCardLaneGuidanceListView> laneGuidance = getLaneGuidance();
    if (laneGuidance.isPresent()) {
      // Lane guidance gets the secondary background. Its icons are tinted with the foreground
      // color through SRC_IN, and the dimmed filter is built from the foreground, background and
      // style alpha level.
      TurnCardColors turnCardColors = (TurnCardColors) colors;
      @ColorInt int imageTint = turnCardColors.foregroundColor;
      @ColorInt int backgroundColor = turnCardColors.secondaryBackgroundColor;
      laneGuidance.get().setBackgroundColor(backgroundColor);
      TurnCardLaneGuidanceListView laneGuidanceView = laneGuidance.get();
      int alphaLevel = cornerRadii.getAlphaLevel();
      PorterDuffColorFilter imageColorFilter =
          new PorterDuffColorFilter(imageTint, PorterDuff.Mode.SRC_IN);
      laneGuidanceView.imageColorFilter = imageColorFilter;
      laneGuidanceView.dimmedColorFilter =
          TurnCardLaneGuidanceListView.createDimmedColorFilter(
              imageTint, backgroundColor, alphaLevel);
      // Redraws the list so the new filters take effect even when its layout is unchanged.
      laneGuidanceView.invalidate();
    }
    Optional<TurnCardButtonSheetView> buttonSheet = getButtonSheet();
    if (buttonSheet.isPresent()) {
      // The button sheet uses the primary background only when the step is emphasized and the
      // applied settings layout is the default container; in every other case it uses the
      // secondary background.
      int layoutRes = this.appliedLayoutRes;
      @ColorInt
      int backgroundColor =
          navStep != null
                  && navStep.isEmphasized()
                  && layoutRes == TurnCardLayouts.turn_card_step_instruction_container
              ? ((TurnCardColors) colors).primaryBackgroundColor
              : ((TurnCardColors) colors).secondaryBackgroundColor;
      buttonSheet.get().setBackgroundColor(backgroundColor);
    }
  }

  /**
   * Sets a rounded corner shape using the original card width and height and specified colors.
   */
  public void applyShape(boolean focused, ThemeColors colors) {
    if (shapeDrawable == null) {
      shapeDrawable = new MaterialShapeDrawable();
    }
    // These radii are start/end-relative and are mapped onto physical corners below.
    int topStartCornerRadius = cornerRadii.getTopStartCornerRadius();
    int topEndCornerRadius = cornerRadii.getTopEndCornerRadius();
    int bottomStartCornerRadius = cornerRadii.getBottomStartCornerRadius();
    int bottomEndCornerRadius = cornerRadii.getBottomEndCornerRadius();
    boolean isRtl = RtlUtil.isRtl(context);
    cornerRadii.hasFocusStroke();
    @ColorInt
    int stroke = ((TurnCardColors) colors).strokeColor;
    // Unfocused, the stroke has width 0 in strokeColor. Focused, it uses focusedStrokeColor and
    // the focus stroke width clamped at 0, or 0 when the style has no focus stroke.
    int strokeWidth = 0;
    if (focused) {
      cornerRadii.hasFocusStroke();
      cornerRadii.getFocusStrokeWidth();
      strokeWidth =
          cornerRadii.hasFocusStroke() ? Math.max(0, cornerRadii.getFocusStrokeWidth()) : 0;
      stroke = ((TurnCardColors) colors).focusedStrokeColor;
    }
    shapeDrawable.setTint(((TurnCardColors) colors).primaryBackgroundColor);
    shapeDrawable.setStroke(strokeWidth, stroke);
    ShapeAppearanceModel.Builder builder = ShapeAppearanceModel.builder();
    // In right-to-left layouts start corners sit on the right: TOP_START in corners squares the
    // top-right corner, and the top-start radius is applied there.
    if (isRtl) {
      builder
          .setTopLeftCornerSize(
              corners.contains(Corner.TOP_END) ? 0 : topEndCornerRadius)
          .setTopRightCornerSize(
              corners.contains(Corner.TOP_START) ? 0 : topStartCornerRadius)
          .setBottomRightCornerSize(
              corners.contains(Corner.BOTTOM_START)
                  ? 0
                  : bottomStartCornerRadius)
          .setBottomLeftCornerSize(
              corners.contains(Corner.BOTTOM_END) ? 0 : bottomEndCornerRadius);
    } else {
      builder
          .setTopLeftCornerSize(
              corners.contains(Corner.TOP_START) ? 0 : topStartCornerRadius)
          .setTopRightCornerSize(
              corners.contains(Corner.TOP_END) ? 0 : topEndCornerRadius)
          .setBottomRightCornerSize(
              corners.contains(Corner.BOTTOM_END) ? 0 : bottomEndCornerRadius)
          .setBottomLeftCornerSize(
              corners.contains(Corner.BOTTOM_START) ? 0 : bottomStartCornerRadius);
    }
    // Order matters here: shapeModel must be stored before updateCornerPath reads it. The drawable
    // then gets the same model, so the stroke and the clip share one outline.
    shapeModel = builder.build();
    updateCornerPath(strokeWidth);
    shapeDrawable.setShapeAppearanceModel(shapeModel);
    setBackground(shapeDrawable);
  }

  @Override
  public void onDraw(Canvas canvas) {
    // The clip is set before super.onDraw, so the drawing that follows on this canvas stays inside
    // the stroke-inset outline.
    canvas.clipPath(clipPath);
    super.onDraw(canvas);
  }

  @Override
  public void onFocusChanged(
      boolean gainFocus, int direction, @Nullable Rect previouslyFocusedRect) {
    // Reads the cached field rather than getButtonSheet, so until a sheet has been looked up no
    // right-focus target is set.
    if (buttonSheet.isPresent()) {
      setNextFocusRightId(TurnCardIds.button_sheet);
    }
    super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Each pass first restores lane guidance visibility, which undoes any hiding done by an
    // earlier pass before measuring.
    updateLaneGuidanceVisibility();
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    Optional<TurnCardStepInstructionContentLayout> stepContent = getStepContent();
    // When the step content reports MEASURED_STATE_TOO_SMALL, visible lane guidance is hidden and
    // the view is measured again to give it room.
    if (!stepContent.isEmpty()
        && (stepContent.get().getMeasuredHeightAndState()
                & View.MEASURED_STATE_TOO_SMALL)
            != 0) {
      Optional<TurnCardLaneGuidanceListView> mLaneGuidanceListView = getLaneGuidance();
      if (mLaneGuidanceListView.isPresent()
          && mLaneGuidanceListView.get().getVisibility() != View.GONE) {
        mLaneGuidanceListView.get().setVisibility(View.GONE);
        layoutMode =
            navStep != null && TurnCardUtils.shouldShowEta(turnCardStep, settings)
                ? 2 : 3;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      }
      // The too-small flag is kept on this view's height even after the second pass, so the parent
      // still learns that space was short.
      setMeasuredDimension(
          getMeasuredWidthAndState(),
          getMeasuredHeightAndState() | View.MEASURED_STATE_TOO_SMALL);
    } else {
      layoutMode =
          navStep != null && TurnCardUtils.shouldShowEta(turnCardStep, settings)
              ? 1 : 3;
    }
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    // Rebuilds the clip path for the new size. The stroke width follows the current focus, the
    // same rule applyShape uses.
    super.onSizeChanged(w, h, oldw, oldh);
    cornerRadii.hasFocusStroke();
    int strokeWidth = 0;
    if (hasFocus()) {
      cornerRadii.hasFocusStroke();
      cornerRadii.getFocusStrokeWidth();
      strokeWidth =
          cornerRadii.hasFocusStroke() ? Math.max(0, cornerRadii.getFocusStrokeWidth()) : 0;
    }
    updateCornerPath(strokeWidth);
  }

  @Override
  public void setMinimumHeight(int minHeight) {
    // The minimum height goes both to the inner container, when one is found, and to this view.
    Optional<LinearLayout> optionalContainer = getContainer();
    if (optionalContainer.isPresent()) {
      optionalContainer.get().setMinimumHeight(minHeight);
    }
    super.setMinimumHeight(minHeight);
  }

  /** Sets turn card step state to be displayed by this view. */
  public void setStep(NavStep navStep, TurnCardState turnCardViewState, AlertAction stepSource) {
    // navStep must be non-null: its content description is read below without a check.
    this.navStep = navStep;
    turnCardStep = turnCardViewState;
    this.stepSource = stepSource;
    boolean currentStep = false;
    setVisibility(View.VISIBLE);
    Optional<TurnCardStepInstructionContentLayout> stepContent = getStepContent();
    if (stepContent.isPresent()) {
      // Exactly one of the short and long content views is shown, decided by the highlighted flag.
      stepContent
          .get()
          .setVisibility(isShortStep(turnCardViewState) ? View.VISIBLE : View.GONE);
      stepContent.get().setStep(navStep, turnCardViewState, stepSource);
    }
    Optional<TurnCardLongStepInstructionContentLayout> longContent = getLongContent();
    if (longContent.isPresent()) {
      TurnCardViewStateImpl state = (TurnCardViewStateImpl) turnCardViewState;
      longContent.get().setVisibility(state.highlighted ? View.VISIBLE : View.GONE);
      TurnCardLongStepInstructionContentLayout longStepInstructionContentLayout =
          longContent.get();
      Optional<TurnCardStepCueContainerLayout> stepCueContainer =
          longStepInstructionContentLayout.getCueContainer();
      if (stepCueContainer.isPresent()) {
        // The step's cue options are cast to CornerSet before being handed to the cue container.
        stepCueContainer
            .get()
            .setStepCueOptions((CornerSet) navStep.getDetails().getCueOptions());
      }
      // The long content takes the new state first and then refreshes from it.
      longStepInstructionContentLayout.state = turnCardViewState;
      longStepInstructionContentLayout.refresh();
    }
    Optional<TurnCardLaneGuidanceListView> laneGuidance = getLaneGuidance();
    Optional<LaneGuidance> mLaneGuidance = Optional.empty();
    // Lane data is chosen only for expanded states. A REAL_TIME icon takes it from stepSource; any
    // other icon takes it from navStep. Otherwise nothing is chosen and the list keeps its
    // previous data.
    TurnCardViewStateImpl state = (TurnCardViewStateImpl) turnCardViewState;
    if (state.expanded) {
      if (state.icon == DataSource.REAL_TIME) {
        mLaneGuidance = (Optional<LaneGuidance>) ((LaneGuidanceHolder) stepSource).laneGuidance;
      } else {
        mLaneGuidance = navStep.getLaneGuidance();
      }
    }
    if (laneGuidance.isPresent() && mLaneGuidance.isPresent()) {
      TurnCardLaneGuidanceListView laneGuidanceView = laneGuidance.get();
      LaneGuidance guidance = mLaneGuidance.get();
      // Compares by reference, so passing the same guidance instance again skips rebuilding the
      // lane views.
      if (guidance != laneGuidanceView.laneGuidance) {
        laneGuidanceView.laneGuidance = guidance;
        laneGuidanceView.updateLaneViews();
        laneGuidanceView.requestLayout();
      }
    }
    // Visibility is set after the data, using the new state and the current settings.
    updateLaneGuidanceVisibility();
    Optional<TurnCardButtonSheetView> buttonSheet = getButtonSheet();
    if (buttonSheet.isPresent()) {
      buttonSheet.get().setCompact(state.compact);
      buttonSheet.get().setReversed(state.reversed);
    }
    setContentDescription(navStep.getContentDescription());
    this.navStep = navStep;
    // Colors are applied before padding; both read the visibilities and step set above.
    applyColors();
    applyPadding();
    // Only a state whose maneuver is CURRENT_STEP stays focusable and focused by default.
    currentStep = state.maneuver == StepSelection.CURRENT_STEP;
    setFocusState(currentStep);
  }

  public void setTurnCardViewLogger(TurnCardLogger logger) {
    // Lane guidance and long content each cause one log call when present; step content binds the
    // logger to its primary and secondary views.
    Optional<TurnCardLaneGuidanceListView> laneGuidance = getLaneGuidance();
    if (laneGuidance.isPresent()) {
      laneGuidance.get();
      logger.log();
    }
    Optional<TurnCardStepInstructionContentLayout> stepContent = getStepContent();
    if (stepContent.isPresent()) {
      TurnCardStepInstructionContentLayout layout = stepContent.get();
      TurnCardStepInstructionContentLayout.bindLogger(logger, layout.primaryView);
      TurnCardStepInstructionContentLayout.bindLogger(logger, layout.secondaryView);
    }
    Optional<TurnCardLongStepInstructionContentLayout> longContent = getLongContent();
    if (longContent.isPresent()) {
      longContent.get();
      logger.log();
    }
  }

  public void setTurnCardViewSettings(TurnCardSettings settings) {
    this.settings = settings;
    // A new layout resource re-inflates the view, which replays the last step. The previously
    // applied line resource is then pushed again, because the freshly inflated step content does
    // not have it.
    int stepInstructionLayout = settings.getLayoutResource();
    if (appliedLayoutRes != stepInstructionLayout) {
      appliedLayoutRes = stepInstructionLayout;
      inflateLayout(context, stepInstructionLayout);
      if (appliedLineRes != -1) {
        Optional<TurnCardStepInstructionContentLayout> stepContent = getStepContent();
        if (stepContent.isPresent()) {
          stepContent.get().setStepInstructionMultiLineLayoutResource(appliedLineRes);
          applyPadding();
        }
      }
    }
    int stepInstructionLine = settings.getMultiLineLayoutResource();
    // A changed line resource is pushed into the current step content, and padding is applied
    // again afterwards.
    if (appliedLineRes != stepInstructionLine) {
      appliedLineRes = stepInstructionLine;
      Optional<TurnCardStepInstructionContentLayout> stepContent = getStepContent();
      if (stepContent.isPresent()) {
        stepContent.get().setStepInstructionMultiLineLayoutResource(appliedLineRes);
        applyPadding();
      }
    }
    Optional<TurnCardLaneGuidanceListView> laneGuidance = getLaneGuidance();
    if (laneGuidance.isPresent()) {
      laneGuidance.get();
    }
    Optional<TurnCardLongStepInstructionContentLayout> longContent = getLongContent();
    if (longContent.isPresent()) {
      TurnCardLongStepInstructionContentLayout layout = longContent.get();
      // The text style is pushed to the long content on every call, with no change check.
      TurnCardTextStyle textStyle = settings.getTextStyle();
      layout.textStyle = textStyle;
      layout.applyTextStyle(textStyle);
    }
    // Runs after any re-inflation so the new children receive the theme colors.
    applyColors();
    Optional<TurnCardStepInstructionContentLayout> stepContent = getStepContent();
    if (stepContent.isPresent()) {
      TurnCardStepInstructionContentLayout layout = stepContent.get();
      // The step content is updated only when its settings differ by equals. The text style is
      // then applied to the primary view, and the settings reach the distance views inside the
      // primary and secondary views.
      if (!layout.settings.equals(settings)) {
        layout.settings = settings;
        layout.dirty = true;
        layout.textStyle = settings.getTextStyle();
        TurnCardStepInstructionContentLayout.applyTextStyle(layout.textStyle, layout.primaryView);
        Optional<TurnCardStepDistanceTextView> primaryDistance =
            TurnCardViewFinder.findDistanceTextView(layout.primaryView);
        if (primaryDistance.isPresent()) {
          primaryDistance.get().setTurnCardViewSettings(settings);
        }
        Optional<TurnCardStepDistanceTextView> secondaryDistance =
            TurnCardViewFinder.findDistanceTextView(layout.secondaryView);
        if (secondaryDistance.isPresent()) {
          secondaryDistance.get().setTurnCardViewSettings(settings);
        }
      }
    }
  }
}
