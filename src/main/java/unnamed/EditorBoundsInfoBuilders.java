/*
 * Returns a new, empty EditorBoundsInfo.Builder on every call, so callers never share builder
 * state.
 */
package unnamed;

import android.view.inputmethod.EditorBoundsInfo;

/**
 * Helper to create EditorBoundsInfo.Builder
 */
public final class EditorBoundsInfoBuilders {

  public static EditorBoundsInfo.Builder newBuilder() {
    return new EditorBoundsInfo.Builder();
  }
}
