/*
 * Holds the shared settings of one chart data set: its label, axis side, colour lists, legend
 * form, value text styling and value formatter. The no-argument constructor fills in defaults, and
 * the string constructor chains to it and then replaces the label. The ChartDataSet getters read
 * these fields, while the setters, addColor and resetColors change them. Colour lookups take the
 * index modulo the list size, so a short list repeats across many entries. Each new instance
 * starts with one colour and one highlight colour, so indexed lookups work before any colour is
 * added.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDataSet<T extends Entry> implements ChartDataSet<T> {
    public ChartAxis.Dependency axisDependency;
    public List<Integer> colors;
    public ChartLegend.Form formStyle;
    public List<ColorGradient> entries;
    public Typeface typeface;
    public List<Integer> highlightColors;
    public String label;
    public boolean drawValues;
    public PooledPointF valueOffset;
    public float formSize;
    public float formLineWidth;
    public DashPathEffect formPathEffect;
    public float valueTextSize;
    public boolean highlightEnabled;
    public boolean dataEnabled;
    /**
     * Marked transient, so Java serialization skips it and a deserialized set has it null;
     * getValueFormat then falls back to the default formatter.
     */
    public transient FloatFormatter valueFormatter;
    public boolean visible;

    /**
     * Both colour lists are first set to null and then replaced by new lists holding one entry
     * each, so getColor and getCircleColorAt never see an empty list right after construction.
     * formSize and formLineWidth start as NaN, not zero.
     */
    public BaseDataSet() {
        this.colors = null;
        this.entries = null;
        this.highlightColors = null;
        this.label = "DataSet";
        this.axisDependency = ChartAxis.Dependency.LEFT;
        this.dataEnabled = true;
        this.formStyle = ChartLegend.Form.DEFAULT;
        this.formLineWidth = Float.NaN;
        this.formSize = Float.NaN;
        this.formPathEffect = null;
        this.highlightEnabled = true;
        this.drawValues = true;
        this.valueOffset = new PooledPointF();
        this.valueTextSize = 17f;
        this.visible = true;
        this.colors = new ArrayList();
        this.highlightColors = new ArrayList();
        this.colors.add(Integer.valueOf(Color.rgb(140, 234, 255)));
        this.highlightColors.add(Integer.valueOf(-16777216));
    }

    public BaseDataSet(String str) {
        // Must run first, so the label set on the next line replaces the default label instead of
        // being overwritten by it.
        this();
        this.label = str;
    }

    @Override
    public DashPathEffect getFormLineDashEffect() {
        return this.formPathEffect;
    }

    @Override
    public boolean isHighlightEnabled() {
        return this.drawValues;
    }

    @Override
    public float getHighlightLineWidth() {
        return this.valueTextSize;
    }

    @Override
    public float getValueTextSize() {
        return this.formSize;
    }

    @Override
    public int getColor(int i) {
        List<Integer> list = this.colors;
        return list.get(i % list.size()).intValue();
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return this.valueFormatter == null;
    }

    @Override
    public List<Integer> getColors() {
        return this.colors;
    }

    @Override
    public PooledPointF getMode() {
        return this.valueOffset;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return this.dataEnabled;
    }

    @Override
    public String getLabel() {
        return this.label;
    }

    @Override
    public ChartLegend.Form getFillFormatter() {
        return this.formStyle;
    }

    @Override
    public boolean isVisible() {
        return this.visible;
    }

    /**
     * Leaves a non-null but empty list, so addColor must be called before getColor, which divides
     * by the list size.
     */
    public void resetColors() {
        if (this.colors == null) {
            this.colors = new ArrayList();
        }
        this.colors.clear();
    }

    public void setAxisDependency(ChartAxis.Dependency dependency) {
        this.axisDependency = dependency;
    }

    @Override
    public FloatFormatter getValueFormat() {
        return isDrawValuesEnabled() ? ChartUtils.getDefaultValueFormatter() : this.valueFormatter;
    }

    public void addColor(int color) {
        if (this.colors == null) {
            this.colors = new ArrayList();
        }
        this.colors.add(Integer.valueOf(color));
    }

    @Override
    public void setValueFormat(FloatFormatter FloatFormatter) {
        if (FloatFormatter == null) {
            return;
        }
        this.valueFormatter = FloatFormatter;
    }

    public void setHighlightEnabled(boolean enabled) {
        this.highlightEnabled = enabled;
    }

    @Override
    public float getCircleRadius() {
        return this.formLineWidth;
    }

    @Override
    public Typeface getValueTypeface() {
        return this.typeface;
    }

    @Override
    public int getCircleColorAt(int i) {
        List<Integer> list = this.highlightColors;
        return list.get(i % list.size()).intValue();
    }

    @Override
    public boolean isDashedLine() {
        return this.highlightEnabled;
    }

    @Override
    public ChartAxis.Dependency getAxis() {
        return this.axisDependency;
    }

    @Override
    public int getCircleColorCount() {
        return this.colors.get(0).intValue();
    }
}
