/*
 * Draws a centred ring: a faint full circle as the track, and a white arc whose length follows
 * angle, running clockwise from the top. The bounds are computed on the first draw and cached
 * after that.
 */
package com.prinevio.azkarga.presentation.customviews.blurredview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AppUtils;

public final class Circle extends View {
    /**
     * Field initializers run after View's constructor, so getContext() already holds the context
     * that was passed in.
     */
    public final int strokeWidth = AppUtils.dpToPx(getContext(), 3);
    public RectF bounds;
    public float angle;
    public int diameter = AppUtils.dpToPx(getContext(), 72);
    public final Paint fillPaint = new Paint();

    public final Paint strokePaint;

    public Circle(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeWidth(strokeWidth);
        fillPaint.setColor(Color.WHITE);
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(Color.argb(50, 255, 255, 255));
    }



    public final RectF calculateBounds(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // Only width is checked. For example, a 150 px wide canvas with a 216 px diameter sets
        // diameter to 100, and the field keeps that value.
        if (width < diameter) {
            diameter = canvas.getWidth() * 2 / 3;
        }
        // Centres a square whose side is diameter plus stroke width; for example, width 300 and
        // side 225 give x = 37 through integer division.
        int x = (width - (diameter + strokeWidth)) / 2;
        int y = (height - (diameter + strokeWidth)) / 2;

        return new RectF(x, y, diameter + strokeWidth + x, diameter + strokeWidth + y);
    }

    public float getAngle() {
        return angle;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (bounds == null) {
            bounds = calculateBounds(canvas);
        }
        canvas.drawArc(bounds, -90.0F, 360.0F, false, strokePaint);
        if (angle > 360.0F) {
            // Past a full turn the arc start moves on and the remaining sweep shrinks
            float baseAngle = angle - 360.0F - 90.0F;
            // With angle 540, baseAngle is 90 and arcAngle is 180, so the arc runs from 6 o'clock
            // up to the top. Because arcAngle works out to 720 minus angle, the arc always ends at
            // the top.
            float arcAngle = 360.0F - baseAngle - 90.0F;
            // useCenter false leaves the arc open, without lines to the centre.
            canvas.drawArc(bounds, baseAngle, arcAngle, false, fillPaint);
        } else {
            canvas.drawArc(bounds, -90.0F, angle, false, fillPaint);
        }
    }

    /**
     * There is no invalidate call here, so the new angle shows only on the next onDraw.
     */
    public void setAngle(float angle) {
        this.angle = angle;
    }
}
