package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the dialog_zone_filter layout: the zone filter sheet of the map (TabZoneFilterBottomSheetFragment).
 */
public final class ZoneFilterBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final LinearLayout contentLayout;
    public final TextView primaryText;
    public final ScrollView scrollContainer;
    public final LinearLayout llCheckBox;
    public final Button confirmButton;
    public final TextView titleText;

    public ZoneFilterBinding(LinearLayout rootView, LinearLayout contentLayout, TextView primaryText, ScrollView scrollContainer, LinearLayout llCheckBox, Button confirmButton, TextView titleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.primaryText = primaryText;
        this.scrollContainer = scrollContainer;
        this.llCheckBox = llCheckBox;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ZoneFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZoneFilterBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(com.prinevio.azkarga.R.layout.dialog_zone_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each required child in turn; the first one missing names its id in the exception. */
    public static ZoneFilterBinding bind(View rootView) {
        int id;
        missingId: {
            id = com.prinevio.azkarga.R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.primaryText;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.scrollContainer;
            ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.llCheckBox;
            LinearLayout llCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (llCheckBox == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.confirmButton;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            return new ZoneFilterBinding((LinearLayout) rootView, contentLayout, primaryText, scrollContainer, llCheckBox, confirmButton, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
