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
 * View binding for the explorer_badge_bottom_sheet layout: the sheet that tells about a community on the explorer badge map.
 */
public final class ExplorerBadgeBottomSheetBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView tvMunicipality;

    public final TextView tvCommunity;

    public final TextView tvAddress;

    public final TextView tvMessage;

    public final TextView tvGrantedDate;

    public final TextView tvDate;

    public final ImageView ivCommunity;

    public ExplorerBadgeBottomSheetBinding(LinearLayout rootView, TextView tvMunicipality, TextView tvCommunity, TextView tvAddress, TextView tvMessage, TextView tvGrantedDate, TextView tvDate, ImageView ivCommunity) {
        this.rootView = rootView;
        this.tvMunicipality = tvMunicipality;
        this.tvCommunity = tvCommunity;
        this.tvAddress = tvAddress;
        this.tvMessage = tvMessage;
        this.tvGrantedDate = tvGrantedDate;
        this.tvDate = tvDate;
        this.ivCommunity = ivCommunity;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ExplorerBadgeBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ExplorerBadgeBottomSheetBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(com.prinevio.azkarga.R.layout.explorer_badge_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each required child in turn; the first one missing names its id in the exception. */
    public static ExplorerBadgeBottomSheetBinding bind(View rootView) {
        int id;
        missingId: {
            id = com.prinevio.azkarga.R.id.tvMunicipality;
            TextView tvMunicipality = ViewBindings.findChildViewById(rootView, id);
            if (tvMunicipality == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.tvCommunity;
            TextView tvCommunity = ViewBindings.findChildViewById(rootView, id);
            if (tvCommunity == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.tvAddress;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.tvGrantedDate;
            TextView tvGrantedDate = ViewBindings.findChildViewById(rootView, id);
            if (tvGrantedDate == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.ivCommunity;
            ImageView ivCommunity = ViewBindings.findChildViewById(rootView, id);
            if (ivCommunity == null) {
                break missingId;
            }
            return new ExplorerBadgeBottomSheetBinding((LinearLayout) rootView, tvMunicipality, tvCommunity, tvAddress, tvMessage, tvGrantedDate, tvDate, ivCommunity);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
