/*
 * Shapes how turn-card pages look while a ViewPager2 scrolls, choosing alpha and horizontal offset
 * from the ordinal of transitionType. Ordinal 0 resets the page, 1 shifts it a little, 2 fades
 * pages on one side only, and 3 fades both sides while shifting further. The pixel offsets stay 0
 * until updateDimensions has been called with the display metrics.
 */
package com.google.android.libraries.geo.navcore.turncard.views;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class TurnCardPageTransformer implements ViewPager2.PageTransformer {
    public static final int DEFAULT_DIRECTION = 0;
    public int direction = DEFAULT_DIRECTION;
    private int smallOffsetPx = DEFAULT_DIRECTION;
    private int largeOffsetPx = DEFAULT_DIRECTION;

    public com.google.android.libraries.navigation.internal.turncard.PageTransitionType transitionType = com.google.android.libraries.navigation.internal.turncard.PageTransitionType.SLIDE;

    private final void applyOffset(View view, float position, int offsetPx) {
        float offset = position * offsetPx;
        // direction 1 negates the offset and any other value keeps it, so the same pager position
        // moves the page the opposite way.
        view.setTranslationX(this.direction == 1 ? -offset : offset);
    }

    @Override
    public final void transformPage(View view, float position) {
        int transitionType = this.transitionType.ordinal();
        if (transitionType == 0) {
            view.setAlpha(1.0f);
            view.setTranslationX(0.0f);
        } else if (transitionType == 1) {
            view.setAlpha(1.0f);
            applyOffset(view, position, this.smallOffsetPx);
        } else if (transitionType == 2) {
            // Example: position 0.5 gives alpha 1 - 0.75 = 0.25, while negative positions clamp to
            // 1, so only pages on the positive side fade.
            view.setAlpha(Math.max(0.0f, Math.min(1.0f, 1.0f - (1.5f * position))));
            applyOffset(view, position, this.largeOffsetPx);
        } else if (transitionType == 3) {
            // The absolute value fades pages on both sides; a page is fully transparent once
            // |position| reaches 2/3.
            view.setAlpha(Math.max(0.0f, Math.min(1.0f, 1.0f - Math.abs(1.5f * position))));
            applyOffset(view, position, this.largeOffsetPx);
        }
    }

    public final void updateDimensions(DisplayMetrics displayMetrics) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 8 dp and 64 dp become pixels for this display,
        // truncated to int.
        this.smallOffsetPx = (int) TypedValue.applyDimension(1, 8.0f, displayMetrics);
        this.largeOffsetPx = (int) TypedValue.applyDimension(1, 64.0f, displayMetrics);
    }
}
