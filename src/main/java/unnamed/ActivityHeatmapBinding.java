package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import es.prinevio.recargaverde.R;

/**
 * View binding for activity_heatmap: the toolbar, the container the heatmap fragment goes into, the
 * map buttons and the view snackbars are shown in.
 */
public final class ActivityHeatmapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActivityHeatmapToolbarBinding toolbar;

  @NonNull
  public final FrameLayout map;

  @NonNull
  public final ActivityHeatmapMapOptionsBinding mapOptions;

  @NonNull
  public final LinearLayout viewSnack;

  private ActivityHeatmapBinding(@NonNull ConstraintLayout rootView, @NonNull ActivityHeatmapToolbarBinding toolbar,
      @NonNull FrameLayout map, @NonNull ActivityHeatmapMapOptionsBinding mapOptions, @NonNull LinearLayout viewSnack) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.map = map;
    this.mapOptions = mapOptions;
    this.viewSnack = viewSnack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeatmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeatmapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_heatmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeatmapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.heatmap_toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.map;
      FrameLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }
      id = R.id.heatmap_map_options;
      View mapOptions = ViewBindings.findChildViewById(rootView, id);
      if (mapOptions == null) {
        break missingId;
      }
      id = R.id.heatmap_view_snack;
      LinearLayout viewSnack = ViewBindings.findChildViewById(rootView, id);
      if (viewSnack == null) {
        break missingId;
      }
      return new ActivityHeatmapBinding((ConstraintLayout) rootView, ActivityHeatmapToolbarBinding.bind(toolbar), map,
          ActivityHeatmapMapOptionsBinding.bind(mapOptions), viewSnack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
