package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.prinevio.azkarga.R;
import com.prinevio.compose.components.textfieldcompose.textfieldsuggesionscomposable.TextFieldWithSuggestionsComposeBridgeView;
import com.prinevio.dependencies.customviews.azkarga.bubble.BubbleView;
import com.prinevio.dependencies.customviews.azkarga.customcheckbox.CustomCheckboxView;
import unnamed.SummaryItemBinding;

/**
 * Views of the sign-up's second step (sign_up_second_step): name, address, consents and the legal summary rows.
 */
public final class SignUpSecondStepBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayout snackbarAnchor;
    @NonNull
    public final TextView liteModeHeader;
    @NonNull
    public final TextView liteModeDescription;
    @NonNull
    public final BubbleView infoBubble;
    @NonNull
    public final LinearLayout fullModeSection;
    @NonNull
    public final TextFieldWithSuggestionsComposeBridgeView firstNameInput;
    @NonNull
    public final TextFieldWithSuggestionsComposeBridgeView surnameInput;
    @NonNull
    public final TextFieldWithSuggestionsComposeBridgeView secondSurnameInput;
    @NonNull
    public final TextFieldWithSuggestionsComposeBridgeView postalCodeInput;
    @NonNull
    public final TextFieldWithSuggestionsComposeBridgeView municipalityInput;
    @NonNull
    public final TextFieldWithSuggestionsComposeBridgeView streetInput;
    @NonNull
    public final TextFieldWithSuggestionsComposeBridgeView estateInput;
    @NonNull
    public final TextFieldWithSuggestionsComposeBridgeView floorInput;
    @NonNull
    public final LinearLayout fullModeFooter;
    @NonNull
    public final CustomCheckboxView termsCheckbox;
    @NonNull
    public final CustomCheckboxView privacyCheckbox;
    @NonNull
    public final SummaryItemBinding responsibleItem;
    @NonNull
    public final SummaryItemBinding purposeItem;
    @NonNull
    public final SummaryItemBinding rightsItem;

    public SignUpSecondStepBinding(FrameLayout rootView, NestedScrollView scrollView, LinearLayout snackbarAnchor, TextView liteModeHeader, TextView liteModeDescription, BubbleView infoBubble, LinearLayout fullModeSection, TextFieldWithSuggestionsComposeBridgeView firstNameInput, TextFieldWithSuggestionsComposeBridgeView surnameInput, TextFieldWithSuggestionsComposeBridgeView secondSurnameInput, TextFieldWithSuggestionsComposeBridgeView postalCodeInput, TextFieldWithSuggestionsComposeBridgeView municipalityInput, TextFieldWithSuggestionsComposeBridgeView streetInput, TextFieldWithSuggestionsComposeBridgeView estateInput, TextFieldWithSuggestionsComposeBridgeView floorInput, LinearLayout fullModeFooter, CustomCheckboxView termsCheckbox, CustomCheckboxView privacyCheckbox, SummaryItemBinding responsibleItem, SummaryItemBinding purposeItem, SummaryItemBinding rightsItem) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.snackbarAnchor = snackbarAnchor;
        this.liteModeHeader = liteModeHeader;
        this.liteModeDescription = liteModeDescription;
        this.infoBubble = infoBubble;
        this.fullModeSection = fullModeSection;
        this.firstNameInput = firstNameInput;
        this.surnameInput = surnameInput;
        this.secondSurnameInput = secondSurnameInput;
        this.postalCodeInput = postalCodeInput;
        this.municipalityInput = municipalityInput;
        this.streetInput = streetInput;
        this.estateInput = estateInput;
        this.floorInput = floorInput;
        this.fullModeFooter = fullModeFooter;
        this.termsCheckbox = termsCheckbox;
        this.privacyCheckbox = privacyCheckbox;
        this.responsibleItem = responsibleItem;
        this.purposeItem = purposeItem;
        this.rightsItem = rightsItem;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    public static SignUpSecondStepBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SignUpSecondStepBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sign_up_second_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Every view is required: the first one missing is named in the exception. */
    public static SignUpSecondStepBinding bind(View rootView) {
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.signup_scroll_view);
        if (scrollView == null) throw missing(rootView, R.id.signup_scroll_view);
        LinearLayout snackbarAnchor = ViewBindings.findChildViewById(rootView, R.id.signup_snackbar_anchor);
        if (snackbarAnchor == null) throw missing(rootView, R.id.signup_snackbar_anchor);
        TextView liteModeHeader = ViewBindings.findChildViewById(rootView, R.id.signup_lite_mode_header);
        if (liteModeHeader == null) throw missing(rootView, R.id.signup_lite_mode_header);
        TextView liteModeDescription = ViewBindings.findChildViewById(rootView, R.id.signup_lite_mode_description);
        if (liteModeDescription == null) throw missing(rootView, R.id.signup_lite_mode_description);
        BubbleView infoBubble = ViewBindings.findChildViewById(rootView, R.id.signup_info_bubble);
        if (infoBubble == null) throw missing(rootView, R.id.signup_info_bubble);
        LinearLayout fullModeSection = ViewBindings.findChildViewById(rootView, R.id.signup_full_mode_section);
        if (fullModeSection == null) throw missing(rootView, R.id.signup_full_mode_section);
        TextFieldWithSuggestionsComposeBridgeView firstNameInput = ViewBindings.findChildViewById(rootView, R.id.signup_first_name_input);
        if (firstNameInput == null) throw missing(rootView, R.id.signup_first_name_input);
        TextFieldWithSuggestionsComposeBridgeView surnameInput = ViewBindings.findChildViewById(rootView, R.id.signup_surname_input);
        if (surnameInput == null) throw missing(rootView, R.id.signup_surname_input);
        TextFieldWithSuggestionsComposeBridgeView secondSurnameInput = ViewBindings.findChildViewById(rootView, R.id.signup_second_surname_input);
        if (secondSurnameInput == null) throw missing(rootView, R.id.signup_second_surname_input);
        TextFieldWithSuggestionsComposeBridgeView postalCodeInput = ViewBindings.findChildViewById(rootView, R.id.signup_postal_code_input);
        if (postalCodeInput == null) throw missing(rootView, R.id.signup_postal_code_input);
        TextFieldWithSuggestionsComposeBridgeView municipalityInput = ViewBindings.findChildViewById(rootView, R.id.signup_municipality_input);
        if (municipalityInput == null) throw missing(rootView, R.id.signup_municipality_input);
        TextFieldWithSuggestionsComposeBridgeView streetInput = ViewBindings.findChildViewById(rootView, R.id.signup_street_input);
        if (streetInput == null) throw missing(rootView, R.id.signup_street_input);
        TextFieldWithSuggestionsComposeBridgeView estateInput = ViewBindings.findChildViewById(rootView, R.id.signup_estate_input);
        if (estateInput == null) throw missing(rootView, R.id.signup_estate_input);
        TextFieldWithSuggestionsComposeBridgeView floorInput = ViewBindings.findChildViewById(rootView, R.id.signup_floor_input);
        if (floorInput == null) throw missing(rootView, R.id.signup_floor_input);
        LinearLayout fullModeFooter = ViewBindings.findChildViewById(rootView, R.id.signup_full_mode_footer);
        if (fullModeFooter == null) throw missing(rootView, R.id.signup_full_mode_footer);
        CustomCheckboxView termsCheckbox = ViewBindings.findChildViewById(rootView, R.id.signup_terms_checkbox);
        if (termsCheckbox == null) throw missing(rootView, R.id.signup_terms_checkbox);
        CustomCheckboxView privacyCheckbox = ViewBindings.findChildViewById(rootView, R.id.signup_privacy_checkbox);
        if (privacyCheckbox == null) throw missing(rootView, R.id.signup_privacy_checkbox);
        View responsibleItemView = ViewBindings.findChildViewById(rootView, R.id.signup_responsible_item);
        if (responsibleItemView == null) throw missing(rootView, R.id.signup_responsible_item);
        SummaryItemBinding responsibleItem = SummaryItemBinding.bind(responsibleItemView);
        View purposeItemView = ViewBindings.findChildViewById(rootView, R.id.signup_purpose_item);
        if (purposeItemView == null) throw missing(rootView, R.id.signup_purpose_item);
        SummaryItemBinding purposeItem = SummaryItemBinding.bind(purposeItemView);
        View rightsItemView = ViewBindings.findChildViewById(rootView, R.id.signup_rights_item);
        if (rightsItemView == null) throw missing(rootView, R.id.signup_rights_item);
        SummaryItemBinding rightsItem = SummaryItemBinding.bind(rightsItemView);
        return new SignUpSecondStepBinding((FrameLayout) rootView, scrollView, snackbarAnchor, liteModeHeader, liteModeDescription, infoBubble, fullModeSection, firstNameInput, surnameInput, secondSurnameInput, postalCodeInput, municipalityInput, streetInput, estateInput, floorInput, fullModeFooter, termsCheckbox, privacyCheckbox, responsibleItem, purposeItem, rightsItem);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
