/*
 * Draws a full-view overlay with a circular hole. Each onDraw reads the display width, converts it
 * to dp, and places a 20dp-radius circle 32dp in from the right edge and 121dp above offsetY. The
 * circle goes into a path with inverse fill, the canvas is clipped to it, and a color fills
 * everything outside the circle. The paints are made once in the constructor and the path is
 * reused on each draw.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

public class CutoutCircleView extends View {
    public Path clipPath = new Path();
    public Paint circlePaint;
    public Paint pathPaint;
    public int offsetY = 0;

    /**
     * offset is taken as pixels; onDraw subtracts the dp-converted 121 from it without converting
     * it.
     */
    public CutoutCircleView(Context context, int offset) {
        super(context);
        initPaints();
        offsetY = offset;
    }

    public static float pxToDp(Context context, float px) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return px / displayMetrics.density;
    }

    public static float dpToPx(Context context, float dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return dp * displayMetrics.density;
    }

    public final void initPaints() {
        circlePaint = new Paint();
        circlePaint.setColor(Color.TRANSPARENT);
        circlePaint.setStrokeWidth(10);

        pathPaint = new Paint();
        // transparent color
        pathPaint.setColor(Color.TRANSPARENT);
        // border size
        pathPaint.setStrokeWidth(10);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        int displayWidth = outMetrics.widthPixels;
        // Truncated to whole dp; at 1080 px and density 3 this gives 360, so the circle center
        // lands at 328dp, or 984 px.
        int canvasWidth = (int) pxToDp(getContext(), displayWidth);


        // clear the previous path
        clipPath.reset();

        // add the circular cutout to the path
        clipPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);

        // With INVERSE_EVEN_ODD the path covers everything outside the circle, so the later clip
        // keeps only that surround.
        clipPath.addCircle(dpToPx(getContext(), canvasWidth - 32), offsetY - dpToPx(getContext(), 121), dpToPx(getContext(), 20), Path.Direction.CW);

        // draw the border
        canvas.drawCircle(dpToPx(getContext(), canvasWidth - 32), offsetY - dpToPx(getContext(), 121), dpToPx(getContext(), 20), circlePaint);

        // draw the path border
        canvas.drawPath(clipPath, pathPaint);

        // clip the canvas to the path
        canvas.clipPath(clipPath);

        // fill everything outside the cutout
        canvas.drawColor(Color.parseColor(""));
    }
}
