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
 * View binding for the main screen: the mainContent > communityPanel block of activity_main. Every child view is
 * required: bind() never yields an instance with a missing view.
 */
public final class MainMainContentCommunityPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View balloonContainer;

  @NonNull
  public final MainMainContentCommunityPanelEmptyStateBinding emptyState;

  private MainMainContentCommunityPanelBinding(@NonNull LinearLayout rootView, @NonNull View balloonContainer, @NonNull MainMainContentCommunityPanelEmptyStateBinding emptyState) {
    this.rootView = rootView;
    this.balloonContainer = balloonContainer;
    this.emptyState = emptyState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMainContentCommunityPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mainMainContentCommunityPanel_balloonContainer;
      View balloonContainer = ViewBindings.findChildViewById(rootView, id);
      if (balloonContainer == null) {
        break missingId;
      }

      id = R.id.mainMainContentCommunityPanel_emptyState;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      MainMainContentCommunityPanelEmptyStateBinding binding_emptyState = MainMainContentCommunityPanelEmptyStateBinding.bind(emptyState);

      return new MainMainContentCommunityPanelBinding((LinearLayout) rootView, balloonContainer, binding_emptyState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
