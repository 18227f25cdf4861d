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
 * View binding for the main screen: the content > toolbarLayout > toolbarActions block of activity_main. Every child view is
 * required: bind() never yields an instance with a missing view.
 */
public final class MainContentToolbarLayoutToolbarActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View backButton;

  @NonNull
  public final View homeButton;

  @NonNull
  public final View refreshButton;

  private MainContentToolbarLayoutToolbarActionsBinding(@NonNull LinearLayout rootView, @NonNull View backButton, @NonNull View homeButton, @NonNull View refreshButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.homeButton = homeButton;
    this.refreshButton = refreshButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainContentToolbarLayoutToolbarActionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mainContentToolbarLayoutToolbarActions_backButton;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.mainContentToolbarLayoutToolbarActions_homeButton;
      View homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.mainContentToolbarLayoutToolbarActions_refreshButton;
      View refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      return new MainContentToolbarLayoutToolbarActionsBinding((LinearLayout) rootView, backButton, homeButton, refreshButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
