/*
 * Snaps a view group's children to a fixed transition alpha once an animation ends, by passing the
 * stored group and end value to TurnCardTransition.
 */
package com.google.android.libraries.geo.navcore.turncard.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

final class GroupEndListener extends AnimatorListenerAdapter {

    final ViewGroup group;
    /**
     * Alpha applied on end, whatever value the animator's last frame produced.
     */
    final float endValue;
    final TurnCardTransition owner;

    public GroupEndListener(
            TurnCardTransition owner,
            ViewGroup group,
            float endValue
    ) {
        this.group = group;
        this.endValue = endValue;
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        TurnCardTransition.setChildrenTransitionAlpha(group, endValue);
    }
}
