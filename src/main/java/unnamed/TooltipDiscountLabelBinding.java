package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import es.prinevio.recargaverde.R;

/**
 * View binding for tooltip_discount_label, the discount tooltip pointing at a socket. Every child view is required.
 */
public final class TooltipDiscountLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final LinearLayout tooltipContainer;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView bottomArrowView;

  private TooltipDiscountLabelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowView,
      @NonNull LinearLayout tooltipContainer,
      @NonNull TextView messageText,
      @NonNull ImageView bottomArrowView) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.tooltipContainer = tooltipContainer;
    this.messageText = messageText;
    this.bottomArrowView = bottomArrowView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipDiscountLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipDiscountLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tooltip_discount_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipDiscountLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tooltipDiscount_arrowView;
      ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }
      id = R.id.tooltipDiscount_tooltipContainer;
      LinearLayout tooltipContainer = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContainer == null) {
        break missingId;
      }
      id = R.id.tooltipDiscount_messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }
      id = R.id.tooltipDiscount_bottomArrowView;
      ImageView bottomArrowView = ViewBindings.findChildViewById(rootView, id);
      if (bottomArrowView == null) {
        break missingId;
      }

      return new TooltipDiscountLabelBinding((LinearLayout) rootView, arrowView, tooltipContainer, messageText, bottomArrowView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
