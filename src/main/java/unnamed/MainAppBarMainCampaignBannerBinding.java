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
 * View binding for the main screen: the appBarMain > campaignBanner block of activity_main. Every child view is
 * required: bind() never yields an instance with a missing view.
 */
public final class MainAppBarMainCampaignBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final View bannerLayout;

  @NonNull
  public final View closeButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  private MainAppBarMainCampaignBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView bannerImage, @NonNull View bannerLayout, @NonNull View closeButton, @NonNull TextView descriptionText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.bannerLayout = bannerLayout;
    this.closeButton = closeButton;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainAppBarMainCampaignBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mainAppBarMainCampaignBanner_bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.mainAppBarMainCampaignBanner_bannerLayout;
      View bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.mainAppBarMainCampaignBanner_closeButton;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.mainAppBarMainCampaignBanner_descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.mainAppBarMainCampaignBanner_titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new MainAppBarMainCampaignBannerBinding((LinearLayout) rootView, bannerImage, bannerLayout, closeButton, descriptionText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
