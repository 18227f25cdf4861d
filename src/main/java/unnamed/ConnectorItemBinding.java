package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the item_connector_stage layout: one charging stop of a planned route (ConnectorItemView).
 */
public final class ConnectorItemBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView statusText;
    public final TextView secondSubtitle;
    public final TextView secondTitle;
    public final TextView firstDetail;
    public final ImageView secondIcon;
    public final TextView actionText;
    public final TextView footerText;
    public final TextView thirdDetail;

    public ConnectorItemBinding(LinearLayout rootView, TextView statusText, TextView secondSubtitle, TextView secondTitle, TextView firstDetail, ImageView secondIcon, TextView actionText, TextView footerText, TextView thirdDetail) {
        this.rootView = rootView;
        this.statusText = statusText;
        this.secondSubtitle = secondSubtitle;
        this.secondTitle = secondTitle;
        this.firstDetail = firstDetail;
        this.secondIcon = secondIcon;
        this.actionText = actionText;
        this.footerText = footerText;
        this.thirdDetail = thirdDetail;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ConnectorItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(com.prinevio.azkarga.R.layout.item_connector_stage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each required child in turn; the first one missing names its id in the exception. */
    public static ConnectorItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = com.prinevio.azkarga.R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.secondSubtitle;
            TextView secondSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (secondSubtitle == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.secondTitle;
            TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
            if (secondTitle == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.firstDetail;
            TextView firstDetail = ViewBindings.findChildViewById(rootView, id);
            if (firstDetail == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.secondIcon;
            ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.actionText;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.thirdDetail;
            TextView thirdDetail = ViewBindings.findChildViewById(rootView, id);
            if (thirdDetail == null) {
                break missingId;
            }
            return new ConnectorItemBinding((LinearLayout) rootView, statusText, secondSubtitle, secondTitle, firstDetail, secondIcon, actionText, footerText, thirdDetail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
