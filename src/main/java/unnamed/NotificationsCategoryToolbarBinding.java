package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.prinevio.azkarga.R;

/**
 * View binding of the notification category screen's toolbar (notifications_category_toolbar).
 */
public final class NotificationsCategoryToolbarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button backButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final Button selectAllButton;

    @NonNull
    public final Button selectButton;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final Button closeButton;

    private NotificationsCategoryToolbarBinding(@NonNull LinearLayout rootView, @NonNull Button backButton, @NonNull TextView title, @NonNull Button selectAllButton, @NonNull Button selectButton, @NonNull Button actionButton, @NonNull Button closeButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.title = title;
        this.selectAllButton = selectAllButton;
        this.selectButton = selectButton;
        this.actionButton = actionButton;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationsCategoryToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.back_button;
            Button backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.select_all_button;
            Button selectAllButton = ViewBindings.findChildViewById(rootView, id);
            if (selectAllButton == null) {
                break missingId;
            }

            id = R.id.select_button;
            Button selectButton = ViewBindings.findChildViewById(rootView, id);
            if (selectButton == null) {
                break missingId;
            }

            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.close_button;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            return new NotificationsCategoryToolbarBinding((LinearLayout) rootView, backButton, title, selectAllButton, selectButton, actionButton, closeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
