/*
 * Holds the current-step and next-step containers, inflates the layout chosen by the view
 * settings, and passes step data, style, dimensions, click handling, logging and settings to the
 * children. setStep checks whether each container would change its visible content. When animation
 * is requested and something differs, it starts a transition before pushing the new state to both
 * containers. onMeasure passes a BOTTOM_START corner to the step container only while the next
 * step shows, and hides the next step when the current step does not fit. Child lookups are cached
 * and cleared on every reinflation, after which the last step is applied again without animation.
 */
package com.google.android.libraries.geo.navcore.turncard.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.libraries.navigation.internal.aan.eq;
import com.google.android.libraries.navigation.internal.aan.ev;
import com.google.android.libraries.navigation.internal.tripdata.at;
import com.google.android.libraries.navigation.internal.tripdata.ax;
import com.google.android.libraries.navigation.internal.tripdata.az;
import com.google.android.libraries.navigation.internal.uz.al;

import java.util.Optional;

import org.joda.time.Duration;

import unnamed.TurnCardManeuverAnimation;

/**
 * This layout maintains the state for both the current step and the upcoming step. It hosts a
 * {@link TurnCardStepInstructionContainerLayout} and a
 * {@link TurnCardNextStepInstructionContainerLayout} and applies the view settings to them.
 */
public final class TurnCardStepContainerLayout extends FrameLayout {

    /**
     * Passed to the transition object ae as the length of a step change.
     */
    private static final Duration transitionDuration = Duration.millis(250);

    // Track current step for determining turn card transition.
    private az step;
    /**
     * Together with step and cueMode, saved at the end of setStep so inflateLayout can replay them
     * onto new views.
     */
    private ai stepState = ai.j().a();
    private ax cueMode = ax.b;

    public com.google.android.libraries.navigation.internal.uz.ag turnCardStyle =
            com.google.android.libraries.navigation.internal.uz.ag.e().a();
    /**
     * Starts at -1, so the first setTurnCardViewSettings call with any other layout id triggers a
     * reinflation.
     */
    private int layoutId = -1;

    private Optional stepInstructionView = Optional.empty();
    private Optional nextStepContainer = Optional.empty();
    /**
     * Cleared on each reinflation along with the other cached lookups.
     */
    public Optional stepViewHolder = Optional.empty();
    private Optional nextStepDivider = Optional.empty();

    /**
     * Every constructor inflates the default layout at once, so child lookups work before any
     * settings arrive.
     */
    public TurnCardStepContainerLayout(Context context) {
        super(context);
        inflateDefaultLayout();
    }

    public TurnCardStepContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateDefaultLayout();
    }

    public TurnCardStepContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateDefaultLayout();
    }
    /**
     * Only a TurnCardNextStepInstructionContainerLayout with that id counts; an empty result is
     * retried on the next call.
     */
    private Optional getNextStepContainer() {
        if (nextStepContainer.isEmpty()) {
            View v = findViewById(com.google.android.libraries.navigation.internal.uy.b.p);
            nextStepContainer = (v instanceof TurnCardNextStepInstructionContainerLayout) ? Optional.of(
                            (TurnCardNextStepInstructionContainerLayout) v) :
                    Optional.empty();
        }
        return nextStepContainer;
    }

    private Optional getStepContainer() {
        if (stepInstructionView.isEmpty()) {
            View v = findViewById(com.google.android.libraries.navigation.internal.uy.b.w);
            stepInstructionView = (v instanceof TurnCardStepInstructionContainerLayout) ? Optional.of(
                    (TurnCardStepInstructionContainerLayout) v) :
                    Optional.empty();
        }
        return stepInstructionView;
    }

    /**
     * The divider follows the next container's visibility. If the layout has no divider, nothing
     * happens and the lookup is retried next time.
     */
    private void updateDividerVisibility() {
        if (nextStepDivider.isEmpty()) {
            nextStepDivider = Optional.ofNullable(findViewById(com.google.android.libraries.navigation.internal.uy.b.q));
        }
        if (nextStepDivider.isEmpty()) {
            return;
        }

        ((View) nextStepDivider.get()).setVisibility(this.isNextStepVisible() ? VISIBLE : GONE);
    }

    /**
     * Replaces all children, so every cached lookup has to be cleared; otherwise the getters would
     * keep returning detached views.
     */
    private void inflateLayout(Context context, int layout) {
        removeAllViews();
        LayoutInflater.from(context).inflate(layout, this);

        stepInstructionView = Optional.empty();
        nextStepContainer = Optional.empty();
        stepViewHolder = Optional.empty();
        nextStepDivider = Optional.empty();

        // During construction step is still null, so nothing is replayed. After a settings-driven
        // reinflation, the last step is shown again without animation.
        if (step != null) {
            setStep(step, stepState, cueMode, false /* animate */);
        }
    }

    private void inflateDefaultLayout() {
        inflateLayout(getContext(), com.google.android.libraries.navigation.internal.uy.c.d);
    }

    /**
     * Recomputes the corners from the next step's current visibility. It runs before each measure
     * pass and again after the next step is collapsed.
     */
    private void updateStepContainerParams() {
        Optional optStepContainer = this.getStepContainer();
        if (optStepContainer.isEmpty()) {
            return;
        }
        eq cornersBuilder = new eq();
        // Only a container that exists and is VISIBLE adds BOTTOM_START; INVISIBLE and GONE leave
        // the corner set empty.
        if (isNextStepVisible()) {
            cornersBuilder.h(p.BOTTOM_START);
        }
        ev corners = cornersBuilder.g();
        TurnCardStepInstructionContainerLayout stepContainer =
                (TurnCardStepInstructionContainerLayout) optStepContainer.get();
        stepContainer.f = corners;
        stepContainer.f();
    }

    /**
     * A missing next container counts as not visible, and so does one that is INVISIBLE rather
     * than GONE.
     */
    private boolean isNextStepVisible() {
        Optional optNextContainer = this.getNextStepContainer();
        return optNextContainer.isPresent()
                && ((TurnCardNextStepInstructionContainerLayout) optNextContainer.get()).getVisibility() == VISIBLE;
    }

    /**
     * Returns the total height of this {@link TurnCardStepContainerLayout} taking into account which
     * parts of the view are currently visible.
     *
     * <p>This method requires a valid layout to be set by the last
     * {@link TurnCardStepContainerLayout#onMeasure} call.
     *
     * @return Height of this view, ignoring any parts that are not visible.
     */
    public int getTotalHeight() {
        // Adds the measured heights of whichever children are VISIBLE. For example, a 120 px step
        // plus a 40 px next step gives 160; with the next step GONE the result is 120. Padding and
        // the divider are not included.
        int visibleChildHeight = 0;

        Optional optStepContainer = this.getStepContainer();
        if (optStepContainer.isPresent()
                && ((TurnCardStepInstructionContainerLayout) optStepContainer.get()).getVisibility() == VISIBLE) {
            visibleChildHeight = ((TurnCardStepInstructionContainerLayout) optStepContainer.get()).getMeasuredHeight();
        }

        Optional optNextContainer = this.getNextStepContainer();
        if (optNextContainer.isPresent()
                && ((TurnCardNextStepInstructionContainerLayout) optNextContainer.get()).getVisibility() == VISIBLE) {
            visibleChildHeight += ((TurnCardNextStepInstructionContainerLayout) optNextContainer.get()).getMeasuredHeight();
        }

        return visibleChildHeight;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Optional optStepContainer = this.getStepContainer();
        // Refreshes the corners before measuring so they match the next step's visibility as it
        // stands for this pass.
        updateStepContainerParams();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Collapse the next step if the current step doesn't fit in the card that is visible.
        if (!optStepContainer.isEmpty() && (((TurnCardStepInstructionContainerLayout) optStepContainer.get()).getMeasuredHeightAndState() & View.MEASURED_STATE_TOO_SMALL) != 0) {
            Optional optNextContainer = this.getNextStepContainer();
            if (optNextContainer.isPresent() && ((TurnCardNextStepInstructionContainerLayout) optNextContainer.get()).getVisibility() != GONE) {
                ((TurnCardNextStepInstructionContainerLayout) optNextContainer.get()).setVisibility(View.GONE);
                updateStepContainerParams();
                updateDividerVisibility();
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    public void setStep(az step, ai stepState, ax cueMode, boolean animate) {
        Optional optStepContainer = this.getStepContainer();
        Optional optNextContainer = this.getNextStepContainer();

        boolean stepIsDifferent = false;
        // Detection for the current step runs only when style b().e is set. A FUTURE_STEP state
        // never counts as different.
        if (turnCardStyle.b().e && optStepContainer.isPresent()) {
            TurnCardStepInstructionContainerLayout stepContainer = (TurnCardStepInstructionContainerLayout) optStepContainer.get();
            if (((d) stepState).b != ah.FUTURE_STEP) {
                // The step counts as different when the container's a field is null or when the
                // new state's a field differs from the one it holds.
                if (stepContainer.a == null
                        || ((d) stepState).a != ((d) stepContainer.b_3).a) {
                    stepIsDifferent = true;
                } else {
                    // Examine the prerequisites for the visibility of the card elements.
                    Optional optStepContent = stepContainer.d();
                    if (optStepContent.isPresent()) {
                        boolean contentVisible =
                                ((TurnCardStepInstructionContentLayout) optStepContent.get()).getVisibility() == VISIBLE;
                        boolean isShortStep = TurnCardStepInstructionContainerLayout.h(stepState);
                        // The content group's visibility has to match h(stepState); a mismatch
                        // means the card switches between its content forms.
                        if (contentVisible != isShortStep) {
                            stepIsDifferent = true;
                        } else if (isShortStep) {
                            TurnCardStepInstructionContentLayout content =
                                    (TurnCardStepInstructionContentLayout) optStepContent.get();
                            // The checks below inspect whichever of the two content groups, a or
                            // b, is currently VISIBLE.
                            ViewGroup cardContent = content.a.getVisibility() == VISIBLE ? content.a :
                                    content.b;

                            Optional optCueContainer = aq.h(cardContent);
                            // The step counts as different when the cue container's c() returns
                            // true for the step's e() list.
                            if (optCueContainer.isPresent() && ((TurnCardStepCueContainerLayout) optCueContainer.get()).c((ev) step.e().ba())) {
                                stepIsDifferent = true;
                            }
                            if (!stepIsDifferent) {
                                Optional optManeuverImageView =
                                        aq.g(cardContent);
                                if (optManeuverImageView.isPresent()) {
                                    at nextManeuver = step.c();
                                    // A maneuver image that shows nothing always counts as
                                    // different; otherwise the shown maneuver is compared with the
                                    // step's c() by equals.
                                    at currentManeuver = (at) ((TurnCardStepManeuverImageView) optManeuverImageView.get()).a.orElse(null);
                                    if (currentManeuver == null || !currentManeuver.equals(nextManeuver)) {
                                        stepIsDifferent = true;
                                    }
                                }
                            }
                            if (!stepIsDifferent) {
                                Optional optDistanceView = aq.f(cardContent);
                                if (optDistanceView.isPresent()) {
                                    com.google.android.libraries.navigation.internal.sz.af distance = step.b();
                                    TurnCardStepDistanceTextView distanceView =
                                            (TurnCardStepDistanceTextView) optDistanceView.get();
                                    // Whether the distance is currently shown (VISIBLE with
                                    // non-empty text) is compared with the view's a(distance)
                                    // result; disagreement counts as a change.
                                    if ((distanceView.getVisibility() == VISIBLE && distanceView.getText().length() > 0)
                                            != distanceView.a(distance)) {
                                        stepIsDifferent = true;
                                    }
                                }
                            }
                        }
                    }
                    // Examine the state of /other/ expandable card elements.
                    if (!stepIsDifferent && stepContainer.b().isPresent()) {
                        // The step counts as different when g_3 is 1 and f() returns false, or
                        // when g_3 is 3 and f() returns true.
                        boolean eta = ar.f(stepState,
                                stepContainer.d);
                        if (stepContainer.g_3 == 1 && !eta
                                || (stepContainer.g_3 == 3 && eta)) {
                            stepIsDifferent = true;
                        }
                    }
                    if (!stepIsDifferent) {
                        Optional optLongContent = stepContainer.c();
                        if (optLongContent.isPresent()) {
                            TurnCardLongStepInstructionContentLayout longContent =
                                    (TurnCardLongStepInstructionContentLayout) optLongContent.get();
                            // The long content's visibility has to match the state's g flag. When
                            // g is true, the long cue container is also checked with c() against
                            // the step's d() list.
                            boolean highlighted = ((d) stepState).g;
                            if (longContent.getVisibility() == VISIBLE != highlighted) {
                                stepIsDifferent = true;
                            } else if (highlighted) {
                                Optional optLongCueContainer = longContent.a();
                                if (optLongCueContainer.isPresent()
                                        && ((TurnCardStepCueContainerLayout) optLongCueContainer.get()).c((ev) step.d().ba())) {
                                    stepIsDifferent = true;
                                }
                            }
                        }
                    }
                    if (!stepIsDifferent && !stepContainer.a().isEmpty()) {
                        // Finally, the h and i fields of the held state are compared with the new
                        // state's.
                        d turnCardStepOutput = (d) stepContainer.b_3;
                        if (turnCardStepOutput.h != ((d) stepState).h
                                || turnCardStepOutput.i != ((d) stepState).i) {
                            stepIsDifferent = true;
                        }

                    }
                }
            }
        }

        boolean nextIsDifferent = false;
        // Detection for the next step runs only when style b().f is set. It counts as different
        // when its visibility would flip under g(), or, while visible, when it has no step, the a
        // field differs, or the shown icon is missing or not equal to the new one.
        if (turnCardStyle.b().f && optNextContainer.isPresent()) {
            TurnCardNextStepInstructionContainerLayout nextContainer = (TurnCardNextStepInstructionContainerLayout)
                    optNextContainer.get();
            if (nextContainer.getVisibility() == VISIBLE != ar.g(stepState, nextContainer.viewSettings)) {
                nextIsDifferent = true;
            } else if (nextContainer.getVisibility() == VISIBLE) {
                if (nextContainer.step == null
                        || ((d) stepState).a != ((d) nextContainer.stepState).a) {
                    nextIsDifferent = true;
                } else {
                    Optional optInstructionView = nextContainer.findInstructionView();
                    if (optInstructionView.isPresent()) {
                        at nextManeuver = ((b) ((d) stepState).f).a;
                        TurnCardNextStepInstructionView instructionView =
                                (TurnCardNextStepInstructionView) optInstructionView.get();
                        at currentManeuver = (at) instructionView.icon.orElse(null);
                        instructionView.settings.i();
                        if (currentManeuver == null) {
                            nextIsDifferent = true;
                        } else if (!currentManeuver.equals(nextManeuver)) {
                            nextIsDifferent = true;
                        }
                    }
                }
            }
        }

        // A transition is built only when there was a previous step, the caller asked for
        // animation, and at least one part differs. It receives both the old and the new step and
        // state, and it starts before either container is updated.
        if (this.step != null && animate && (stepIsDifferent || nextIsDifferent)) {
            // Play the transition between the previous and the new step.
            ae animation = new ae(
                    this.step, this.stepState, step, stepState, cueMode,
                    optStepContainer,
                    optNextContainer, stepIsDifferent, nextIsDifferent,
                    turnCardStyle.c(),
                            transitionDuration);
            TurnCardManeuverAnimation.beginTransition(this, animation);
        }

        // Update the current step.
        if (optStepContainer.isPresent()) {
            ((TurnCardStepInstructionContainerLayout) optStepContainer.get()).setStep(step, stepState, cueMode);
        }
        // Update the upcoming step.
        if (optNextContainer.isPresent()) {
            ((TurnCardNextStepInstructionContainerLayout) optNextContainer.get()).setStep(step, stepState);
        }
        // Runs after the next container's setStep, which may have changed its visibility.
        updateDividerVisibility();

        // Update the step and step state held within this view.
        this.step = step;
        this.stepState = stepState;
        this.cueMode = cueMode;
    }

    /**
     * The step container is compared with equals and the next container by reference; each
     * reapplies dimensions only when its check reports a change.
     */
    public void setTurnCardStepDimensions(com.google.android.libraries.navigation.internal.uz.y dimensions) {
        // Apply dimensions.
        Optional optStepContainer = this.getStepContainer();
        if (optStepContainer.isPresent()) {
            dimensions.q();
            ((TurnCardStepInstructionContainerLayout) optStepContainer.get()).setMinimumHeight(0);
            TurnCardStepInstructionContainerLayout stepContainer =
                    (TurnCardStepInstructionContainerLayout) optStepContainer.get();
            if (!stepContainer.e.equals(dimensions)) {
                stepContainer.e = dimensions;
                stepContainer.e();
            }
        }

        Optional optNextContainer = this.getNextStepContainer();
        if (optNextContainer.isPresent()) {
            TurnCardNextStepInstructionContainerLayout nextContainer =
                    (TurnCardNextStepInstructionContainerLayout) optNextContainer.get();
            if (nextContainer.dimensions != dimensions) {
                nextContainer.dimensions = dimensions;
                nextContainer.applyDimensions();
            }
        }
    }

    /**
     * The listener wraps the current step container and host in o. A reinflation creates a new
     * container, so the listener has to be set again after the layout changes.
     */
    public void setTurnCardStepInstructionClickListener(q host) {
        Optional optStepContainer = this.getStepContainer();
        if (optStepContainer.isPresent()) {
            ((TurnCardStepInstructionContainerLayout) optStepContainer.get()).setOnClickListener(
                    new o(((TurnCardStepInstructionContainerLayout) optStepContainer.get()), host));
        }
    }

    /**
     * The step container compares styles with equals before re-styling; the next container runs
     * its own reference check.
     */
    public void setTurnCardStepStyle(com.google.android.libraries.navigation.internal.uz.aa style) {
        Optional optStepContainer = this.getStepContainer();
        Optional optNextContainer = this.getNextStepContainer();

        if (optStepContainer.isPresent()) {
            TurnCardStepInstructionContainerLayout stepContainer =
                    (TurnCardStepInstructionContainerLayout) optStepContainer.get();
            if (!stepContainer.c_3.equals(style)) {
                stepContainer.c_3 = style;
                stepContainer.f();
            }
        }
        if (optNextContainer.isPresent()) {
            ((TurnCardNextStepInstructionContainerLayout) optNextContainer.get()).setTurnCardStepStyle(style);
        }
    }

    /**
     * Only the step container receives the logger; for the next container, only logger.a() is
     * called.
     */
    public void setTurnCardViewLogger(com.google.android.libraries.navigation.internal.uz.ah logger) {
        logger.a();
        Optional optStepContainer = this.getStepContainer();
        if (optStepContainer.isPresent()) {
            ((TurnCardStepInstructionContainerLayout) optStepContainer.get()).setTurnCardViewLogger(logger);
        }
        Optional optNextContainer = this.getNextStepContainer();
        if (optNextContainer.isPresent()) {
            optNextContainer.get();
            logger.a();
        }
    }

    public void setTurnCardViewSettings(al settings) {
        int layout = settings.a();
        // The layout is reinflated only when the settings name a different layout id. Reinflation
        // drops listeners and per-child settings, which is why settings are applied to the
        // children right after it.
        if (this.layoutId != layout) {
            this.layoutId = layout;
            inflateLayout(getContext(), layout);
        }

        // Apply view settings.

        Optional optStepContainer = this.getStepContainer();
        if (optStepContainer.isPresent()) {
            ((TurnCardStepInstructionContainerLayout) optStepContainer.get()).setTurnCardViewSettings(settings);
        }

        Optional optNextContainer = this.getNextStepContainer();
        if (optNextContainer.isPresent()) {
            ((TurnCardNextStepInstructionContainerLayout) optNextContainer.get()).viewSettings = settings;
            // Both the next container and its instruction view get the settings; requestLayout
            // then schedules a new measure pass, and updateContent refreshes visibility and
            // content.
            TurnCardNextStepInstructionView instructionView = (TurnCardNextStepInstructionView) ((TurnCardNextStepInstructionContainerLayout) optNextContainer.get()).findInstructionView().get();
            instructionView.settings = settings;
            instructionView.requestLayout();
            ((TurnCardNextStepInstructionContainerLayout) optNextContainer.get()).updateContent();
        }

        // Runs last because the next container's updateContent may have just changed its
        // visibility.
        updateDividerVisibility();
    }
}
