/*
 * Turns chart axis values into labels with two decimals followed by a fixed suffix.
 */
package unnamed;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class SuffixValueFormatter extends ValueFormatter {

    public String suffix;

    public SuffixValueFormatter(String suffix) {
        this.suffix = suffix;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        // Uses the default locale, so with suffix "%" the value 3.14159 gives "3.14%", or "3,14%"
        // where a comma is the decimal mark.
        return String.format("%.02f", value).concat(suffix);
    }
}
