package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import es.prinevio.recargaverde.R;

/**
 * View binding for charging_socket_item: one socket row of ChargingSocketAdapter.
 */
public final class ChargingSocketItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout backgroundLayout;

  @NonNull
  public final ConstraintLayout clickableArea;

  @NonNull
  public final TextView connectorName;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivSocketImage;

  @NonNull
  public final TextView maxPower;

  @NonNull
  public final TextView originalRate;

  @NonNull
  public final TextView physicalId;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView textEvConnected;

  private ChargingSocketItemBinding(@NonNull CardView rootView, @NonNull ConstraintLayout backgroundLayout, @NonNull ConstraintLayout clickableArea, @NonNull TextView connectorName, @NonNull ConstraintLayout container, @NonNull ImageView icon, @NonNull ImageView ivSocketImage, @NonNull TextView maxPower, @NonNull TextView originalRate, @NonNull TextView physicalId, @NonNull TextView rate, @NonNull TextView textEvConnected) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.clickableArea = clickableArea;
    this.connectorName = connectorName;
    this.container = container;
    this.icon = icon;
    this.ivSocketImage = ivSocketImage;
    this.maxPower = maxPower;
    this.originalRate = originalRate;
    this.physicalId = physicalId;
    this.rate = rate;
    this.textEvConnected = textEvConnected;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargingSocketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargingSocketItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.charging_socket_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargingSocketItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background_layout;
      ConstraintLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }
      id = R.id.clickableArea;
      ConstraintLayout clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }
      id = R.id.connector_name;
      TextView connectorName = ViewBindings.findChildViewById(rootView, id);
      if (connectorName == null) {
        break missingId;
      }
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.iv_socket_image;
      ImageView ivSocketImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSocketImage == null) {
        break missingId;
      }
      id = R.id.max_power;
      TextView maxPower = ViewBindings.findChildViewById(rootView, id);
      if (maxPower == null) {
        break missingId;
      }
      id = R.id.original_rate;
      TextView originalRate = ViewBindings.findChildViewById(rootView, id);
      if (originalRate == null) {
        break missingId;
      }
      id = R.id.physical_id;
      TextView physicalId = ViewBindings.findChildViewById(rootView, id);
      if (physicalId == null) {
        break missingId;
      }
      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }
      id = R.id.text_ev_connected;
      TextView textEvConnected = ViewBindings.findChildViewById(rootView, id);
      if (textEvConnected == null) {
        break missingId;
      }
      return new ChargingSocketItemBinding((CardView) rootView, backgroundLayout, clickableArea, connectorName, container, icon, ivSocketImage, maxPower, originalRate, physicalId, rate, textEvConnected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
