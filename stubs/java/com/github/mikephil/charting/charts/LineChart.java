// Stand-in for MPAndroidChart (not served by a registry): only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * A line chart: each line is scaled to its own axis (left or right) and drawn as a polyline, with
 * the x labels below. A touch selects the nearest x and reports it to the listener and the marker.
 */
public class LineChart extends BarLineChartBase {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private IMarker marker;
    private OnChartValueSelectedListener selectionListener;
    private boolean touchEnabled = true;
    private final float[] extraOffsets = new float[4];
    private Highlight highlighted;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextSize(24f);
    }

    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public IMarker getMarker() {
        return marker;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    private float maxX() {
        float max = 1f;
        if (data != null) {
            for (ILineDataSet set : data.getDataSets()) {
                for (int i = 0; i < set.getEntryCount(); i++) max = Math.max(max, set.getEntryForIndex(i).getX());
            }
        }
        return max;
    }

    private float[] yRange(YAxis.AxisDependency side) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            if (set.getAxisDependency() != side) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                min = Math.min(min, set.getEntryForIndex(i).getY());
                max = Math.max(max, set.getEntryForIndex(i).getY());
            }
        }
        if (min > max) return new float[]{0f, 1f};
        return min == max ? new float[]{min - 1f, max + 1f} : new float[]{min, max};
    }

    private float left() {
        return getPaddingLeft() + extraOffsets[0];
    }

    private float plotWidth() {
        return getWidth() - getPaddingRight() - extraOffsets[2] - left();
    }

    private float plotBottom() {
        return getHeight() - getPaddingBottom() - extraOffsets[3] - textPaint.getTextSize();
    }

    private float xPixel(float x) {
        return left() + x / maxX() * plotWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;
        float top = getPaddingTop() + extraOffsets[1];
        float height = plotBottom() - top;
        for (ILineDataSet set : data.getDataSets()) {
            float[] range = yRange(set.getAxisDependency());
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = xPixel(e.getX());
                float py = plotBottom() - (e.getY() - range[0]) / (range[1] - range[0]) * height;
                if (i == 0) path.moveTo(px, py); else path.lineTo(px, py);
                if (e.getIcon() != null) {
                    e.getIcon().setBounds((int) px - 12, (int) py - 12, (int) px + 12, (int) py + 12);
                    e.getIcon().draw(canvas);
                }
            }
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(set.getLineWidth() * getResources().getDisplayMetrics().density);
            canvas.drawPath(path, linePaint);
        }
        if (xAxis.isEnabled()) {
            textPaint.setColor(xAxis.getTextColor());
            int count = (int) maxX();
            int step = Math.max(1, count / 4);
            for (int i = 0; i <= count; i += step) {
                canvas.drawText(xAxis.getValueFormatter().getAxisLabel(i, xAxis), xPixel(i), getHeight() - getPaddingBottom(), textPaint);
            }
        }
        if (highlighted != null && marker != null) {
            marker.draw(canvas, xPixel(highlighted.getX()), top);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null || data.getDataSets().isEmpty()) return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = Math.round((event.getX() - left()) / plotWidth() * maxX());
            Entry selected = null;
            ILineDataSet first = data.getDataSets().get(0);
            for (int i = 0; i < first.getEntryCount(); i++) {
                if (first.getEntryForIndex(i).getX() == x) selected = first.getEntryForIndex(i);
            }
            if (selected == null) {
                highlighted = null;
                if (selectionListener != null) selectionListener.onNothingSelected();
            } else {
                highlighted = new Highlight(selected.getX(), selected.getY(), 0);
                if (marker != null) marker.refreshContent(selected, highlighted);
                if (selectionListener != null) selectionListener.onValueSelected(selected, highlighted);
            }
            invalidate();
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
