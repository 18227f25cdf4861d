/*
 * Per-frame listener that copies a ValueAnimator's current value onto a view group's children as
 * their transition alpha, via TurnCardTransition.
 */
package com.google.android.libraries.geo.navcore.turncard.views;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

final class GroupUpdateListener implements ValueAnimator.AnimatorUpdateListener {

	final ViewGroup group;
	final TurnCardTransition owner;

	public GroupUpdateListener(TurnCardTransition owner, ViewGroup group) {
		super();
		this.group = group;
		this.owner = owner;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animator) {
		// The animator must animate floats; any other value type makes this cast throw
		// ClassCastException.
		float alpha = (float) animator.getAnimatedValue();
		TurnCardTransition.setChildrenTransitionAlpha(group, alpha);
	}
}
