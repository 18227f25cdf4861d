/*
 * Turns Android gesture callbacks into calls on the host c and into events dispatched through its
 * p method. onDown resets the per-gesture flags and asks the host, through v, whether the pressed
 * point belongs to it. If it does, drags go to the host and the camera-moving paths are skipped
 * until the next onDown. onScroll stores scaled deltas in f and g, and a later onFling reads them.
 * The public flags a and b start true: a gates scroll and fling, and b gates the detector callback
 * c.
 */
package com.google.android.libraries.navigation.internal.adu;

import android.view.MotionEvent;

import com.google.android.libraries.navigation.internal.adj.t;
import com.google.android.libraries.navigation.internal.adm.l;
import com.google.android.libraries.navigation.internal.adv.e;
import com.google.android.libraries.navigation.internal.adv.f;
import com.google.android.libraries.navigation.internal.aea.k;

import unnamed.ri6;

/**
 * Wraps gesture detection for the StreetView gestures.
 */
public final class a implements com.google.android.libraries.navigation.internal.adm.h {

    private static final String c = "a";

    private final c d;
    private final double e;

    /**
     * Last scroll deltas scaled for fling; they are not reset by onDown.
     */
    private float f;
    private float g;

    public boolean b;
    public boolean a;

    /**
     * True when the host accepted the current gesture in onDown.
     */
    private boolean h;
    /**
     * Ensures the host's n runs at most once per captured gesture.
     */
    private boolean i;

    public a(c host, double rotationScale) {
        this.d = host;
        this.e = rotationScale;
        a = true;
        b = true;
        f = 0.0F;
        g = 0.0F;
        h = false;
        i = false;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b() {
    }

    @Override
    public final boolean c(@ri6 l detector) {
        t.f(c, 3);
        // Both detector values need magnitude at least 1, so a small value on either side skips
        // the event.
        if (!h && b && !(Math.abs(detector.a()) < 1.0F) && !(Math.abs(detector.b()) < 1.0F)) {
            // With a() = 10, b() = 4 and e = 1, this gives 6, and the event value is 6 / 180 ≈
            // 0.033.
            float deltaBearing = detector.a() - detector.b();
            // The cast requires the detector to be the adm.b subtype.
            d.p(new f(
                    (float) (deltaBearing / (e * 180.0)),
                    ((com.google.android.libraries.navigation.internal.adm.b) detector).a.e,
                    ((com.google.android.libraries.navigation.internal.adm.b) detector).a.f));
        }
        return true;
    }

    @Override
    public final boolean d() {
        t.f(c, 3);
        return true;
    }

    @Override
    public final boolean e() {
        t.f(c, 3);
        return true;
    }

    @Override
    public final void f() {
        t.f(c, 4);
        // Fires only for a captured gesture; i is cleared again in onDown.
        if (h && !i) {
            t.f(c, 4);
            i = true;
            d.n();
        }
    }

    @Override
    public final boolean onDoubleTap(@ri6 MotionEvent e) {
        t.f(c, 3);
        return true;
    }

    @Override
    public final boolean onDoubleTapEvent(@ri6 MotionEvent e) {
        t.f(c, 3);
        if (e == null) {
            t.f(c, 6);
            return true;
        }
        // Only the release of the second tap is forwarded.
        if (!h && (e.getAction() == 1)) {
            t.f(c, 3);
            d.l((int) e.getX(), (int) e.getY());
        }
        return true;
    }

    @Override
    public final boolean onDown(@ri6 MotionEvent e) {
        t.f(c, 4);
        h = false;
        i = false;

        // Dispatched on every press before the hit test, even when the event is null.
        d.p(new e());

        if (e == null) {
            t.f(c, 6);
            return true;
        }

        boolean hitTest = d.v((int) e.getX(), (int) e.getY());

        // Stays set until the next onDown, which routes later callbacks to the host.
        h = hitTest;
        if (h) {
            t.f(c, 4);
        }

        return true;
    }

    @Override
    public final boolean onFling(@ri6 MotionEvent e1, @ri6 MotionEvent e2, float velocityX, float velocityY) {
        t.f(c, 3);
        if (e1 == null || e2 == null) {
            t.f(c, 6);
            return true;
        }
        if (!h && a) {
            // Uses the values stored by the last scroll, not the fling velocities.
            float flingVelocityXClamped = k.i(this.f, -2.5F, 2.5F);
            float flingVelocityYClamped = k.i(this.g, -2.5F, 2.5F);
            d.p(new com.google.android.libraries.navigation.internal.adv.a(
                    flingVelocityXClamped * 0.8F, flingVelocityYClamped * 0.5F));
        }
        return true;
    }

    @Override
    public final void onLongPress(@ri6 MotionEvent e) {
        t.f(c, 4);
        if (e == null) {
            t.f(c, 6);
            return;
        }
        if (h) {
            return;
        }
        t.f(c, 3);
        d.o((int) e.getX(), (int) e.getY());
    }

    @Override
    public final boolean onScroll(@ri6 MotionEvent e1, @ri6 MotionEvent e2, float distanceX, float distanceY) {
        t.f(c, 3);
        if (e1 == null || e2 == null) {
            t.f(c, 6);
            return true;
        }
        if (h) {
            // The host receives the current pointer position, not the scroll distance.
            d.m((int) e2.getX(), (int) e2.getY());
        } else if (a) {
            int width = d.getWidth();
            int height = d.getHeight();
            // Zero size skips the divisions below and leaves f and g unchanged.
            if (width != 0 && height != 0) {
                // A distanceX of 50 stores 1.0, and a distanceY of 100 stores -1.0.
                f = 0.02F * distanceX;
                g = -0.01F * distanceY;
                float outFov = (float) k.d(width, height, 90.0);
                float yaw = (float) k.s(width, height);
                float yawChangeNorm = (distanceX * yaw) / width;
                // The negative height flips the pitch sign relative to the distance.
                float pitchChangeNorm = distanceY * outFov / -height;
                d.p(new com.google.android.libraries.navigation.internal.adv.d(yawChangeNorm, pitchChangeNorm));
            }
        }
        return true;
    }

    @Override
    public final void onShowPress(@ri6 MotionEvent e) {
    }

    @Override
    public final boolean onSingleTapConfirmed(@ri6 MotionEvent e) {
        t.f(c, 3);
        if (e == null) {
            t.f(c, 6);
            return true;
        }
        // Taps on a captured gesture are consumed without reaching the host's r.
        if (h) {
            return true;
        }
        t.f(c, 3);
        d.r((int) e.getX(), (int) e.getY());
        return true;
    }

    @Override
    public final boolean onSingleTapUp(@ri6 MotionEvent e) {
        t.f(c, 3);
        return true;
    }
}
