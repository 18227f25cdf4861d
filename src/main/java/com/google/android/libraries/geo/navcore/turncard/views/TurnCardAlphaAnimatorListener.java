/*
 * When an animation finishes, applies a fixed value to a view group's children through
 * TurnCardTransition.setChildrenTranslationY, so the group settles on that value after the
 * animator stops.
 */
package com.google.android.libraries.geo.navcore.turncard.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

final class TurnCardAlphaAnimatorListener extends AnimatorListenerAdapter {
    final ViewGroup group;
    final float alpha;
    final TurnCardTransition updater;

    public TurnCardAlphaAnimatorListener(TurnCardTransition turnCardTransition, ViewGroup viewGroup, float alpha) {
        this.group = viewGroup;
        this.alpha = alpha;
        this.updater = turnCardTransition;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // This also runs when the animator is cancelled, because Animator.cancel ends the
        // animation as well.
        TurnCardTransition.setChildrenTranslationY(this.group, this.alpha);
    }
}
