/*
 * Reports a click on a step instruction to every step click listener held by the host layout,
 * passing the step's index.
 */
package com.google.android.libraries.geo.navcore.turncard.views;

import android.view.View;

import com.google.android.libraries.navigation.internal.events.TurnCardEvents.StepClickListener;

import java.util.Set;

public final class TurnCardStepInstructionClickListener implements View.OnClickListener {
    public final TurnCardStepInstructionContainerLayout container;
    public final TurnCardLayoutHost listeners;

    public TurnCardStepInstructionClickListener(TurnCardStepInstructionContainerLayout turnCardStepInstructionContainerLayout, TurnCardLayoutHost turnCardLayoutHost) {
        this.container = turnCardStepInstructionContainerLayout;
        this.listeners = turnCardLayoutHost;
    }

    @Override
    public final void onClick(View view) {
        TurnCardStepInstructionContainerLayout turnCardStepInstructionContainerLayout = this.container;
        int i = 0;
        // With no step set, the index falls back to 0. Otherwise the step state must be a
        // TurnCardViewStateImpl, and its page index is used.
        if (turnCardStepInstructionContainerLayout.navStep != null) {
            i = ((TurnCardViewStateImpl) turnCardStepInstructionContainerLayout.turnCardStep).index;
        }
        // The host must be a TurnCardContainerLayout whose listener set holds StepClickListener
        // objects. Each listener receives the same index, in the set's iteration order.
        for (StepClickListener listener : (Set<StepClickListener>) ((TurnCardContainerLayout) this.listeners).listeners) {
            listener.onStepClicked(i);
        }
    }
}
