package unnamed;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the reports chart: a bar per month of a year or per day of a month, with the charging
 * hours (left) and the energy in kWh (right), and the rows of the list under it.
 */
public class ReportPoint {

    /** One series of bars: a label and a value each. */
    public static class Series {
        private final List<Pair<String, Float>> values;

        public Series(List<Pair<String, Float>> values) {
            this.values = values;
        }

        public List<Pair<String, Float>> getValues() {
            return values;
        }
    }

    private final String title;
    private final List<Series> leftSeries = new ArrayList<>();
    private final List<Series> rightSeries = new ArrayList<>();
    private final List<ReportItem> items;
    private ReportChartType.ReportSwitchMode mode;
    private boolean animated = true;

    public ReportPoint(String title, List<Pair<String, Float>> hours, List<Pair<String, Float>> energy, List<ReportItem> items,
                       ReportChartType.ReportSwitchMode mode) {
        this.title = title;
        leftSeries.add(new Series(hours));
        rightSeries.add(new Series(energy));
        this.items = items;
        this.mode = mode;
    }

    public String getTitle() {
        return title;
    }

    /** The unit of the values the switch shows. */
    public String getUnit() {
        return mode == ReportChartType.ReportSwitchMode.LEFT_VALUE ? "h" : "kWh";
    }

    public List<Series> getLeftSeries() {
        return leftSeries;
    }

    public List<Series> getRightSeries() {
        return rightSeries;
    }

    /** The bars of the value the switch shows. */
    public List<Pair<String, Float>> getValues() {
        return (mode == ReportChartType.ReportSwitchMode.LEFT_VALUE ? leftSeries : rightSeries).get(0).getValues();
    }

    public List<ReportItem> getItems() {
        return items;
    }

    public void applySwitchMode(ReportChartType.ReportSwitchMode mode) {
        this.mode = mode;
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    public boolean isAnimated() {
        return animated;
    }
}
