package unnamed;

import androidx.annotation.Nullable;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Utility methods for putting and getting binders from {@link Bundle}s.
 */
@Deprecated
public final class BundleBinderUtils {
  /**
   * Inserts a binder value into the mapping of this Bundle, replacing
   * any existing value for the given key.  Either key or value may be null.
   *
   * @param bundle  The target Bundle.
   * @param key  A String key, or null
   * @param binder An IBinder value, or null
   */
  public static void putBinder(
      Bundle bundle, @Nullable String key, @Nullable IBinder binder) {
    // Delegates to Bundle.putBinder. Key and binder may be null, but bundle itself must not be.
    bundle.putBinder(key, binder);
  }

  /**
   * Returns the IBinder value associated with the given key, or null if
   * no mapping of the desired type exists for the given key or a null
   * value is explicitly associated with the key.
   *
   * @param bundle  The target Bundle.
   * @param key  A String key, or null
   */
  @Nullable
  public static IBinder getBinder(Bundle bundle, @Nullable String key) {
    // Delegates to Bundle.getBinder; bundle must not be null.
    return bundle.getBinder(key);
  }
}
