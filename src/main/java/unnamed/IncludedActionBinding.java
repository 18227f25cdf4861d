package unnamed;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for an included layout whose root is the empty state shown when a list has nothing.
 */
public final class IncludedActionBinding implements ViewBinding {
  public final View emptyState;

  public IncludedActionBinding(View emptyState) {
    this.emptyState = emptyState;
  }

  @Override
  public View getRoot() {
    return emptyState;
  }

  public static IncludedActionBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new IncludedActionBinding(rootView);
  }
}
