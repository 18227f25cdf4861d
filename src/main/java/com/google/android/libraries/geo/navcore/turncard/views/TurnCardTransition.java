/*
 * Animates the turn card when its current step changes, working on the step-instruction view and
 * the next-step view. Both capture passes store the step view's height and the next-step view's
 * visibility and top-left position in the TransitionValues maps. isTransitionRequired decides
 * which views get an animator. createAnimator then builds one of two animations. The step view
 * gets a two-phase slide, out and then in. The next-step view gets a peek that combines vertical
 * translation, path motion and a fade-slide. Directions use 1 for neutral and 2 or 3 for the two
 * vertical senses.
 */
package com.google.android.libraries.geo.navcore.turncard.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.google.android.libraries.navigation.internal.tripdata.AlertAction;
import com.google.android.libraries.navigation.internal.tripdata.NavStep;
import com.google.android.libraries.navigation.internal.turncard.PeekMode;

import java.util.Optional;

import org.joda.time.Duration;

import unnamed.Transition;
import unnamed.TransitionValues;

public final class TurnCardTransition extends Transition {
    /**
     * The keys carry this class-name prefix so these entries stay apart from other transitions'
     * values in the same map.
     */
    private static final String CLASS_NAME = "com.google.android.libraries.geo.navcore.turncard.views.ae";
    private static final String KEY_NEXT_POSITION = CLASS_NAME + ":next_step_instruction_position";
    private static final String KEY_NEXT_VISIBILITY = CLASS_NAME + ":next_step_instruction_visibility";
    private static final String KEY_STEP_HEIGHT = CLASS_NAME + ":step_instruction_height";
    /**
     * Moves the next-step view along a Path during the peek animation.
     */
    public static final Property POSITION_PROPERTY = new TurnCardPositionProperty(PointF.class);
    private final Duration duration;
    private final boolean animateNextStep;
    private final boolean animateStepChanges;
    public final Optional nextStepView;
    private final PeekDirection peekDirection;
    private final Optional stepView;
    public final NavStep step;
    public final TurnCardState stepState;
    private final NavStep nextStep;
    private final TurnCardState nextStepState;
    private final AlertAction stepConfig;

    public TurnCardTransition(
            NavStep nextStep,
            TurnCardState nextStepState,
            NavStep step,
            TurnCardState stepState,
            AlertAction stepConfig,
            Optional stepView,
            Optional nextStepView,
            boolean animateStepChanges,
            boolean animateNextStep,
            PeekMode peek,
            Duration duration
    ) {
        this.nextStep = nextStep;
        this.nextStepState = nextStepState;
        this.step = step;
        this.stepState = stepState;
        this.stepConfig = stepConfig;
        this.stepView = stepView;
        this.nextStepView = nextStepView;
        this.animateStepChanges = animateStepChanges;
        this.animateNextStep = animateNextStep;
        // Peek ordinal 0 maps to downward and 1 maps to upward; any other ordinal throws.
        int ordinal = peek.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new RuntimeException(null, null);
            }
            this.peekDirection = PeekDirection.PEEK_UPWARD;
        } else {
            this.peekDirection = PeekDirection.PEEK_DOWNWARD;
        }
        this.duration = duration;
    }

    public static final void setChildrenTransitionAlpha(ViewGroup group, float alpha) {
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            group.getChildAt(i).setTransitionAlpha(alpha);
        }
    }

    public static final void setChildrenTranslationY(ViewGroup group, float newY) {
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            group.getChildAt(i).setTranslationY(newY);
        }
    }

    /**
     * Fades and slides a group's children. Action 1 fades out (alpha 1 to 0) and moves from 0 to
     * offset; any other action fades in (0 to 1) and moves from -offset to 0. Direction 2 makes
     * the offset positive and any other value makes it negative. Example: action 1, distance 8,
     * direction 3 gives offset -8, so Y goes 0 to -8; action 2 with the same arguments goes 8 to
     * 0.
     */
    public final Animator createSlideAnimator(ViewGroup group, int action, float distance, int direction, Duration duration) {
        float startAlpha = 0.0f;
        float endAlpha = action != 1 ? 0.0f : 1.0f;
        float targetAlpha = action != 1 ? 1.0f : 0.0f;
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(endAlpha, targetAlpha);
        alphaAnimator.addUpdateListener(new GroupUpdateListener(this, group));
        alphaAnimator.addListener(new GroupEndListener(this, group, targetAlpha));
        float offset = direction != 2 ? -distance : distance;
        float startY = action != 1 ? -offset : startAlpha;
        float endY = startY + offset;
        ValueAnimator translationAnimator = ValueAnimator.ofFloat(startY, endY);
        translationAnimator.addUpdateListener(new TurnCardTransitionUpdateListener(this, group));
        translationAnimator.addListener(new TurnCardAlphaAnimatorListener(this, group, endY));
        // Accelerates on the way out and decelerates on the way in, so the two halves meet at the
        // lowest speed.
        translationAnimator.setInterpolator(action == 1 ? new AccelerateInterpolator() : new DecelerateInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaAnimator, translationAnimator);
        // AnimatorSet.setDuration applies to every child, so both animators run for exactly this
        // duration.
        animatorSet.setDuration(duration.getMillis());
        return animatorSet;
    }

    private final void captureValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        // The step view's height is recorded only when step changes are animated, and the
        // next-step values only when the next step is animated; other views get no entries.
        if (!this.animateStepChanges || !stepView.isPresent() || view != stepView.get()) {
            if (animateNextStep && nextStepView.isPresent() && view == nextStepView.get()) {
                transitionValues.values.put(KEY_NEXT_VISIBILITY, view.getVisibility());
                transitionValues.values.put(KEY_NEXT_POSITION, new PointF(view.getLeft(), view.getTop()));
                return;
            }
            return;
        }
        transitionValues.values.put(KEY_STEP_HEIGHT, view.getBottom() - view.getTop());
    }

    @Override
    public final Animator createAnimator(ViewGroup group, TransitionValues startAlpha, TransitionValues endAlpha) {
        // When either end's values are missing, the method falls through and returns null, so no
        // animation runs.
        if (startAlpha != null && endAlpha != null) {
            // 2 when the step instruction grows, 3 when it shrinks, 1 when its height is unchanged.
            int direction;
            int startHeight;
            int endHeight;
            if (stepView.isPresent()) {
                TransitionValues startStep = getTransitionValues((View) stepView.get(), true);
                TransitionValues endStep = getTransitionValues((View) stepView.get(), false);
                if (startStep != null && endStep != null) {
                    // A missing or non-Integer height counts as 0.
                    startHeight = startStep.values.get(KEY_STEP_HEIGHT) instanceof Integer ? ((Integer) startStep.values.get(KEY_STEP_HEIGHT)).intValue() : 0;
                    endHeight = endStep.values.get(KEY_STEP_HEIGHT) instanceof Integer ? ((Integer) endStep.values.get(KEY_STEP_HEIGHT)).intValue() : 0;
                    if (endHeight > startHeight) {
                        direction = 2;
                    } else if (endHeight < startHeight) {
                        direction = 3;
                    } else {
                        direction = 1;
                    }
                } else {
                    direction = 1;
                    startHeight = 0;
                    endHeight = 0;
                }
            } else {
                direction = 1;
                startHeight = 0;
                endHeight = 0;
            }
            PointF startPoint = new PointF();
            PointF endPoint = new PointF();
            boolean startVisible = false;
            boolean endVisible = false;
            // 8 is View.GONE and 0 is View.VISIBLE, so a missing visibility is read as hidden.
            int endVisibility = 8;
            int slideDirection = 1;
            if (nextStepView.isPresent()) {
                TransitionValues startNext = getTransitionValues((View) nextStepView.get(), true);
                TransitionValues endNext = getTransitionValues((View) nextStepView.get(), false);
                if (startNext != null && endNext != null) {
                    int startVisibility = startNext.values.get(KEY_NEXT_VISIBILITY) instanceof Integer ? ((Integer) startNext.values.get(KEY_NEXT_VISIBILITY)).intValue() : 8;
                    endVisibility = endNext.values.get(KEY_NEXT_VISIBILITY) instanceof Integer ? ((Integer) endNext.values.get(KEY_NEXT_VISIBILITY)).intValue() : 8;
                    startVisible = startVisibility == 0;
                    endVisible = endVisibility == 0;
                    if (startNext.values.get(KEY_NEXT_POSITION) instanceof PointF) {
                        startPoint = (PointF) startNext.values.get(KEY_NEXT_POSITION);
                    }
                    if (endNext.values.get(KEY_NEXT_POSITION) instanceof PointF) {
                        endPoint = (PointF) endNext.values.get(KEY_NEXT_POSITION);
                    }
                    // The next step slides in the peek direction when it appears and back when it disappears.
                    if (endVisible && !startVisible) {
                        slideDirection = peekDirection.appearDirection;
                    } else if (!endVisible && startVisible) {
                        slideDirection = peekDirection.disappearDirection;
                    }
                }
            }
            if (slideDirection == 1) {
                slideDirection = 1;
            }
            // When the step height did not change, the step view follows the next step's slide
            // direction.
            if (direction == 1) {
                direction = slideDirection;
            }
            if (stepView.isPresent() && endAlpha.view == stepView.get()) {
                // The step view gets the new step and a layout request at once. The listener on
                // the slide-out receives the same step, state and config.
                NavStep navStep = step;
                TurnCardState nextState = stepState;
                AlertAction alertAction = stepConfig;
                ((TurnCardStepInstructionContainerLayout) stepView.get()).setStep(navStep, nextState, alertAction);
                ((TurnCardStepInstructionContainerLayout) stepView.get()).requestLayout();
                Duration duration = this.duration;
                Object view = stepView.get();
                // A neutral direction is treated as 3.
                int outDirection = direction == 1 ? 3 : direction;
                TurnCardStepInstructionContainerLayout instructionLayout = (TurnCardStepInstructionContainerLayout) view;
                // Example: at density 2, 16 dp is 32 px, and heights 100 to 180 give max(32, 80) /
                // 2 = 40 px of travel.
                float distance = Math.max(TypedValue.applyDimension(1, 16.0f, instructionLayout.getContext().getResources().getDisplayMetrics()), Math.abs(endHeight - startHeight)) / 2.0f;
                Optional contentLayout = TurnCardViewFinder.findContentLayout((View) view);
                // If no content layout is found, the whole step view is faded and slid.
                ViewGroup contentGroup = (ViewGroup) (contentLayout.isPresent() ? contentLayout.get() : view);
                Animator slideOutAnimator = createSlideAnimator(contentGroup, 1, distance, outDirection, duration.dividedBy(2L));
                slideOutAnimator.addListener(new TurnCardStepAnimationEndListener(instructionLayout, navStep, nextState, alertAction));
                Animator slideInAnimator = createSlideAnimator(contentGroup, 2, distance, outDirection, duration.dividedBy(2L));
                AnimatorSet animatorSet = new AnimatorSet();
                // The old content slides out in the first half of the duration and the new content
                // slides in, in the same direction, in the second half.
                animatorSet.play(slideOutAnimator).before(slideInAnimator);
                return animatorSet;
            }
            // Peek animation for the next-step view.
            if (nextStepView.isPresent() && endAlpha.view == nextStepView.get()) {
                NavStep navStep2 = nextStep;
                TurnCardState nextState2 = nextStepState;
                ((TurnCardNextStepInstructionContainerLayout) nextStepView.get()).setStep(navStep2, nextState2);
                // The view is shown for the animation if it is visible at either end. The captured
                // end visibility is handed to the listener on the finished set.
                if (startVisible || endVisible) {
                    ((TurnCardNextStepInstructionContainerLayout) nextStepView.get()).setVisibility(0);
                }
                Duration duration2 = this.duration;
                Object nextView = nextStepView.get();
                TurnCardStepUpdateRunnable turnCardStepUpdateRunnable = new TurnCardStepUpdateRunnable(this);
                // A neutral direction becomes 3 for the next step's fade-slides.
                if (slideDirection == 1) {
                    slideDirection = 3;
                }
                PeekDirection peekDirection = this.peekDirection;
                ViewGroup nextGroup = (ViewGroup) nextView;
                int height = nextGroup.getHeight();
                if (peekDirection.appearDirection == 2) {
                    // Example: a height of 60 with an appear direction of 2 becomes -60, so a view
                    // hidden at the start begins at -60 and ends at 0 if it is visible at the end.
                    height = -height;
                }
                // A visible next step rests at translation 0, a hidden one is pushed out by its height.
                int startTranslation = startVisible ? 0 : height;
                if (endVisible) {
                    height = 0;
                }
                float startY = startTranslation;
                View mergedView = (View) nextView;
                mergedView.setTranslationY(startY);
                ValueAnimator peekAnimator = ValueAnimator.ofFloat(startY, height);
                peekAnimator.addUpdateListener(new TurnCardTranslationYListener(mergedView));
                peekAnimator.addListener(new TranslationEndListener(mergedView, height));
                peekAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                peekAnimator.setDuration(duration2.getMillis());
                Animator positionAnimator;
                // Path motion runs only when the view was visible at the start. Otherwise
                // ValueAnimator.ofInt(0) stands in so the play().with() chain below stays the
                // same.
                if (startVisible) {
                    Path path = getPathMotion().getPath(startPoint.x, startPoint.y, endPoint.x, endPoint.y);
                    positionAnimator = ObjectAnimator.ofObject(mergedView, POSITION_PROPERTY, null, path);
                    positionAnimator.addListener(new PathAnimatorListener(mergedView, endPoint));
                    positionAnimator.setDuration(duration2.getMillis());
                } else {
                    positionAnimator = ValueAnimator.ofInt(0);
                }
                // The next step always moves a fixed 8 dp (16 dp halved), unlike the height-based
                // distance used for the step view.
                float translationDistance = TypedValue.applyDimension(1, 16.0f, nextGroup.getContext().getResources().getDisplayMetrics()) / 2.0f;
                Duration halfDuration = duration2.dividedBy(2L);
                Animator alphaAnimator;
                if (startVisible) {
                    alphaAnimator = createSlideAnimator(nextGroup, 1, translationDistance, slideDirection, halfDuration);
                } else {
                    // A view hidden at the start has its children made transparent. This
                    // placeholder lasts half the duration, so a slide-in still starts halfway
                    // through.
                    setChildrenTransitionAlpha(nextGroup, 0.0f);
                    alphaAnimator = ValueAnimator.ofInt(0);
                    alphaAnimator.setDuration(halfDuration.getMillis());
                }
                // The step-update runnable's listener is attached to the first-half animator.
                alphaAnimator.addListener(new TurnCardRunnableAnimatorListener(turnCardStepUpdateRunnable));
                Animator slideInAnimator2 = endVisible ? createSlideAnimator(nextGroup, 2, translationDistance, slideDirection, halfDuration) : null;
                AnimatorSet peekSet2 = new AnimatorSet();
                // The first half, the peek translation and the path motion start together; the
                // slide-in, if any, follows the first half.
                peekSet2.play(alphaAnimator).with(peekAnimator).with(positionAnimator);
                if (slideInAnimator2 != null) {
                    peekSet2.play(slideInAnimator2).after(alphaAnimator);
                }
                peekSet2.addListener(new VisibilityListener(this, endVisibility));
                return peekSet2;
            }
        }
        return null;
    }

    @Override
    public final void captureEndValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    @Override
    public final boolean isTransitionRequired(TransitionValues startValues, TransitionValues endValues) {
        // A null side means the view is absent at that end of the transition, so it is not
        // animated.
        if (startValues == null || endValues == null) {
            return false;
        }
        // With step animation on, every view with values at both ends is animated.
        if (animateStepChanges) {
            return true;
        }
        if (stepView.isPresent() && endValues.view == stepView.get()
                && (startValues.values.get(KEY_STEP_HEIGHT) instanceof Integer ? ((Integer) startValues.values.get(KEY_STEP_HEIGHT)).intValue() : 0) != (endValues.values.get(KEY_STEP_HEIGHT) instanceof Integer ? ((Integer) endValues.values.get(KEY_STEP_HEIGHT)).intValue() : 0)) {
            return true;
        }
        // Otherwise the next-step view is animated only when next-step animation is on.
        return nextStepView.isPresent() && endValues.view == nextStepView.get() && animateNextStep;
    }
}
