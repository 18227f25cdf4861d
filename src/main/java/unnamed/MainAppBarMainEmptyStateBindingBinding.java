package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import es.prinevio.recargaverde.R;

/**
 * View binding for the main screen: the appBarMain > emptyStateBinding block of activity_main. Every child view is
 * required: bind() never yields an instance with a missing view.
 */
public final class MainAppBarMainEmptyStateBindingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appBarBinding;

  @NonNull
  public final ImageView bottomCoordinatorLayout;

  @NonNull
  public final TextView bottomLayout;

  @NonNull
  public final View constraintLayout;

  @NonNull
  public final TextView emptyLayout;

  @NonNull
  public final TextView errorContainer;

  @NonNull
  public final ImageView linearLayout;

  @NonNull
  public final TextView snackbarContainer;

  @NonNull
  public final ImageView titleText;

  private MainAppBarMainEmptyStateBindingBinding(@NonNull LinearLayout rootView, @NonNull ImageView appBarBinding, @NonNull ImageView bottomCoordinatorLayout, @NonNull TextView bottomLayout, @NonNull View constraintLayout, @NonNull TextView emptyLayout, @NonNull TextView errorContainer, @NonNull ImageView linearLayout, @NonNull TextView snackbarContainer, @NonNull ImageView titleText) {
    this.rootView = rootView;
    this.appBarBinding = appBarBinding;
    this.bottomCoordinatorLayout = bottomCoordinatorLayout;
    this.bottomLayout = bottomLayout;
    this.constraintLayout = constraintLayout;
    this.emptyLayout = emptyLayout;
    this.errorContainer = errorContainer;
    this.linearLayout = linearLayout;
    this.snackbarContainer = snackbarContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainAppBarMainEmptyStateBindingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mainAppBarMainEmptyStateBinding_appBarBinding;
      ImageView appBarBinding = ViewBindings.findChildViewById(rootView, id);
      if (appBarBinding == null) {
        break missingId;
      }

      id = R.id.mainAppBarMainEmptyStateBinding_bottomCoordinatorLayout;
      ImageView bottomCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.mainAppBarMainEmptyStateBinding_bottomLayout;
      TextView bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.mainAppBarMainEmptyStateBinding_constraintLayout;
      View constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.mainAppBarMainEmptyStateBinding_emptyLayout;
      TextView emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.mainAppBarMainEmptyStateBinding_errorContainer;
      TextView errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.mainAppBarMainEmptyStateBinding_linearLayout;
      ImageView linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.mainAppBarMainEmptyStateBinding_snackbarContainer;
      TextView snackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }

      id = R.id.mainAppBarMainEmptyStateBinding_titleText;
      ImageView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new MainAppBarMainEmptyStateBindingBinding((LinearLayout) rootView, appBarBinding, bottomCoordinatorLayout, bottomLayout, constraintLayout, emptyLayout, errorContainer, linearLayout, snackbarContainer, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
