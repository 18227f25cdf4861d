/*
 * Holds one turn-card step page for a RecyclerView. The holder keeps the view's step container
 * when it finds one, and reports that container's total height.
 */
package com.google.android.libraries.geo.navcore.turncard.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.navigation.internal.turncardui.ViewIds;

import java.util.Optional;

final class TurnCardStepViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VIEW_TYPE = 0;
    public int adapterPosition = -1;
    public long itemId = -1;
    public final TurnCardStepContainerLayout stepContainer;

    public TurnCardStepViewHolder(View view) {
        super(view);
        Optional<View> findViewById = Optional.ofNullable(view.findViewById(ViewIds.turnCardStepContainer));
        // stepContainer is null when the view has no view with that id, or when the view found is
        // of another type.
        this.stepContainer = findViewById.isPresent() ? findViewById.get() instanceof TurnCardStepContainerLayout ? (TurnCardStepContainerLayout) findViewById.get() : null : null;
    }

    /**
     * Returns the container's getTotalHeight value, or 0 when no container was found.
     */
    public final int getStepCount() {
        if (this.stepContainer != null) {
            return this.stepContainer.getTotalHeight();
        }
        return 0;
    }
}
