package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.prinevio.compose.components.userbanner.BannerHorizontalComposeBridgeView;
import es.prinevio.recargaverde.R;

/**
 * View binding for the main screen (root layout activity_main). Every child view is
 * required: bind() never yields an instance with a missing view.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final MainAccountHeaderBinding accountHeader;

  @NonNull
  public final RecyclerView activityList;

  @NonNull
  public final AppBarMainBinding appBarMain;

  @NonNull
  public final View biometricLockView;

  @NonNull
  public final BannerHorizontalComposeBridgeView collectiveBanner;

  @NonNull
  public final MainContentBinding content;

  @NonNull
  public final View contentLayout;

  @NonNull
  public final View contentView;

  @NonNull
  public final SwitchCompat dataShareSwitch;

  @NonNull
  public final View drawerButton;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView drawerMenuList;

  @NonNull
  public final MainIncludedBannerBinding includedBanner;

  @NonNull
  public final AppBarMainBinding includedToolbar;

  @NonNull
  public final TextView lastAccessText;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final View loadingLayout;

  @NonNull
  public final MainLoadingShadowBinding loadingShadow;

  @NonNull
  public final View loadingView;

  @NonNull
  public final View lockOverlay;

  @NonNull
  public final View loginContainer;

  @NonNull
  public final MainMainContentBinding mainContent;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final View overlay;

  @NonNull
  public final View premiumBadge;

  @NonNull
  public final View profileButton;

  @NonNull
  public final View profileHeader;

  @NonNull
  public final View profileMenu;

  @NonNull
  public final SwitchCompat profileSwitch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View rootLayout;

  @NonNull
  public final MainRouteSelectorBinding routeSelector;

  @NonNull
  public final MainAppBarMainCampaignBannerBinding secondaryBanner;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView versionText;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull MainAccountHeaderBinding accountHeader, @NonNull RecyclerView activityList, @NonNull AppBarMainBinding appBarMain, @NonNull View biometricLockView, @NonNull BannerHorizontalComposeBridgeView collectiveBanner, @NonNull MainContentBinding content, @NonNull View contentLayout, @NonNull View contentView, @NonNull SwitchCompat dataShareSwitch, @NonNull View drawerButton, @NonNull DrawerLayout drawerLayout, @NonNull RecyclerView drawerMenuList, @NonNull MainIncludedBannerBinding includedBanner, @NonNull AppBarMainBinding includedToolbar, @NonNull TextView lastAccessText, @NonNull TextView linkText, @NonNull View loadingLayout, @NonNull MainLoadingShadowBinding loadingShadow, @NonNull View loadingView, @NonNull View lockOverlay, @NonNull View loginContainer, @NonNull MainMainContentBinding mainContent, @NonNull RecyclerView menuList, @NonNull View overlay, @NonNull View premiumBadge, @NonNull View profileButton, @NonNull View profileHeader, @NonNull View profileMenu, @NonNull SwitchCompat profileSwitch, @NonNull RecyclerView recyclerView, @NonNull View rootLayout, @NonNull MainRouteSelectorBinding routeSelector, @NonNull MainAppBarMainCampaignBannerBinding secondaryBanner, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView titleText, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.accountHeader = accountHeader;
    this.activityList = activityList;
    this.appBarMain = appBarMain;
    this.biometricLockView = biometricLockView;
    this.collectiveBanner = collectiveBanner;
    this.content = content;
    this.contentLayout = contentLayout;
    this.contentView = contentView;
    this.dataShareSwitch = dataShareSwitch;
    this.drawerButton = drawerButton;
    this.drawerLayout = drawerLayout;
    this.drawerMenuList = drawerMenuList;
    this.includedBanner = includedBanner;
    this.includedToolbar = includedToolbar;
    this.lastAccessText = lastAccessText;
    this.linkText = linkText;
    this.loadingLayout = loadingLayout;
    this.loadingShadow = loadingShadow;
    this.loadingView = loadingView;
    this.lockOverlay = lockOverlay;
    this.loginContainer = loginContainer;
    this.mainContent = mainContent;
    this.menuList = menuList;
    this.overlay = overlay;
    this.premiumBadge = premiumBadge;
    this.profileButton = profileButton;
    this.profileHeader = profileHeader;
    this.profileMenu = profileMenu;
    this.profileSwitch = profileSwitch;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.routeSelector = routeSelector;
    this.secondaryBanner = secondaryBanner;
    this.shimmerLayout = shimmerLayout;
    this.titleText = titleText;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_accountHeader;
      View accountHeader = ViewBindings.findChildViewById(rootView, id);
      if (accountHeader == null) {
        break missingId;
      }
      MainAccountHeaderBinding binding_accountHeader = MainAccountHeaderBinding.bind(accountHeader);

      // The drawer's menu list; MainActivity reads it also as drawerMenuList, menuList and recyclerView.
      id = R.id.main_activityList;
      RecyclerView activityList = ViewBindings.findChildViewById(rootView, id);
      if (activityList == null) {
        break missingId;
      }

      id = R.id.main_appBarMain;
      View appBarMain = ViewBindings.findChildViewById(rootView, id);
      if (appBarMain == null) {
        break missingId;
      }
      AppBarMainBinding binding_appBarMain = AppBarMainBinding.bind(appBarMain);

      id = R.id.main_biometricLockView;
      View biometricLockView = ViewBindings.findChildViewById(rootView, id);
      if (biometricLockView == null) {
        break missingId;
      }

      id = R.id.main_collectiveBanner;
      BannerHorizontalComposeBridgeView collectiveBanner = ViewBindings.findChildViewById(rootView, id);
      if (collectiveBanner == null) {
        break missingId;
      }

      id = R.id.main_content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      MainContentBinding binding_content = MainContentBinding.bind(content);

      id = R.id.main_contentLayout;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.main_contentView;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.main_dataShareSwitch;
      SwitchCompat dataShareSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dataShareSwitch == null) {
        break missingId;
      }

      id = R.id.main_drawerButton;
      View drawerButton = ViewBindings.findChildViewById(rootView, id);
      if (drawerButton == null) {
        break missingId;
      }

      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      RecyclerView drawerMenuList = activityList;

      id = R.id.main_includedBanner;
      View includedBanner = ViewBindings.findChildViewById(rootView, id);
      if (includedBanner == null) {
        break missingId;
      }
      MainIncludedBannerBinding binding_includedBanner = MainIncludedBannerBinding.bind(includedBanner);

      id = R.id.main_includedToolbar;
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      AppBarMainBinding binding_includedToolbar = AppBarMainBinding.bind(includedToolbar);

      id = R.id.main_lastAccessText;
      TextView lastAccessText = ViewBindings.findChildViewById(rootView, id);
      if (lastAccessText == null) {
        break missingId;
      }

      id = R.id.main_linkText;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.main_loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.main_loadingShadow;
      View loadingShadow = ViewBindings.findChildViewById(rootView, id);
      if (loadingShadow == null) {
        break missingId;
      }
      MainLoadingShadowBinding binding_loadingShadow = MainLoadingShadowBinding.bind(loadingShadow);

      id = R.id.main_loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.main_lockOverlay;
      View lockOverlay = ViewBindings.findChildViewById(rootView, id);
      if (lockOverlay == null) {
        break missingId;
      }

      id = R.id.main_loginContainer;
      View loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      id = R.id.main_mainContent;
      View mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }
      MainMainContentBinding binding_mainContent = MainMainContentBinding.bind(mainContent);

      RecyclerView menuList = activityList;

      id = R.id.main_overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.main_premiumBadge;
      View premiumBadge = ViewBindings.findChildViewById(rootView, id);
      if (premiumBadge == null) {
        break missingId;
      }

      id = R.id.main_profileButton;
      View profileButton = ViewBindings.findChildViewById(rootView, id);
      if (profileButton == null) {
        break missingId;
      }

      id = R.id.main_profileHeader;
      View profileHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileHeader == null) {
        break missingId;
      }

      id = R.id.main_profileMenu;
      View profileMenu = ViewBindings.findChildViewById(rootView, id);
      if (profileMenu == null) {
        break missingId;
      }

      id = R.id.main_profileSwitch;
      SwitchCompat profileSwitch = ViewBindings.findChildViewById(rootView, id);
      if (profileSwitch == null) {
        break missingId;
      }

      RecyclerView recyclerView = activityList;

      id = R.id.main_rootLayout;
      View rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.main_routeSelector;
      View routeSelector = ViewBindings.findChildViewById(rootView, id);
      if (routeSelector == null) {
        break missingId;
      }
      MainRouteSelectorBinding binding_routeSelector = MainRouteSelectorBinding.bind(routeSelector);

      id = R.id.main_secondaryBanner;
      View secondaryBanner = ViewBindings.findChildViewById(rootView, id);
      if (secondaryBanner == null) {
        break missingId;
      }
      MainAppBarMainCampaignBannerBinding binding_secondaryBanner = MainAppBarMainCampaignBannerBinding.bind(secondaryBanner);

      id = R.id.main_shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.main_titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.main_versionText;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, binding_accountHeader, activityList, binding_appBarMain, biometricLockView, collectiveBanner, binding_content, contentLayout, contentView, dataShareSwitch, drawerButton, drawerLayout, drawerMenuList, binding_includedBanner, binding_includedToolbar, lastAccessText, linkText, loadingLayout, binding_loadingShadow, loadingView, lockOverlay, loginContainer, binding_mainContent, menuList, overlay, premiumBadge, profileButton, profileHeader, profileMenu, profileSwitch, recyclerView, rootLayout, binding_routeSelector, binding_secondaryBanner, shimmerLayout, titleText, versionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
