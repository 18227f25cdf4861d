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
 * View binding for the main screen: the mainContent > toolbar block of activity_main. Every child view is
 * required: bind() never yields an instance with a missing view.
 */
public final class MainMainContentToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View filterButton;

  @NonNull
  public final View menuButton;

  @NonNull
  public final View profileButton;

  @NonNull
  public final View searchButton;

  private MainMainContentToolbarBinding(@NonNull LinearLayout rootView, @NonNull View filterButton, @NonNull View menuButton, @NonNull View profileButton, @NonNull View searchButton) {
    this.rootView = rootView;
    this.filterButton = filterButton;
    this.menuButton = menuButton;
    this.profileButton = profileButton;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMainContentToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mainMainContentToolbar_filterButton;
      View filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.mainMainContentToolbar_menuButton;
      View menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.mainMainContentToolbar_profileButton;
      View profileButton = ViewBindings.findChildViewById(rootView, id);
      if (profileButton == null) {
        break missingId;
      }

      id = R.id.mainMainContentToolbar_searchButton;
      View searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      return new MainMainContentToolbarBinding((LinearLayout) rootView, filterButton, menuButton, profileButton, searchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
