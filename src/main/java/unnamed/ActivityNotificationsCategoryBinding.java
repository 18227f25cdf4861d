package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.prinevio.azkarga.R;

/**
 * View binding of the notification category screen (activity_notifications_category).
 */
public final class ActivityNotificationsCategoryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final NotificationsCategoryToolbarBinding toolbar;

    @NonNull
    public final RecyclerView notificationsList;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final Button deleteButton;

    @NonNull
    public final LinearLayout undoBar;

    @NonNull
    public final Button undoButton;

    @NonNull
    public final Button confirmDeleteButton;

    @NonNull
    public final LinearLayout snackBarContainer;

    private ActivityNotificationsCategoryBinding(@NonNull FrameLayout rootView, @NonNull NotificationsCategoryToolbarBinding toolbar, @NonNull RecyclerView notificationsList, @NonNull TextView emptyView, @NonNull LinearLayout bottomBar, @NonNull Button deleteButton, @NonNull LinearLayout undoBar, @NonNull Button undoButton, @NonNull Button confirmDeleteButton, @NonNull LinearLayout snackBarContainer) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.notificationsList = notificationsList;
        this.emptyView = emptyView;
        this.bottomBar = bottomBar;
        this.deleteButton = deleteButton;
        this.undoBar = undoBar;
        this.undoButton = undoButton;
        this.confirmDeleteButton = confirmDeleteButton;
        this.snackBarContainer = snackBarContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNotificationsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotificationsCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_notifications_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNotificationsCategoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            NotificationsCategoryToolbarBinding binding_toolbar = NotificationsCategoryToolbarBinding.bind(toolbar);

            id = R.id.notifications_list;
            RecyclerView notificationsList = ViewBindings.findChildViewById(rootView, id);
            if (notificationsList == null) {
                break missingId;
            }

            id = R.id.empty_view;
            TextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.bottom_bar;
            LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.delete_button;
            Button deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.undo_bar;
            LinearLayout undoBar = ViewBindings.findChildViewById(rootView, id);
            if (undoBar == null) {
                break missingId;
            }

            id = R.id.undo_button;
            Button undoButton = ViewBindings.findChildViewById(rootView, id);
            if (undoButton == null) {
                break missingId;
            }

            id = R.id.confirm_delete_button;
            Button confirmDeleteButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmDeleteButton == null) {
                break missingId;
            }

            id = R.id.snack_bar_container;
            LinearLayout snackBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (snackBarContainer == null) {
                break missingId;
            }

            return new ActivityNotificationsCategoryBinding((FrameLayout) rootView, binding_toolbar, notificationsList, emptyView, bottomBar, deleteButton, undoBar, undoButton, confirmDeleteButton, snackBarContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
