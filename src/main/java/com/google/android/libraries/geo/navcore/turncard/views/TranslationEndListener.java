/*
 * Sets a view's vertical translation to a stored pixel value when an animation ends, so the view
 * lands on that value whatever the last animated frame was.
 */
package com.google.android.libraries.geo.navcore.turncard.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class TranslationEndListener extends AnimatorListenerAdapter {

    final View view;
    final int translationY;

    public TranslationEndListener(
        View view,
        int translationY) {
        this.view = view;
        this.translationY = translationY;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setTranslationY(translationY);
    }
}
