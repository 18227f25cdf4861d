/*
 * Typed holder for the views of one charging socket row: bind finds each required child of a root
 * view by id and builds an instance, or throws when any child is missing. The instance keeps
 * direct final references, so callers reach the container layouts, text views and seven dividers
 * without repeated lookups. getRoot returns the same view that was passed to bind, cast to
 * ConstraintLayout.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so that generic code can get the row's root through getRoot.
 */
public final class ItemChargingSocketBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout socketInfoLayout;

    @NonNull
    public final ConstraintLayout rateLayout;

    @NonNull
    public final ConstraintLayout powerLayout;

    @NonNull
    public final ConstraintLayout physicalIdLayout;

    @NonNull
    public final TextView connectorTitle;

    @NonNull
    public final ConstraintLayout priceLayout;

    @NonNull
    public final TextView powerText;

    @NonNull
    public final TextView physicalIdText;

    @NonNull
    public final TextView rateText;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextView priceText;

    /**
     * The seven dividers are plain Views; bind checks only that they are present, not their type.
     */
    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final View dividerThree;

    @NonNull
    public final View dividerFour;

    @NonNull
    public final View dividerFive;

    @NonNull
    public final View dividerSix;

    @NonNull
    public final View dividerSeven;

    /**
     * Stores the references as given without checking them; bind is the path that verifies each
     * one is present.
     */
    public ItemChargingSocketBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ConstraintLayout socketInfoLayout,
                                      @NonNull ConstraintLayout rateLayout,
                                      @NonNull ConstraintLayout powerLayout,
                                      @NonNull ConstraintLayout physicalIdLayout,
                                      @NonNull TextView connectorTitle,
                                      @NonNull ConstraintLayout priceLayout,
                                      @NonNull TextView powerText,
                                      @NonNull TextView physicalIdText,
                                      @NonNull TextView rateText,
                                      @NonNull TextView discountText,
                                      @NonNull TextView priceText,
                                      @NonNull View dividerOne,
                                      @NonNull View dividerTwo,
                                      @NonNull View dividerThree,
                                      @NonNull View dividerFour,
                                      @NonNull View dividerFive,
                                      @NonNull View dividerSix,
                                      @NonNull View dividerSeven) {
        this.rootView = rootView;
        this.socketInfoLayout = socketInfoLayout;
        this.rateLayout = rateLayout;
        this.powerLayout = powerLayout;
        this.physicalIdLayout = physicalIdLayout;
        this.connectorTitle = connectorTitle;
        this.priceLayout = priceLayout;
        this.powerText = powerText;
        this.physicalIdText = physicalIdText;
        this.rateText = rateText;
        this.discountText = discountText;
        this.priceText = priceText;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.dividerFive = dividerFive;
        this.dividerSix = dividerSix;
        this.dividerSeven = dividerSeven;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks the ids up in a fixed order and stops at the first one that is absent. The id variable
     * always holds the id being searched, so after a failed lookup it still names the missing view
     * once control leaves the block.
     */
    @NonNull
    public static ItemChargingSocketBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each break jumps past the return to the error path below, which avoids a
        // nested if for every view.
        missingId: {
            id = R.id.socketInfoLayout;
            // findChildViewById searches the children of rootView and their descendants for the id
            // and returns null when nothing matches.
            ConstraintLayout socketInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (socketInfoLayout == null) {
                break missingId;
            }

            id = R.id.rateLayout;
            ConstraintLayout rateLayout = ViewBindings.findChildViewById(rootView, id);
            if (rateLayout == null) {
                break missingId;
            }

            id = R.id.powerLayout;
            ConstraintLayout powerLayout = ViewBindings.findChildViewById(rootView, id);
            if (powerLayout == null) {
                break missingId;
            }

            id = R.id.physicalIdLayout;
            ConstraintLayout physicalIdLayout = ViewBindings.findChildViewById(rootView, id);
            if (physicalIdLayout == null) {
                break missingId;
            }

            id = R.id.connectorTitle;
            TextView connectorTitle = ViewBindings.findChildViewById(rootView, id);
            if (connectorTitle == null) {
                break missingId;
            }

            id = R.id.priceLayout;
            ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
            if (priceLayout == null) {
                break missingId;
            }

            id = R.id.powerText;
            TextView powerText = ViewBindings.findChildViewById(rootView, id);
            if (powerText == null) {
                break missingId;
            }

            id = R.id.physicalIdText;
            TextView physicalIdText = ViewBindings.findChildViewById(rootView, id);
            if (physicalIdText == null) {
                break missingId;
            }

            id = R.id.rateText;
            TextView rateText = ViewBindings.findChildViewById(rootView, id);
            if (rateText == null) {
                break missingId;
            }

            id = R.id.discountText;
            TextView discountText = ViewBindings.findChildViewById(rootView, id);
            if (discountText == null) {
                break missingId;
            }

            id = R.id.priceText;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.dividerOne;
            View dividerOne = ViewBindings.findChildViewById(rootView, id);
            if (dividerOne == null) {
                break missingId;
            }

            id = R.id.dividerTwo;
            View dividerTwo = ViewBindings.findChildViewById(rootView, id);
            if (dividerTwo == null) {
                break missingId;
            }

            id = R.id.dividerThree;
            View dividerThree = ViewBindings.findChildViewById(rootView, id);
            if (dividerThree == null) {
                break missingId;
            }

            id = R.id.dividerFour;
            View dividerFour = ViewBindings.findChildViewById(rootView, id);
            if (dividerFour == null) {
                break missingId;
            }

            id = R.id.dividerFive;
            View dividerFive = ViewBindings.findChildViewById(rootView, id);
            if (dividerFive == null) {
                break missingId;
            }

            id = R.id.dividerSix;
            View dividerSix = ViewBindings.findChildViewById(rootView, id);
            if (dividerSix == null) {
                break missingId;
            }

            id = R.id.dividerSeven;
            View dividerSeven = ViewBindings.findChildViewById(rootView, id);
            if (dividerSeven == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeed; the arguments must stay in the
            // constructor's parameter order.
            return new ItemChargingSocketBinding((ConstraintLayout) rootView, socketInfoLayout,
                    rateLayout, powerLayout, physicalIdLayout, connectorTitle, priceLayout,
                    powerText, physicalIdText, rateText, discountText, priceText, dividerOne,
                    dividerTwo, dividerThree, dividerFour, dividerFive, dividerSix, dividerSeven);
        }
        // getResourceName turns the failing numeric id into its package:type/entry name so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException, so a layout that lacks any of these
        // ids fails here at bind time rather than later, when a field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
