package com.lanvotro.instrument.internal;

import android.view.View;

final class FrameViewSize extends ViewSize {

    public FrameViewSize(View touched) {
        View parentView = DrawableUtil.getParentView(touched);
        // With no parent view, both stay 0. Unlike ParentViewSize, no extra size is added.
        if (parentView != null) {
            width = parentView.getWidth();
            height = parentView.getHeight();
        }
    }
}
