package unnamed;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * Animator for shadow effects in the animation.
 */
public class ShadowAnimator implements BaseKeyframeAnimation.AnimationListener {
  /**
   * Receives onValueChanged from this object whenever any of the five shadow animations updates.
   */
  public final BaseKeyframeAnimation.AnimationListener listener;
  public final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
  public final FloatAnimation opacityAnimation;
  public final FloatAnimation radiusAnimation;
  public final FloatAnimation distanceAnimation;
  public final FloatAnimation angleAnimation;

  /**
   * NaN never compares equal to any float, so the first applyShadow call always reaches
   * setShadowLayer.
   */
  public float shadowRadius = Float.NaN;
  public float shadowDx = Float.NaN;
  public float shadowDy = Float.NaN;
  public int shadowColor = 0;

  /** Temporary array to store matrix values. */
  public final float[] matrixValues = new float[9];
  public final BaseLayer owner;

  /**
   * Constructor for ShadowAnimator.
   *
   * @param listener  The listener for value changes.
   * @param owner     The owner layer.
   * @param properties The shadow properties.
   */
  public ShadowAnimator(
      BaseKeyframeAnimation.AnimationListener listener, BaseLayer owner, ShadowProperties properties) {
    this.listener = listener;
    this.owner = owner;
    // Each animation is registered with this listener and added to the owner layer.
    colorAnimation = properties.getColor().createAnimation();
    colorAnimation.addUpdateListener(this);
    owner.addAnimation(colorAnimation);
    opacityAnimation = properties.getOpacity().createAnimation();
    opacityAnimation.addUpdateListener(this);
    owner.addAnimation(opacityAnimation);
    angleAnimation = properties.getAngle().createAnimation();
    angleAnimation.addUpdateListener(this);
    owner.addAnimation(angleAnimation);
    distanceAnimation = properties.getDistance().createAnimation();
    distanceAnimation.addUpdateListener(this);
    owner.addAnimation(distanceAnimation);
    radiusAnimation = properties.getRadius().createAnimation();
    radiusAnimation.addUpdateListener(this);
    owner.addAnimation(radiusAnimation);
  }

  /**
   * Called when the value changes.
   */
  @Override
  public void onValueChanged() {
    listener.onValueChanged();
  }

  /**
   * Applies the shadow to the given paint and matrix.
   *
   * @param paint       The paint to apply the shadow to.
   * @param parentMatrix The parent matrix.
   * @param parentAlpha  The parent alpha.
   */
  public void applyShadow(Paint paint, Matrix parentMatrix, int parentAlpha) {
    // The angle is given in degrees; convert it to radians.
    float angle = angleAnimation.getFloatValue() * 0.017453292F;
    float dist = distanceAnimation.getValue().floatValue();
    double angleRadians = angle;
    // With angle 90 and dist 10, dx = 10 and dy is about 0, giving a shadow to the right. With
    // angle 0, dx = 0 and dy = -10, giving a shadow upwards.
    float dx = (float) Math.sin(angleRadians) * dist;
    float dy = (float) Math.cos(angleRadians + Math.PI) * dist;
    owner.transform.getTransformMatrix().getValues(matrixValues);
    float origX = matrixValues[Matrix.MSCALE_X];
    float origY = matrixValues[Matrix.MSCALE_Y];
    parentMatrix.getValues(matrixValues);
    float newX = matrixValues[Matrix.MSCALE_X];
    float newY = matrixValues[Matrix.MSCALE_Y];
    // Offsets follow the parent matrix scale relative to the layer's own scale. Own scale 2 and
    // parent scale 4 give a factor of 2. An own scale of 0 makes the factor infinite or NaN.
    float scaleX = newX / origX;
    dx *= scaleX;
    float scaleY = newY / origY;
    dy *= scaleY;
    int color = colorAnimation.getValue();
    // Opacity is on a 0 to 255 scale and is multiplied by parentAlpha. Opacity 200 with
    // parentAlpha 128 gives round(100.4) = 100.
    int finalAlpha = Math.round(opacityAnimation.getValue().floatValue() * parentAlpha / 255.0F);
    color = Color.argb(
        finalAlpha,
        Color.red(color),
        Color.green(color),
        Color.blue(color)
    );
    float radius = radiusAnimation.getValue() * scaleX;
    // Float.MIN_VALUE is the smallest positive float, so the radius never reaches 0. Paint removes
    // the shadow layer when the radius is 0.
    radius = Math.max(radius, Float.MIN_VALUE);

    // The paint is touched only when radius, offset or color differ from the last applied values.
    if (shadowRadius != radius || shadowDx != dx || shadowDy != dy || shadowColor != color) {
      shadowRadius = radius;
      shadowDx = dx;
      shadowDy = dy;
      shadowColor = color;
      paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
    }
  }

  /**
   * Sets the color callback.
   *
   * @param callback The color callback.
   */
  public void setColorCallback(@Nullable ValueCallback2<Integer> callback) {
    colorAnimation.setValueCallback(callback);
  }

  /**
   * Sets the angle callback.
   *
   * @param callback The angle callback.
   */
  public void setAngleCallback(@Nullable ValueCallback2<Float> callback) {
    angleAnimation.setValueCallback(callback);
  }

  /**
   * Sets the distance callback.
   *
   * @param callback The distance callback.
   */
  public void setDistanceCallback(@Nullable ValueCallback2<Float> callback) {
    distanceAnimation.setValueCallback(callback);
  }

  /**
   * Sets the opacity callback.
   *
   * @param callback The opacity callback.
   */
  public void setOpacityCallback(@Nullable ValueCallback2<Float> callback) {
    if (callback == null) {
      opacityAnimation.setValueCallback(null);
    } else {
      opacityAnimation.setValueCallback(
          new ValueCallback2<Float>() {
            @Nullable
            @Override
            public Float getValue(TextKeyframeInfo<Float> frameInfo) {
              Float value = callback.getValue(frameInfo);
              if (value == null) {
                return null;
              }
              // The callback's value is scaled by 2.55 into the 0 to 255 range, so 50 becomes
              // 127.5. A null from the callback stays null.
              return value * 2.55f;
            }
          });
    }
  }

  /**
   * Sets the radius callback.
   *
   * @param callback The radius callback.
   */
  public void setRadiusCallback(@Nullable ValueCallback2<Float> callback) {
    radiusAnimation.setValueCallback(callback);
  }
}
