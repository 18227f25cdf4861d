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
 * View binding for start_charging_interop: the amount section holds the information text.
 */
public final class StartChargingInteropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button contactButton;

  @NonNull
  public final Button discountLabel;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final TextView informationText;

  @NonNull
  public final TextView statusText;

  private StartChargingInteropBinding(@NonNull LinearLayout rootView, @NonNull Button contactButton, @NonNull Button discountLabel,
      @NonNull LinearLayout amountLayout, @NonNull TextView informationText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.contactButton = contactButton;
    this.discountLabel = discountLabel;
    this.amountLayout = amountLayout;
    this.informationText = informationText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartChargingInteropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartChargingInteropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.start_charging_interop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartChargingInteropBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.interop_contact_button;
      Button contactButton = ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }
      id = R.id.interop_discount_label;
      Button discountLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountLabel == null) {
        break missingId;
      }
      id = R.id.interop_amount_layout;
      LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }
      id = R.id.interop_information_text;
      TextView informationText = ViewBindings.findChildViewById(rootView, id);
      if (informationText == null) {
        break missingId;
      }
      id = R.id.interop_status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }
      return new StartChargingInteropBinding((LinearLayout) rootView, contactButton, discountLabel, amountLayout, informationText, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
