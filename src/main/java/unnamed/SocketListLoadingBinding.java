/*
 * Binds the views of the charging_spot_socket_list layout: a snack bar coordinator, an included
 * status block, a bottom bar, a scroll view holding the RecyclerView, a loading shimmer and a
 * linear layout. inflate creates the layout and hands its root to bind, which looks up each
 * required child by id and throws if any child is missing. The root itself is cast to
 * ConstraintLayout and stored as both rootView and detailsChargingSpot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SocketListLoadingBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final CoordinatorLayout viewSnackBar;

  /**
   * Built by StatusChargingSpotBinding.bind from the included view.
   */
  public final StatusChargingSpotBinding includedBinding;

  public final ConstraintLayout bottomBar;

  public final ConstraintLayout detailsChargingSpot;

  public final NestedScrollView scrollView;

  public final RecyclerView recyclerView;

  public final ShimmerFrameLayout loadingShimmer;

  public final LinearLayout linearLayoutChargingSpot;

  public SocketListLoadingBinding(ConstraintLayout rootView,
      CoordinatorLayout viewSnackBar, StatusChargingSpotBinding includedBinding,
      ConstraintLayout bottomBar, ConstraintLayout detailsChargingSpot,
      NestedScrollView scrollView, RecyclerView recyclerView,
      ShimmerFrameLayout loadingShimmer, LinearLayout linearLayoutChargingSpot) {
    this.rootView = rootView;
    this.viewSnackBar = viewSnackBar;
    this.includedBinding = includedBinding;
    this.bottomBar = bottomBar;
    this.detailsChargingSpot = detailsChargingSpot;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.loadingShimmer = loadingShimmer;
    this.linearLayoutChargingSpot = linearLayoutChargingSpot;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SocketListLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SocketListLoadingBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so it is added exactly once below; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.charging_spot_socket_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id always holds the id currently being looked up, so the labelled break jumps to the throw and
   * the message names the first missing child.
   */
  public static SocketListLoadingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.details_container;
      CoordinatorLayout viewSnackBar = ViewBindings.findChildViewById(rootView, id);
      if (viewSnackBar == null) {
        break missingId;
      }

      id = R.id.includedBinding;
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      StatusChargingSpotBinding binding_includedBinding = StatusChargingSpotBinding.bind(includedBinding);

      id = R.id.bottom_bar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // Cast without any lookup, so a root that is not a ConstraintLayout causes a
      // ClassCastException.
      ConstraintLayout detailsChargingSpot = (ConstraintLayout) rootView;

      id = R.id.socket_list_container;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.socket_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.loadingShimmer;
      ShimmerFrameLayout loadingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (loadingShimmer == null) {
        break missingId;
      }

      id = R.id.linearLayout_charging_spot;
      LinearLayout linearLayoutChargingSpot = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutChargingSpot == null) {
        break missingId;
      }

      return new SocketListLoadingBinding(detailsChargingSpot, viewSnackBar,
          binding_includedBinding, bottomBar, detailsChargingSpot, scrollView,
          recyclerView, loadingShimmer, linearLayoutChargingSpot);
    }
    // getResourceName returns the full package:type/name form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
