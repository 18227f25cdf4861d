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
 * View binding for the main screen: the appBarMain > searchBarBinding block of activity_main. Every child view is
 * required: bind() never yields an instance with a missing view.
 */
public final class MainAppBarMainSearchBarBindingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View appBarBinding;

  @NonNull
  public final View constraintLayout;

  @NonNull
  public final TextView emptyStateBinding;

  private MainAppBarMainSearchBarBindingBinding(@NonNull LinearLayout rootView, @NonNull View appBarBinding, @NonNull View constraintLayout, @NonNull TextView emptyStateBinding) {
    this.rootView = rootView;
    this.appBarBinding = appBarBinding;
    this.constraintLayout = constraintLayout;
    this.emptyStateBinding = emptyStateBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainAppBarMainSearchBarBindingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mainAppBarMainSearchBarBinding_appBarBinding;
      View appBarBinding = ViewBindings.findChildViewById(rootView, id);
      if (appBarBinding == null) {
        break missingId;
      }

      id = R.id.mainAppBarMainSearchBarBinding_constraintLayout;
      View constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.mainAppBarMainSearchBarBinding_emptyStateBinding;
      TextView emptyStateBinding = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateBinding == null) {
        break missingId;
      }

      return new MainAppBarMainSearchBarBindingBinding((LinearLayout) rootView, appBarBinding, constraintLayout, emptyStateBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
