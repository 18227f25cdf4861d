/*
 * Binds the full-screen chart layout to typed fields. inflate inflates the layout without
 * attaching it, optionally adds it to the parent, then hands the root to bind. bind looks up each
 * required child by ID in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names that ID. Otherwise it builds the binding, using the root as the
 * container and wrapping the included header with IncludedLayoutBinding.bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.LineChart;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChartScreenBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LineChart chart;

  public final ConstraintLayout container;

  public final Toolbar toolbar;

  public final IncludedLayoutBinding includedHeader;

  public final TextView label;

  public ChartScreenBinding(ConstraintLayout rootView, ConstraintLayout container,
      LineChart chart, Toolbar toolbar, IncludedLayoutBinding includedHeader,
      TextView label) {
    this.rootView = rootView;
    this.container = container;
    this.chart = chart;
    this.toolbar = toolbar;
    this.includedHeader = includedHeader;
    this.label = label;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. Inflating with false first and adding afterwards means root is the inflated view
   * rather than the parent, so bind searches the right tree.
   */
  public static ChartScreenBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_full_screen_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChartScreenBinding bind(View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    missingId: {
      // The root itself is the container, so this cast needs no lookup. If the root is another
      // type, it fails with ClassCastException, not the missing-ID error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.full_chart_chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.full_chart_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.full_chart_header;
      View includedHeader = ViewBindings.findChildViewById(rootView, id);
      if (includedHeader == null) {
        break missingId;
      }
      IncludedLayoutBinding binding_includedHeader = IncludedLayoutBinding.bind(includedHeader);

      id = R.id.full_chart_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ChartScreenBinding((ConstraintLayout) rootView, container, chart, toolbar,
          binding_includedHeader, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
