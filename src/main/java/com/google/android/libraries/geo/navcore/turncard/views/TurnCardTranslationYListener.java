/*
 * On every frame, copies the animator's current Float value into one view's translationY, so the
 * view slides with the animation.
 */
package com.google.android.libraries.geo.navcore.turncard.views;

import android.animation.ValueAnimator;
import android.view.View;

final class TurnCardTranslationYListener implements ValueAnimator.AnimatorUpdateListener {
    final View view;

    public TurnCardTranslationYListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.view.setTranslationY(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}
