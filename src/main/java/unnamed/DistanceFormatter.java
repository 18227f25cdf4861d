package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** Route distances as the route planner shows them: kilometres with at most one decimal ("12,5"). */
public final class DistanceFormatter {
    private DistanceFormatter() {
    }

    /** Rounds to one decimal; a missing distance counts as 0. */
    public static double round(Double distance) {
        if (distance == null) return 0.0;
        return Math.round(distance * 10.0) / 10.0;
    }

    public static String format(double distance) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ROOT);
        symbols.setDecimalSeparator(',');
        return new DecimalFormat("0.#", symbols).format(distance);
    }
}
