/*
 * When run, pushes the transition's current step and step state into its next-step view.
 */
package com.google.android.libraries.geo.navcore.turncard.views;

public final class TurnCardStepUpdateRunnable implements Runnable {
    public final TurnCardTransition updater;

    public TurnCardStepUpdateRunnable(TurnCardTransition turnCardTransition) {
        this.updater = turnCardTransition;
    }

    @Override
    public final void run() {
        // The fields are read when the runnable runs, not when it is built, so the latest step set
        // on the transition is the one applied. The referenced view must be a
        // TurnCardNextStepInstructionContainerLayout.
        TurnCardTransition turnCardTransition = this.updater;
        ((TurnCardNextStepInstructionContainerLayout) turnCardTransition.nextStepView.get()).setStep(turnCardTransition.step, turnCardTransition.stepState);
    }
}
