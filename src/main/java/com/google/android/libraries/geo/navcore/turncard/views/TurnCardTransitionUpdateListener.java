/*
 * On each animation frame, passes the animator's current value to
 * TurnCardTransition.setChildrenTranslationY for one view group.
 */
package com.google.android.libraries.geo.navcore.turncard.views;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

final class TurnCardTransitionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ViewGroup group;
    final TurnCardTransition updater;

    public TurnCardTransitionUpdateListener(TurnCardTransition turnCardTransition, ViewGroup viewGroup) {
        this.group = viewGroup;
        this.updater = turnCardTransition;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values, as ValueAnimator.ofFloat does, or this cast
        // throws.
        TurnCardTransition.setChildrenTranslationY(this.group, ((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}
