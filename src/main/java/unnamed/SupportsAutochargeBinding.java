package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import es.prinevio.recargaverde.R;

/**
 * View binding for supports_autocharge_dialog, which asks whether the vehicle should charge with autocharge. Every child view is required.
 */
public final class SupportsAutochargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final TextView aliasText;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView declineLink;

  private SupportsAutochargeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancelButton,
      @NonNull TextView aliasText,
      @NonNull Button confirmButton,
      @NonNull TextView declineLink) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.aliasText = aliasText;
    this.confirmButton = confirmButton;
    this.declineLink = declineLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportsAutochargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportsAutochargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.supports_autocharge_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportsAutochargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.supportsAutocharge_cancelButton;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.supportsAutocharge_aliasText;
      TextView aliasText = ViewBindings.findChildViewById(rootView, id);
      if (aliasText == null) {
        break missingId;
      }
      id = R.id.supportsAutocharge_confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.supportsAutocharge_declineLink;
      TextView declineLink = ViewBindings.findChildViewById(rootView, id);
      if (declineLink == null) {
        break missingId;
      }

      return new SupportsAutochargeBinding((LinearLayout) rootView, cancelButton, aliasText, confirmButton, declineLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
