/*
 * Smooth scroller that lines up the target view's top edge with the list's top; -1 is
 * LinearSmoothScroller.SNAP_TO_START.
 */
package com.google.android.libraries.navigation.internal.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

final class TopSnapSmoothScroller extends LinearSmoothScroller {

  public TopSnapSmoothScroller(Context context) {
    super(context);
  }

  @Override
  public final int getVerticalSnapPreference() {
    return -1;
  }
}
