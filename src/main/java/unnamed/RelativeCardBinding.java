/*
 * Keeps typed references to a card layout's button, relative container, icon and three text views.
 * The constructor passes binding data to ViewDataBinding and stores each view once in a final
 * field, so the references stay fixed for the binding's life.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class RelativeCardBinding extends ViewDataBinding {
  public final Button button;

  public final RelativeLayout container;

  public final ImageView icon;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView footerText;

  public RelativeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, RelativeLayout container, ImageView icon, TextView titleText,
      TextView subtitleText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.container = container;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }
}
