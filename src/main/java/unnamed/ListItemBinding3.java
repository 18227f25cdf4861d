/*
 * Data-binding holder for a list item view. The constructor keeps references to the logo image,
 * the title, subtitle and action texts, and the content and footer layouts. The static bind
 * methods pass a root view to DataBindingBase.bind with a fixed layout id and cast the result.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ListItemBinding3 extends DataBindingBase {
  public final TextView actionText;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout footerLayout;

  public final ImageView logoImage;

  public final TextView subtitleText;

  public final TextView titleText;

  public ListItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, ConstraintLayout contentLayout, TextView titleText,
      TextView subtitleText, ConstraintLayout footerLayout, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerLayout = footerLayout;
    this.actionText = actionText;
  }

  @Deprecated
  public static ListItemBinding3 bindWithComponent(View root, @NullableArg Object component) {
    // The cast requires the binding created for this layout id to be a ListItemBinding3; any other
    // type throws ClassCastException.
    return (ListItemBinding3)DataBindingBase.bind(component, root, 2131558807);
  }

  /**
   * Supplies ActivityUtils.getDefaultComponent() as the binding component, so this route still
   * goes through the deprecated bindWithComponent.
   */
  public static ListItemBinding3 bind(View root) {
    return bindWithComponent(root, ActivityUtils.getDefaultComponent());
  }
}
