package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import es.prinevio.recargaverde.R;

/**
 * View binding for product_plan_ok: the plan-renewal notice with its accept and cancel buttons and
 * the information link. The root LinearLayout also serves as container.
 */
public final class ProductPlanOkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final Button cancelButton;

  private ProductPlanOkBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull TextView descriptionText, @NonNull TextView linkText, @NonNull Button acceptButton,
      @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.container = rootView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.linkText = linkText;
    this.acceptButton = acceptButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductPlanOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductPlanOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_plan_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductPlanOkBinding bind(@NonNull View rootView) {
    int id = R.id.titleText;
    TextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText != null) {
      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText != null) {
        id = R.id.linkText;
        TextView linkText = ViewBindings.findChildViewById(rootView, id);
        if (linkText != null) {
          id = R.id.acceptButton;
          Button acceptButton = ViewBindings.findChildViewById(rootView, id);
          if (acceptButton != null) {
            id = R.id.cancelButton;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton != null) {
              return new ProductPlanOkBinding((LinearLayout) rootView, titleText, descriptionText,
                  linkText, acceptButton, cancelButton);
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
