package com.prinevio.azkarga.common;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

/**
 * A row of step bars, one per page of a story-like screen: the steps before the current one are
 * filled, the current one fills over its duration, the rest show the track colour.
 */
public class StepBarsView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private int totalSteps = 1;
    private float stepSpacing = 4f;
    private int currentStep = 0;
    private float currentFraction = 0f;
    private long animationDurationMs = 5000L;
    @Nullable
    private ValueAnimator animator;

    public StepBarsView(Context context) {
        this(context, null);
    }

    public StepBarsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        progressPaint.setColor(Color.WHITE);
        trackPaint.setColor(Color.argb(77, 255, 255, 255));
    }

    public int getTotalSteps() {
        return totalSteps;
    }

    public void setTotalSteps(int totalSteps) {
        this.totalSteps = Math.max(totalSteps, 0);
        invalidate();
    }

    public float getStepSpacing() {
        return stepSpacing;
    }

    /** The gap between two bars, in dp. */
    public void setStepSpacing(float stepSpacing) {
        this.stepSpacing = stepSpacing;
        invalidate();
    }

    /** progressColor fills the bars done; trackColor shows the bars to come. */
    public void setColors(int progressColor, int trackColor) {
        progressPaint.setColor(progressColor);
        trackPaint.setColor(trackColor);
        invalidate();
    }

    public void setAnimationDurationMs(long animationDurationMs) {
        this.animationDurationMs = animationDurationMs;
    }

    /** Fills the bars before step and leaves step itself empty, without animating. */
    public void setAnimatedProgress(int step) {
        cancelAnimation();
        currentStep = step;
        currentFraction = 0f;
        invalidate();
    }

    /** Fills the bars before step, then fills step over durationMs. */
    public void animateToStep(int step, long durationMs) {
        cancelAnimation();
        currentStep = step;
        currentFraction = 0f;
        ValueAnimator fill = ValueAnimator.ofFloat(0f, 1f);
        fill.setDuration(durationMs > 0 ? durationMs : animationDurationMs);
        fill.setInterpolator(new LinearInterpolator());
        fill.addUpdateListener(animation -> {
            currentFraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator = fill;
        fill.start();
    }

    public void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (totalSteps <= 0) {
            return;
        }
        float spacing = stepSpacing * getResources().getDisplayMetrics().density;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float barWidth = (width - spacing * (totalSteps - 1)) / totalSteps;
        float radius = (bottom - top) / 2f;
        for (int i = 0; i < totalSteps; i++) {
            float start = left + i * (barWidth + spacing);
            rect.set(start, top, start + barWidth, bottom);
            canvas.drawRoundRect(rect, radius, radius, trackPaint);
            float fill = i < currentStep ? 1f : i == currentStep ? currentFraction : 0f;
            if (fill > 0f) {
                rect.set(start, top, start + barWidth * fill, bottom);
                canvas.drawRoundRect(rect, radius, radius, progressPaint);
            }
        }
    }
}
