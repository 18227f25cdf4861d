package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import es.prinevio.recargaverde.R;

/**
 * View binding for the map buttons of activity_heatmap: map type, my location and share.
 */
public final class ActivityHeatmapMapOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnMapType;

  @NonNull
  public final ImageButton btnMyLocation;

  @NonNull
  public final ImageButton btnShare;

  private ActivityHeatmapMapOptionsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnMapType,
      @NonNull ImageButton btnMyLocation, @NonNull ImageButton btnShare) {
    this.rootView = rootView;
    this.btnMapType = btnMapType;
    this.btnMyLocation = btnMyLocation;
    this.btnShare = btnShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeatmapMapOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.heatmap_btn_map_type;
      ImageButton btnMapType = ViewBindings.findChildViewById(rootView, id);
      if (btnMapType == null) {
        break missingId;
      }
      id = R.id.heatmap_btn_my_location;
      ImageButton btnMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnMyLocation == null) {
        break missingId;
      }
      id = R.id.heatmap_btn_share;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }
      return new ActivityHeatmapMapOptionsBinding((LinearLayout) rootView, btnMapType, btnMyLocation, btnShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
