package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import es.prinevio.recargaverde.R;

/**
 * View binding for the main screen: the content > mapControls block of activity_main. Every child view is
 * required: bind() never yields an instance with a missing view.
 */
public final class MainContentMapControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomBar;

  @NonNull
  public final View primaryButton;

  private MainContentMapControlsBinding(@NonNull LinearLayout rootView, @NonNull View bottomBar, @NonNull View primaryButton) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.primaryButton = primaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainContentMapControlsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mainContentMapControls_bottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.mainContentMapControls_primaryButton;
      View primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      return new MainContentMapControlsBinding((LinearLayout) rootView, bottomBar, primaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
