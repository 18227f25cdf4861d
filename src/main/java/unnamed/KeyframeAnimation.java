package unnamed;

import java.util.List;

/**
 * Keyframes hold K values. The value callback is typed by both K and A.
 */
public interface KeyframeAnimation<K, A> {

  /**
   * Returns the callback used to retrieve interpolated values.
   */
  ValueCallback<K, A> getValueCallback();

  /**
   * Returns {@code true} if there are no keyframes to interpolate between.
   */
  boolean isEmpty();

  /**
   * Get the list of keyframes in this animation.
   */
  List<Keyframe<K>> getKeyframes();
}
