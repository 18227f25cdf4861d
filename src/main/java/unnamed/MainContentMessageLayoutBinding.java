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
 * View binding for the main screen: the content > messageLayout block of activity_main. Every child view is
 * required: bind() never yields an instance with a missing view.
 */
public final class MainContentMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View errorView;

  @NonNull
  public final MainContentMessageLayoutInfoMessageBinding infoMessage;

  private MainContentMessageLayoutBinding(@NonNull LinearLayout rootView, @NonNull View errorView, @NonNull MainContentMessageLayoutInfoMessageBinding infoMessage) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.infoMessage = infoMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainContentMessageLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mainContentMessageLayout_errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.mainContentMessageLayout_infoMessage;
      View infoMessage = ViewBindings.findChildViewById(rootView, id);
      if (infoMessage == null) {
        break missingId;
      }
      MainContentMessageLayoutInfoMessageBinding binding_infoMessage = MainContentMessageLayoutInfoMessageBinding.bind(infoMessage);

      return new MainContentMessageLayoutBinding((LinearLayout) rootView, errorView, binding_infoMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
