/*
 * Takes only the fill colour, from the paint of a ShapeDrawable; the cast throws for any other
 * drawable type, and the other shape fields are left untouched.
 */
package com.lanvotro.instrument.internal;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;

final class ShapeDrawableSnapshot extends ShapeSnapshot {
    public ShapeDrawableSnapshot(Drawable drawable) {
        Paint paint = ((ShapeDrawable) drawable).getPaint();
        if (paint != null) {
            fillColor = paint.getColor();
        }
    }
}
