/*
 * Creates three shared Interpolator constants a single time in the static initializer, each from
 * four float arguments passed to CubicBezierInterpolators.create.
 */
package com.google.android.libraries.navigation.internal.i;

import android.view.animation.Interpolator;

import unnamed.CubicBezierInterpolators;

/**
 * Cubic-bezier interpolators.
 */
public final class a {

    public static final Interpolator a;

    public static final Interpolator b;

    public static final Interpolator c;

    static {
        // Created but not kept.
        CubicBezierInterpolators.create(0.25F, 0.0F, 0.0F, 1.0F);
        // a and c share the first two arguments (0.4, 0.0). a and b share the last two (0.2, 1.0).
        a = CubicBezierInterpolators.create(0.4F, 0.0F, 0.2F, 1.0F);
        b = CubicBezierInterpolators.create(0.0F, 0.0F, 0.2F, 1.0F);
        c = CubicBezierInterpolators.create(0.4F, 0.0F, 1.0F, 1.0F);
        CubicBezierInterpolators.create(0.2F, 0.0F, 0.0F, 1.0F);
    }
}
