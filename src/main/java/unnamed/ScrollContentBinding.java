/*
 * Binds an existing NestedScrollView layout holding a header include, a body include, an action
 * button and two panels. There is no inflate method, so callers pass an already inflated root to
 * bind. Lookups run in order inside a labeled block, and the first missing id is reported in the
 * exception.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

public final class ScrollContentBinding implements ViewBinding {
  public final NestedScrollView rootView;

  public final Button actionButton;

  public final HeaderBinding header;

  public final LinearLayout leftPanel;

  public final LinearLayout rightPanel;

  public final BodyBinding body;

  public ScrollContentBinding(NestedScrollView rootView,
      HeaderBinding header, BodyBinding body, Button actionButton,
      LinearLayout leftPanel, LinearLayout rightPanel) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.header = header;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.body = body;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static ScrollContentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The included header view is handed to HeaderBinding.bind, which resolves its inner views.
      // Any exception it throws propagates before the remaining lookups run.
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.body;
      View body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }
      BodyBinding binding_body = BodyBinding.bind(body);

      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.left_panel;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.right_panel;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a root of another class throws
      // ClassCastException.
      return new ScrollContentBinding((NestedScrollView) rootView, binding_header, binding_body,
          actionButton, leftPanel, rightPanel);
    }
    // id names the lookup that came back null, and it is turned into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
