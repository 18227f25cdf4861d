package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of banner_rfid_in_stock: the banner telling that a requested RFID card is ready to activate.
 */
public final class BannerRfidInStockBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView leadingIcon;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ImageView trailingIcon;
    @NonNull
    public final ImageView actionIcon;

    private BannerRfidInStockBinding(@NonNull LinearLayout rootView, @NonNull ImageView leadingIcon, @NonNull TextView messageText, @NonNull ImageView trailingIcon, @NonNull ImageView actionIcon) {
        this.rootView = rootView;
        this.leadingIcon = leadingIcon;
        this.messageText = messageText;
        this.trailingIcon = trailingIcon;
        this.actionIcon = actionIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerRfidInStockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerRfidInStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.banner_rfid_in_stock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerRfidInStockBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.leading_icon;
            ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
            if (leadingIcon == null) {
                break missingId;
            }

            id = R.id.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.trailing_icon;
            ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
            if (trailingIcon == null) {
                break missingId;
            }

            id = R.id.action_icon;
            ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
            if (actionIcon == null) {
                break missingId;
            }

            return new BannerRfidInStockBinding((LinearLayout) rootView, leadingIcon, messageText, trailingIcon, actionIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
