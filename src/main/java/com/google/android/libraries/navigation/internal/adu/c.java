package com.google.android.libraries.navigation.internal.adu;

/**
 * Host interface for {@link a}.
 */
public interface c {
    /**
     * Returns the width of the view.
     */
    int getWidth();

    /**
     * Returns the height of the view.
     */
    int getHeight();

    /**
     * Called on a press at the given screen point; returning true makes the
     * following gestures go to this host instead of moving the camera.
     */
    boolean v(int x, int y);

    /**
     * Single tap at the given screen point.
     */
    void r(int x, int y);

    /**
     * Long press at the given screen point.
     */
    void o(int x, int y);

    /**
     * Called once per gesture that started on a point accepted by {@link #v}.
     */
    void n();

    /**
     * Drag to the given screen point.
     */
    void m(int x, int y);

    /**
     * Double tap at the given screen point.
     */
    void l(int x, int y);

    /**
     * Dispatches an event.
     */
    void p(b evt);
}
