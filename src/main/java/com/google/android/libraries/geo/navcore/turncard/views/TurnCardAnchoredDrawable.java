/*
 * Wraps one drawable scaled to a fixed pixel height and draws it at evenly spaced horizontal
 * slots, raised above the canvas origin. The constructor fixes the size, offset and bounds once,
 * and each draw call places one copy at the slot index it is given.
 */
package com.google.android.libraries.geo.navcore.turncard.views;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

final class TurnCardAnchoredDrawable {
    private final Drawable drawable;
    public final float spacing;
    public final int bottomPadding;
    public final int startPadding;
    public final boolean mirrored;
    public final int height;
    public final int width;
    public final int leftOffset;
    public final boolean mirrorable;
    public final boolean hasTint;

    public TurnCardAnchoredDrawable(Drawable drawable, int trailingEllipsisSpacing, int approximateBaselineOffsetPx, float spacing, int bottomPadding, int startPadding, boolean mirrored, boolean mirrorable, boolean hasTint) {
        this.drawable = drawable;
        this.spacing = spacing;
        this.bottomPadding = bottomPadding;
        this.startPadding = startPadding;
        this.mirrored = mirrored;
        this.height = trailingEllipsisSpacing;
        float intrinsicHeight = drawable.getIntrinsicHeight();
        float intrinsicWidth = drawable.getIntrinsicWidth();
        // Scales the drawable so its height matches the requested height.
        float scale = trailingEllipsisSpacing / intrinsicHeight;
        this.width = (int) (intrinsicWidth * scale);
        this.leftOffset = (int) (approximateBaselineOffsetPx * scale);
        this.mirrorable = mirrorable;
        this.hasTint = hasTint;
        // Mutated so that the color filter set in draw changes only this drawable, not state
        // shared with other drawables loaded from the same resource.
        drawable.mutate();
        drawable.setBounds(0, 0, this.width, trailingEllipsisSpacing);
    }

    public final void draw(Canvas canvas, int i, ColorFilter colorFilter) {
        canvas.save();
        // Moves to slot i along x and up by height plus bottom padding, so the image's bottom edge
        // sits bottomPadding above the original origin.
        canvas.translate(this.spacing * ((float) i), (float) (-this.height - this.bottomPadding));
        if (this.mirrored) {
            canvas.scale(-1.0f, 1.0f);
        }
        // This is applied after the mirror scale, so when mirrored the offset shifts the image the
        // opposite way on screen.
        canvas.translate((float) (-this.leftOffset), 0.0f);
        Drawable drawable = this.drawable;
        drawable.setColorFilter(colorFilter);
        drawable.draw(canvas);
        canvas.restore();
    }
}
