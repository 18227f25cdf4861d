/*
 * Read-only description of what a turn card shows: page index, step selection, trip model, update
 * mode and flags for animated, enabled, expanded, muted and pinned. Values come from a
 * TurnCardStateBuilder.
 */
package com.google.android.libraries.geo.navcore.turncard.views;

abstract class TurnCardState {
    public TurnCardState() {
    }

    /**
     * Returns a builder that is already filled with defaults, so a caller only sets the fields
     * that differ before calling build: page index -1, current step, real-time updates, an empty
     * trip model, and every flag false.
     */
    public static TurnCardStateBuilder createDefault() {
        TurnCardViewStateBuilderImpl builder = new TurnCardViewStateBuilderImpl();
        builder.setPageIndex(-1);
        builder.setStepSelection(StepSelection.CURRENT_STEP);
        builder.setExpanded(false);
        builder.setUpdateMode(DataSource.REAL_TIME);
        builder.setAnimated(false);
        builder.setTripInfo(TurnCardModel.newBuilder().build());
        builder.setPinned(false);
        builder.setEnabled(false);
        builder.setMuted(false);
        return builder;
    }

    public abstract int getPageIndex();

    public abstract StepSelection getStepSelection();

    public abstract TurnCardModel getTripInfo();

    public abstract DataSource getUpdateMode();

    public abstract boolean isAnimated();

    public abstract boolean isEnabled();

    public abstract boolean isExpanded();

    public abstract boolean isMuted();

    public abstract boolean isPinned();
}
