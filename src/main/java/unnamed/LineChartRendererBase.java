package unnamed;

import com.github.mikephil.charting.data.Entry;

public abstract class LineChartRendererBase extends ChartRenderer {

  public XBounds xBounds = new XBounds();

  /**
   * Class representing the bounds of the current viewport in terms of indices in the values array
   * of a DataSet.
   */
  public class XBounds {

    public int min;
    public int max;
    public int range;

    /**
     * Calculates the minimum and maximum x values as well as the range between them.
     */
    public void calcXBounds(ChartDataView chart, DataSet dataSet) {

      // The phase is clamped to [0, 1] so that range never exceeds max - min.
      float phaseX = Math.max(0f, Math.min(1f, LineChartRendererBase.this.animator.getPhaseX()));

      float low = chart.getLowestVisibleX();
      float high = chart.getHighestVisibleX();

      Entry entryFrom = dataSet.getEntryForXYRounding(low, Float.NaN, EntrySet.Rounding.DOWN);
      Entry entryTo = dataSet.getEntryForXYRounding(high, Float.NaN, EntrySet.Rounding.UP);

      // An x with no entry maps to index 0.
      min = entryFrom == null ? 0 : dataSet.getEntryIndex(entryFrom);
      max = entryTo == null ? 0 : dataSet.getEntryIndex(entryTo);
      // Example: min 10, max 50 and phase 0.5 give a range of 20.
      range = (int) ((max - min) * phaseX);
    }
  }

  public LineChartRendererBase(AnimatorScaleHolder animator, ViewPortHandler viewPortHandler) {
    super(animator, viewPortHandler);
  }

  /**
   * An index is in bounds below entryCount times the unclamped phase. Example: 100 entries at
   * phase 0.3 admit indices 0 to 29.
   */
  public boolean isInBoundsX(Entry e, DataSet dataSet) {
    if (e == null) {
      return false;
    }

    int entryIndex = dataSet.getEntryIndex(e);
    return !(entryIndex >= dataSet.getEntryCount() * animator.getPhaseX());
  }

  public boolean shouldDrawValues(ChartDataSet dataSet) {
    return dataSet.isVisible() && (dataSet.isDashedLine() ||
        dataSet.isHighlightEnabled());
  }
}
