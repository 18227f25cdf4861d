package unnamed;

import es.prinevio.recargaverde.R;

/**
 * Theme attributes the custom views take their default style from.
 */
public final class AttrResIds {
    public static final int filterButtonStyle = R.attr.filterButtonStyle;
}
