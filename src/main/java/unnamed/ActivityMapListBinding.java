package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import es.prinevio.recargaverde.R;

/**
 * View binding for activity_map_list, the charging spots of the map as a searchable list. Every child view is required.
 */
public final class ActivityMapListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapListHeaderBinding header;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final FrameLayout resultsLayout;

  @NonNull
  public final RecyclerView spotList;

  @NonNull
  public final TextView noResultsBox;

  private ActivityMapListBinding(@NonNull LinearLayout rootView,
      @NonNull MapListHeaderBinding header,
      @NonNull SearchView searchView,
      @NonNull FrameLayout resultsLayout,
      @NonNull RecyclerView spotList,
      @NonNull TextView noResultsBox) {
    this.rootView = rootView;
    this.header = header;
    this.searchView = searchView;
    this.resultsLayout = resultsLayout;
    this.spotList = spotList;
    this.noResultsBox = noResultsBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_map_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mapList_header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      MapListHeaderBinding binding_header = MapListHeaderBinding.bind(header);
      id = R.id.mapList_searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      id = R.id.mapList_resultsLayout;
      FrameLayout resultsLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultsLayout == null) {
        break missingId;
      }
      id = R.id.mapList_spotList;
      RecyclerView spotList = ViewBindings.findChildViewById(rootView, id);
      if (spotList == null) {
        break missingId;
      }
      id = R.id.mapList_noResultsBox;
      TextView noResultsBox = ViewBindings.findChildViewById(rootView, id);
      if (noResultsBox == null) {
        break missingId;
      }

      return new ActivityMapListBinding((LinearLayout) rootView, binding_header, searchView, resultsLayout, spotList, noResultsBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
