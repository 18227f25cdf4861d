package unnamed;

import es.prinevio.recargaverde.R;

/** Colour resources of the system bars. */
public final class BarColors {

    public static final int defaultColor = R.color.bar_default;

    private BarColors() {
    }
}
