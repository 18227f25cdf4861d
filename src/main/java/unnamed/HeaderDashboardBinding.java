package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import es.prinevio.recargaverde.R;

/**
 * View binding for header_dashboard: back button, title, annual label and year selector.
 */
public final class HeaderDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView annualLabel;

  @NonNull
  public final TextView yearSelector;

  private HeaderDashboardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView title, @NonNull TextView annualLabel, @NonNull TextView yearSelector) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.title = title;
    this.annualLabel = annualLabel;
    this.yearSelector = yearSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dashboard_back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.dashboard_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.dashboard_annual_label;
      TextView annualLabel = ViewBindings.findChildViewById(rootView, id);
      if (annualLabel == null) {
        break missingId;
      }
      id = R.id.dashboard_year_selector;
      TextView yearSelector = ViewBindings.findChildViewById(rootView, id);
      if (yearSelector == null) {
        break missingId;
      }
      return new HeaderDashboardBinding((ConstraintLayout) rootView, backButton, title, annualLabel, yearSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
