package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.maps.MapView;
import es.prinevio.recargaverde.R;

/**
 * View binding for activity_route_planner_details: the planned route on a map, its summary and its charging stops. Every child view is required.
 */
public final class RoutePlannerDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DetailsToolbarBinding toolbar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final View mapClickArea;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvRouteSummary;

  @NonNull
  public final LinearLayout layoutStages;

  @NonNull
  public final LinearLayout llStagesContainer;

  @NonNull
  public final TextView layoutNoStages;

  @NonNull
  public final LinearLayout viewSnack;

  @NonNull
  public final BottomButtonsBinding bottomButtons;

  private RoutePlannerDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull DetailsToolbarBinding toolbar,
      @NonNull NestedScrollView scrollView,
      @NonNull MapView mapView,
      @NonNull View mapClickArea,
      @NonNull TextView tvOrigin,
      @NonNull TextView tvDestination,
      @NonNull TextView tvRouteSummary,
      @NonNull LinearLayout layoutStages,
      @NonNull LinearLayout llStagesContainer,
      @NonNull TextView layoutNoStages,
      @NonNull LinearLayout viewSnack,
      @NonNull BottomButtonsBinding bottomButtons) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.scrollView = scrollView;
    this.mapView = mapView;
    this.mapClickArea = mapClickArea;
    this.tvOrigin = tvOrigin;
    this.tvDestination = tvDestination;
    this.tvRouteSummary = tvRouteSummary;
    this.layoutStages = layoutStages;
    this.llStagesContainer = llStagesContainer;
    this.layoutNoStages = layoutNoStages;
    this.viewSnack = viewSnack;
    this.bottomButtons = bottomButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoutePlannerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoutePlannerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_route_planner_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoutePlannerDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.routePlannerDetails_toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      DetailsToolbarBinding binding_toolbar = DetailsToolbarBinding.bind(toolbar);
      id = R.id.routePlannerDetails_scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.routePlannerDetails_mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }
      id = R.id.routePlannerDetails_mapClickArea;
      View mapClickArea = ViewBindings.findChildViewById(rootView, id);
      if (mapClickArea == null) {
        break missingId;
      }
      id = R.id.routePlannerDetails_tvOrigin;
      TextView tvOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvOrigin == null) {
        break missingId;
      }
      id = R.id.routePlannerDetails_tvDestination;
      TextView tvDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvDestination == null) {
        break missingId;
      }
      id = R.id.routePlannerDetails_tvRouteSummary;
      TextView tvRouteSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteSummary == null) {
        break missingId;
      }
      id = R.id.routePlannerDetails_layoutStages;
      LinearLayout layoutStages = ViewBindings.findChildViewById(rootView, id);
      if (layoutStages == null) {
        break missingId;
      }
      id = R.id.routePlannerDetails_llStagesContainer;
      LinearLayout llStagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llStagesContainer == null) {
        break missingId;
      }
      id = R.id.routePlannerDetails_layoutNoStages;
      TextView layoutNoStages = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoStages == null) {
        break missingId;
      }
      id = R.id.routePlannerDetails_viewSnack;
      LinearLayout viewSnack = ViewBindings.findChildViewById(rootView, id);
      if (viewSnack == null) {
        break missingId;
      }
      id = R.id.routePlannerDetails_bottomButtons;
      View bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }
      BottomButtonsBinding binding_bottomButtons = BottomButtonsBinding.bind(bottomButtons);

      return new RoutePlannerDetailsBinding((LinearLayout) rootView, binding_toolbar, scrollView, mapView, mapClickArea, tvOrigin, tvDestination, tvRouteSummary, layoutStages, llStagesContainer, layoutNoStages, viewSnack, binding_bottomButtons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
