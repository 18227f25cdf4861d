/*
 * Click handler that moves the trip pager forward one page and does nothing when the pager is on
 * its last page.
 */
package com.google.android.libraries.geo.navcore.turncard.views;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class TurnCardNextClickListener implements View.OnClickListener {
    public final TurnCardPagerHost container;

    public TurnCardNextClickListener(TurnCardPagerHost turnCardPagerHost) {
        this.container = turnCardPagerHost;
    }

    @Override
    public final void onClick(View view) {
        // The host must be a TurnCardTripPagerContainerLayout, or this cast throws
        // ClassCastException.
        TurnCardTripPagerContainerLayout turnCardTripPagerContainerLayout = (TurnCardTripPagerContainerLayout) this.container;
        ViewPager2 viewPager2 = turnCardTripPagerContainerLayout.tripPager;
        // With 3 items and the current item at 2, the check is 3 >= 3, so the click is ignored.
        if (viewPager2.getCurrentItem() + 1 >= turnCardTripPagerContainerLayout.adapter.getItemCount()) {
            return;
        }
        turnCardTripPagerContainerLayout.transitioning = true;
        viewPager2.l(viewPager2.getCurrentItem() + 1, turnCardTripPagerContainerLayout.transitionMode.smoothScroll);
    }
}
