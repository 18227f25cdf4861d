package unnamed;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import java.util.ArrayList;
import java.util.List;

/**
 * Base configuration for a chart axis: label values and positions, label formatting, grid and axis
 * line styling, and the computed value range.
 */
public abstract class ChartAxis extends ChartComponent {

    public FloatFormatter valueFormatter;

    public int dataSetCount;

    public int decimalDigits;

    public int gridColor = Color.GRAY;

    public float gridLineWidth = 1f;

    public int axisLineColor = Color.GRAY;

    public float axisLineWidth = 1f;

    public float[] entries = new float[] {};

    public float[] entryPositions = new float[] {};

    public int labelCount = 6;

    public float labelScale = 1f;

    public boolean drawGridLines = false;

    public boolean drawAxisLine = false;

    public boolean drawLabelsBelow = true;

    public boolean drawLabels = true;

    public boolean centerLabels = true;

    public boolean dashedGrid = false;

    public DashPathEffect gridDashPathEffect = null;

    public DashPathEffect axisDashPathEffect = null;

    public boolean drawZeroLine = false;

    public boolean drawBottomLine = true;

    public float offsetStart = 0f;

    public float offsetEnd = 0f;

    public boolean useCustomStart = false;

    public boolean useCustomEnd = false;

    public float customEnd = 0f;

    public float customStart = 0f;

    public float range = 0f;

    public List<AxisLimit> limitLines;

    public ChartAxis() {
        super();

        // Text size and offsets are stored in pixels, converted from density-independent units, so
        // they scale with screen density.
        this.textSize = ChartUtils.dpToPx(10f);
        this.xOffset = ChartUtils.dpToPx(5f);
        this.yOffset = ChartUtils.dpToPx(5f);

        limitLines = new ArrayList<>();
    }

    /**
     * Returns true if drawing the zero line is enabled, false if not.
     */
    public boolean isDrawZeroLine() {
        return this.drawZeroLine;
    }

    /**
     * Returns true if drawing the axis line is enabled, false if not.
     */
    public boolean isDrawAxisLine() {
        return this.drawAxisLine;
    }

    /**
     * Returns true if drawing the normal grid lines is enabled.
     */
    public boolean isDrawGridLines() {
        return this.drawGridLines;
    }

    /**
     * Offset that is added to the end of the
     * axis.
     */
    public void setOffsetEnd(float offset) {
        offsetEnd = offset;
    }

    /**
     * Offset that is subtracted from the beginning
     * of the axis.
     */
    public void setOffsetStart(float offset) {
        offsetStart = offset;
    }

    /**
     * Sets a custom FloatFormatter that formats the
     * floating-point values for the labels of the axis.
     * Passing null falls back to a precision based formatter.
     */
    public void setValueFormatter(FloatFormatter formatter) {
        if (formatter == null) {
            valueFormatter = new PrecisionFormatter(decimalDigits);
        } else {
            valueFormatter = formatter;
        }
    }

    /**
     * Computes the axis range from the given minimum and maximum, applying the
     * offsets unless custom bounds are used.
     */
    public void computeRange(float min, float max) {
        // Example: min 0, max 10, offsetStart 1, offsetEnd 2 gives -1..12 and range 13. A custom
        // start or end replaces the offset result on that side.
        float minLeft, maxRight;
        minLeft = min - offsetStart;
        maxRight = max + offsetEnd;
        if (useCustomStart) {
            minLeft = customStart;
        }
        if (useCustomEnd) {
            maxRight = customEnd;
        }
        float delta = Math.abs(maxRight - minLeft);
        // A zero-width range is widened by 1 on each side so that range is never 0. Example: min =
        // max = 5 with no offsets gives 4..6 and range 2.
        if (delta == 0f) {
            maxRight += 1f;
            minLeft -= 1f;
        }
        // The computed bounds are written back into customStart and customEnd, so these fields
        // hold the last result even when the custom flags are false.
        customStart = minLeft;
        customEnd = maxRight;
        range = Math.abs(customEnd - customStart);
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public DashPathEffect getGridDashPathEffect() {
        return gridDashPathEffect;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    /**
     * Returns the formatted label for the entry at the given
     * index, or an empty string if the index is out of range.
     */
    public String getFormattedLabel(int index) {
        // Out-of-range and negative indices yield an empty label instead of throwing.
        if (index < 0 || index >= entries.length)
            return "";
        else
            return getValueFormatter().formatValue(entries[index], this);
    }

    public float getLabelScale() {
        return labelScale;
    }

    public int getGridColor() {
        return gridColor;
    }

    public DashPathEffect getAxisDashPathEffect() {
        return axisDashPathEffect;
    }

    public float getGridLineWidth() {
        return gridLineWidth;
    }

    /**
     * Returns the number of label entries the axis should have.
     */
    public int getLabelCount() {
        return labelCount;
    }

    public List<AxisLimit> getLimitLines() {
        return limitLines;
    }

    /**
     * Returns the longest formatted label (in terms of characters),
     * this axis contains.
     *
     * @return longest label
     */
    public String getLongestLabel() {

        // Starting from an empty string means an axis with no entries returns an empty string.
        String longest = "";

        for (int i = 0; i < entries.length; i++) {

            String text = getFormattedLabel(i);

            // The strict comparison keeps the first of several labels of equal length.
            if (text != null && longest.length() < text.length())
                longest = text;
        }

        return longest;
    }

    public FloatFormatter getValueFormatter() {
        // A precision formatter is rebuilt whenever decimalDigits has changed since it was made,
        // so later digit changes still take effect. A custom formatter is always kept.
        if (valueFormatter == null || (valueFormatter instanceof PrecisionFormatter
                && ((PrecisionFormatter) valueFormatter).getPrecision() != decimalDigits))
            valueFormatter = new PrecisionFormatter(decimalDigits);

        return valueFormatter;
    }

    public boolean isDashedGrid() {
        // A dashed grid is reported only once at least one data set is counted.
        return dashedGrid && dataSetCount > 0;
    }

    public boolean isDrawLabels() {
        return drawLabels;
    }

    public boolean isDrawBottomLine() {
        return drawBottomLine;
    }

    public boolean isDrawLabelsBelow() { return drawLabelsBelow; }

    public boolean isCenterLabels() { return centerLabels; }
}
