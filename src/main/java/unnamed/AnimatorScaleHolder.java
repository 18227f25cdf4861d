/*
 * Holds a pair of mutable scale factors, both starting at 1, with an animator update listener
 * supplied at construction; the getters read the fields directly.
 */
package unnamed;

import android.animation.ValueAnimator;

public class AnimatorScaleHolder {

  public float scaleX = 1;
  public float scaleY = 1;
  public ValueAnimator.AnimatorUpdateListener updateListener;

  public AnimatorScaleHolder(ValueAnimator.AnimatorUpdateListener updateListener) {
    this.updateListener = updateListener;
  }

  public float getScaleY() {
    return scaleY;
  }

  public float getScaleX() {
    return scaleX;
  }
}
