package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import es.prinevio.recargaverde.R;

/**
 * View binding for the main screen: the content > toolbarLayout block of activity_main. Every child view is
 * required: bind() never yields an instance with a missing view.
 */
public final class MainContentToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View actionButton;

  @NonNull
  public final View contentView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final View secondaryButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MainContentToolbarLayoutToolbarActionsBinding toolbarActions;

  private MainContentToolbarLayoutBinding(@NonNull LinearLayout rootView, @NonNull View actionButton, @NonNull View contentView, @NonNull TextView messageText, @NonNull View secondaryButton, @NonNull Toolbar toolbar, @NonNull MainContentToolbarLayoutToolbarActionsBinding toolbarActions) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentView = contentView;
    this.messageText = messageText;
    this.secondaryButton = secondaryButton;
    this.toolbar = toolbar;
    this.toolbarActions = toolbarActions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainContentToolbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mainContentToolbarLayout_actionButton;
      View actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.mainContentToolbarLayout_contentView;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.mainContentToolbarLayout_messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.mainContentToolbarLayout_secondaryButton;
      View secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.mainContentToolbarLayout_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.mainContentToolbarLayout_toolbarActions;
      View toolbarActions = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActions == null) {
        break missingId;
      }
      MainContentToolbarLayoutToolbarActionsBinding binding_toolbarActions = MainContentToolbarLayoutToolbarActionsBinding.bind(toolbarActions);

      return new MainContentToolbarLayoutBinding((LinearLayout) rootView, actionButton, contentView, messageText, secondaryButton, toolbar, binding_toolbarActions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
