package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import es.prinevio.recargaverde.R;

/**
 * View binding for the main screen: the appBarMain block of activity_main. Every child view is
 * required: bind() never yields an instance with a missing view.
 */
public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomBarLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final MainAppBarMainBottomNavigationBinding bottomNavigation;

  @NonNull
  public final MainAppBarMainCampaignBannerBinding campaignBanner;

  @NonNull
  public final MainAppBarMainEmptyStateBindingBinding emptyStateBinding;

  @NonNull
  public final MainIncludedBannerBinding includedBanner;

  @NonNull
  public final View linearLayout;

  @NonNull
  public final View overlay;

  @NonNull
  public final MainAppBarMainParkingBannerBinding parkingBanner;

  @NonNull
  public final MainAppBarMainSearchBarBindingBinding searchBarBinding;

  @NonNull
  public final View searchButton;

  @NonNull
  public final LinearLayout snackbarAnchor;

  @NonNull
  public final CoordinatorLayout snackbarContainer;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final MainAppBarMainStatusPanelBinding statusPanel;

  @NonNull
  public final TextView temperatureText;

  @NonNull
  public final MainAppBarMainToolbarBinding toolbar;

  @NonNull
  public final MainAppBarMainToolbarContainerBinding toolbarContainer;

  @NonNull
  public final View warningView;

  @NonNull
  public final View weatherAlertIcon;

  @NonNull
  public final View weatherContainer;

  @NonNull
  public final ImageView weatherIcon;

  private AppBarMainBinding(@NonNull LinearLayout rootView, @NonNull View bottomBarLayout, @NonNull LinearLayout bottomLayout, @NonNull MainAppBarMainBottomNavigationBinding bottomNavigation, @NonNull MainAppBarMainCampaignBannerBinding campaignBanner, @NonNull MainAppBarMainEmptyStateBindingBinding emptyStateBinding, @NonNull MainIncludedBannerBinding includedBanner, @NonNull View linearLayout, @NonNull View overlay, @NonNull MainAppBarMainParkingBannerBinding parkingBanner, @NonNull MainAppBarMainSearchBarBindingBinding searchBarBinding, @NonNull View searchButton, @NonNull LinearLayout snackbarAnchor, @NonNull CoordinatorLayout snackbarContainer, @NonNull View statusBarView, @NonNull MainAppBarMainStatusPanelBinding statusPanel, @NonNull TextView temperatureText, @NonNull MainAppBarMainToolbarBinding toolbar, @NonNull MainAppBarMainToolbarContainerBinding toolbarContainer, @NonNull View warningView, @NonNull View weatherAlertIcon, @NonNull View weatherContainer, @NonNull ImageView weatherIcon) {
    this.rootView = rootView;
    this.bottomBarLayout = bottomBarLayout;
    this.bottomLayout = bottomLayout;
    this.bottomNavigation = bottomNavigation;
    this.campaignBanner = campaignBanner;
    this.emptyStateBinding = emptyStateBinding;
    this.includedBanner = includedBanner;
    this.linearLayout = linearLayout;
    this.overlay = overlay;
    this.parkingBanner = parkingBanner;
    this.searchBarBinding = searchBarBinding;
    this.searchButton = searchButton;
    this.snackbarAnchor = snackbarAnchor;
    this.snackbarContainer = snackbarContainer;
    this.statusBarView = statusBarView;
    this.statusPanel = statusPanel;
    this.temperatureText = temperatureText;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.warningView = warningView;
    this.weatherAlertIcon = weatherAlertIcon;
    this.weatherContainer = weatherContainer;
    this.weatherIcon = weatherIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarMain_bottomBarLayout;
      View bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = R.id.appBarMain_bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.appBarMain_bottomNavigation;
      View bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }
      MainAppBarMainBottomNavigationBinding binding_bottomNavigation = MainAppBarMainBottomNavigationBinding.bind(bottomNavigation);

      id = R.id.appBarMain_campaignBanner;
      View campaignBanner = ViewBindings.findChildViewById(rootView, id);
      if (campaignBanner == null) {
        break missingId;
      }
      MainAppBarMainCampaignBannerBinding binding_campaignBanner = MainAppBarMainCampaignBannerBinding.bind(campaignBanner);

      id = R.id.appBarMain_emptyStateBinding;
      View emptyStateBinding = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateBinding == null) {
        break missingId;
      }
      MainAppBarMainEmptyStateBindingBinding binding_emptyStateBinding = MainAppBarMainEmptyStateBindingBinding.bind(emptyStateBinding);

      id = R.id.appBarMain_includedBanner;
      View includedBanner = ViewBindings.findChildViewById(rootView, id);
      if (includedBanner == null) {
        break missingId;
      }
      MainIncludedBannerBinding binding_includedBanner = MainIncludedBannerBinding.bind(includedBanner);

      id = R.id.appBarMain_linearLayout;
      View linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.appBarMain_overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.appBarMain_parkingBanner;
      View parkingBanner = ViewBindings.findChildViewById(rootView, id);
      if (parkingBanner == null) {
        break missingId;
      }
      MainAppBarMainParkingBannerBinding binding_parkingBanner = MainAppBarMainParkingBannerBinding.bind(parkingBanner);

      id = R.id.appBarMain_searchBarBinding;
      View searchBarBinding = ViewBindings.findChildViewById(rootView, id);
      if (searchBarBinding == null) {
        break missingId;
      }
      MainAppBarMainSearchBarBindingBinding binding_searchBarBinding = MainAppBarMainSearchBarBindingBinding.bind(searchBarBinding);

      id = R.id.appBarMain_searchButton;
      View searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.appBarMain_snackbarAnchor;
      LinearLayout snackbarAnchor = ViewBindings.findChildViewById(rootView, id);
      if (snackbarAnchor == null) {
        break missingId;
      }

      id = R.id.appBarMain_snackbarContainer;
      CoordinatorLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }

      id = R.id.appBarMain_statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.appBarMain_statusPanel;
      View statusPanel = ViewBindings.findChildViewById(rootView, id);
      if (statusPanel == null) {
        break missingId;
      }
      MainAppBarMainStatusPanelBinding binding_statusPanel = MainAppBarMainStatusPanelBinding.bind(statusPanel);

      id = R.id.appBarMain_temperatureText;
      TextView temperatureText = ViewBindings.findChildViewById(rootView, id);
      if (temperatureText == null) {
        break missingId;
      }

      id = R.id.appBarMain_toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      MainAppBarMainToolbarBinding binding_toolbar = MainAppBarMainToolbarBinding.bind(toolbar);

      id = R.id.appBarMain_toolbarContainer;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      MainAppBarMainToolbarContainerBinding binding_toolbarContainer = MainAppBarMainToolbarContainerBinding.bind(toolbarContainer);

      id = R.id.appBarMain_warningView;
      View warningView = ViewBindings.findChildViewById(rootView, id);
      if (warningView == null) {
        break missingId;
      }

      id = R.id.appBarMain_weatherAlertIcon;
      View weatherAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherAlertIcon == null) {
        break missingId;
      }

      id = R.id.appBarMain_weatherContainer;
      View weatherContainer = ViewBindings.findChildViewById(rootView, id);
      if (weatherContainer == null) {
        break missingId;
      }

      id = R.id.appBarMain_weatherIcon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      return new AppBarMainBinding((LinearLayout) rootView, bottomBarLayout, bottomLayout, binding_bottomNavigation, binding_campaignBanner, binding_emptyStateBinding, binding_includedBanner, linearLayout, overlay, binding_parkingBanner, binding_searchBarBinding, searchButton, snackbarAnchor, snackbarContainer, statusBarView, binding_statusPanel, temperatureText, binding_toolbar, binding_toolbarContainer, warningView, weatherAlertIcon, weatherContainer, weatherIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
