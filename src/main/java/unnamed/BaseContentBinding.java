/*
 * Holds the views of a screen layout for data binding: header and footer rows, a toolbar, a
 * constraint layout, a progress sub-binding, a fragment container and a divider. Every reference
 * is final and set once in the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseContentBinding extends ViewDataBinding {
  public final ConstraintLayout constraintLayout;

  public final View divider;

  public final LinearLayout footerLayout;

  public final FrameLayout fragmentContainer;

  public final LinearLayout headerLayout;

  public final ProgressBinding progressBinding;

  public final ToolbarLayout toolbarLayout;

  public BaseContentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout headerLayout, ToolbarLayout toolbarLayout,
      ConstraintLayout constraintLayout, ProgressBinding progressBinding,
      FrameLayout fragmentContainer, View divider, LinearLayout footerLayout) {
    // The first three arguments go to ViewDataBinding. The view arguments come in a different
    // order from the field declarations, so a caller must follow the parameter list, not the field
    // order.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.toolbarLayout = toolbarLayout;
    this.constraintLayout = constraintLayout;
    this.progressBinding = progressBinding;
    this.fragmentContainer = fragmentContainer;
    this.divider = divider;
    this.footerLayout = footerLayout;
  }
}
