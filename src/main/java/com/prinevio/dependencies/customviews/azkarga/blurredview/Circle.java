package com.prinevio.dependencies.customviews.azkarga.blurredview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AppUtils;

/**
 * A custom {@link View} that draws a circle with an arc drawn over it.
 */
public final class Circle extends View {

  /**
   * Field initializers run after the super constructor, so getContext() is already available. Both
   * sizes are in pixels.
   */
  public final int strokeWidth = AppUtils.dpToPx(getContext(), 3);
  public int diameter = AppUtils.dpToPx(getContext(), 72); // Diametro del círculo

  public final Paint foregroundPaint = new Paint(); // Arco de progreso
  public final Paint backgroundPaint; // Circulo de fondo -> "Borde"

  public RectF bounds;

  public float angle;

  public Circle(Context context, AttributeSet attrs) {
    super(context, attrs);

    this.foregroundPaint.setAntiAlias(true);
    this.foregroundPaint.setStyle(Paint.Style.STROKE);
    this.foregroundPaint.setStrokeWidth(strokeWidth);
    this.foregroundPaint.setColor(Color.WHITE);

    this.backgroundPaint = new Paint();
    this.backgroundPaint.setAntiAlias(true);
    this.backgroundPaint.setStyle(Paint.Style.STROKE);
    this.backgroundPaint.setStrokeWidth(strokeWidth);
    // An alpha of 50 out of 255 gives a faint white ring under the opaque white arc.
    this.backgroundPaint.setColor(Color.argb(50, 255, 255, 255));
  }

  @Override public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // La primera vez que se llama al método, se calculan las dimensiones del círculo
    if (this.bounds == null) {
      // The result is cached, so later canvas size changes never move the circle.
      this.bounds = computeBounds(canvas);
    }

    // Starting at -90 degrees puts the origin at twelve o'clock. This background ring is always a
    // full circle.
    canvas.drawArc(bounds, -90, 360, false, backgroundPaint);

    // Se dibuja de forma distinta cuando el ángulo supera los 360 grados
    if (this.angle > 360) {
      canvas.drawArc(bounds, this.angle - 360 - 90, 360 - (this.angle - 360 - 90) - 90, true,
          foregroundPaint);
    } else {
      canvas.drawArc(bounds, -90, this.angle, false, foregroundPaint);
    }
  }

  /**
   * Centers a square whose side is diameter plus strokeWidth. For example, width 90, height 120,
   * diameter 60 and stroke 4 give offsets 13 and 28 and the rect 13,28,77,92.
   */
  public final RectF computeBounds(Canvas canvas) {

    int width = canvas.getWidth();
    int height = canvas.getHeight();

    // Si tiene menos tamaño, calcularemos espacio por el que sea menor
    if (width < diameter) {
      this.diameter = (canvas.getWidth() * 2) / 3;
    }

    // Con el tamaño por el que se haya calculado, se hallan las dimensiones del Rectangle
    int horizontal_offset = (width - (diameter + strokeWidth)) / 2;
    int vertical_offset = (height - (diameter + strokeWidth)) / 2;

    return new RectF(horizontal_offset, vertical_offset, horizontal_offset + diameter + strokeWidth,
        vertical_offset + diameter + strokeWidth);
  }

  /**
   * Permite obtener el valor del ángulo en el que termina el arco de progreso del círculo.
   *
   * @return El ángulo en el que el arco fijará el final del arco.
   */
  public float getAngle() {
    return angle;
  }

  /**
   * Permite establecer el ángulo en el que termina el arco de progreso del círculo.
   *
   * @param angle El ángulo en el que el arco fijará el final del arco.
   */
  public void setAngle(float angle) {
    // This only stores the value. The arc changes on the next draw, so the caller must trigger it
    // with invalidate().
    this.angle = angle;
  }
}
