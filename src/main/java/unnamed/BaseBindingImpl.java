package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import es.prinevio.recargaverde.R;

/**
 * View binding for activity_route_planner: header, the container of the step fragments, the bottom buttons and the snackbar anchor. Every child view is required.
 */
public final class BaseBindingImpl implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoutePlannerHeaderBinding headerLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout viewSnack;

  @NonNull
  public final RoutePlannerBottomBinding bottomLayout;

  private BaseBindingImpl(@NonNull LinearLayout rootView,
      @NonNull RoutePlannerHeaderBinding headerLayout,
      @NonNull FrameLayout fragmentContainer,
      @NonNull LinearLayout viewSnack,
      @NonNull RoutePlannerBottomBinding bottomLayout) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.fragmentContainer = fragmentContainer;
    this.viewSnack = viewSnack;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseBindingImpl inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseBindingImpl inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_route_planner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseBindingImpl bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.routePlanner_headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      RoutePlannerHeaderBinding binding_headerLayout = RoutePlannerHeaderBinding.bind(headerLayout);
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }
      id = R.id.routePlanner_viewSnack;
      LinearLayout viewSnack = ViewBindings.findChildViewById(rootView, id);
      if (viewSnack == null) {
        break missingId;
      }
      id = R.id.routePlanner_bottomLayout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      RoutePlannerBottomBinding binding_bottomLayout = RoutePlannerBottomBinding.bind(bottomLayout);

      return new BaseBindingImpl((LinearLayout) rootView, binding_headerLayout, fragmentContainer, viewSnack, binding_bottomLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
