/*
 * Waits until an animation finishes before applying a step to an instruction container. The step,
 * state and options are captured at construction, so the values applied are the ones current when
 * the animation was set up. Because a cancelled animator also reports its end, cancelling still
 * applies them.
 */
package com.google.android.libraries.geo.navcore.turncard.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.libraries.navigation.internal.tripdata.AlertAction;
import com.google.android.libraries.navigation.internal.tripdata.NavStep;

final class TurnCardStepAnimationEndListener extends AnimatorListenerAdapter {
    final TurnCardStepInstructionContainerLayout layout;
    final NavStep step;
    final TurnCardState state;
    final AlertAction options;

    public TurnCardStepAnimationEndListener(TurnCardStepInstructionContainerLayout turnCardStepInstructionContainerLayout, NavStep navStep, TurnCardState turnCardState, AlertAction alertAction) {
        this.layout = turnCardStepInstructionContainerLayout;
        this.step = navStep;
        this.state = turnCardState;
        this.options = alertAction;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.layout.setStep(this.step, this.state, this.options);
    }
}
