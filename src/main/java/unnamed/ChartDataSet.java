/*
 * Declares what a chart series exposes, generic over its entry type T. Most methods are queries.
 * Entries are reached by index, by x value, or by an x/y pair with a rounding choice. The rest
 * report styling such as colors, circle sizes, line width, fill, dash effect and value text.
 */
package unnamed;

import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface ChartDataSet<T extends Entry> {
    ChartAxis.Dependency getAxis();

    List<SeriesStyle> getSubDataSets();

    int getEntryCount();

    boolean isVisible();

    float getCubicIntensity();

    int getCircleColorAt(int index);

    List<Integer> getColors();

    boolean isDrawValuesEnabled();

    FloatFormatter getValueFormat();

    float getValueTextSize();

    List<T> getEntriesForXValue(float xValue);

    T getEntryForXYRounding(float xValue, float yValue, EntryLookup.Rounding rounding);

    T getEntryForXY(float xValue, float yValue);

    boolean isHighlightEnabled();

    boolean isDrawFilledEnabled();

    Typeface getValueTypeface();

    DataSetMode getMode();

    FillOptions.Formatter getFillFormatter();

    float getFillAlpha();

    float getLineWidth();

    SeriesStyle getDataSetAt(int index);

    int getEntryIndex(T entry);

    SeriesStyle getValueFormatter();

    DashPathEffect getFormLineDashEffect();

    float getFormSize();


    boolean isDashedLine();

    /**
     * Along with setValueFormat, this is one of only two void methods here, so these two are the
     * only ways the interface lets a caller change a data set.
     */
    void calcMinMax(float onHighChange, float onLowChange);

    float getHighlightLineWidth();

    int getColor(int index);

    float getCircleRadius();

    void setValueFormat(FloatFormatter valueFormat);

    String getLabel();

    int getCircleColorCount();

    T getEntryForIndex(int i);
}
