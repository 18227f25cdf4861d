package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the status_charging_spot layout: a status message with an action, shown when a list is empty or fails.
 */
public final class StatusChargingSpotBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView messageText;

    public final LinearLayout actionButton;

    public final TextView actionText;

    public final View secondaryView;

    public StatusChargingSpotBinding(LinearLayout rootView, TextView messageText, LinearLayout actionButton, TextView actionText, View secondaryView) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.actionButton = actionButton;
        this.actionText = actionText;
        this.secondaryView = secondaryView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static StatusChargingSpotBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StatusChargingSpotBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(com.prinevio.azkarga.R.layout.status_charging_spot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each required child in turn; the first one missing names its id in the exception. */
    public static StatusChargingSpotBinding bind(View rootView) {
        int id;
        missingId: {
            id = com.prinevio.azkarga.R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.actionButton;
            LinearLayout actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.actionText;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.secondaryView;
            View secondaryView = ViewBindings.findChildViewById(rootView, id);
            if (secondaryView == null) {
                break missingId;
            }
            return new StatusChargingSpotBinding((LinearLayout) rootView, messageText, actionButton, actionText, secondaryView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
