package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import es.prinevio.recargaverde.R;

/**
 * View binding of the kWh usage card on the history screen: the loader, the used-kWh text and the progress bar of the plan's or profile's limit.
 */
public final class HistoryUsageCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View loader;

  @NonNull
  public final View usageContainer;

  @NonNull
  public final TextView usageText;

  @NonNull
  public final View progressGroup;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final View progressFill;

  @NonNull
  public final TextView percentText;

  private HistoryUsageCardBinding(@NonNull LinearLayout rootView, @NonNull View loader, @NonNull View usageContainer, @NonNull TextView usageText, @NonNull View progressGroup, @NonNull LinearLayout progressContainer, @NonNull View progressFill, @NonNull TextView percentText) {
    this.rootView = rootView;
    this.loader = loader;
    this.usageContainer = usageContainer;
    this.usageText = usageText;
    this.progressGroup = progressGroup;
    this.progressContainer = progressContainer;
    this.progressFill = progressFill;
    this.percentText = percentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryUsageCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.historyUsageCard_loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.historyUsageCard_usageContainer;
      View usageContainer = ViewBindings.findChildViewById(rootView, id);
      if (usageContainer == null) {
        break missingId;
      }

      id = R.id.historyUsageCard_usageText;
      TextView usageText = ViewBindings.findChildViewById(rootView, id);
      if (usageText == null) {
        break missingId;
      }

      id = R.id.historyUsageCard_progressGroup;
      View progressGroup = ViewBindings.findChildViewById(rootView, id);
      if (progressGroup == null) {
        break missingId;
      }

      id = R.id.historyUsageCard_progressContainer;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.historyUsageCard_progressFill;
      View progressFill = ViewBindings.findChildViewById(rootView, id);
      if (progressFill == null) {
        break missingId;
      }

      id = R.id.historyUsageCard_percentText;
      TextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      return new HistoryUsageCardBinding((LinearLayout) rootView, loader, usageContainer, usageText, progressGroup, progressContainer, progressFill, percentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
