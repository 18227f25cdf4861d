package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import es.prinevio.recargaverde.R;

/**
 * Holds the views of R.layout.snackbar_item.
 */
public final class SnackbarBinding implements ViewBinding {
    public final FrameLayout root;

    public final ConstraintLayout bottomLayout;
    public final ImageView icon;
    public final TextView messageText;
    public final LinearLayout actionContainer;
    public final TextView actionText;
    public final ImageView closeArea;

    public SnackbarBinding(FrameLayout root, ConstraintLayout bottomLayout, ImageView icon, TextView messageText, LinearLayout actionContainer, TextView actionText, ImageView closeArea) {
        this.root = root;
        this.bottomLayout = bottomLayout;
        this.icon = icon;
        this.messageText = messageText;
        this.actionContainer = actionContainer;
        this.actionText = actionText;
        this.closeArea = closeArea;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static SnackbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SnackbarBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.snackbar_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SnackbarBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.snackbarBottomLayout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.snackbarIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.snackbarMessageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.snackbarActionContainer;
            LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
            if (actionContainer == null) {
                break missingId;
            }

            id = R.id.snackbarActionText;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.snackbarCloseArea;
            ImageView closeArea = ViewBindings.findChildViewById(rootView, id);
            if (closeArea == null) {
                break missingId;
            }

            return new SnackbarBinding((FrameLayout) rootView, bottomLayout, icon, messageText, actionContainer, actionText, closeArea);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
