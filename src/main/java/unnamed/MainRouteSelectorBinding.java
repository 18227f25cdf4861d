package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import es.prinevio.recargaverde.R;

/**
 * View binding for the main screen: the routeSelector block of activity_main. Every child view is
 * required: bind() never yields an instance with a missing view.
 */
public final class MainRouteSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View spinnerAnchor;

  @NonNull
  public final TextView spinnerLabel;

  private MainRouteSelectorBinding(@NonNull LinearLayout rootView, @NonNull View spinnerAnchor, @NonNull TextView spinnerLabel) {
    this.rootView = rootView;
    this.spinnerAnchor = spinnerAnchor;
    this.spinnerLabel = spinnerLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainRouteSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mainRouteSelector_spinnerAnchor;
      View spinnerAnchor = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAnchor == null) {
        break missingId;
      }

      id = R.id.mainRouteSelector_spinnerLabel;
      TextView spinnerLabel = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLabel == null) {
        break missingId;
      }

      return new MainRouteSelectorBinding((LinearLayout) rootView, spinnerAnchor, spinnerLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
