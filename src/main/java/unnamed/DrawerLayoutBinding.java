/*
 * Looks up each child view of a drawer screen by resource id and gathers them into one holder,
 * together with bindings for five included layouts. bind walks a fixed list of ids in order and
 * stops at the first one it cannot find, then throws with that id's resource name, so a layout
 * missing any listed view never yields a partly filled object. inflate builds the view tree, adds
 * it to a parent if asked, and then runs bind on it. getRoot returns the outer ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.prinevio.compose.components.userbanner.BannerHorizontalComposeBridgeView;

public final class DrawerLayoutBinding implements ViewBinding {
  public final Button addPackageCtaButton;

  public final TextView addPackageCtaTextView;

  public final BannerHorizontalComposeBridgeView composeView;

  public final ConstraintLayout constraintLayout;

  public final ConstraintLayout contextContainer;

  public final DrawerLayout drawerMenuLayout;

  /**
   * Holds the binding of an included layout, made by FormBinding.bind on the found child view,
   * rather than the view itself.
   */
  public final FormBinding drawerTopListInclude;

  public final TextView footerTextLabel;

  public final FrameLayout fragmentContainer;

  public final ImageView functionalityIcon;

  public final ImageView functionalityTag;

  public final Guideline guideline;

  public final IncludedContentBinding includedContent;

  public final ConstraintLayout leftBottomContainer;

  public final ConstraintLayout leftTopContainer;

  public final LinearLayout linearLayout;

  public final LayoutExportDatesBinding menuBottomViewLayout;

  public final LayoutMultiexportTopMenuDrawerBinding menuTopViewLayout;

  public final NavigationView navigationView;

  public final RecyclerView packagesRecyclerView;

  public final ConstraintLayout packagesShimmerParentLayout;

  public final RelativeLayout relativeContainer;

  public final ShimmerFrameLayout shimmerLayout;

  public final Switch switchHide;

  /**
   * Holds the binding of an included toolbar layout, made by DataBindingBase.bind on the found
   * child view, rather than the view itself.
   */
  public final DataBindingBase toolbarInclude;

  public final TextView tvTitleActView;

  public DrawerLayoutBinding(ConstraintLayout rootView, ConstraintLayout constraintLayout,
      ConstraintLayout contextContainer, DataBindingBase toolbarInclude, Button addPackageCtaButton,
      TextView addPackageCtaTextView, DrawerLayout drawerMenuLayout, LinearLayout linearLayout,
      FrameLayout fragmentContainer, Guideline guideline, ImageView functionalityIcon,
      ImageView functionalityTag, TextView footerTextLabel, FormBinding drawerTopListInclude,
      ConstraintLayout leftBottomContainer, ConstraintLayout leftTopContainer,
      LayoutExportDatesBinding menuBottomViewLayout, LayoutMultiexportTopMenuDrawerBinding menuTopViewLayout,
      NavigationView navigationView, RecyclerView packagesRecyclerView,
      ConstraintLayout packagesShimmerParentLayout, RelativeLayout relativeContainer,
      ShimmerFrameLayout shimmerLayout, IncludedContentBinding includedContent, Switch switchHide,
      BannerHorizontalComposeBridgeView composeView, TextView tvTitleActView) {
    // The constructor does no checks of its own. When it is called from bind, every argument has
    // already been found non-null, but calling it directly with nulls loses that guarantee.
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.contextContainer = contextContainer;
    this.toolbarInclude = toolbarInclude;
    this.addPackageCtaButton = addPackageCtaButton;
    this.addPackageCtaTextView = addPackageCtaTextView;
    this.drawerMenuLayout = drawerMenuLayout;
    this.linearLayout = linearLayout;
    this.fragmentContainer = fragmentContainer;
    this.guideline = guideline;
    this.functionalityIcon = functionalityIcon;
    this.functionalityTag = functionalityTag;
    this.footerTextLabel = footerTextLabel;
    this.drawerTopListInclude = drawerTopListInclude;
    this.leftBottomContainer = leftBottomContainer;
    this.leftTopContainer = leftTopContainer;
    this.menuBottomViewLayout = menuBottomViewLayout;
    this.menuTopViewLayout = menuTopViewLayout;
    this.navigationView = navigationView;
    this.packagesRecyclerView = packagesRecyclerView;
    this.packagesShimmerParentLayout = packagesShimmerParentLayout;
    this.relativeContainer = relativeContainer;
    this.shimmerLayout = shimmerLayout;
    this.includedContent = includedContent;
    this.switchHide = switchHide;
    this.composeView = composeView;
    this.tvTitleActView = tvTitleActView;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the same object that bind received as its root, which is the top of the inflated
    // tree.
    return rootView;
  }

  /**
   * Declared after the constructor but still final and set there, since Java allows a field to be
   * declared after the code that assigns it.
   */
  public final ConstraintLayout rootView;

  public static DrawerLayoutBinding bind(View rootView) {
    // Declared outside the labelled block so that, after any break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each break leaves this block and skips the return, landing on the throw below. Only a pass
    // in which every lookup succeeds reaches the constructor call.
    missingId: {
      // Each id is written just before its lookup, and the two must stay paired when views are
      // added, or the error message would name the wrong id.
      id = 2131361880;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = 2131361881;
      ConstraintLayout contextContainer = ViewBindings.findChildViewById(rootView, id);
      if (contextContainer == null) {
        break missingId;
      }

      id = 2131361948;
      // Included layouts are found as a plain View and then wrapped by their own binding's bind,
      // which looks up views inside that subtree.
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // The nested bind can throw on its own if the included layout lacks its views, and that
      // exception escapes before any later id is checked.
      DataBindingBase binding_toolbarInclude = DataBindingBase.bind(toolbarInclude);

      id = 2131362236;
      Button addPackageCtaButton = ViewBindings.findChildViewById(rootView, id);
      if (addPackageCtaButton == null) {
        break missingId;
      }

      id = 2131362237;
      TextView addPackageCtaTextView = ViewBindings.findChildViewById(rootView, id);
      if (addPackageCtaTextView == null) {
        break missingId;
      }

      id = 2131362950;
      DrawerLayout drawerMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuLayout == null) {
        break missingId;
      }

      id = 2131363216;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131363220;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = 2131363300;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131363521;
      ImageView functionalityIcon = ViewBindings.findChildViewById(rootView, id);
      if (functionalityIcon == null) {
        break missingId;
      }

      id = 2131363522;
      ImageView functionalityTag = ViewBindings.findChildViewById(rootView, id);
      if (functionalityTag == null) {
        break missingId;
      }

      id = 2131363776;
      TextView footerTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (footerTextLabel == null) {
        break missingId;
      }

      id = 2131363788;
      View drawerTopListInclude = ViewBindings.findChildViewById(rootView, id);
      if (drawerTopListInclude == null) {
        break missingId;
      }
      FormBinding binding_drawerTopListInclude = FormBinding.bind(drawerTopListInclude);

      // Checked before leftTopContainer even though its number is larger. The order only decides
      // which missing id is reported: if both views are absent, the message names this one.
      id = 2131363844;
      ConstraintLayout leftBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftBottomContainer == null) {
        break missingId;
      }

      id = 2131363824;
      ConstraintLayout leftTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftTopContainer == null) {
        break missingId;
      }

      id = 2131364062;
      View menuBottomViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuBottomViewLayout == null) {
        break missingId;
      }
      LayoutExportDatesBinding binding_menuBottomViewLayout = LayoutExportDatesBinding.bind(menuBottomViewLayout);

      id = 2131364279;
      View menuTopViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuTopViewLayout == null) {
        break missingId;
      }
      LayoutMultiexportTopMenuDrawerBinding binding_menuTopViewLayout = LayoutMultiexportTopMenuDrawerBinding.bind(menuTopViewLayout);

      id = 2131364295;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = 2131364611;
      RecyclerView packagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (packagesRecyclerView == null) {
        break missingId;
      }

      id = 2131364656;
      ConstraintLayout packagesShimmerParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (packagesShimmerParentLayout == null) {
        break missingId;
      }

      id = 2131364713;
      RelativeLayout relativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeContainer == null) {
        break missingId;
      }

      id = 2131364910;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = 2131364992;
      View includedContent = ViewBindings.findChildViewById(rootView, id);
      if (includedContent == null) {
        break missingId;
      }
      IncludedContentBinding binding_includedContent = IncludedContentBinding.bind(includedContent);

      id = 2131365210;
      Switch switchHide = ViewBindings.findChildViewById(rootView, id);
      if (switchHide == null) {
        break missingId;
      }

      id = 2131366189;
      BannerHorizontalComposeBridgeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = 2131366210;
      TextView tvTitleActView = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleActView == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout. Any other type throws
      // ClassCastException here, after all the lookups have succeeded.
      return new DrawerLayoutBinding((ConstraintLayout) rootView, constraintLayout,
          contextContainer, binding_toolbarInclude, addPackageCtaButton, addPackageCtaTextView,
          drawerMenuLayout, linearLayout, fragmentContainer, guideline, functionalityIcon,
          functionalityTag, footerTextLabel, binding_drawerTopListInclude, leftBottomContainer,
          leftTopContainer, binding_menuBottomViewLayout, binding_menuTopViewLayout, navigationView,
          packagesRecyclerView, packagesShimmerParentLayout, relativeContainer, shimmerLayout,
          binding_includedContent, switchHide, composeView, tvTitleActView);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reports an absent required view. For example, a layout variant without the
    // switch fails here, with the message naming the switchHide id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Builds a tree with no parent, so no parent layout parameters are applied to the root.
   */
  public static DrawerLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DrawerLayoutBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards makes inflate return the inflated root itself
    // rather than the parent, and bind needs that root.
    View root = inflater.inflate(2131558469, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added, so a missing view throws while the root is already
    // attached to the parent.
    return bind(root);
  }
}
