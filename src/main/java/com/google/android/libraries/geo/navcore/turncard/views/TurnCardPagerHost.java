/*
 * Marker interface for the pager container. The click listeners cast it to
 * TurnCardTripPagerContainerLayout.
 */
package com.google.android.libraries.geo.navcore.turncard.views;

public interface TurnCardPagerHost {
}
