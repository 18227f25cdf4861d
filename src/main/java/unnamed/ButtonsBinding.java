/*
 * Holds data-binding references to the views of R.layout.activity_recharge, including a nested
 * ProgressBinding. The static inflate methods hand that layout to ViewDataBinding.inflateInternal,
 * which builds the concrete binding that fills these fields through the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonsBinding extends ViewDataBinding {
  public final Button primaryButton;

  public final ConstraintLayout container;

  public final FrameLayout frame;

  /**
   * This is the binding of an included layout, not a plain view, so its own child views are
   * reached through its fields.
   */
  public final ProgressBinding progressIndicator;

  public final Button secondaryButton;

  public final LinearLayout contentLayout;

  public ButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, ConstraintLayout container, FrameLayout frame,
      ProgressBinding progressIndicator, Button secondaryButton, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.container = container;
    this.frame = frame;
    this.progressIndicator = progressIndicator;
    this.secondaryButton = secondaryButton;
    this.contentLayout = contentLayout;
  }

  public static ButtonsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ButtonsBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy; the component argument is passed on unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_recharge, null, false, component);
  }
}
