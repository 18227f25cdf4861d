/*
 * Holds typed references to a layout's button, frame, nested toolbar binding and linear container,
 * passing the binding component, root view and local field count on to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public abstract class ButtonFrameBinding extends ViewDataBinding {
  public final Button button;

  public final FrameLayout frame;

  public final FrameToolbarBinding toolbarBinding;

  public final LinearLayout linearContainer;

  public ButtonFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, FrameLayout frame, FrameToolbarBinding toolbarBinding,
      LinearLayout linearContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.frame = frame;
    this.toolbarBinding = toolbarBinding;
    this.linearContainer = linearContainer;
  }
}
