package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.prinevio.azkarga.R;

/**
 * View binding of one row of the notification category list (notifications_category_item).
 */
public final class NotificationsCategoryItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox removeCheck;

    @NonNull
    public final TextView subject;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView date;

    private NotificationsCategoryItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox removeCheck, @NonNull TextView subject, @NonNull TextView message, @NonNull TextView date) {
        this.rootView = rootView;
        this.removeCheck = removeCheck;
        this.subject = subject;
        this.message = message;
        this.date = date;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationsCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.notifications_category_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationsCategoryItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.remove_check;
            CheckBox removeCheck = ViewBindings.findChildViewById(rootView, id);
            if (removeCheck == null) {
                break missingId;
            }

            id = R.id.subject;
            TextView subject = ViewBindings.findChildViewById(rootView, id);
            if (subject == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            return new NotificationsCategoryItemBinding((LinearLayout) rootView, removeCheck, subject, message, date);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
