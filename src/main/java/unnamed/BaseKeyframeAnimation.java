/*
 * Base for keyframe animations that keeps the keyframe list it is given and derives emptiness and
 * a debug string from it. Subclasses fill in the rest of the KeyframeAnimation contract.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public abstract class BaseKeyframeAnimation<K, A> implements KeyframeAnimation<K, A> {
  public final List<Keyframe<K>> keyframes;

  public BaseKeyframeAnimation(List<Keyframe<K>> keyframes) {
    this.keyframes = keyframes;
  }

  @Override public boolean isEmpty() {
    // Empty means no keyframes, or exactly one keyframe that reports itself static. Two static
    // keyframes do not count as empty.
    return keyframes.isEmpty() || keyframes.size() == 1 && keyframes.get(0).isStatic();
  }

  @Override public List<Keyframe<K>> getKeyframes() {
    return keyframes;
  }

  @Override public String toString() {
    StringBuilder sb = new StringBuilder();
    if (!keyframes.isEmpty()) {
      // An empty list yields an empty string rather than "values=[]".
      sb.append("values=").append(Arrays.toString(keyframes.toArray()));
    }
    return sb.toString();
  }
}
