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
import com.prinevio.dependencies.customviews.azkarga.cardnumbers.CardNumbersView;
import es.prinevio.recargaverde.R;

/**
 * View binding for activity_reservation: the reservation screen with its header, details card, free-reservation banner and confirm button.
 */
public final class ActivityReservationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView freeReservationBanner;

  @NonNull
  public final ReservationHeaderView header;

  @NonNull
  public final CardNumbersView infoCard;

  @NonNull
  public final LinearLayout snackbarContainer;

  @NonNull
  public final LinearLayout toolbarContainer;

  private ActivityReservationBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton, @NonNull TextView freeReservationBanner, @NonNull ReservationHeaderView header, @NonNull CardNumbersView infoCard, @NonNull LinearLayout snackbarContainer, @NonNull LinearLayout toolbarContainer) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.freeReservationBanner = freeReservationBanner;
    this.header = header;
    this.infoCard = infoCard;
    this.snackbarContainer = snackbarContainer;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReservationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReservationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.reservation_confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.reservation_free_banner;
      TextView freeReservationBanner = ViewBindings.findChildViewById(rootView, id);
      if (freeReservationBanner == null) {
        break missingId;
      }
      id = R.id.reservation_header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ReservationHeaderView binding_header = ReservationHeaderView.bind(header);
      id = R.id.reservation_info_card;
      CardNumbersView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }
      id = R.id.reservation_snackbar_container;
      LinearLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }
      id = R.id.reservation_toolbar_container;
      LinearLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      return new ActivityReservationBinding((LinearLayout) rootView, confirmButton, freeReservationBanner, binding_header, infoCard, snackbarContainer, toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
