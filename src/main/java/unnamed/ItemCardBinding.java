/*
 * Holds typed references to the views of a card item: an image, title and subtitle text, and top
 * and bottom ConstraintLayouts. Callers use these fields instead of looking the views up. The
 * class is abstract, so a subclass supplies the views.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ItemCardBinding extends DataBindingBase {
  public final ImageView imageView;

  public final ConstraintLayout topLayout;

  public final TextView titleText;

  public final ConstraintLayout bottomLayout;

  public final TextView subtitleText;

  public ItemCardBinding(Object _bindingComponent, View _root,
     int _localFieldCount, ImageView imageView, ConstraintLayout topLayout, TextView titleText,
     ConstraintLayout bottomLayout, TextView subtitleText) {
    // The binding component, root view and local field count go to DataBindingBase; the five views
    // are only stored here.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.topLayout = topLayout;
    this.titleText = titleText;
    this.bottomLayout = bottomLayout;
    this.subtitleText = subtitleText;
  }
}
