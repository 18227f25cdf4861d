/*
 * Click handler that moves the trip pager back one page and does nothing when the pager is on its
 * first page.
 */
package com.google.android.libraries.geo.navcore.turncard.views;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class TurnCardPreviousClickListener implements View.OnClickListener {
    public final TurnCardPagerHost container;

    public TurnCardPreviousClickListener(TurnCardPagerHost turnCardPagerHost) {
        this.container = turnCardPagerHost;
    }

    @Override
    public final void onClick(View view) {
        // The host must be a TurnCardTripPagerContainerLayout, or this cast throws
        // ClassCastException.
        TurnCardTripPagerContainerLayout turnCardTripPagerContainerLayout = (TurnCardTripPagerContainerLayout) this.container;
        ViewPager2 viewPager2 = turnCardTripPagerContainerLayout.tripPager;
        // At item 0 the target would be -1, so the click is ignored. From item 1 the target is 0.
        if (viewPager2.getCurrentItem() - 1 < 0) {
            return;
        }
        turnCardTripPagerContainerLayout.transitioning = true;
        viewPager2.l(viewPager2.getCurrentItem() - 1, turnCardTripPagerContainerLayout.transitionMode.smoothScroll);
    }
}
