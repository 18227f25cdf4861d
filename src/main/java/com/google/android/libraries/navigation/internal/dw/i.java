/*
 * Starts an animated graphic in a view: an AnimatedDrawable is created from dt.c.a with the view's
 * context, installed and started, or a message is reported through n.a_5 when create gives null.
 */
package com.google.android.libraries.navigation.internal.dw;

import android.view.View;
import android.widget.ImageView;

import com.google.android.libraries.navigation.internal.nb.cq;

import unnamed.AnimatedDrawable;

public final class i implements com.google.android.libraries.navigation.internal.nb.af
{
  /**
   * Binds animation to an ImageView showing an animated graphic.
   */
  @Override
  public final void a(View view, cq state)
  {
    AnimatedDrawable animDrawable = AnimatedDrawable.create(view.getContext(), com.google.android.libraries.navigation.internal.dt.c.a);
    if (animDrawable != null)
    {
      // The cast requires the view to be an ImageView; any other View type throws
      // ClassCastException here.
      ImageView promptImage = (ImageView) view;
      promptImage.setImageDrawable(animDrawable);
      animDrawable.start();
      return;
    }

    ((com.google.android.libraries.navigation.internal.aap.h) n.a_5.d(com.google.android.libraries.navigation.internal.nv.a.a)
            .G(437))
            .q("Animated drawable not found. Cannot perform animation.");
  }
}
