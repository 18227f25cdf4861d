package unnamed;

import androidx.core.util.Pair;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The consumption reports' chart: its period (a page a year of months, or a page a month of days),
 * the value the switch shows (charging time on the left, energy on the right) and the renderer that
 * draws a page's bars.
 */
public final class ReportChartType {

    private static final Renderer RENDERER = new Renderer();

    private ReportChartType() {
    }

    public static Renderer getRenderer() {
        return RENDERER;
    }

    public enum ReportPeriod {
        MESES("meses"), DIAS("dias");

        private final String value;

        ReportPeriod(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /** The period of that value; anything else is the monthly one. */
        public static ReportPeriod fromValue(String value) {
            for (ReportPeriod period : values()) {
                if (period.value.equalsIgnoreCase(value)) return period;
            }
            return MESES;
        }
    }

    public enum ReportSwitchMode {
        LEFT_VALUE("tiempo"), RIGHT_VALUE("potencia");

        private final String cadena;

        ReportSwitchMode(String cadena) {
            this.cadena = cadena;
        }

        public String getCadena() {
            return cadena;
        }

        /** The mode of that text or name; anything else is the right one (energy). */
        public static ReportSwitchMode fromName(String name) {
            for (ReportSwitchMode mode : values()) {
                if (mode.cadena.equalsIgnoreCase(name) || mode.name().equalsIgnoreCase(name)) return mode;
            }
            return RIGHT_VALUE;
        }
    }

    /** What a renderer drew. */
    public static class ChartResult {
    }

    /** The bars a renderer drew. */
    public static class BarChartResult extends ChartResult {
        public final BarDataSet dataSet;

        public BarChartResult(BarDataSet dataSet) {
            this.dataSet = dataSet;
        }
    }

    /** Draws a page's values as bars, each labelled below. */
    public static final class Renderer {

        /** The bars of [values] in [chart], titled with the page and its unit; null with no values. */
        public BarChartResult render(BarChart chart, List<Pair<String, Float>> values, String title, String unit, String label,
                                     ReportPeriod period) {
            if (values.isEmpty()) return null;
            List<BarEntry> entries = new ArrayList<>();
            List<String> labels = new ArrayList<>();
            for (int i = 0; i < values.size(); i++) {
                entries.add(new BarEntry(i, values.get(i).second));
                labels.add(values.get(i).first);
            }
            BarDataSet dataSet = new BarDataSet(entries, label);
            chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
            chart.getDescription().setText(String.format(Locale.ROOT, "%s (%s)", title, unit));
            chart.setData(new BarData(dataSet));
            return new BarChartResult(dataSet);
        }

        /** Colours the bars drawn and writes [text] over them; gives the highest value, which the axes must reach. */
        public float drawChart(BarChart chart, String text, List<Pair<String, Float>> values, ChartResult result, int color,
                               boolean animate) {
            if (result instanceof BarChartResult) ((BarChartResult) result).dataSet.setColor(color);
            chart.getDescription().setText(text);
            chart.invalidate();
            float max = 0f;
            for (Pair<String, Float> value : values) max = Math.max(max, value.second);
            return max;
        }
    }
}
