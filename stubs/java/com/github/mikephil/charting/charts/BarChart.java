// Stand-in for MPAndroidChart (not served by a registry): only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;

/** A bar chart: one bar per entry, scaled to the axis maximum (or the highest bar), the x labels below. */
public class BarChart extends BarLineChartBase {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private float yMax;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(24f);
    }

    public void setData(BarData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public BarData getData() {
        return data;
    }

    /** The highest bar, as the data holds it now. */
    public float getYMax() {
        return yMax;
    }

    public void notifyDataSetChanged() {
        yMax = data == null ? 0f : data.getYMax();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;
        BarDataSet set = data.getDataSetByIndex(0);
        int count = set.getEntryCount();
        if (count == 0) return;
        float top = axisLeft.hasAxisMaximum() ? axisLeft.getAxisMaximum() : Math.max(yMax, 1f);
        float bottom = getHeight() - getPaddingBottom() - textPaint.getTextSize();
        float width = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
        barPaint.setColor(set.getColor());
        for (int i = 0; i < count; i++) {
            float left = getPaddingLeft() + i * width;
            float height = set.getEntryForIndex(i).getY() / top * (bottom - getPaddingTop());
            canvas.drawRect(left + width * 0.15f, bottom - height, left + width * 0.85f, bottom, barPaint);
            if (xAxis.isEnabled()) {
                canvas.drawText(xAxis.getValueFormatter().getAxisLabel(i, xAxis), left, getHeight() - getPaddingBottom(), textPaint);
            }
        }
        if (description.isEnabled() && description.getText() != null) {
            canvas.drawText(description.getText(), getPaddingLeft(), getPaddingTop() + textPaint.getTextSize(), textPaint);
        }
    }
}
