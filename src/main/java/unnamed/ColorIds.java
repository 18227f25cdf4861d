package unnamed;

import es.prinevio.recargaverde.R;

/**
 * Colour resources of the filter button, one per state.
 */
public final class ColorIds {
    public static final int filterActive = R.color.filter_active;
    public static final int filterActiveBorder = R.color.filter_active_border;
    public static final int filterActiveText = R.color.filter_active_text;
    public static final int filterFilled = R.color.filter_filled;
    public static final int filterDisabled = R.color.filter_disabled;
    public static final int filterDisabledText = R.color.filter_disabled_text;
    public static final int filterPressed = R.color.filter_pressed;
    public static final int filterDivider = R.color.filter_divider;
}
