package unnamed;

import java.lang.reflect.Array;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Utility methods for working with arrays.
 */
public final class ArrayUtils4 {

  /** UTF-8 charset. */
  public static final Charset UTF_8 = Charset.forName("UTF-8");

  /** Shared empty string array. */
  public static final String[] EMPTY_STRINGS = new String[0];

  /**
   * Returns an unmodifiable list over a copy of the specified array, so that changes to the
   * original array are not reflected in the returned list. Mutative operations on the list throw
   * {@link UnsupportedOperationException}.
   *
   * @param array the array to be copied.
   * @return an immutable view of the copied array.
   */
  public static <T> List<T> unmodifiableListOf(T[] array) {
    // The clone is shallow. Later writes to the original array are not seen, but the elements
    // themselves are shared.
    return Collections.unmodifiableList(Arrays.asList(array.clone()));
  }

  /** Returns a list containing the objects in both collections. */
  public static <T> List<T> intersect(T[] xs, T[] ys) {
    // Order follows xs, and each repeat in xs adds again: [a, a, b] with [a] gives [a, a]. A null
    // element in xs throws NullPointerException.
    List<T> result = new ArrayList<>();
    for (T x : xs) {
      for (T y : ys) {
        if (x.equals(y)) {
          result.add(y);
          break;
        }
      }
    }
    return result;
  }

  /** Returns array containing the objects in both collections. */
  public static <T> T[] intersectArray(Class<T> arrayType, T[] xs, T[] ys) {
    List<T> intersect = intersect(xs, ys);
    // arrayType is the element type, since Array.newInstance builds an array of that type.
    return intersect.toArray((T[]) Array.newInstance(arrayType, intersect.size()));
  }
}
