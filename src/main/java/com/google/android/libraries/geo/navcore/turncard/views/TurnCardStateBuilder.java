/*
 * Builder for TurnCardState. The setters return void, so calls cannot be chained; set each field
 * first, then call build.
 */
package com.google.android.libraries.geo.navcore.turncard.views;

public abstract class TurnCardStateBuilder {
    public abstract TurnCardState build();

    public abstract void setAnimated(boolean animated);

    public abstract void setEnabled(boolean enabled);

    public abstract void setExpanded(boolean expanded);

    public abstract void setMuted(boolean muted);

    public abstract void setPageIndex(int pageIndex);

    public abstract void setPinned(boolean pinned);

    public abstract void setStepSelection(StepSelection stepSelection);

    public abstract void setTripInfo(TurnCardModel turnCardModel);

    public abstract void setUpdateMode(DataSource dataSource);
}
