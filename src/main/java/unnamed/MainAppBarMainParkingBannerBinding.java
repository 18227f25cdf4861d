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
 * View binding for the main screen: the appBarMain > parkingBanner block of activity_main. Every child view is
 * required: bind() never yields an instance with a missing view.
 */
public final class MainAppBarMainParkingBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final View closeButton;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView titleText;

  private MainAppBarMainParkingBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView bannerImage, @NonNull View closeButton, @NonNull TextView headerText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.closeButton = closeButton;
    this.headerText = headerText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainAppBarMainParkingBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mainAppBarMainParkingBanner_bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.mainAppBarMainParkingBanner_closeButton;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.mainAppBarMainParkingBanner_headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.mainAppBarMainParkingBanner_titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new MainAppBarMainParkingBannerBinding((LinearLayout) rootView, bannerImage, closeButton, headerText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
