// Stand-in for MPAndroidChart (not served by a registry): only the members the app calls.
package com.github.mikephil.charting.data;

/** The bars of a bar chart. */
public class BarData {
    private final BarDataSet dataSet;

    public BarData(BarDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public BarDataSet getDataSetByIndex(int index) {
        return dataSet;
    }

    public float getYMax() {
        float max = 0f;
        for (int i = 0; i < dataSet.getEntryCount(); i++) max = Math.max(max, dataSet.getEntryForIndex(i).getY());
        return max;
    }
}
