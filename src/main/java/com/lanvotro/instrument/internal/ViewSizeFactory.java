package com.lanvotro.instrument.internal;

import android.view.View;

public final class ViewSizeFactory {

    /**
     * Picks the size calculation that fits the tracked view.
     * @param touched The view that the touch is referencing
     * @param tracked The tracked view data
     */
    public static ViewSize create(View touched, TrackedView tracked) {
        // Scroll views with item data get a content-based size. Any other tracked view gets its
        // parent's plain measured size.
        if (tracked instanceof TrackedScrollView) {
            return new ParentViewSize(touched, (TrackedScrollView) tracked);
        } else {
            return new FrameViewSize(touched);
        }
    }
}
