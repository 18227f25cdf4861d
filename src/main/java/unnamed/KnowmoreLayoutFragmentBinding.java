package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for knowmore_layout_fragment: the battery-level explanation sheet (no bound children).
 */
public final class KnowmoreLayoutFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private KnowmoreLayoutFragmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowmoreLayoutFragmentBinding bind(@NonNull View rootView) {
    return new KnowmoreLayoutFragmentBinding((LinearLayout) rootView);
  }
}
