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
 * View binding for route_planner_header, the header of the route planner: title, step title, close link and stepper. Every child view is required.
 */
public final class RoutePlannerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView stepTitle;

  @NonNull
  public final ViewBinding stepContainer;

  private RoutePlannerHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closeText,
      @NonNull TextView headerTitle,
      @NonNull TextView stepTitle,
      @NonNull ViewBinding stepContainer) {
    this.rootView = rootView;
    this.closeText = closeText;
    this.headerTitle = headerTitle;
    this.stepTitle = stepTitle;
    this.stepContainer = stepContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoutePlannerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoutePlannerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.route_planner_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoutePlannerHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.routePlannerHeader_closeText;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }
      id = R.id.routePlannerHeader_headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }
      id = R.id.routePlannerHeader_stepTitle;
      TextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }
      id = R.id.routePlannerHeader_stepContainer;
      LinearLayout stepContainer = ViewBindings.findChildViewById(rootView, id);
      if (stepContainer == null) {
        break missingId;
      }

      return new RoutePlannerHeaderBinding((LinearLayout) rootView, closeText, headerTitle, stepTitle, () -> stepContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
