package com.lanvotro.instrument.internal;

import android.view.View;

public final class HiddenViewTracker extends ViewElement {
    public HiddenViewTracker(View view) {
        super(view);
        this.state = ViewNode.forView(view);
        // Excluded, so TouchResolver returns no element for touches resolved to this view.
        this.state.excluded = true;
        register();
        this.alpha = view.getAlpha();
        this.hidden = view.getVisibility() != View.VISIBLE;
        refresh(false);
    }
}
