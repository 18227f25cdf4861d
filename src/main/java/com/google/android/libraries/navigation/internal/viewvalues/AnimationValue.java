/*
 * Animation resource id that AnimationUtils inflates into a new Animation on each loadAnimation
 * call.
 */
package com.google.android.libraries.navigation.internal.viewvalues;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public final class AnimationValue extends ResourceIdValue {
  public AnimationValue(int i) {
    super(i);
  }

  public final Animation loadAnimation(Context context) {
    return AnimationUtils.loadAnimation(context, this.resId);
  }
}
