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
 * View binding for the main screen: the mainContent > communityPanel > emptyState block of activity_main. Every child view is
 * required: bind() never yields an instance with a missing view.
 */
public final class MainMainContentCommunityPanelEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View emptyButton;

  @NonNull
  public final View emptyImage;

  @NonNull
  public final View loadingView;

  @NonNull
  public final TextView messageText;

  private MainMainContentCommunityPanelEmptyStateBinding(@NonNull LinearLayout rootView, @NonNull View emptyButton, @NonNull View emptyImage, @NonNull View loadingView, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.emptyButton = emptyButton;
    this.emptyImage = emptyImage;
    this.loadingView = loadingView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMainContentCommunityPanelEmptyStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mainMainContentCommunityPanelEmptyState_emptyButton;
      View emptyButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyButton == null) {
        break missingId;
      }

      id = R.id.mainMainContentCommunityPanelEmptyState_emptyImage;
      View emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.mainMainContentCommunityPanelEmptyState_loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.mainMainContentCommunityPanelEmptyState_messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new MainMainContentCommunityPanelEmptyStateBinding((LinearLayout) rootView, emptyButton, emptyImage, loadingView, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
