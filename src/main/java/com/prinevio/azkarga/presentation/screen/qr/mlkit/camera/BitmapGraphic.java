package com.prinevio.azkarga.presentation.screen.qr.mlkit.camera;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Custom Graphic implementation - draws a bitmap with the overlay's transformation matrix
 */
public class BitmapGraphic extends GraphicOverlay.Graphic {
    public final Bitmap bitmap;

    public BitmapGraphic(final GraphicOverlay overlay, final Bitmap bitmap) {
        super(overlay);
        this.bitmap = bitmap;
    }

    @Override
    public void draw(final Canvas canvas) {
        // The bitmap is drawn through the overlay's transformation matrix, not at raw view
        // coordinates; a null paint gives default drawing.
        canvas.drawBitmap(bitmap, getTransformationMatrix(), null);
    }
}
