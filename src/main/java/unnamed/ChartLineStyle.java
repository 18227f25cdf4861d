/*
 * Mutable set of drawing settings for one chart line or legend entry: colour, line width, circle
 * radius, legend form, label and an optional dash effect.
 */
package unnamed;

import android.graphics.DashPathEffect;

public class ChartLineStyle {
    /**
     * The no-argument constructor keeps these defaults, with NaN width and radius and the DEFAULT
     * form. The full constructor overwrites every field.
     */
    public int color = 1122867;
    public float lineWidth = Float.NaN;
    public float circleRadius = Float.NaN;
    public ChartLegend.Form mode = ChartLegend.Form.DEFAULT;
    public String label;
    public DashPathEffect dashPathEffect = null;

    public ChartLineStyle() {

    }

    public ChartLineStyle(String label, ChartLegend.Form mode, float lineWidth, float circleRadius, DashPathEffect dashPathEffect, int color) {
        super();
        ChartLegend.Form noneForm = ChartLegend.Form.NONE;
        this.label = label;
        this.mode = mode;
        this.lineWidth = lineWidth;
        this.circleRadius = circleRadius;
        this.dashPathEffect = dashPathEffect;
        this.color = color;
    }
}
