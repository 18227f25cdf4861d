package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import es.prinevio.recargaverde.R;

/**
 * View binding for the main screen: the appBarMain > toolbarContainer block of activity_main. Every child view is
 * required: bind() never yields an instance with a missing view.
 */
public final class MainAppBarMainToolbarContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarView;

  private MainAppBarMainToolbarContainerBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull View toolbarView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainAppBarMainToolbarContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mainAppBarMainToolbarContainer_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.mainAppBarMainToolbarContainer_toolbarView;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      return new MainAppBarMainToolbarContainerBinding((LinearLayout) rootView, toolbar, toolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
