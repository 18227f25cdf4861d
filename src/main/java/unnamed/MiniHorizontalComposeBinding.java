/*
 * Data-binding implementation for a layout whose single mapped view is a
 * MiniHorizontalComposeBridgeView. It has no variables to bind, so it only tracks a dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import com.prinevio.compose.components.minihorizontalcompose.MiniHorizontalComposeBridgeView;

public class MiniHorizontalComposeBinding extends MiniHorizontalBinding {
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts at -1, with all bits set. The constructor's invalidateAll narrows it to 1, and
   * executeBindings clears it to 0, which makes hasPendingBindings return false.
   */
  public long mDirtyFlags = -1L;

  public MiniHorizontalComposeBinding(@Nullable DataBindingComponent bindable, View root) {
    // mapBindings collects the layout's one bound view into the array, with no included layouts
    // and no extra id table.
    this(bindable, root, ViewDataBinding.mapBindings(bindable, root, 1, sIncludes, sViewsWithIds));
  }

  public MiniHorizontalComposeBinding(DataBindingComponent bindable, View root,
      Object[] bindings) {
    super(bindable, root, 0, (MiniHorizontalComposeBridgeView) bindings[0]);
    this.miniHorizontal.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
