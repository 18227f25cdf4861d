/*
 * Mutable builder for TurnCardViewStateImpl that collects six primitive properties and three
 * object properties, then checks that all nine were supplied before it creates the immutable
 * state. Primitive setters record their presence in a bit mask. Object setters reject null at
 * once, and build tests for their presence with a null check.
 */
package com.google.android.libraries.geo.navcore.turncard.views;

import java.util.Objects;

final class TurnCardViewStateBuilderImpl extends TurnCardStateBuilder {
    private int index;
    private StepSelection maneuver;
    private boolean expanded;
    private DataSource icon;
    private boolean mirrored;
    private TurnCardModel model;
    private boolean highlighted;
    private boolean compact;
    private boolean reversed;
    // One bit per primitive property that has been set; all six must be present to build.
    private byte presentFlags;

    public TurnCardViewStateBuilderImpl() {
    }

    @Override
    public final TurnCardState build() {
        // The bits are page index 1, expanded 2, animated 4, pinned 8, enabled 16 and muted 32,
        // which sum to 63. Setting only page index, expanded and pinned gives 11, so build throws.
        if (this.presentFlags == 63) {
            StepSelection stepSelection = this.maneuver;
            if (stepSelection != null) {
                DataSource dataSource = this.icon;
                if (dataSource != null) {
                    TurnCardModel turnCardModel = this.model;
                    if (turnCardModel != null) {
                        // The setter names differ from the fields: setAnimated fills mirrored,
                        // setEnabled fills compact, setMuted fills reversed, setPinned fills
                        // highlighted, setUpdateMode fills icon and setTripInfo fills model.
                        return new TurnCardViewStateImpl(this.index, stepSelection, this.expanded, dataSource, this.mirrored, turnCardModel, this.highlighted, this.compact, this.reversed);
                    }
                }
            }
        }
        // One exception with no message covers any missing property, whether a mask bit or an
        // object field.
        throw new IllegalStateException();
    }

    @Override
    public final void setUpdateMode(DataSource updateMode) {
        // A null argument throws NullPointerException here, at the setter, rather than later at
        // build.
        Objects.requireNonNull(updateMode);
        this.icon = updateMode;
    }

    @Override
    public final void setTripInfo(TurnCardModel tripInfo) {
        Objects.requireNonNull(tripInfo);
        this.model = tripInfo;
    }

    @Override
    public final void setStepSelection(StepSelection stepSelection) {
        Objects.requireNonNull(stepSelection);
        this.maneuver = stepSelection;
    }

    @Override
    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // A setter can be called again; the later value wins and the bit stays set.
        this.presentFlags = (byte) (this.presentFlags | 2);
    }

    @Override
    public final void setPinned(boolean pinned) {
        this.highlighted = pinned;
        this.presentFlags = (byte) (this.presentFlags | 8);
    }

    @Override
    public final void setMuted(boolean muted) {
        this.reversed = muted;
        this.presentFlags = (byte) (this.presentFlags | 32);
    }

    @Override
    public final void setAnimated(boolean animated) {
        this.mirrored = animated;
        this.presentFlags = (byte) (this.presentFlags | 4);
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.compact = enabled;
        this.presentFlags = (byte) (this.presentFlags | 16);
    }

    @Override
    public final void setPageIndex(int pageIndex) {
        this.index = pageIndex;
        this.presentFlags = (byte) (this.presentFlags | 1);
    }
}
