package com.prinevio.azkarga;

import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;

import org.robolectric.shadows.ShadowLooper;

/** Taps a view only as a user can: shown, laid out with a size inside the window, and enabled. */
public final class Tap {

    private Tap() {
    }

    public static void shown(View view) {
        ShadowLooper.idleMainLooper();
        assertTrue(view + " is not shown", view.isShown());
        assertTrue(view + " has no size on screen", view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(new Rect()));
        assertTrue(view + " is disabled", view.isEnabled());
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Scrolls the screen as the user does until the view is in the window, then taps it as {@link #shown} does. */
    public static void scrolledTo(View view) {
        ShadowLooper.idleMainLooper();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shown(view);
    }
}
