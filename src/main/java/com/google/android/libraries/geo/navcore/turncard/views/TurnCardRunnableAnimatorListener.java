/*
 * Runs a given action once an animation ends, including after a cancel, because a cancel also ends
 * the animation.
 */
package com.google.android.libraries.geo.navcore.turncard.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class TurnCardRunnableAnimatorListener extends AnimatorListenerAdapter {
    final Runnable action;

    public TurnCardRunnableAnimatorListener(Runnable runnable) {
        this.action = runnable;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.action.run();
    }
}
