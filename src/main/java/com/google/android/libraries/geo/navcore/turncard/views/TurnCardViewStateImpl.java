/*
 * Immutable value that holds one turn-card view state built by TurnCardViewStateBuilderImpl.
 * Accessors expose the fields under the TurnCardState names. equals compares field by field
 * against any TurnCardState through those accessors, and hashCode and toString walk the fields in
 * constructor order.
 */
package com.google.android.libraries.geo.navcore.turncard.views;

final class TurnCardViewStateImpl extends TurnCardState {
    public final int index;
    public final StepSelection maneuver;
    public final boolean expanded;
    public final DataSource icon;
    public final boolean mirrored;
    public final TurnCardModel model;
    public final boolean highlighted;
    public final boolean compact;
    public final boolean reversed;

    /**
     * Reference arguments are stored as given. equals and hashCode call methods on them, so they
     * rely on the builder having already rejected null.
     */
    public TurnCardViewStateImpl(int index, StepSelection maneuver, boolean expanded, DataSource icon, boolean mirrored, TurnCardModel model, boolean highlighted, boolean compact, boolean reversed) {
        this.index = index;
        this.maneuver = maneuver;
        this.expanded = expanded;
        this.icon = icon;
        this.mirrored = mirrored;
        this.model = model;
        this.highlighted = highlighted;
        this.compact = compact;
        this.reversed = reversed;
    }

    @Override
    public final int getPageIndex() {
        return this.index;
    }

    @Override
    public final TurnCardModel getTripInfo() {
        return this.model;
    }

    @Override
    public final DataSource getUpdateMode() {
        return this.icon;
    }

    @Override
    public final StepSelection getStepSelection() {
        return this.maneuver;
    }

    @Override
    public final boolean isExpanded() {
        return this.expanded;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TurnCardState)) {
            return false;
        }
        TurnCardState turnCardState = (TurnCardState) obj;
        // Comparing through accessors lets a different TurnCardState implementation compare equal
        // when every value matches. Object fields are compared with their own equals, and the
        // flags with ==.
        return this.index == turnCardState.getPageIndex() && this.maneuver.equals(turnCardState.getStepSelection()) && this.expanded == turnCardState.isExpanded() && this.icon.equals(turnCardState.getUpdateMode()) && this.mirrored == turnCardState.isAnimated() && this.model.equals(turnCardState.getTripInfo()) && this.highlighted == turnCardState.isPinned() && this.compact == turnCardState.isEnabled() && this.reversed == turnCardState.isMuted();
    }

    /**
     * The getter names differ from the fields: isPinned reads highlighted, isMuted reads reversed,
     * isAnimated reads mirrored and isEnabled reads compact.
     */
    @Override
    public final boolean isPinned() {
        return this.highlighted;
    }

    @Override
    public final boolean isMuted() {
        return this.reversed;
    }

    @Override
    public final boolean isAnimated() {
        return this.mirrored;
    }

    @Override
    public final boolean isEnabled() {
        return this.compact;
    }

    @Override
    public final int hashCode() {
        // Each step XORs the running value with a field's hash and multiplies by 1000003, wrapping
        // on int overflow. Booleans hash as 1231 for true and 1237 for false, the same values
        // Boolean.hashCode uses. For index 0 the first term is 0 ^ 1000003 = 1000003. States that
        // are equal under equals get equal hashes.
        return ((((((((((((((((this.index ^ 1000003) * 1000003) ^ this.maneuver.hashCode()) * 1000003) ^ (true != this.expanded ? 1237 : 1231)) * 1000003) ^ this.icon.hashCode()) * 1000003) ^ (true != this.mirrored ? 1237 : 1231)) * 1000003) ^ this.model.hashCode()) * 1000003) ^ (true != this.highlighted ? 1237 : 1231)) * 1000003) ^ (true != this.compact ? 1237 : 1231)) * 1000003) ^ (true != this.reversed ? 1237 : 1231);
    }

    @Override
    public final String toString() {
        TurnCardModel turnCardModel = this.model;
        DataSource dataSource = this.icon;
        String maneuverText = String.valueOf(this.maneuver);
        String iconText = String.valueOf(dataSource);
        String modelText = String.valueOf(turnCardModel);
        // Prints the values in constructor order without field names, so only each value's
        // position shows which field it belongs to, as in {2, ..., true, ...}.
        return "{" + this.index + ", " + maneuverText + ", " + this.expanded + ", " + iconText + ", " + this.mirrored + ", " + modelText + ", " + this.highlighted + ", " + this.compact + ", " + this.reversed + "}";
    }
}
