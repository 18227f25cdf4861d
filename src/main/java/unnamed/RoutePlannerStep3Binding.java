package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import es.prinevio.recargaverde.R;

/**
 * View binding for route_planner_step3, the summary step of the route planner, with its loading animation included. Every child view is required.
 */
public final class RoutePlannerStep3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView originIcon;

  @NonNull
  public final TextView originText;

  @NonNull
  public final ImageView destinationIcon;

  @NonNull
  public final TextView destinationText;

  @NonNull
  public final ImageView chargeIcon;

  @NonNull
  public final TextView aliasText;

  @NonNull
  public final TextView carText;

  @NonNull
  public final TextView startPercentText;

  @NonNull
  public final TextView endPercentText;

  @NonNull
  public final RoutePlannerLoadingBinding loadingLayout;

  private RoutePlannerStep3Binding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout content,
      @NonNull ImageView originIcon,
      @NonNull TextView originText,
      @NonNull ImageView destinationIcon,
      @NonNull TextView destinationText,
      @NonNull ImageView chargeIcon,
      @NonNull TextView aliasText,
      @NonNull TextView carText,
      @NonNull TextView startPercentText,
      @NonNull TextView endPercentText,
      @NonNull RoutePlannerLoadingBinding loadingLayout) {
    this.rootView = rootView;
    this.content = content;
    this.originIcon = originIcon;
    this.originText = originText;
    this.destinationIcon = destinationIcon;
    this.destinationText = destinationText;
    this.chargeIcon = chargeIcon;
    this.aliasText = aliasText;
    this.carText = carText;
    this.startPercentText = startPercentText;
    this.endPercentText = endPercentText;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoutePlannerStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoutePlannerStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.route_planner_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoutePlannerStep3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.routePlannerStep3_content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      id = R.id.routePlannerStep3_originIcon;
      ImageView originIcon = ViewBindings.findChildViewById(rootView, id);
      if (originIcon == null) {
        break missingId;
      }
      id = R.id.routePlannerStep3_originText;
      TextView originText = ViewBindings.findChildViewById(rootView, id);
      if (originText == null) {
        break missingId;
      }
      id = R.id.routePlannerStep3_destinationIcon;
      ImageView destinationIcon = ViewBindings.findChildViewById(rootView, id);
      if (destinationIcon == null) {
        break missingId;
      }
      id = R.id.routePlannerStep3_destinationText;
      TextView destinationText = ViewBindings.findChildViewById(rootView, id);
      if (destinationText == null) {
        break missingId;
      }
      id = R.id.routePlannerStep3_chargeIcon;
      ImageView chargeIcon = ViewBindings.findChildViewById(rootView, id);
      if (chargeIcon == null) {
        break missingId;
      }
      id = R.id.routePlannerStep3_aliasText;
      TextView aliasText = ViewBindings.findChildViewById(rootView, id);
      if (aliasText == null) {
        break missingId;
      }
      id = R.id.routePlannerStep3_carText;
      TextView carText = ViewBindings.findChildViewById(rootView, id);
      if (carText == null) {
        break missingId;
      }
      id = R.id.routePlannerStep3_startPercentText;
      TextView startPercentText = ViewBindings.findChildViewById(rootView, id);
      if (startPercentText == null) {
        break missingId;
      }
      id = R.id.routePlannerStep3_endPercentText;
      TextView endPercentText = ViewBindings.findChildViewById(rootView, id);
      if (endPercentText == null) {
        break missingId;
      }
      id = R.id.routePlannerStep3_loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      RoutePlannerLoadingBinding binding_loadingLayout = RoutePlannerLoadingBinding.bind(loadingLayout);

      return new RoutePlannerStep3Binding((FrameLayout) rootView, content, originIcon, originText, destinationIcon, destinationText, chargeIcon, aliasText, carText, startPercentText, endPercentText, binding_loadingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
