package com.lanvotro.instrument.internal;

import android.view.View;

public final class ParentViewSize extends ViewSize {

    public ParentViewSize(View touched, TrackedScrollView tracked) {
        View parentView = DrawableUtil.getParentView(touched);
        // With no parent view, or with zero items, width and height stay 0.
        if (parentView != null && tracked.itemCount > 0) {
            height = parentView.getHeight() + DrawableUtil.getExtraHeight(parentView);
            final int totalWidth = parentView.getWidth() + DrawableUtil.getExtraWidth(parentView);
            width = totalWidth;

            ScrollContentSize scrollState = new ScrollContentSize(totalWidth, height,
                    tracked.itemCount - 1,
                    tracked.itemSize,
                    tracked.vertical
            );
            // Only the scrolling axis takes the computed content size. The other axis keeps the
            // parent's size plus its extra size.
            int size = scrollState.getSize();
            if (tracked.vertical) {
                height = size;
            } else {
                width = size;
            }
        }
    }
}
