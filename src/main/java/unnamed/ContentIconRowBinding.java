/*
 * Abstract data-binding class for an icon row that exposes the layout's image, container, divider
 * and title views as final fields. The static bind methods cast the binding produced for a root
 * view to this type.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ContentIconRowBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final RelativeLayout container;

  public final View divider;

  public final TextView titleView;

  public ContentIconRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RelativeLayout container, View divider, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.container = container;
    this.divider = divider;
    this.titleView = titleView;
  }

  @Deprecated
  public static ContentIconRowBinding bind(View view, @Nullable Object component) {
    // The layout id is passed as a literal. The cast throws if the binding found for the view is
    // not a ContentIconRowBinding.
    return (ContentIconRowBinding)bind(component, view, 2131558810);
  }

  public static ContentIconRowBinding bind(View view) {
    // Uses DataBindingUtil's default component, so callers need not supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
