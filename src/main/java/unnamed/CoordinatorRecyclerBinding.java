/*
 * Typed view holder for a screen built from a coordinator layout, a nested toolbar binding, a
 * recycler view, a text view and a linear layout. The constructor passes the binding data to
 * ViewDataBinding and stores each reference once.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CoordinatorRecyclerBinding extends ViewDataBinding {
  public final CoordinatorLayout coordinator;

  /**
   * This is a binding object, not a view, so the toolbar's views are reached through its own
   * fields.
   */
  public final ToolbarBinding toolbarBinding;

  public final RecyclerView recyclerView;

  public final TextView textView;

  public final LinearLayout linearLayout;

  public CoordinatorRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinator, ToolbarBinding toolbarBinding, RecyclerView recyclerView,
      TextView textView, LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
    this.toolbarBinding = toolbarBinding;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.linearLayout = linearLayout;
  }
}
