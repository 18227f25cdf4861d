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
 * View binding for the main screen: the content > noticeBanner block of activity_main. Every child view is
 * required: bind() never yields an instance with a missing view.
 */
public final class MainContentNoticeBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView noticeIcon;

  @NonNull
  public final View noticeLoading;

  @NonNull
  public final TextView noticeMessage;

  @NonNull
  public final View noticeMessageContainer;

  @NonNull
  public final TextView noticeTitle;

  private MainContentNoticeBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView noticeIcon, @NonNull View noticeLoading, @NonNull TextView noticeMessage, @NonNull View noticeMessageContainer, @NonNull TextView noticeTitle) {
    this.rootView = rootView;
    this.noticeIcon = noticeIcon;
    this.noticeLoading = noticeLoading;
    this.noticeMessage = noticeMessage;
    this.noticeMessageContainer = noticeMessageContainer;
    this.noticeTitle = noticeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainContentNoticeBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mainContentNoticeBanner_noticeIcon;
      ImageView noticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (noticeIcon == null) {
        break missingId;
      }

      id = R.id.mainContentNoticeBanner_noticeLoading;
      View noticeLoading = ViewBindings.findChildViewById(rootView, id);
      if (noticeLoading == null) {
        break missingId;
      }

      id = R.id.mainContentNoticeBanner_noticeMessage;
      TextView noticeMessage = ViewBindings.findChildViewById(rootView, id);
      if (noticeMessage == null) {
        break missingId;
      }

      id = R.id.mainContentNoticeBanner_noticeMessageContainer;
      View noticeMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (noticeMessageContainer == null) {
        break missingId;
      }

      id = R.id.mainContentNoticeBanner_noticeTitle;
      TextView noticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }

      return new MainContentNoticeBannerBinding((LinearLayout) rootView, noticeIcon, noticeLoading, noticeMessage, noticeMessageContainer, noticeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
