/*
 * Draws a semi-transparent black overlay over the whole view, leaving a circular hole near the
 * top-right corner of the screen undimmed. Each onDraw rebuilds the shared path as one circle with
 * an inverse even-odd fill, so the path covers everything outside that circle, then clips the
 * canvas to it and fills it.
 */
package com.prinevio.azkarga.presentation.screen.help.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

public class FocusSeventhTipView extends View {

    public Paint circlePaint, pathPaint;
    public Path path;

    public FocusSeventhTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        path = new Path();
        initPaints();
    }

    /**
     * Divides by the display density, and dpToPx multiplies by it, so the two undo each other
     * apart from the int cast onDraw puts between them.
     */
    public static float pxToDp(Context context, float px){
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Prepares paints to be used
     */
    public final void initPaints(){
        circlePaint = new Paint();
        // Both paints are fully transparent, so this circle and the path outline leave no visible mark;
        // only the final drawColor shows.
        circlePaint.setColor(Color.TRANSPARENT);
        circlePaint.setStrokeWidth(10f);

        pathPaint = new Paint();
        pathPaint.setColor(Color.TRANSPARENT);
        pathPaint.setStrokeWidth(10f);
    }

    @Override
    public void onDraw(Canvas mCanvas){
        super.onDraw(mCanvas);
        WindowManager wm = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Despite its name, this holds the display width in pixels, not dp.
        float dpWidth = outMetrics.widthPixels;

        // The path field is reused on every draw, so it is cleared before the circle is added
        // again.
        path.reset();
        // Centre x example: a 1080 px width at density 3 is 360 dp, minus 24 gives 336 dp, which
        // is 1008 px; a 1081 px width truncates to the same 360 dp.
        path.setFillType(Path.FillType.INVERSE_EVEN_ODD);
        // circular hole near the top-right corner; everything outside it gets dimmed
        path.addCircle(dpToPx(getContext(), (int)pxToDp(getContext(), dpWidth)-24), dpToPx(getContext(), 28), dpToPx(getContext(), 20), Path.Direction.CW);

        //canvas parameters are: cx, cy, radius, paint
        mCanvas.drawCircle(dpToPx(getContext(), (int)pxToDp(getContext(), dpWidth)-24), dpToPx(getContext(), 28), dpToPx(getContext(), 20), circlePaint);
        mCanvas.drawPath(path, pathPaint);
        // The clip must come before drawColor, because the inverse path restricts the fill to the
        // area outside the circle.
        mCanvas.clipPath(path);
        mCanvas.drawColor(Color.parseColor("#80000000"));
    }
}
