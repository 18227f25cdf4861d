package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinevio.compose.components.cellmaincompose.CellMainBridgeComposeView;

/**
 * View binding for the activity_more_mobility_detailed_discount layout: one discount of the mobility marketplace, its conditions and how it works.
 */
public final class ActivityMoreMobilityDetailedDiscountBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView backButton;

    public final ImageView imageView;

    public final TextView titleText;

    public final TextView shortDescriptionText;

    public final TextView validUntilText;

    public final TextView descriptionText;

    public final LinearLayout pdfLink;

    public final CellMainBridgeComposeView pdfCell;

    public final TextView underlinedText;

    public final TextView howItWorksTitle;

    public final RecyclerView howItWorksRecycler;

    public final Button showDetailsButton;

    public ActivityMoreMobilityDetailedDiscountBinding(LinearLayout rootView, ImageView backButton, ImageView imageView, TextView titleText, TextView shortDescriptionText, TextView validUntilText, TextView descriptionText, LinearLayout pdfLink, CellMainBridgeComposeView pdfCell, TextView underlinedText, TextView howItWorksTitle, RecyclerView howItWorksRecycler, Button showDetailsButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.imageView = imageView;
        this.titleText = titleText;
        this.shortDescriptionText = shortDescriptionText;
        this.validUntilText = validUntilText;
        this.descriptionText = descriptionText;
        this.pdfLink = pdfLink;
        this.pdfCell = pdfCell;
        this.underlinedText = underlinedText;
        this.howItWorksTitle = howItWorksTitle;
        this.howItWorksRecycler = howItWorksRecycler;
        this.showDetailsButton = showDetailsButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMoreMobilityDetailedDiscountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMoreMobilityDetailedDiscountBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(com.prinevio.azkarga.R.layout.activity_more_mobility_detailed_discount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each required child in turn; the first one missing names its id in the exception. */
    public static ActivityMoreMobilityDetailedDiscountBinding bind(View rootView) {
        int id;
        missingId: {
            id = com.prinevio.azkarga.R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.shortDescriptionText;
            TextView shortDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (shortDescriptionText == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.validUntilText;
            TextView validUntilText = ViewBindings.findChildViewById(rootView, id);
            if (validUntilText == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.descriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.pdfLink;
            LinearLayout pdfLink = ViewBindings.findChildViewById(rootView, id);
            if (pdfLink == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.pdfCell;
            CellMainBridgeComposeView pdfCell = ViewBindings.findChildViewById(rootView, id);
            if (pdfCell == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.underlinedText;
            TextView underlinedText = ViewBindings.findChildViewById(rootView, id);
            if (underlinedText == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.howItWorksTitle;
            TextView howItWorksTitle = ViewBindings.findChildViewById(rootView, id);
            if (howItWorksTitle == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.howItWorksRecycler;
            RecyclerView howItWorksRecycler = ViewBindings.findChildViewById(rootView, id);
            if (howItWorksRecycler == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.showDetailsButton;
            Button showDetailsButton = ViewBindings.findChildViewById(rootView, id);
            if (showDetailsButton == null) {
                break missingId;
            }
            return new ActivityMoreMobilityDetailedDiscountBinding((LinearLayout) rootView, backButton, imageView, titleText, shortDescriptionText, validUntilText, descriptionText, pdfLink, pdfCell, underlinedText, howItWorksTitle, howItWorksRecycler, showDetailsButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
