/*
 * Data-binding holder for a layout with a nested DashboardItemBinding, a container, an action
 * button and a title text. The inflate overloads resolve the default component and call
 * ViewDataBinding.inflateInternal.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class HeaderActionFormBinding extends ViewDataBinding {
  /**
   * This is the binding of an included layout rather than a single view.
   */
  public final DashboardItemBinding headerView;

  public final LinearLayout container;

  public final Button actionButton;

  public final TextView titleText;

  public HeaderActionFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DashboardItemBinding headerView, LinearLayout container, Button actionButton,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.container = container;
    this.actionButton = actionButton;
    this.titleText = titleText;
  }

  public static HeaderActionFormBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderActionFormBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must place the returned root into a
    // hierarchy.
    return ViewDataBinding.inflateInternal(inflater, 2131558527, null, false, component);
  }
}
