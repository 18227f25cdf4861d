/*
 * Holds direct references to the views of the spot_detail_coordinator layout, so callers can reach
 * each one without repeating lookups. Callers get an instance from inflate, which inflates the
 * layout and passes its root to bind, or they call bind directly on a root that is already
 * inflated. bind looks up each required child by resource ID in a fixed order and stops at the
 * first ID it cannot find, throwing with that ID's resource name. When every lookup succeeds, bind
 * hands all the views to the constructor, which stores them in public final fields. The root must
 * be a CoordinatorLayout and is kept twice, as rootLayout and as innerCoordinator, while one
 * included layout is kept as a nested CollectiveCardBinding instead of a view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.prinevio.azkarga.presentation.customviews.customratingbar.CustomRatingBarView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;

/**
 * Implements ViewBinding, so getRoot exposes the root the binding was built from. Every field is
 * final and set once in the constructor, so an instance keeps the view references found at bind
 * time and does not look them up again if the hierarchy later changes.
 */
public final class CoordinatorViewBinding implements ViewBinding {
  /**
   * The view bind received, cast to CoordinatorLayout. getRoot returns it, and innerCoordinator
   * refers to the same object, so either field can be used wherever the root is needed.
   */
  public final CoordinatorLayout rootLayout;

  public final AppBarLayout appBar;

  /**
   * The layout holds separate folded and expanded versions of several views (schedule text and
   * icon, access text and layouts, favourite and distance buttons, rating bars, titles). Each
   * version has its own ID and field, so code that updates one version does not touch the other.
   */
  public final TextView scheduleFoldedText;

  public final LinearLayout bottomBar;

  public final LinearLayout bottomRow;

  public final RelativeLayout bottomPanel;

  /**
   * ShimmerFrameLayout comes from the Shimmer library and draws a shimmer animation over its
   * children; this class only finds these containers and never starts, stops or hides them.
   */
  public final ShimmerFrameLayout bannerShimmer;

  public final ImageButton favouriteExpandedButton;

  public final ConstraintLayout contentContainer;

  public final ShimmerFrameLayout descriptionShimmer;

  public final TextView notificationText;

  public final LinearLayout footerRow;

  public final TextView accessFoldedText;

  public final ShimmerFrameLayout skeletonFooter;

  public final ImageButton favouriteFoldedButton;

  /**
   * Found under the ID rfid_detail_card_container, which lacks the spot_detail prefix the other
   * lookups mostly use; renaming that ID in the layout requires changing the lookup in bind.
   */
  public final ConstraintLayout infoSection;

  public final ConstraintLayout scheduleLayout;

  public final ConstraintLayout accessExpandedLayout;

  public final ConstraintLayout headerLayout;

  public final LinearLayout chargingBadge;

  public final TextView accessExpandedText;

  /**
   * A ConstraintLayout Guideline, which positions other views but draws nothing. bind still treats
   * it as required, so removing it from the layout makes bind throw like any other missing view.
   */
  public final Guideline splitGuideline;

  public final ShimmerFrameLayout skeletonHeader;

  public final ImageView mapImage;

  public final ShimmerFrameLayout cardShimmer;

  public final ShimmerFrameLayout chartShimmer;

  public final ImageView titleIcon;

  public final ImageView collectiveIcon;

  public final ShimmerFrameLayout iconShimmer;

  public final ShimmerFrameLayout foldedSkeleton;

  public final ShimmerFrameLayout loadingShimmer;

  public final TextView labelText;

  public final ConstraintLayout accessFoldedBackground;

  public final ConstraintLayout foldedLayout;

  public final ShimmerFrameLayout extraShimmer;

  public final ImageView eighthIcon;

  public final ConstraintLayout seventeenthSection;

  public final ConstraintLayout expandedFooter;

  public final ImageView fifthIcon;

  public final ImageView scheduleExpandedIcon;

  public final ShimmerFrameLayout badgeShimmer;

  public final TextView noteText;

  /**
   * Found as a RecyclerView only; no adapter or layout manager is set anywhere in this class.
   */
  public final RecyclerView socketList;

  public final ConstraintLayout collectiveBanner;

  public final ConstraintLayout detailsLayout;

  public final ShimmerFrameLayout mapShimmer;

  public final ShimmerFrameLayout ratingShimmer;

  public final ConstraintLayout ratingSection;

  /**
   * Typed as CustomRatingBarView, so the view under its ID must be that class or a subclass, or
   * the cast in bind fails with ClassCastException before any null check.
   */
  public final CustomRatingBarView ratingFolded;

  public final CustomRatingBarView ratingExpanded;

  public final ConstraintLayout sixteenthSection;

  /**
   * Looked up with the ID container from the Material components library's R class rather than
   * this module's. The view in the layout must carry that ID and be a ViewPager2.
   */
  public final ViewPager2 viewPager;

  public final Button distanceFoldedButton;

  public final Button distanceExpandedButton;

  public final ConstraintLayout notificationBox;

  public final ShimmerFrameLayout summaryShimmer;

  public final TextView scheduleExpandedText;

  public final NestedScrollView scrollView;

  public final TabLayout tabLayout;

  public final ShimmerFrameLayout tabShimmer;

  public final ConstraintLayout accessExpandedBackground;

  public final LinearLayout thirdRow;

  public final ImageView scheduleFoldedIcon;

  public final ShimmerFrameLayout thumbnailShimmer;

  public final ShimmerFrameLayout toolbarShimmer;

  public final ConstraintLayout accessFoldedLayout;

  /**
   * Holds the binding of the included layout rather than the included view itself; its children
   * are reached through this object, not through fields of this class.
   */
  public final CollectiveCardBinding collectiveCard;

  public final TextView foldedTitle;

  /**
   * Looked up with the ID chevron from a library module's R class. That shared ID must be the one
   * the layout assigns to this ImageButton, since bind does not search for any other.
   */
  public final ImageButton collapseButton;

  public final TextView collectivePercentText;

  public final ShimmerFrameLayout valueShimmer;

  public final TextView unitText;

  public final TextView statusText;

  public final ShimmerFrameLayout reviewShimmer;

  public final ShimmerFrameLayout statusShimmer;

  public final RecyclerView featureList;

  public final LinearLayout collectiveBadge;

  /**
   * Found under the ID news_icon, the one ImageView here whose ID breaks the spot_detail naming;
   * bind has to be edited if that ID changes.
   */
  public final ImageView seventhIcon;

  public final ConstraintLayout expandedLayout;

  public final ImageView sixthIcon;

  public final ConstraintLayout skeletonPager;

  public final ShimmerFrameLayout subtitleShimmer;

  public final TextView displayedTitle;

  public final ImageButton shareButton;

  public final RelativeLayout startPanel;

  public final RelativeLayout endPanel;

  public final LinearLayout sideBar;

  public final ShimmerFrameLayout priceTagShimmer;

  public final RelativeLayout middlePanel;

  public final ConstraintLayout expandedHeader;

  public final ImageView ninthIcon;

  public final ShimmerFrameLayout priceShimmer;

  public final RelativeLayout topPanel;

  public final ShimmerFrameLayout stripShimmer;

  public final ConstraintLayout eighteenthSection;

  public final TextView hintText;

  public final LinearLayout actionsLayout;

  public final LinearLayout centerColumn;

  /**
   * Not a separate child: bind casts the root itself into this field, so it is the same object as
   * rootLayout and getRoot.
   */
  public final CoordinatorLayout innerCoordinator;

  public final LinearLayout leftColumn;

  public final RelativeLayout leadingPanel;

  public final ShimmerFrameLayout expandedSkeleton;

  public final LinearLayout rightColumn;

  public final RelativeLayout trailingPanel;

  public final ConstraintLayout nineteenthSection;

  public final ShimmerFrameLayout detailShimmer;

  /**
   * Stores each argument in the field of the same name. bind is the only caller in this class and
   * passes arguments by position. Many parameters share a type, such as the ShimmerFrameLayout and
   * ConstraintLayout ones, so two swapped arguments still compile but wire views to the wrong
   * fields. Any change to this parameter list must be matched exactly in the call at the end of
   * bind.
   */
  public CoordinatorViewBinding(CoordinatorLayout rootLayout,
      ImageView mapImage, ShimmerFrameLayout loadingShimmer,
      TextView foldedTitle, TextView displayedTitle, TextView notificationText,
      TextView scheduleFoldedText, AppBarLayout appBar,
      ConstraintLayout contentContainer, NestedScrollView scrollView,
      ImageButton collapseButton, ShimmerFrameLayout expandedSkeleton,
      RecyclerView socketList, ShimmerFrameLayout foldedSkeleton,
      ConstraintLayout infoSection, ConstraintLayout notificationBox,
      ConstraintLayout collectiveBanner, ConstraintLayout detailsLayout,
      ConstraintLayout headerLayout, LinearLayout chargingBadge,
      ConstraintLayout skeletonPager, ConstraintLayout expandedLayout,
      LinearLayout collectiveBadge, LinearLayout thirdRow,
      ConstraintLayout foldedLayout, ConstraintLayout expandedHeader,
      ShimmerFrameLayout detailShimmer, ViewPager2 viewPager,
      ConstraintLayout expandedFooter, ConstraintLayout accessFoldedBackground,
      CoordinatorLayout innerCoordinator, LinearLayout footerRow,
      ImageButton shareButton, ImageButton favouriteFoldedButton,
      Guideline splitGuideline, ShimmerFrameLayout skeletonHeader,
      ImageView titleIcon, ImageView collectiveIcon,
      ShimmerFrameLayout iconShimmer, ImageView scheduleFoldedIcon,
      ImageView scheduleExpandedIcon, ImageView fifthIcon,
      ShimmerFrameLayout badgeShimmer, ImageView sixthIcon,
      ImageView seventhIcon, ImageView eighthIcon,
      ImageView ninthIcon, ShimmerFrameLayout priceShimmer,
      ShimmerFrameLayout ratingShimmer, RecyclerView featureList,
      ShimmerFrameLayout thumbnailShimmer, CollectiveCardBinding collectiveCard,
      LinearLayout bottomRow, ConstraintLayout accessExpandedBackground,
      RelativeLayout leadingPanel, ConstraintLayout accessFoldedLayout,
      RelativeLayout middlePanel, RelativeLayout trailingPanel,
      ConstraintLayout accessExpandedLayout, ConstraintLayout scheduleLayout,
      LinearLayout actionsLayout, ConstraintLayout sixteenthSection,
      RelativeLayout topPanel, RelativeLayout bottomPanel,
      LinearLayout leftColumn, LinearLayout centerColumn,
      LinearLayout rightColumn, ShimmerFrameLayout priceTagShimmer,
      Button distanceFoldedButton, Button distanceExpandedButton,
      ShimmerFrameLayout descriptionShimmer, ShimmerFrameLayout reviewShimmer,
      ShimmerFrameLayout skeletonFooter, ShimmerFrameLayout extraShimmer,
      ConstraintLayout ratingSection, CustomRatingBarView ratingFolded,
      CustomRatingBarView ratingExpanded,
      ConstraintLayout seventeenthSection, ShimmerFrameLayout toolbarShimmer,
      ImageButton favouriteExpandedButton, ShimmerFrameLayout mapShimmer,
      ShimmerFrameLayout chartShimmer, TextView scheduleExpandedText,
      ShimmerFrameLayout summaryShimmer, ConstraintLayout eighteenthSection,
      ConstraintLayout nineteenthSection, RelativeLayout startPanel,
      RelativeLayout endPanel, ShimmerFrameLayout stripShimmer,
      TextView accessFoldedText, ShimmerFrameLayout tabShimmer,
      ShimmerFrameLayout cardShimmer, ShimmerFrameLayout bannerShimmer,
      TabLayout tabLayout, TextView accessExpandedText, TextView collectivePercentText,
      TextView unitText, ShimmerFrameLayout valueShimmer,
      TextView labelText, TextView noteText, TextView statusText,
      ShimmerFrameLayout statusShimmer, ShimmerFrameLayout subtitleShimmer,
      TextView hintText, LinearLayout bottomBar, LinearLayout sideBar) {
    // No argument is checked for null here; the non-null guarantee comes from bind, which tests
    // each looked-up view before this constructor runs. A direct caller that passes null gets a
    // binding with a null field.
    this.rootLayout = rootLayout;
    this.mapImage = mapImage;
    this.loadingShimmer = loadingShimmer;
    this.foldedTitle = foldedTitle;
    this.displayedTitle = displayedTitle;
    this.notificationText = notificationText;
    this.scheduleFoldedText = scheduleFoldedText;
    this.appBar = appBar;
    this.contentContainer = contentContainer;
    this.scrollView = scrollView;
    this.collapseButton = collapseButton;
    this.expandedSkeleton = expandedSkeleton;
    this.socketList = socketList;
    this.foldedSkeleton = foldedSkeleton;
    this.infoSection = infoSection;
    this.notificationBox = notificationBox;
    this.collectiveBanner = collectiveBanner;
    this.detailsLayout = detailsLayout;
    this.headerLayout = headerLayout;
    this.chargingBadge = chargingBadge;
    this.skeletonPager = skeletonPager;
    this.expandedLayout = expandedLayout;
    this.collectiveBadge = collectiveBadge;
    this.thirdRow = thirdRow;
    this.foldedLayout = foldedLayout;
    this.expandedHeader = expandedHeader;
    this.detailShimmer = detailShimmer;
    this.viewPager = viewPager;
    this.expandedFooter = expandedFooter;
    this.accessFoldedBackground = accessFoldedBackground;
    this.innerCoordinator = innerCoordinator;
    this.footerRow = footerRow;
    this.shareButton = shareButton;
    this.favouriteFoldedButton = favouriteFoldedButton;
    this.splitGuideline = splitGuideline;
    this.skeletonHeader = skeletonHeader;
    this.titleIcon = titleIcon;
    this.collectiveIcon = collectiveIcon;
    this.iconShimmer = iconShimmer;
    this.scheduleFoldedIcon = scheduleFoldedIcon;
    this.scheduleExpandedIcon = scheduleExpandedIcon;
    this.fifthIcon = fifthIcon;
    this.badgeShimmer = badgeShimmer;
    this.sixthIcon = sixthIcon;
    this.seventhIcon = seventhIcon;
    this.eighthIcon = eighthIcon;
    this.ninthIcon = ninthIcon;
    this.priceShimmer = priceShimmer;
    this.ratingShimmer = ratingShimmer;
    this.featureList = featureList;
    this.thumbnailShimmer = thumbnailShimmer;
    // Kept as a binding object, so the included card's views are reached as collectiveCard plus
    // its own fields.
    this.collectiveCard = collectiveCard;
    this.bottomRow = bottomRow;
    this.accessExpandedBackground = accessExpandedBackground;
    this.leadingPanel = leadingPanel;
    this.accessFoldedLayout = accessFoldedLayout;
    this.middlePanel = middlePanel;
    this.trailingPanel = trailingPanel;
    this.accessExpandedLayout = accessExpandedLayout;
    this.scheduleLayout = scheduleLayout;
    this.actionsLayout = actionsLayout;
    this.sixteenthSection = sixteenthSection;
    this.topPanel = topPanel;
    this.bottomPanel = bottomPanel;
    this.leftColumn = leftColumn;
    this.centerColumn = centerColumn;
    this.rightColumn = rightColumn;
    this.priceTagShimmer = priceTagShimmer;
    this.distanceFoldedButton = distanceFoldedButton;
    this.distanceExpandedButton = distanceExpandedButton;
    this.descriptionShimmer = descriptionShimmer;
    this.reviewShimmer = reviewShimmer;
    this.skeletonFooter = skeletonFooter;
    this.extraShimmer = extraShimmer;
    this.ratingSection = ratingSection;
    this.ratingFolded = ratingFolded;
    this.ratingExpanded = ratingExpanded;
    this.seventeenthSection = seventeenthSection;
    this.toolbarShimmer = toolbarShimmer;
    this.favouriteExpandedButton = favouriteExpandedButton;
    this.mapShimmer = mapShimmer;
    this.chartShimmer = chartShimmer;
    this.scheduleExpandedText = scheduleExpandedText;
    this.summaryShimmer = summaryShimmer;
    this.eighteenthSection = eighteenthSection;
    this.nineteenthSection = nineteenthSection;
    this.startPanel = startPanel;
    this.endPanel = endPanel;
    this.stripShimmer = stripShimmer;
    this.accessFoldedText = accessFoldedText;
    this.tabShimmer = tabShimmer;
    this.cardShimmer = cardShimmer;
    this.bannerShimmer = bannerShimmer;
    this.tabLayout = tabLayout;
    this.accessExpandedText = accessExpandedText;
    this.collectivePercentText = collectivePercentText;
    this.unitText = unitText;
    this.valueShimmer = valueShimmer;
    this.labelText = labelText;
    this.noteText = noteText;
    this.statusText = statusText;
    this.statusShimmer = statusShimmer;
    this.subtitleShimmer = subtitleShimmer;
    this.hintText = hintText;
    this.bottomBar = bottomBar;
    this.sideBar = sideBar;
  }

  /**
   * Returns the same object that was given to bind; after inflate it is the freshly inflated
   * layout root, whether or not it was added to a parent.
   */
  @Override
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent, LayoutInflater ignores the
   * layout_ attributes of the XML root, so a caller adding the view to a container later supplies
   * its own layout params.
   */
  public static CoordinatorViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates spot_detail_coordinator and binds it. A given parent is passed to the inflater only
   * so the root gets layout params suited to that parent; attaching happens separately below. When
   * attachToParent is true, parent has to be non-null because addView is called on it.
   */
  public static CoordinatorViewBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent. bind needs that root, because it casts it to CoordinatorLayout and searches beneath
    // it; with true, the parent would be returned instead.
    View root = inflater.inflate(R.layout.spot_detail_coordinator, parent, false);
    if (attachToParent) {
      // addView without params uses the layout params the inflater already set on root from parent
      // in the call above, so the layout_ attributes of the XML root still apply.
      parent.addView(root);
    }
    // Binding runs after attachment, so if a required view is missing the exception is thrown
    // after root has already been added to parent, and root stays in parent.
    return bind(root);
  }

  /**
   * Builds the binding from an existing hierarchy, or throws if a required child is absent.
   * rootView is searched, not inflated, so any hierarchy with these IDs and view types works. It
   * must be a CoordinatorLayout, because it is cast to that type twice below.
   */
  public static CoordinatorViewBinding bind(View rootView) {
    // Always holds the resource ID of the most recent lookup. When a lookup fails and control
    // leaves the labeled block, the code after it reads this variable to name the missing view.
    int id;
    // A labeled block: each null check breaks to its end and skips the return, so the method ends
    // either with a complete binding or with the exception after the block. Lookups run in source
    // order and stop at the first miss, so only one missing ID is reported even when several are
    // absent.
    missingId: {
      id = R.id.spot_detail_map_image;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when none has the ID. The cast assumes an ImageView; a view of another
      // type under this ID throws ClassCastException instead of the missing-view error.
      ImageView mapImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mapImage == null) {
        break missingId;
      }

      // Second lookup, reached only when the map image was found; each later lookup depends on all
      // earlier ones succeeding in the same way.
      id = R.id.spot_detail_loading_shimmer;
      ShimmerFrameLayout loadingShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingShimmer == null) {
        break missingId;
      }

      // Example: if the layout lacks spot_detail_folded_title, the two earlier lookups succeed, id
      // is set to this title's ID, the check below breaks out, and the error names
      // spot_detail_folded_title; the lookups after it never run.
      id = R.id.spot_detail_folded_title;
      TextView foldedTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (foldedTitle == null) {
        break missingId;
      }

      id = R.id.spot_detail_displayed_title;
      TextView displayedTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (displayedTitle == null) {
        break missingId;
      }

      id = R.id.spot_detail_notification_text;
      TextView notificationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.spot_detail_schedule_folded_text;
      TextView scheduleFoldedText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scheduleFoldedText == null) {
        break missingId;
      }

      // An AppBarLayout is required as a child of the root; the block does not check where in the
      // tree it sits, only that some descendant carries this ID.
      id = R.id.spot_detail_app_bar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.spot_detail_content_container;
      ConstraintLayout contentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.spot_detail_scroll_view;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The ID belongs to a library module's R class. Resource IDs from libraries are merged into
      // the app, so the lookup succeeds only if the layout assigns this exact ID to an
      // ImageButton.
      id = co.ralbevio.mobile.push.sdk.plugin.rich.R.id.chevron;
      ImageButton collapseButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (collapseButton == null) {
        break missingId;
      }

      id = R.id.spot_detail_expanded_skeleton;
      ShimmerFrameLayout expandedSkeleton = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (expandedSkeleton == null) {
        break missingId;
      }

      // The list view is only located here; whatever sets its adapter and layout manager does so
      // outside this method.
      id = R.id.spot_detail_socket_list;
      RecyclerView socketList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (socketList == null) {
        break missingId;
      }

      id = R.id.spot_detail_folded_skeleton;
      ShimmerFrameLayout foldedSkeleton = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (foldedSkeleton == null) {
        break missingId;
      }

      // The ID here is rfid_detail_card_container, not a spot_detail name, yet the view is stored
      // as infoSection; the field name and the resource name differ.
      id = R.id.rfid_detail_card_container;
      ConstraintLayout infoSection = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoSection == null) {
        break missingId;
      }

      id = R.id.spot_detail_notification_box;
      ConstraintLayout notificationBox = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (notificationBox == null) {
        break missingId;
      }

      id = R.id.spot_detail_collective_banner;
      ConstraintLayout collectiveBanner = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (collectiveBanner == null) {
        break missingId;
      }

      id = R.id.spot_detail_details_layout;
      ConstraintLayout detailsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.spot_detail_header_layout;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // Cast to LinearLayout, so the badge in the layout must be a LinearLayout or a subclass, not
      // any other ViewGroup.
      id = R.id.spot_detail_charging_badge;
      LinearLayout chargingBadge = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chargingBadge == null) {
        break missingId;
      }

      id = R.id.spot_detail_skeleton_pager;
      ConstraintLayout skeletonPager = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (skeletonPager == null) {
        break missingId;
      }

      id = R.id.spot_detail_expanded_layout;
      ConstraintLayout expandedLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (expandedLayout == null) {
        break missingId;
      }

      id = R.id.spot_detail_collective_badge;
      LinearLayout collectiveBadge = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (collectiveBadge == null) {
        break missingId;
      }

      id = R.id.spot_detail_third_row;
      LinearLayout thirdRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = R.id.spot_detail_folded_layout;
      ConstraintLayout foldedLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (foldedLayout == null) {
        break missingId;
      }

      id = R.id.spot_detail_expanded_header;
      ConstraintLayout expandedHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (expandedHeader == null) {
        break missingId;
      }

      id = R.id.spot_detail_detail_shimmer;
      ShimmerFrameLayout detailShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailShimmer == null) {
        break missingId;
      }

      // Uses the Material library's container ID. Any other view carrying that ID deeper in the
      // tree is matched if it is found first, and it must still be a ViewPager2 or the cast
      // throws.
      id = com.google.android.material.R.id.container;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.spot_detail_expanded_footer;
      ConstraintLayout expandedFooter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (expandedFooter == null) {
        break missingId;
      }

      id = R.id.spot_detail_access_folded_background;
      ConstraintLayout accessFoldedBackground = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (accessFoldedBackground == null) {
        break missingId;
      }

      // The root view itself serves as the inner coordinator
      CoordinatorLayout innerCoordinator = (CoordinatorLayout) rootView;

      // innerCoordinator came from a cast, not a lookup, so it cannot take the missing-ID path; a
      // root that is not a CoordinatorLayout throws ClassCastException at that cast, before this
      // lookup runs.
      id = R.id.spot_detail_footer_row;
      LinearLayout footerRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerRow == null) {
        break missingId;
      }

      id = R.id.spot_detail_share_button;
      ImageButton shareButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.spot_detail_favourite_folded_button;
      ImageButton favouriteFoldedButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (favouriteFoldedButton == null) {
        break missingId;
      }

      // A Guideline is a View, so it is found like any other child even though it never draws.
      id = R.id.spot_detail_split_guideline;
      Guideline splitGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (splitGuideline == null) {
        break missingId;
      }

      id = R.id.spot_detail_skeleton_header;
      ShimmerFrameLayout skeletonHeader = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (skeletonHeader == null) {
        break missingId;
      }

      id = R.id.spot_detail_title_icon;
      ImageView titleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.spot_detail_collective_icon;
      ImageView collectiveIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (collectiveIcon == null) {
        break missingId;
      }

      id = R.id.spot_detail_icon_shimmer;
      ShimmerFrameLayout iconShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconShimmer == null) {
        break missingId;
      }

      id = R.id.spot_detail_schedule_folded_icon;
      ImageView scheduleFoldedIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (scheduleFoldedIcon == null) {
        break missingId;
      }

      id = R.id.spot_detail_schedule_expanded_icon;
      ImageView scheduleExpandedIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (scheduleExpandedIcon == null) {
        break missingId;
      }

      id = R.id.spot_detail_fifth_icon;
      ImageView fifthIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fifthIcon == null) {
        break missingId;
      }

      id = R.id.spot_detail_badge_shimmer;
      ShimmerFrameLayout badgeShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (badgeShimmer == null) {
        break missingId;
      }

      id = R.id.spot_detail_sixth_icon;
      ImageView sixthIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sixthIcon == null) {
        break missingId;
      }

      // Uses the news_icon ID; a different resource name than the field, kept as written.
      id = R.id.news_icon;
      ImageView seventhIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (seventhIcon == null) {
        break missingId;
      }

      id = R.id.spot_detail_eighth_icon;
      ImageView eighthIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (eighthIcon == null) {
        break missingId;
      }

      id = R.id.spot_detail_ninth_icon;
      ImageView ninthIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ninthIcon == null) {
        break missingId;
      }

      id = R.id.spot_detail_price_shimmer;
      ShimmerFrameLayout priceShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (priceShimmer == null) {
        break missingId;
      }

      // The rating shimmer is looked up separately from ratingSection and both rating bars further
      // on; each has its own ID and null check.
      id = R.id.spot_detail_rating_shimmer;
      ShimmerFrameLayout ratingShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (ratingShimmer == null) {
        break missingId;
      }

      // Second RecyclerView in the layout; like socketList it is only found here and receives no
      // adapter from this class.
      id = R.id.spot_detail_feature_list;
      RecyclerView featureList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (featureList == null) {
        break missingId;
      }

      id = R.id.spot_detail_thumbnail_shimmer;
      ShimmerFrameLayout thumbnailShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (thumbnailShimmer == null) {
        break missingId;
      }

      // Fetched as a plain View because only its binding is kept, not the view. Its presence is
      // checked here, and the included layout's own children are handled by
      // CollectiveCardBinding.bind.
      id = R.id.spot_detail_collective_card;
      View collectiveCard = ViewBindings.findChildViewById(rootView, id);
      if (collectiveCard == null) {
        break missingId;
      }
      // The nested binding is built in the middle of the lookup sequence; if its bind throws, the
      // exception leaves this method and the lookups after this point never run.
      CollectiveCardBinding binding_includedLayout = CollectiveCardBinding.bind(collectiveCard);

      // Lookups resume on rootView after the include; the included card's children are not
      // searched for here.
      id = R.id.spot_detail_bottom_row;
      LinearLayout bottomRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomRow == null) {
        break missingId;
      }

      id = R.id.spot_detail_access_expanded_background;
      ConstraintLayout accessExpandedBackground = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (accessExpandedBackground == null) {
        break missingId;
      }

      id = R.id.spot_detail_leading_panel;
      RelativeLayout leadingPanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (leadingPanel == null) {
        break missingId;
      }

      id = R.id.spot_detail_access_folded_layout;
      ConstraintLayout accessFoldedLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (accessFoldedLayout == null) {
        break missingId;
      }

      id = R.id.spot_detail_middle_panel;
      RelativeLayout middlePanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (middlePanel == null) {
        break missingId;
      }

      id = R.id.spot_detail_trailing_panel;
      RelativeLayout trailingPanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (trailingPanel == null) {
        break missingId;
      }

      id = R.id.spot_detail_access_expanded_layout;
      ConstraintLayout accessExpandedLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (accessExpandedLayout == null) {
        break missingId;
      }

      id = R.id.spot_detail_schedule_layout;
      ConstraintLayout scheduleLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (scheduleLayout == null) {
        break missingId;
      }

      id = R.id.spot_detail_actions_layout;
      LinearLayout actionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.spot_detail_sixteenth_section;
      ConstraintLayout sixteenthSection = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sixteenthSection == null) {
        break missingId;
      }

      id = R.id.spot_detail_top_panel;
      RelativeLayout topPanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.spot_detail_bottom_panel;
      RelativeLayout bottomPanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.spot_detail_left_column;
      LinearLayout leftColumn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftColumn == null) {
        break missingId;
      }

      id = R.id.spot_detail_center_column;
      LinearLayout centerColumn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (centerColumn == null) {
        break missingId;
      }

      id = R.id.spot_detail_right_column;
      LinearLayout rightColumn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightColumn == null) {
        break missingId;
      }

      id = R.id.spot_detail_price_tag_shimmer;
      ShimmerFrameLayout priceTagShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (priceTagShimmer == null) {
        break missingId;
      }

      // Cast to Button, so subclasses such as MaterialButton or AppCompatButton in the layout pass
      // the cast.
      id = R.id.spot_detail_distance_folded_button;
      Button distanceFoldedButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (distanceFoldedButton == null) {
        break missingId;
      }

      id = R.id.spot_detail_distance_expanded_button;
      Button distanceExpandedButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (distanceExpandedButton == null) {
        break missingId;
      }

      id = R.id.spot_detail_description_shimmer;
      ShimmerFrameLayout descriptionShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (descriptionShimmer == null) {
        break missingId;
      }

      id = R.id.spot_detail_review_shimmer;
      ShimmerFrameLayout reviewShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (reviewShimmer == null) {
        break missingId;
      }

      id = R.id.spot_detail_skeleton_footer;
      ShimmerFrameLayout skeletonFooter = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (skeletonFooter == null) {
        break missingId;
      }

      id = R.id.spot_detail_extra_shimmer;
      ShimmerFrameLayout extraShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (extraShimmer == null) {
        break missingId;
      }

      id = R.id.spot_detail_rating_section;
      ConstraintLayout ratingSection = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (ratingSection == null) {
        break missingId;
      }

      // The folded and expanded rating bars are two separate CustomRatingBarView instances with
      // different IDs; both are required.
      id = R.id.spot_detail_rating_folded;
      CustomRatingBarView ratingFolded = (CustomRatingBarView) ViewBindings.findChildViewById(rootView, id);
      if (ratingFolded == null) {
        break missingId;
      }

      id = R.id.spot_detail_rating_expanded;
      CustomRatingBarView ratingExpanded = (CustomRatingBarView) ViewBindings.findChildViewById(rootView, id);
      if (ratingExpanded == null) {
        break missingId;
      }

      id = R.id.spot_detail_seventeenth_section;
      ConstraintLayout seventeenthSection = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (seventeenthSection == null) {
        break missingId;
      }

      id = R.id.spot_detail_toolbar_shimmer;
      ShimmerFrameLayout toolbarShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarShimmer == null) {
        break missingId;
      }

      id = R.id.spot_detail_favourite_expanded_button;
      ImageButton favouriteExpandedButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (favouriteExpandedButton == null) {
        break missingId;
      }

      id = R.id.spot_detail_map_shimmer;
      ShimmerFrameLayout mapShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapShimmer == null) {
        break missingId;
      }

      id = R.id.spot_detail_chart_shimmer;
      ShimmerFrameLayout chartShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (chartShimmer == null) {
        break missingId;
      }

      id = R.id.spot_detail_schedule_expanded_text;
      TextView scheduleExpandedText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scheduleExpandedText == null) {
        break missingId;
      }

      id = R.id.spot_detail_summary_shimmer;
      ShimmerFrameLayout summaryShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (summaryShimmer == null) {
        break missingId;
      }

      id = R.id.spot_detail_eighteenth_section;
      ConstraintLayout eighteenthSection = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (eighteenthSection == null) {
        break missingId;
      }

      id = R.id.spot_detail_nineteenth_section;
      ConstraintLayout nineteenthSection = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (nineteenthSection == null) {
        break missingId;
      }

      id = R.id.spot_detail_start_panel;
      RelativeLayout startPanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (startPanel == null) {
        break missingId;
      }

      id = R.id.spot_detail_end_panel;
      RelativeLayout endPanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (endPanel == null) {
        break missingId;
      }

      id = R.id.spot_detail_strip_shimmer;
      ShimmerFrameLayout stripShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (stripShimmer == null) {
        break missingId;
      }

      id = R.id.spot_detail_access_folded_text;
      TextView accessFoldedText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (accessFoldedText == null) {
        break missingId;
      }

      id = R.id.spot_detail_tab_shimmer;
      ShimmerFrameLayout tabShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabShimmer == null) {
        break missingId;
      }

      id = R.id.spot_detail_card_shimmer;
      ShimmerFrameLayout cardShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardShimmer == null) {
        break missingId;
      }

      id = R.id.spot_detail_banner_shimmer;
      ShimmerFrameLayout bannerShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerShimmer == null) {
        break missingId;
      }

      // TabLayout is found on its own; nothing in this class connects it to viewPager, so tabs and
      // pages stay unlinked until other code joins them.
      id = R.id.spot_detail_tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.spot_detail_access_expanded_text;
      TextView accessExpandedText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (accessExpandedText == null) {
        break missingId;
      }

      id = R.id.spot_detail_collective_percent_text;
      TextView collectivePercentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (collectivePercentText == null) {
        break missingId;
      }

      id = R.id.spot_detail_unit_text;
      TextView unitText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.spot_detail_value_shimmer;
      ShimmerFrameLayout valueShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (valueShimmer == null) {
        break missingId;
      }

      id = R.id.spot_detail_label_text;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.spot_detail_note_text;
      TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.spot_detail_status_text;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.spot_detail_status_shimmer;
      ShimmerFrameLayout statusShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusShimmer == null) {
        break missingId;
      }

      id = R.id.spot_detail_subtitle_shimmer;
      ShimmerFrameLayout subtitleShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (subtitleShimmer == null) {
        break missingId;
      }

      id = R.id.spot_detail_hint_text;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.spot_detail_bottom_bar;
      LinearLayout bottomBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // Last lookup; once this check passes, every required ID has been found and the constructor
      // call below runs.
      id = R.id.spot_detail_side_bar;
      LinearLayout sideBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      // Every argument has passed its null check except innerCoordinator, which is rootView
      // itself. rootView is cast again here, so rootLayout and innerCoordinator end up as the same
      // object. The order of arguments must match the constructor's parameter list exactly.
      return new CoordinatorViewBinding((CoordinatorLayout) rootView, mapImage, loadingShimmer,
          foldedTitle, displayedTitle, notificationText, scheduleFoldedText, appBar, contentContainer, scrollView,
          collapseButton, expandedSkeleton, socketList, foldedSkeleton, infoSection, notificationBox,
          collectiveBanner, detailsLayout, headerLayout, chargingBadge, skeletonPager, expandedLayout,
          collectiveBadge, thirdRow, foldedLayout, expandedHeader, detailShimmer, viewPager, expandedFooter,
          accessFoldedBackground, innerCoordinator, footerRow, shareButton, favouriteFoldedButton, splitGuideline,
          skeletonHeader, titleIcon, collectiveIcon, iconShimmer, scheduleFoldedIcon, scheduleExpandedIcon, fifthIcon,
          badgeShimmer, sixthIcon, seventhIcon, eighthIcon, ninthIcon, priceShimmer, ratingShimmer,
          featureList, thumbnailShimmer, binding_includedLayout, bottomRow, accessExpandedBackground,
          leadingPanel, accessFoldedLayout, middlePanel, trailingPanel, accessExpandedLayout,
          scheduleLayout, actionsLayout, sixteenthSection, topPanel, bottomPanel, leftColumn,
          centerColumn, rightColumn, priceTagShimmer, distanceFoldedButton, distanceExpandedButton,
          descriptionShimmer, reviewShimmer, skeletonFooter, extraShimmer, ratingSection,
          ratingFolded, ratingExpanded, seventeenthSection, toolbarShimmer, favouriteExpandedButton,
          mapShimmer, chartShimmer, scheduleExpandedText, summaryShimmer, eighteenthSection,
          nineteenthSection, startPanel, endPanel, stripShimmer, accessFoldedText, tabShimmer,
          cardShimmer, bannerShimmer, tabLayout, accessExpandedText, collectivePercentText, unitText, valueShimmer,
          labelText, noteText, statusText, statusShimmer, subtitleShimmer, hintText, bottomBar,
          sideBar);
    }
    // Reached only through a break, with id holding the ID whose lookup just returned null.
    // getResourceName returns the full name in package:type/entry form, so a missing folded title
    // gives the app package followed by id/spot_detail_folded_title. It throws
    // Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as an unchecked NullPointerException, so callers of bind and of
    // both inflate overloads get no checked exception to handle, and the message carries the
    // resource name worked out above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
