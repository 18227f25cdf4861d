package unnamed;

import butterknife.Unbinder;

/**
 * Holds no state, so repeated unbind calls have no effect.
 */
public final class EmptyUnbinder implements Unbinder {
  // Nothing is bound, so there is nothing to release.
  @Override
  public void unbind() {
  }
}
