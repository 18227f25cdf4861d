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
 * View binding for the main screen: the mainContent block of activity_main. Every child view is
 * required: bind() never yields an instance with a missing view.
 */
public final class MainMainContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View badgeBackground;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final MainMainContentCommunityPanelBinding communityPanel;

  @NonNull
  public final View mapFilterButton;

  @NonNull
  public final MainMainContentToolbarBinding toolbar;

  private MainMainContentBinding(@NonNull LinearLayout rootView, @NonNull View badgeBackground, @NonNull ImageView badgeIcon, @NonNull TextView badgeText, @NonNull MainMainContentCommunityPanelBinding communityPanel, @NonNull View mapFilterButton, @NonNull MainMainContentToolbarBinding toolbar) {
    this.rootView = rootView;
    this.badgeBackground = badgeBackground;
    this.badgeIcon = badgeIcon;
    this.badgeText = badgeText;
    this.communityPanel = communityPanel;
    this.mapFilterButton = mapFilterButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMainContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mainMainContent_badgeBackground;
      View badgeBackground = ViewBindings.findChildViewById(rootView, id);
      if (badgeBackground == null) {
        break missingId;
      }

      id = R.id.mainMainContent_badgeIcon;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.mainMainContent_badgeText;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.mainMainContent_communityPanel;
      View communityPanel = ViewBindings.findChildViewById(rootView, id);
      if (communityPanel == null) {
        break missingId;
      }
      MainMainContentCommunityPanelBinding binding_communityPanel = MainMainContentCommunityPanelBinding.bind(communityPanel);

      id = R.id.mainMainContent_mapFilterButton;
      View mapFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (mapFilterButton == null) {
        break missingId;
      }

      id = R.id.mainMainContent_toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      MainMainContentToolbarBinding binding_toolbar = MainMainContentToolbarBinding.bind(toolbar);

      return new MainMainContentBinding((LinearLayout) rootView, badgeBackground, badgeIcon, badgeText, binding_communityPanel, mapFilterButton, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
