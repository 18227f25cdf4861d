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
import com.airbnb.lottie.LottieAnimationView;
import es.prinevio.recargaverde.R;

/**
 * View binding for the main screen: the appBarMain > statusPanel block of activity_main. Every child view is
 * required: bind() never yields an instance with a missing view.
 */
public final class MainAppBarMainStatusPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View detailsView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final View panelContainer;

  @NonNull
  public final View primaryAction;

  @NonNull
  public final View secondaryAction;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusText;

  private MainAppBarMainStatusPanelBinding(@NonNull LinearLayout rootView, @NonNull View detailsView, @NonNull LottieAnimationView loadingAnimation, @NonNull View panelContainer, @NonNull View primaryAction, @NonNull View secondaryAction, @NonNull ImageView statusIcon, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.detailsView = detailsView;
    this.loadingAnimation = loadingAnimation;
    this.panelContainer = panelContainer;
    this.primaryAction = primaryAction;
    this.secondaryAction = secondaryAction;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainAppBarMainStatusPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mainAppBarMainStatusPanel_detailsView;
      View detailsView = ViewBindings.findChildViewById(rootView, id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.mainAppBarMainStatusPanel_loadingAnimation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.mainAppBarMainStatusPanel_panelContainer;
      View panelContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.mainAppBarMainStatusPanel_primaryAction;
      View primaryAction = ViewBindings.findChildViewById(rootView, id);
      if (primaryAction == null) {
        break missingId;
      }

      id = R.id.mainAppBarMainStatusPanel_secondaryAction;
      View secondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (secondaryAction == null) {
        break missingId;
      }

      id = R.id.mainAppBarMainStatusPanel_statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.mainAppBarMainStatusPanel_statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new MainAppBarMainStatusPanelBinding((LinearLayout) rootView, detailsView, loadingAnimation, panelContainer, primaryAction, secondaryAction, statusIcon, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
