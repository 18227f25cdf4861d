package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.prinevio.azkarga.R;

import java.util.Date;
import java.util.List;

/**
 * The marker of the charging curve: on the selected point it shows the reading's time and its two
 * values.
 */
public class ChartMarkerView implements IMarker {

    public final View view;
    public final TextView markerText;
    public final List<ChargingDataPoint<Date, Double, Double>> dataPoints;

    public ChartMarkerView(Context context, int layoutResource, List<ChargingDataPoint<Date, Double, Double>> dataPoints) {
        this.view = LayoutInflater.from(context).inflate(layoutResource, null);
        this.markerText = view.findViewById(R.id.marker_text);
        this.dataPoints = dataPoints;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        int index = Math.round(e.getX());
        if (dataPoints == null || index < 0 || index >= dataPoints.size()) return;
        ChargingDataPoint<Date, Double, Double> point = dataPoints.get(index);
        markerText.setText(DateFormatter.format(point.getLeft(), "HH:mm") + "\n" + point.getFirst() + " / " + point.getSecond());
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        int saved = canvas.save();
        canvas.translate(posX - view.getWidth() / 2f, posY);
        view.draw(canvas);
        canvas.restoreToCount(saved);
    }
}
