/*
 * Masks its laid-out children to a circle and can draw a coloured ring over them. After the
 * children are drawn, dispatchDraw paints a mask bitmap, cached per width, with a DST_IN paint
 * into the padded clip bounds, keeping child pixels only where the mask has alpha. The clip bounds
 * come from onSizeChanged or, failing that, from the first draw. When the border colour is not
 * transparent, a ring bitmap is then drawn on top.
 */
package com.google.android.apps.gmm.base.views.linear;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.google.android.libraries.navigation.internal.aan.hy;
import com.google.android.libraries.navigation.internal.f.j;

import java.util.Map;

public final class CircularMaskedLinearLayout extends LinearLayout {
    private static final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shared by every instance and keyed by view width, so layouts of equal width reuse one mask
     * bitmap.
     */
    private static final Map bitmapCache = new hy().c().f();
    public static final int DEFAULT_BORDER_COLOR = 0; // transparent
    private Rect clipBounds;
    public Bitmap ringBitmap;
    public int borderColor;
    public int borderWidth;

    public CircularMaskedLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularMaskedLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // An offscreen hardware layer gives the DST_IN blend its own buffer, so masking affects
        // only this view's pixels.
        setLayerType(LAYER_TYPE_HARDWARE, null);
        TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs, j.k, defStyleAttr, 0);
        // Default border color is set to transparent
        this.borderColor = ta.getColor(j.l, DEFAULT_BORDER_COLOR);
        this.borderWidth =
                getResources().getDimensionPixelSize(com.google.android.libraries.navigation.internal.f.c.a);

        ta.recycle();
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // Skips drawing the mask and ring while the view has no width.
        if (getWidth() == 0) {
            getWidth();
            getHeight();
            return;
        }

        if (clipBounds == null) {
            updateBounds(getWidth(), getHeight());
        }

        // A null source rect stretches the whole cached bitmap into clipBounds, so its height need
        // not match the view.
        canvas.drawBitmap(
                (Bitmap) bitmapCache.computeIfAbsent(getWidth(), new CircleMaskFactory()), null, clipBounds,
                maskPaint);

        if (this.borderColor != Color.TRANSPARENT) {
            Bitmap b = getRingBitmap(this.borderColor, getWidth(), this.borderWidth);
            canvas.drawBitmap(b, null, clipBounds, new Paint());
        }
    }

    private Bitmap getRingBitmap(int borderColor, int radius, int width) {
        // Reused unless missing or narrower than the current width; a wider cached bitmap is
        // scaled down when drawn.
        if (this.ringBitmap == null || this.ringBitmap.getWidth() < radius) {
            this.ringBitmap = createRingBitmap(borderColor, radius, width);
        }
        return this.ringBitmap;
    }

    private Bitmap createRingBitmap(int borderColor, int radius, int width) {
        Bitmap b = Bitmap.createBitmap(radius, radius, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(borderColor);
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(width);
        int left = radius / 2;
        int top = radius / 2;
        // Integer division runs before adding 0.5: radius 100 and width 4 give 96 / 2 + 0.5 = 48.5
        // around centre (50, 50).
        float strokeRadius = (radius - width) / 2 + 0.5f;
        c.drawCircle(left, top, strokeRadius, p);
        return b;
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        updateBounds(width, height);
    }

    private void updateBounds(int width, int height) {
        this.clipBounds =
                new Rect(
                        getPaddingLeft(), getPaddingTop(), width - getPaddingRight(), height
                        - getPaddingBottom());
    }

    static {
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }
}
