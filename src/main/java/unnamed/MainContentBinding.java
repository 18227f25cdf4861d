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
 * View binding for the main screen: the content block of activity_main. Every child view is
 * required: bind() never yields an instance with a missing view.
 */
public final class MainContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bannerView;

  @NonNull
  public final MainContentBottomBarBinding bottomBar;

  @NonNull
  public final View bottomPanel;

  @NonNull
  public final MainContentHeaderBinding header;

  @NonNull
  public final MainContentMapControlsBinding mapControls;

  @NonNull
  public final MainContentMessageLayoutBinding messageLayout;

  @NonNull
  public final View navigationBar;

  @NonNull
  public final MainContentNoticeBannerBinding noticeBanner;

  @NonNull
  public final View searchBox;

  @NonNull
  public final MainContentToolbarLayoutBinding toolbarLayout;

  private MainContentBinding(@NonNull LinearLayout rootView, @NonNull View bannerView, @NonNull MainContentBottomBarBinding bottomBar, @NonNull View bottomPanel, @NonNull MainContentHeaderBinding header, @NonNull MainContentMapControlsBinding mapControls, @NonNull MainContentMessageLayoutBinding messageLayout, @NonNull View navigationBar, @NonNull MainContentNoticeBannerBinding noticeBanner, @NonNull View searchBox, @NonNull MainContentToolbarLayoutBinding toolbarLayout) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bottomBar = bottomBar;
    this.bottomPanel = bottomPanel;
    this.header = header;
    this.mapControls = mapControls;
    this.messageLayout = messageLayout;
    this.navigationBar = navigationBar;
    this.noticeBanner = noticeBanner;
    this.searchBox = searchBox;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mainContent_bannerView;
      View bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.mainContent_bottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      MainContentBottomBarBinding binding_bottomBar = MainContentBottomBarBinding.bind(bottomBar);

      id = R.id.mainContent_bottomPanel;
      View bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.mainContent_header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      MainContentHeaderBinding binding_header = MainContentHeaderBinding.bind(header);

      id = R.id.mainContent_mapControls;
      View mapControls = ViewBindings.findChildViewById(rootView, id);
      if (mapControls == null) {
        break missingId;
      }
      MainContentMapControlsBinding binding_mapControls = MainContentMapControlsBinding.bind(mapControls);

      id = R.id.mainContent_messageLayout;
      View messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }
      MainContentMessageLayoutBinding binding_messageLayout = MainContentMessageLayoutBinding.bind(messageLayout);

      id = R.id.mainContent_navigationBar;
      View navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.mainContent_noticeBanner;
      View noticeBanner = ViewBindings.findChildViewById(rootView, id);
      if (noticeBanner == null) {
        break missingId;
      }
      MainContentNoticeBannerBinding binding_noticeBanner = MainContentNoticeBannerBinding.bind(noticeBanner);

      id = R.id.mainContent_searchBox;
      View searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.mainContent_toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      MainContentToolbarLayoutBinding binding_toolbarLayout = MainContentToolbarLayoutBinding.bind(toolbarLayout);

      return new MainContentBinding((LinearLayout) rootView, bannerView, binding_bottomBar, bottomPanel, binding_header, binding_mapControls, binding_messageLayout, navigationBar, binding_noticeBanner, searchBox, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
