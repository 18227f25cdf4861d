package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * A binding class for a layout with a button, a title and two panels.
 * This class provides access to the views in the layout.
 */
public abstract class PanelsBinding extends ViewDataBinding {
  /**
   * The primary button in the layout.
   */
  public final Button headerBackButton;

  /**
   * The title text view in the layout.
   */
  public final TextView titleTextView;

  /**
   * The top panel container in the layout.
   */
  public final ConstraintLayout topPanel;

  /**
   * The bottom panel container in the layout.
   */
  public final ConstraintLayout bottomPanel;

  /**
   * Constructor for the PanelsBinding class.
   *
   * @param _bindingComponent The binding component.
   * @param _root The root view of the layout.
   * @param _localFieldCount The number of local fields in the layout.
   * @param headerBackButton The primary button view.
   * @param titleTextView The title text view.
   * @param topPanel The top panel container view.
   * @param bottomPanel The bottom panel container view.
   */
  public PanelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button headerBackButton, TextView titleTextView, ConstraintLayout topPanel,
      ConstraintLayout bottomPanel) {
    // ViewDataBinding receives the binding component, root and local field count first. The four
    // view fields are final, so they keep the views passed here for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBackButton = headerBackButton;
    this.titleTextView = titleTextView;
    this.topPanel = topPanel;
    this.bottomPanel = bottomPanel;
  }
}
