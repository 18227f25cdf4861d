/*
 * Base binding for the content layout that holds its button, container, title text and content
 * layout views, and creates instances by inflating that layout through BindingBase.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ContentBinding2 extends BindingBase {

  public final Button actionButton;

  public final LinearLayout contentLayout;

  public final RelativeLayout container;

  public final TextView titleText;

  public ContentBinding2(Object component, View root, int fieldCount, Button actionButton,
      RelativeLayout container, TextView titleText, LinearLayout contentLayout) {
    super(component, root, fieldCount);
    this.actionButton = actionButton;
    this.container = container;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
  }

  /**
   * Inflates the content layout with no parent and without attaching, and casts the result to this
   * type using the given component.
   */
  @Deprecated
  public static ContentBinding2 inflateWithComponent(LayoutInflater inflater,
      @Nullable Object component) {
    return ((ContentBinding2) BindingBase
        .inflateInternal(inflater, R.layout.content, null, false, component));
  }

  /**
   * Uses the default component from ActivityUtils.
   */
  public static ContentBinding2 inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, ActivityUtils.getDefaultComponent());
  }
}
