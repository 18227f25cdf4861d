package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import es.prinevio.recargaverde.R;

/**
 * View binding for start_charging_select_socket: the occupancy notice (occupancyLayout) holds
 * occupancyText; freeLabel is the free-rate label.
 */
public final class StartChargingSelectSocketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout occupancyLayout;

  @NonNull
  public final RecyclerView socketList;

  @NonNull
  public final TextView occupancyText;

  @NonNull
  public final TextView rateLabel;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView freeLabel;

  @NonNull
  public final TextView spotName;

  @NonNull
  public final TextView connectorType;

  private StartChargingSelectSocketBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout occupancyLayout, @NonNull RecyclerView socketList, @NonNull TextView occupancyText, @NonNull TextView rateLabel, @NonNull TextView priceText, @NonNull TextView freeLabel, @NonNull TextView spotName, @NonNull TextView connectorType) {
    this.rootView = rootView;
    this.occupancyLayout = occupancyLayout;
    this.socketList = socketList;
    this.occupancyText = occupancyText;
    this.rateLabel = rateLabel;
    this.priceText = priceText;
    this.freeLabel = freeLabel;
    this.spotName = spotName;
    this.connectorType = connectorType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartChargingSelectSocketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartChargingSelectSocketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.start_charging_select_socket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartChargingSelectSocketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.select_socket_occupancy_layout;
      LinearLayout occupancyLayout = ViewBindings.findChildViewById(rootView, id);
      if (occupancyLayout == null) {
        break missingId;
      }
      id = R.id.select_socket_list;
      RecyclerView socketList = ViewBindings.findChildViewById(rootView, id);
      if (socketList == null) {
        break missingId;
      }
      id = R.id.select_socket_occupancy_text;
      TextView occupancyText = ViewBindings.findChildViewById(rootView, id);
      if (occupancyText == null) {
        break missingId;
      }
      id = R.id.select_socket_rate_label;
      TextView rateLabel = ViewBindings.findChildViewById(rootView, id);
      if (rateLabel == null) {
        break missingId;
      }
      id = R.id.select_socket_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }
      id = R.id.select_socket_free_label;
      TextView freeLabel = ViewBindings.findChildViewById(rootView, id);
      if (freeLabel == null) {
        break missingId;
      }
      id = R.id.select_socket_spot_name;
      TextView spotName = ViewBindings.findChildViewById(rootView, id);
      if (spotName == null) {
        break missingId;
      }
      id = R.id.select_socket_connector_type;
      TextView connectorType = ViewBindings.findChildViewById(rootView, id);
      if (connectorType == null) {
        break missingId;
      }
      return new StartChargingSelectSocketBinding((LinearLayout) rootView, occupancyLayout, socketList, occupancyText, rateLabel, priceText, freeLabel, spotName, connectorType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
