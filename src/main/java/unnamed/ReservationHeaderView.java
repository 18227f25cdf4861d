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
 * View binding for reservation_header, the header included in activity_reservation: back button, title, free-cancellation timer and discount badge.
 */
public final class ReservationHeaderView implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout discountBadge;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView titleText;

  private ReservationHeaderView(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull LinearLayout discountBadge, @NonNull TextView discountText, @NonNull TextView timerText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.discountBadge = discountBadge;
    this.discountText = discountText;
    this.timerText = timerText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationHeaderView inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationHeaderView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.reservation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationHeaderView bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.reservation_header_back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.reservation_header_discount_badge;
      LinearLayout discountBadge = ViewBindings.findChildViewById(rootView, id);
      if (discountBadge == null) {
        break missingId;
      }
      id = R.id.reservation_header_discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }
      id = R.id.reservation_header_timer_text;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }
      id = R.id.reservation_header_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      return new ReservationHeaderView((LinearLayout) rootView, backButton, discountBadge, discountText, timerText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
