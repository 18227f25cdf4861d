/*
 * Presents two float animations as one point animation. setProgress pushes the same progress into
 * the x and y animations, caches their values in basePoint and then notifies listeners. getValue
 * builds resultPoint from that cache, replacing a coordinate with its callback's value when that
 * callback is attached and its animation has a current keyframe.
 */
package unnamed;

import android.graphics.PointF;

import java.util.Collections;

/**
 * Combines an x and a y float animation into a single point animation.
 */
public class CombinedPointAnimation extends KeyframeValueAnimation<PointF, PointF> {
  /**
   * Holds the children's values from the last setProgress; getValueAt falls back to it for each
   * coordinate whose callback gives no value.
   */
  public final PointF basePoint = new PointF();
  /**
   * One reused instance: each getValue call overwrites and returns it, so a caller that keeps the
   * point sees it change on the next call.
   */
  public final PointF resultPoint = new PointF();
  @ri6 public ValueCallback2<Float> xValueCallback;
  @ri6 public ValueCallback2<Float> yValueCallback;
  public final KeyframeValueAnimation<Float, Float> xAnimation;
  public final KeyframeValueAnimation<Float, Float> yAnimation;

  public CombinedPointAnimation(KeyframeValueAnimation<Float, Float> xAnimation,
      KeyframeValueAnimation<Float, Float> yAnimation) {
    // Passes no keyframes of its own, since every value comes from the two child animations.
    super(Collections.emptyList());
    this.xAnimation = xAnimation;
    this.yAnimation = yAnimation;
    // Runs the child update once so basePoint is filled before the first getValue.
    setProgress(getProgress());
  }

  @Override public void setProgress(float progress) {
    xAnimation.setProgress(progress);
    yAnimation.setProgress(progress);
    basePoint.set(xAnimation.getValue(), yAnimation.getValue());
    for (int i = 0; i < listeners.size(); i++) {
      listeners.get(i).onValueChanged();
    }
  }

  @Override public PointF getValue() {
    return getValueAt(null, 0);
  }

  /**
   * Of the arguments only keyframeProgress is read; each callback gets the keyframe data of its
   * own child animation's current keyframe.
   */
  @Override public PointF getValueAt(yo4<PointF> keyframe, float keyframeProgress) {
    Float xValue = null;
    if (xValueCallback != null) {
      yo4 xKeyframe = xAnimation.getCurrentKeyframe();
      if (xKeyframe != null) {
        xValue = xValueCallback.computeValue(xKeyframe.g,
            xKeyframe.h == null ? xKeyframe.g : xKeyframe.h, (Float) xKeyframe.b, (Float) xKeyframe.c, keyframeProgress, keyframeProgress,
                xAnimation.getInterpolatedProgress());
      }
    }

    Float yValue = null;
    if (yValueCallback != null) {
      yo4 yKeyframe = yAnimation.getCurrentKeyframe();
      if (yKeyframe != null) {
        yValue = yValueCallback.computeValue(yKeyframe.g,
            yKeyframe.h == null ? yKeyframe.g : yKeyframe.h, (Float) yKeyframe.b, (Float) yKeyframe.c, keyframeProgress, keyframeProgress,
                yAnimation.getInterpolatedProgress());
      }
    }

    if (xValue == null) {
      resultPoint.set(basePoint.x, 0);
    } else {
      resultPoint.set(xValue, 0f);
    }

    if (yValue == null) {
      resultPoint.set(resultPoint.x, basePoint.y);
    } else {
      resultPoint.set(resultPoint.x, yValue);
    }

    return resultPoint;
  }

  /**
   * Detaches the old callback before storing the new one, so only the callback held here is
   * pointed back at this animation.
   */
  public void setXValueCallback(@ri6 ValueCallback2<Float> animation) {
    if (xValueCallback != null) {
      xValueCallback.setAnimation(null);
    }

    xValueCallback = animation;

    if (animation != null) {
      animation.setAnimation(this);
    }
  }

  public void setYValueCallback(@ri6 ValueCallback2<Float> animation) {
    if (yValueCallback != null) {
      yValueCallback.setAnimation(null);
    }

    yValueCallback = animation;

    if (animation != null) {
      animation.setAnimation(this);
    }
  }
}
