/*
 * Draws a single arc inside a square that fits the view, either as determinate progress or as a
 * looping indeterminate spinner. Attributes are read once in init, onMeasure and onSizeChanged fix
 * size and bounds, and the setters update shared fields, then repaint or restart. Animators write
 * startAngle, sweepAngle, sweepOffset and displayedProgress through the update methods, and onDraw
 * reads them on each frame. In indeterminate mode a chain of segment sets runs; when it ends
 * without being cancelled, restart builds a new chain. Registered listeners hear of progress, mode
 * changes and starts.
 */
package com.prinevio.dependencies.customviews.azkarga.circularprogress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BoolResIds;
import unnamed.ColorResIds;
import unnamed.DimenResIds;
import unnamed.CircularProgressListener;
import unnamed.IntegerResIds;
import unnamed.StyleableResIds;

/**
 * A {@link View} which represents the progress visually in the style of a circular progress bar. It
 * uses a {@link Paint} object to draw an arc in a {@link RectF} to display the progress.
 */
public final class CircularProgressView extends View {

  /**
   * Degrees where the arc begins in both modes. The rotation and late-sweep animators move it.
   */
  public float startAngle;
  /**
   * Value read from attributes, restored each time the rotation animation starts so turns do not
   * accumulate.
   */
  public float baseStartAngle;
  /**
   * Arc length in degrees, used only by indeterminate drawing.
   */
  public float sweepAngle;
  /**
   * Extra rotation added to startAngle in indeterminate drawing.
   */
  public float sweepOffset;

  /**
   * Target value set by the caller. displayedProgress is what onDraw uses and lags behind while an
   * animator runs; maxProgress is the value that maps to a full 360 degrees.
   */
  public float progress;
  public float displayedProgress;
  public float maxProgress;

  public Paint paint;
  public int color;
  /**
   * Side of the square drawing area in pixels, taken from the smaller dimension; 0 until the view
   * is measured.
   */
  public int size = 0;
  /**
   * Rectangle the arc is drawn in; empty until updateBounds runs on a size change.
   */
  public RectF bounds;
  public int thickness;

  public boolean indeterminate;
  public int cycleDuration;
  public int segmentCount;
  public int rotationDuration;
  public int progressDuration;

  /**
   * Built only in indeterminate mode, so the cancel and stop methods check it for null.
   */
  public AnimatorSet animatorSet;
  public ValueAnimator progressAnimator;
  public ValueAnimator rotationAnimator;

  /**
   * When true, attaching to a window restarts the animations.
   */
  public boolean restartOnAttach;

  /**
   * Created at the start of init and never null afterwards, so the notifying code iterates it
   * without checks.
   */
  public List<CircularProgressListener> listeners;

  /**
   * Constructor. Inicializa los atributos y los datos pertinentes.
   *
   * @param context La información del contexto actual.
   * @param attrs   Los atributos del componente.
   */
  public CircularProgressView(Context context, AttributeSet attrs) {
    super(context, attrs);

    init(attrs, 0);
  }

  /**
   * These static accessors let the anonymous animator listeners reach the listener list and
   * restart.
   */
  public static List getListeners(CircularProgressView view) {
    return view.listeners;
  }

  public static void restartFromListener(CircularProgressView view) {
    view.restart();
  }

  /**
   * BUTT caps end the stroke flat at the arc's angles, so the drawn length matches the computed
   * sweep with no rounded overhang.
   */
  public final void updatePaint() {
    this.paint.setColor(this.color);
    this.paint.setStyle(Paint.Style.STROKE);
    this.paint.setStrokeWidth(this.thickness);
    this.paint.setStrokeCap(Paint.Cap.BUTT);
  }

  /**
   * Insets by thickness from the top-left padding. For size 100, no padding and thickness 4, the
   * rect runs from 4,4 to 96,96, leaving room for the stroke centred on the path.
   */
  public final void updateBounds() {
    int left = getPaddingLeft();
    int top = getPaddingTop();

    this.bounds.set(left + this.thickness, top + this.thickness, size - left - this.thickness,
        size - top - this.thickness);
  }

  /**
   * Permite obtener el color con el que se va a rellenar el arco de progreso del círculo.
   *
   * @return Color del círculo.
   */
  public int getColor() {
    return this.color;
  }

  /**
   * Establece un nuevo color el arco de progreso del círculo.
   *
   * @param color Color a establecer.
   */
  public void setColor(int color) {
    this.color = color;
    // The paint holds the color, so it must be refreshed before the repaint.
    updatePaint();
    invalidate();
  }

  /**
   * Establece si el componente funciona en modo indeterminado y reinicia las animaciones si cambia.
   *
   * @param indeterminate Determina si el componente funciona en modo indeterminado o no.
   */
  public void setIndeterminate(boolean indeterminate) {
    // Restart and notification happen only on an actual change. Listeners hear the new mode after
    // the animations have switched.
    boolean toRestart = this.indeterminate != indeterminate;
    this.indeterminate = indeterminate;
    if (toRestart) {
      restart();
    }

    if (toRestart) {
      Iterator it = this.listeners.iterator();

      while (it.hasNext()) {
        ((CircularProgressListener) it.next()).onIndeterminateChanged(this.indeterminate);
      }
    }
  }

  /**
   * Permite optener el máximo nivel de progreso.
   *
   * @return Devuelve el máximo nivel de progreso al que se puede llegar.
   */
  public float getMaxProgress() {
    return this.maxProgress;
  }

  /**
   * Establece un nuevo máximo nivel de progreso.
   *
   * @param maxProgress El máximo nivel de progreso al que se puede llegar.
   */
  public void setMaxProgress(float maxProgress) {
    // Only the drawn angle depends on it, so a repaint suffices.
    this.maxProgress = maxProgress;
    invalidate();
  }

  /**
   * Permite optener el grosor del arco de progreso del círculo.
   *
   * @return Devuelve el grosor del arco de progreso del círculo.
   */
  public int getThickness() {
    return this.thickness;
  }

  /**
   * Establece un nuevo grosor del arco de progreso del círculo.
   *
   * @param thickness El grosor del arco de progreso del círculo.
   */
  public void setThickness(int thickness) {
    this.thickness = thickness;
    // Both the paint width and the bounds inset depend on thickness, so both are recomputed.
    updatePaint();
    updateBounds();
    invalidate();
  }

  /**
   * Permite obtener el nivel del progreso.
   *
   * @return El nivel del progreso en el que está la barra circular.
   */
  public float getProgress() {
    return this.progress;
  }

  /**
   * Establece un nuevo valor para el progreso de la barra circular.
   *
   * @param progress El nivel de progreso al cual se establecerá la barra.
   */
  public void setProgress(final float progress) {
    // The target is stored in either mode; only determinate mode animates toward it.
    this.progress = progress;
    if (!indeterminate) {
      // Cancelling the running animator still fires its end listener, so its onProgressFinished
      // reports the superseded target.
      if (progressAnimator != null && progressAnimator.isRunning()) {
        progressAnimator.cancel();
      }
      // Starting from displayedProgress rather than the old target keeps the arc from jumping when
      // a new value arrives mid-animation.
      progressAnimator = ValueAnimator.ofFloat(displayedProgress, progress);
      progressAnimator.setDuration(progressDuration);
      progressAnimator.setInterpolator(new LinearInterpolator());
      progressAnimator.addUpdateListener(animation -> updateProgressAnimation(animation));
      progressAnimator.addListener(new AnimatorListenerAdapter() {
        @Override public void onAnimationEnd(Animator animation) {
          Iterator it = CircularProgressView.getListeners(CircularProgressView.this).iterator();

          while (it.hasNext()) {
            ((CircularProgressListener) it.next()).onProgressFinished(progress);
          }
        }
      });
      progressAnimator.start();
    }

    invalidate();
    // onProgressChanged fires right away with the target value, before any animation finishes.
    Iterator listenerIterator = listeners.iterator();

    while (listenerIterator.hasNext()) {
      ((CircularProgressListener) listenerIterator.next()).onProgressChanged(progress);
    }
  }

  /**
   * Each value falls back to a resource default when the XML attribute is absent.
   */
  public final void readAttributes(final AttributeSet attrs, final int defStyle) {

    final TypedArray a =
        getContext().obtainStyledAttributes(attrs, StyleableResIds.CircularProgressView, defStyle, 0);
    final Resources r = getResources();

    this.progress = a.getFloat(StyleableResIds.CircularProgressView_progress,
        (float) r.getInteger(IntegerResIds.defaultProgress));
    this.maxProgress = a.getFloat(StyleableResIds.CircularProgressView_maxProgress,
        (float) r.getInteger(IntegerResIds.defaultMaxProgress));
    this.thickness = a.getDimensionPixelSize(StyleableResIds.CircularProgressView_thickness,
        r.getDimensionPixelSize(DimenResIds.defaultThickness));
    this.indeterminate = a.getBoolean(StyleableResIds.CircularProgressView_indeterminate,
        r.getBoolean(BoolResIds.defaultIndeterminate));
    this.restartOnAttach = a.getBoolean(StyleableResIds.CircularProgressView_restartOnAttach,
        r.getBoolean(BoolResIds.defaultRestartOnAttach));
    this.startAngle = a.getFloat(StyleableResIds.CircularProgressView_startAngle,
        (float) r.getInteger(IntegerResIds.defaultStartAngle));
    // Kept separately because startIndeterminateAnimations and the animators overwrite startAngle.
    this.baseStartAngle = this.startAngle;

    // The color comes from the explicit color attribute first, then an app-defined colorAccent
    // theme attribute, then the platform colorAccent, then defaultColor. getIdentifier returns 0
    // when no such app attribute exists.
    int accentID = getContext().getResources()
        .getIdentifier("colorAccent", "attr", getContext().getPackageName());

    if (a.hasValue(StyleableResIds.CircularProgressView_color)) {
      this.color =
          a.getColor(StyleableResIds.CircularProgressView_color, r.getColor(ColorResIds.defaultColor));
    } else if (accentID != 0) {
      TypedValue colorAttr = new TypedValue();
      this.getContext().getTheme().resolveAttribute(accentID, colorAttr, true);
      // With reference resolution enabled, data holds the resolved color value.
      this.color = colorAttr.data;
    } else {
      final TypedArray accent = this.getContext()
          .obtainStyledAttributes(new int[] { android.R.attr.colorAccent });
      this.color = accent.getColor(0, r.getColor(ColorResIds.defaultColor));
      accent.recycle();
    }

    this.cycleDuration = a.getInteger(StyleableResIds.CircularProgressView_cycleDuration,
        r.getInteger(IntegerResIds.defaultCycleDuration));
    this.rotationDuration = a.getInteger(StyleableResIds.CircularProgressView_rotationDuration,
        r.getInteger(IntegerResIds.defaultRotationDuration));
    this.progressDuration = a.getInteger(StyleableResIds.CircularProgressView_progressDuration,
        r.getInteger(IntegerResIds.defaultProgressDuration));
    this.segmentCount = a.getInteger(StyleableResIds.CircularProgressView_segmentCount,
        r.getInteger(IntegerResIds.defaultSegmentCount));

    // Recycled only after the last read, because a recycled TypedArray must not be used again.
    a.recycle();
  }

  @Override public void setVisibility(final int visibility) {
    // Comparing with the previous visibility stops repeated calls with the same value from
    // restarting the animations.
    int currentVisibility = this.getVisibility();
    super.setVisibility(visibility);

    if (visibility != currentVisibility) {
      if (visibility == View.VISIBLE) {
        restart();
      } else if (visibility == View.GONE || visibility == View.INVISIBLE) {
        stopAnimations();
      }
    }
  }

  public final void startIndeterminateAnimations() {
    // Resetting to baseStartAngle first makes each run rotate one full turn from the same angle,
    // slowing toward the end.
    this.startAngle = this.baseStartAngle;
    this.rotationAnimator = ValueAnimator.ofFloat(this.startAngle, this.startAngle + 360.0F);
    this.rotationAnimator.setDuration((long) this.rotationDuration);
    this.rotationAnimator.setInterpolator(new DecelerateInterpolator(2.0F));
    this.rotationAnimator.addUpdateListener(animation -> this.updateStartAngle(animation));
    this.rotationAnimator.start();
    // Progress is redrawn from 0 up to the stored target each time this runs.
    this.displayedProgress = 0.0F;
    this.progressAnimator = ValueAnimator.ofFloat(0.0F, this.progress);
    this.progressAnimator.setDuration((long) this.progressDuration);
    this.progressAnimator.setInterpolator(new LinearInterpolator());
    this.progressAnimator.addUpdateListener(animation -> this.updateDisplayedProgress(animation));
    this.progressAnimator.start();
  }

  /**
   * Unlike cancelAnimations, this also drops the references, so the next start builds fresh
   * animators.
   */
  public final void stopAnimations() {
    if (this.rotationAnimator != null) {
      this.rotationAnimator.cancel();
      this.rotationAnimator = null;
    }

    if (this.progressAnimator != null) {
      this.progressAnimator.cancel();
      this.progressAnimator = null;
    }

    if (this.animatorSet != null) {
      this.animatorSet.cancel();
      this.animatorSet = null;
    }
  }

  public final void updateProgressAnimation(final ValueAnimator animation) {
    this.displayedProgress = (Float) animation.getAnimatedValue();
    this.invalidate();
  }

  @Override public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Size becomes the smaller side; for 200 by 120 it is 120, and the bounds are recomputed from
    // it.
    this.size = w >= h ? h : w;
    this.updateBounds();
  }

  /**
   * Keeps the animator references. Cancelling a running animatorSet here marks its restart
   * listener as cancelled, so restart does not trigger a second loop.
   */
  public final void cancelAnimations() {
    if (this.rotationAnimator != null && this.rotationAnimator.isRunning()) {
      this.rotationAnimator.cancel();
    }

    if (this.progressAnimator != null && this.progressAnimator.isRunning()) {
      this.progressAnimator.cancel();
    }

    if (this.animatorSet != null && this.animatorSet.isRunning()) {
      this.animatorSet.cancel();
    }
  }

  public final void addRestartListener() {
    this.animatorSet.addListener(new AnimatorListenerAdapter() {
      // One flag per listener instance, so a cancelled set never restarts, while a fresh set built
      // by restart starts with false.
      public boolean cancelled = false;

      @Override
      public void onAnimationCancel(Animator animation) {
        this.cancelled = true;
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        // On cancel, Android calls onAnimationCancel before onAnimationEnd, so only a natural end
        // loops into restart.
        if (!this.cancelled) {
          CircularProgressView.restartFromListener(CircularProgressView.this);
        }
      }
    });
  }

  public final void updateSweepAngle(ValueAnimator valueAnimator) {
    this.sweepAngle = (Float) valueAnimator.getAnimatedValue();
    this.invalidate();
  }

  public final void updateSweepOffset(ValueAnimator valueAnimator) {
    // No invalidate here, because the sweep animator running alongside already triggers the
    // repaint.
    this.sweepOffset = (Float) valueAnimator.getAnimatedValue();
  }

  public final void updateSweepOffsetLate(ValueAnimator valueAnimator) {
    // No invalidate here either; the late-sweep animator paired with it repaints.
    this.sweepOffset = (Float) valueAnimator.getAnimatedValue();
  }

  public final void updateStartAngle(ValueAnimator valueAnimator) {
    this.startAngle = (Float) valueAnimator.getAnimatedValue();
    this.invalidate();
  }

  public final void updateDisplayedProgress(ValueAnimator animation) {
    this.displayedProgress = (Float) animation.getAnimatedValue();
    this.invalidate();
  }

  /**
   * Keeps the arc's far end fixed at startRange plus sweep while the start advances. With sweep
   * 285 and startRange -90, moving the start from -90 to 180 shrinks the sweep from 285 to 15.
   */
  public final void updateSweepRange(float sweep, float startRange, ValueAnimator animation) {
    this.startAngle = (Float) animation.getAnimatedValue();
    this.sweepAngle = sweep - this.startAngle + startRange;
    this.invalidate();
  }

  public final void startAnimations() {
    if (!indeterminate) {
      startIndeterminateAnimations();
    } else {
      // Each segment grows the arc from this 15-degree minimum.
      this.sweepAngle = 15.0F;
      this.animatorSet = new AnimatorSet();
      AnimatorSet current = null;

      // Segments are chained so each plays after the one before it.
      for (int i = 0; i < this.segmentCount; ++i) {
        AnimatorSet next = createSegmentSet(i);
        AnimatorSet.Builder builder = this.animatorSet.play(next);
        if (current != null) {
          builder.after(current);
        }

        current = next;
      }

      // Attached before start, so the end of the whole chain restarts the loop.
      this.addRestartListener();
      this.animatorSet.start();
      Iterator listenerIterator = this.listeners.iterator();

      while (listenerIterator.hasNext()) {
        ((CircularProgressListener) listenerIterator.next()).onStart();
      }
    }
  }

  public final AnimatorSet createSegmentSet(final float segmentIndex) {
    // For segmentCount 4, fullAngle is 360*3/4+15 = 285, and segment i starts at -90+270*i.
    float fullAngle = 360.0F * (float) (this.segmentCount - 1) / (float) this.segmentCount + 15.0F;
    float startAngle = -90.0F + (fullAngle - 15.0F) * segmentIndex;

    ValueAnimator sweepAnimator = ValueAnimator.ofFloat(15.0F, fullAngle);
    // Integer division: cycleDuration 4000 with 4 segments gives 500 ms per half, and each segment
    // takes two halves.
    sweepAnimator.setDuration((long) (this.cycleDuration / this.segmentCount / 2));
    sweepAnimator.setInterpolator(new DecelerateInterpolator());
    sweepAnimator.addUpdateListener(animation -> this.updateSweepAngle(animation));

    // The offset moves 720/segmentCount degrees per segment, half in each phase. For 4 segments,
    // segment 0 goes from 0 to 90, then from 90 to 180.
    ValueAnimator sweepOffsetAnimator = ValueAnimator.ofFloat(720.0F * segmentIndex / (float) this.segmentCount,
        720.0F * (0.5F + segmentIndex) / (float) this.segmentCount);
    sweepOffsetAnimator.setDuration((long) (this.cycleDuration / this.segmentCount / 2));
    sweepOffsetAnimator.setInterpolator(new LinearInterpolator());
    sweepOffsetAnimator.addUpdateListener(animation -> this.updateSweepOffset(animation));

    ValueAnimator lateSweepAnimator =
        ValueAnimator.ofFloat(startAngle, startAngle + fullAngle - 15.0F);
    lateSweepAnimator.setDuration((long) (this.cycleDuration / this.segmentCount / 2));
    lateSweepAnimator.setInterpolator(new DecelerateInterpolator());
    lateSweepAnimator.addUpdateListener(
        animation -> this.updateSweepRange(fullAngle, startAngle, animation));

    ValueAnimator lateSweepOffsetAnimator = ValueAnimator.ofFloat(
        720.0F * (0.5F + segmentIndex) / (float) this.segmentCount,
        720.0F * (1.0F + segmentIndex) / (float) this.segmentCount);
    lateSweepOffsetAnimator.setDuration((long) (this.cycleDuration / this.segmentCount / 2));
    lateSweepOffsetAnimator.setInterpolator(new LinearInterpolator());
    lateSweepOffsetAnimator.addUpdateListener(animation -> this.updateSweepOffsetLate(animation));

    AnimatorSet set1 = new AnimatorSet();
    set1.play(sweepAnimator).with(sweepOffsetAnimator);
    // The shrinking pair starts when the growing pair's offset animator ends, so each segment
    // plays grow, then shrink.
    set1.play(lateSweepAnimator).with(lateSweepOffsetAnimator).after(sweepOffsetAnimator);
    return set1;
  }

  public final void init(final AttributeSet attrs, final int defStyle) {

    // Listeners exist before attributes are read. The paint is built afterwards because
    // updatePaint needs the color and thickness just read.
    this.listeners = new ArrayList<>();

    readAttributes(attrs, defStyle);

    this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    updatePaint();

    // Left empty; the first onSizeChanged fills it.
    this.bounds = new RectF();
  }

  public final void restartAnimations() {
    restart();
  }

  public final void restart() {
    // Cancelling first stops the old animators and suppresses the old set's restart before the new
    // ones start.
    cancelAnimations();
    startAnimations();
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Restarts only when restartOnAttach is set. Otherwise animations start only through the
    // setters, visibility changes or restart.
    if (restartOnAttach) {
      restartAnimations();
    }
  }

  @Override public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Stopping here keeps the animators from running and repainting after the view leaves the
    // window.
    stopAnimations();
  }

  @Override public void onDraw(final Canvas canvas) {
    super.onDraw(canvas);

    final float angle;
    // The layout editor runs no animators, so it draws the target progress directly.
    final float offset = isInEditMode() ? progress : displayedProgress;
    // For progress 25 of 100, the arc spans 90 degrees.
    angle = (offset / maxProgress) * 360.0f;
    if (!indeterminate) {
      canvas.drawArc(bounds, startAngle, angle, false, paint);
    } else {
      // Indeterminate mode ignores progress and draws the animated sweep from the rotated start.
      canvas.drawArc(bounds, startAngle + sweepOffset, sweepAngle, false, paint);
    }
  }

  @Override public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    final int horizontalPadding = getPaddingLeft() + getPaddingRight();
    final int verticalPadding = getPaddingTop() + getPaddingBottom();

    // For a measured 300 by 200 with 10 px padding on every side, the content is 280 by 180, size
    // is 180 and the view becomes 200 by 200.
    int size = getMeasuredWidth() - horizontalPadding;
    int height = getMeasuredHeight() - verticalPadding;
    size = size < height ? size : height;
    // onSizeChanged later replaces size with the smaller full side, padding included.
    this.size = size;

    setMeasuredDimension(size + horizontalPadding, size + verticalPadding);
  }
}
