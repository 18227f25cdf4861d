/*
 * Holds direct references to the 25 views of the amount_input layout so callers reach them without
 * their own id lookups. A caller gets an instance from inflate, which builds the layout, or from
 * bind, which takes an already inflated root. Both paths end in bind, the only caller of the
 * private constructor. bind resolves every view by id and rejects the whole layout if any is
 * missing, so each public field is non-null once an instance exists.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinevio.azkarga.presentation.customviews.keyboardedittext.KeyboardEditText;

/**
 * View binding for amount_input: the start-charging amount step (amount and energy selectors,
 * discount label, occupancy details).
 */
public final class AmountInputBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot. It is typed ScrollView because bind casts the
     * root to that class, which throws ClassCastException if the layout's root is anything else.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Each public field below is final and set once from bind's lookups. It refers to the view
     * found at bind time and is never re-resolved if the hierarchy later changes.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView discountLabel;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final LinearLayout amountDescriptionLayout;

    @NonNull
    public final TextView amountValueText;

    @NonNull
    public final LinearLayout amountSelectorLayout;

    @NonNull
    public final TextView amountPriceLabel;

    @NonNull
    public final TextView amountEnergyLabel;

    /**
     * amountSeekBar and amountEditText are separate fields, and the binding does not link them, so
     * keeping the slider and the typed amount in step is up to the code that uses this binding.
     */
    @NonNull
    public final SeekBar amountSeekBar;

    @NonNull
    public final KeyboardEditText amountEditText;

    @NonNull
    public final LinearLayout energySelectorLayout;

    @NonNull
    public final TextView energyValueText;

    @NonNull
    public final TextView energyValueLabel;

    @NonNull
    public final TextView energyUnitLabel;

    @NonNull
    public final SeekBar energySeekBar;

    @NonNull
    public final LinearLayout occupancyLayout;

    @NonNull
    public final TextView occupancyTitle;

    @NonNull
    public final TextView occupancyText;

    @NonNull
    public final LinearLayout detailsToggleLayout;

    @NonNull
    public final TextView detailsToggleText;

    @NonNull
    public final ImageView detailsArrow;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final TextView conditionsText;

    private AmountInputBinding(@NonNull ScrollView rootView, @NonNull LinearLayout contentLayout, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView discountLabel, @NonNull TextView descriptionText, @NonNull LinearLayout amountDescriptionLayout, @NonNull TextView amountValueText, @NonNull LinearLayout amountSelectorLayout, @NonNull TextView amountPriceLabel, @NonNull TextView amountEnergyLabel, @NonNull SeekBar amountSeekBar, @NonNull KeyboardEditText amountEditText, @NonNull LinearLayout energySelectorLayout, @NonNull TextView energyValueText, @NonNull TextView energyValueLabel, @NonNull TextView energyUnitLabel, @NonNull SeekBar energySeekBar, @NonNull LinearLayout occupancyLayout, @NonNull TextView occupancyTitle, @NonNull TextView occupancyText, @NonNull LinearLayout detailsToggleLayout, @NonNull TextView detailsToggleText, @NonNull ImageView detailsArrow, @NonNull LinearLayout detailsLayout, @NonNull TextView conditionsText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.discountLabel = discountLabel;
        this.descriptionText = descriptionText;
        this.amountDescriptionLayout = amountDescriptionLayout;
        this.amountValueText = amountValueText;
        this.amountSelectorLayout = amountSelectorLayout;
        this.amountPriceLabel = amountPriceLabel;
        this.amountEnergyLabel = amountEnergyLabel;
        this.amountSeekBar = amountSeekBar;
        this.amountEditText = amountEditText;
        this.energySelectorLayout = energySelectorLayout;
        this.energyValueText = energyValueText;
        this.energyValueLabel = energyValueLabel;
        this.energyUnitLabel = energyUnitLabel;
        this.energySeekBar = energySeekBar;
        this.occupancyLayout = occupancyLayout;
        this.occupancyTitle = occupancyTitle;
        this.occupancyText = occupancyText;
        this.detailsToggleLayout = detailsToggleLayout;
        this.detailsToggleText = detailsToggleText;
        this.detailsArrow = detailsArrow;
        this.detailsLayout = detailsLayout;
        this.conditionsText = conditionsText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the ScrollView that bind cast from the root, which is the view inflate produced.
        return rootView;
    }

    @NonNull
    public static AmountInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false even when attaching. With true, inflate would return
        // parent instead of the layout's root, and bind would then search and cast the wrong view.
        // Passing parent still lets the root's layout_ attributes produce LayoutParams.
        View root = inflater.inflate(R.layout.amount_input, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; with null, this call throws
            // NullPointerException before any binding exists.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AmountInputBinding bind(@NonNull View rootView) {
        // Each lookup searches only rootView's descendants and returns null when no view has the
        // id. A view of another class fails at this assignment with ClassCastException, not at the
        // null check below.
        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.amount_input_content_layout);
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.amount_input_title_text);
        TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.amount_input_subtitle_text);
        TextView discountLabel = ViewBindings.findChildViewById(rootView, R.id.amount_input_discount_label);
        TextView descriptionText = ViewBindings.findChildViewById(rootView, R.id.amount_input_description_text);
        LinearLayout amountDescriptionLayout = ViewBindings.findChildViewById(rootView, R.id.amount_input_amount_description_layout);
        TextView amountValueText = ViewBindings.findChildViewById(rootView, R.id.amount_input_amount_value_text);
        LinearLayout amountSelectorLayout = ViewBindings.findChildViewById(rootView, R.id.amount_input_amount_selector_layout);
        TextView amountPriceLabel = ViewBindings.findChildViewById(rootView, R.id.amount_input_amount_price_label);
        TextView amountEnergyLabel = ViewBindings.findChildViewById(rootView, R.id.amount_input_amount_energy_label);
        SeekBar amountSeekBar = ViewBindings.findChildViewById(rootView, R.id.amount_input_amount_seek_bar);
        KeyboardEditText amountEditText = ViewBindings.findChildViewById(rootView, R.id.amount_input_amount_edit_text);
        LinearLayout energySelectorLayout = ViewBindings.findChildViewById(rootView, R.id.amount_input_energy_selector_layout);
        TextView energyValueText = ViewBindings.findChildViewById(rootView, R.id.amount_input_energy_value_text);
        TextView energyValueLabel = ViewBindings.findChildViewById(rootView, R.id.amount_input_energy_value_label);
        TextView energyUnitLabel = ViewBindings.findChildViewById(rootView, R.id.amount_input_energy_unit_label);
        SeekBar energySeekBar = ViewBindings.findChildViewById(rootView, R.id.amount_input_energy_seek_bar);
        LinearLayout occupancyLayout = ViewBindings.findChildViewById(rootView, R.id.amount_input_occupancy_layout);
        TextView occupancyTitle = ViewBindings.findChildViewById(rootView, R.id.amount_input_occupancy_title);
        TextView occupancyText = ViewBindings.findChildViewById(rootView, R.id.amount_input_occupancy_text);
        LinearLayout detailsToggleLayout = ViewBindings.findChildViewById(rootView, R.id.amount_input_details_toggle_layout);
        TextView detailsToggleText = ViewBindings.findChildViewById(rootView, R.id.amount_input_details_toggle_text);
        ImageView detailsArrow = ViewBindings.findChildViewById(rootView, R.id.amount_input_details_arrow);
        LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, R.id.amount_input_details_layout);
        TextView conditionsText = ViewBindings.findChildViewById(rootView, R.id.amount_input_conditions_text);
        // All 25 lookups run before any check. A single null rejects the whole layout, and no
        // partial binding is returned.
        if (contentLayout == null || titleText == null || subtitleText == null || discountLabel == null || descriptionText == null || amountDescriptionLayout == null || amountValueText == null || amountSelectorLayout == null || amountPriceLabel == null || amountEnergyLabel == null || amountSeekBar == null || amountEditText == null || energySelectorLayout == null || energyValueText == null || energyValueLabel == null || energyUnitLabel == null || energySeekBar == null || occupancyLayout == null || occupancyTitle == null || occupancyText == null || detailsToggleLayout == null || detailsToggleText == null || detailsArrow == null || detailsLayout == null || conditionsText == null) {
            // The message names the layout but not the missing view. To find it, check each id
            // above against the layout.
            throw new NullPointerException("Missing a required view of amount_input");
        }
        // The root is cast only after the child checks, so a layout with missing children reports
        // this NullPointerException even if its root is also of the wrong class.
        return new AmountInputBinding((ScrollView) rootView, contentLayout, titleText, subtitleText, discountLabel, descriptionText, amountDescriptionLayout, amountValueText, amountSelectorLayout, amountPriceLabel, amountEnergyLabel, amountSeekBar, amountEditText, energySelectorLayout, energyValueText, energyValueLabel, energyUnitLabel, energySeekBar, occupancyLayout, occupancyTitle, occupancyText, detailsToggleLayout, detailsToggleText, detailsArrow, detailsLayout, conditionsText);
    }
}
