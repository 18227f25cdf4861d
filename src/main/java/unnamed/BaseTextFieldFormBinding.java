package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.prinevio.azkarga.R;
import com.prinevio.compose.components.textfieldcompose.textfielddropdown.TextFieldDropdownComposeBridgeView;
import com.prinevio.compose.components.textfieldcompose.textfieldsuggesionscomposable.TextFieldWithSuggestionsComposeBridgeView;
import com.prinevio.dependencies.customviews.azkarga.customcheckbox.CustomCheckboxView;
import unnamed.LegalSectionBinding;

/**
 * Views of the sign-up's first step (sign_up_first_step): user code, document, country, consents and the legal sections.
 */
public final class BaseTextFieldFormBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final View focusAnchor;
    @NonNull
    public final TextFieldWithSuggestionsComposeBridgeView userCodeInput;
    @NonNull
    public final TextFieldDropdownComposeBridgeView documentTypeInput;
    @NonNull
    public final TextFieldWithSuggestionsComposeBridgeView identityInput;
    @NonNull
    public final FrameLayout countryContainer;
    @NonNull
    public final TextFieldDropdownComposeBridgeView countryInput;
    @NonNull
    public final CustomCheckboxView generalCondCheckbox;
    @NonNull
    public final CustomCheckboxView over18Checkbox;
    @NonNull
    public final CustomCheckboxView allowToPrinevioCheckbox;
    @NonNull
    public final CustomCheckboxView allowToPrinevioUtilCheckbox;
    @NonNull
    public final LegalSectionBinding responsibleSection;
    @NonNull
    public final LegalSectionBinding purposeSection;
    @NonNull
    public final LegalSectionBinding rightsSection;

    public BaseTextFieldFormBinding(FrameLayout rootView, NestedScrollView scrollView, View focusAnchor, TextFieldWithSuggestionsComposeBridgeView userCodeInput, TextFieldDropdownComposeBridgeView documentTypeInput, TextFieldWithSuggestionsComposeBridgeView identityInput, FrameLayout countryContainer, TextFieldDropdownComposeBridgeView countryInput, CustomCheckboxView generalCondCheckbox, CustomCheckboxView over18Checkbox, CustomCheckboxView allowToPrinevioCheckbox, CustomCheckboxView allowToPrinevioUtilCheckbox, LegalSectionBinding responsibleSection, LegalSectionBinding purposeSection, LegalSectionBinding rightsSection) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.focusAnchor = focusAnchor;
        this.userCodeInput = userCodeInput;
        this.documentTypeInput = documentTypeInput;
        this.identityInput = identityInput;
        this.countryContainer = countryContainer;
        this.countryInput = countryInput;
        this.generalCondCheckbox = generalCondCheckbox;
        this.over18Checkbox = over18Checkbox;
        this.allowToPrinevioCheckbox = allowToPrinevioCheckbox;
        this.allowToPrinevioUtilCheckbox = allowToPrinevioUtilCheckbox;
        this.responsibleSection = responsibleSection;
        this.purposeSection = purposeSection;
        this.rightsSection = rightsSection;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    public static BaseTextFieldFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BaseTextFieldFormBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sign_up_first_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Every view is required: the first one missing is named in the exception. */
    public static BaseTextFieldFormBinding bind(View rootView) {
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.signup_scroll_view);
        if (scrollView == null) throw missing(rootView, R.id.signup_scroll_view);
        View focusAnchor = ViewBindings.findChildViewById(rootView, R.id.signup_focus_anchor);
        if (focusAnchor == null) throw missing(rootView, R.id.signup_focus_anchor);
        TextFieldWithSuggestionsComposeBridgeView userCodeInput = ViewBindings.findChildViewById(rootView, R.id.signup_user_code_input);
        if (userCodeInput == null) throw missing(rootView, R.id.signup_user_code_input);
        TextFieldDropdownComposeBridgeView documentTypeInput = ViewBindings.findChildViewById(rootView, R.id.signup_document_type_input);
        if (documentTypeInput == null) throw missing(rootView, R.id.signup_document_type_input);
        TextFieldWithSuggestionsComposeBridgeView identityInput = ViewBindings.findChildViewById(rootView, R.id.signup_identity_input);
        if (identityInput == null) throw missing(rootView, R.id.signup_identity_input);
        FrameLayout countryContainer = ViewBindings.findChildViewById(rootView, R.id.signup_country_container);
        if (countryContainer == null) throw missing(rootView, R.id.signup_country_container);
        TextFieldDropdownComposeBridgeView countryInput = ViewBindings.findChildViewById(rootView, R.id.signup_country_input);
        if (countryInput == null) throw missing(rootView, R.id.signup_country_input);
        CustomCheckboxView generalCondCheckbox = ViewBindings.findChildViewById(rootView, R.id.signup_general_cond_checkbox);
        if (generalCondCheckbox == null) throw missing(rootView, R.id.signup_general_cond_checkbox);
        CustomCheckboxView over18Checkbox = ViewBindings.findChildViewById(rootView, R.id.signup_over18_checkbox);
        if (over18Checkbox == null) throw missing(rootView, R.id.signup_over18_checkbox);
        CustomCheckboxView allowToPrinevioCheckbox = ViewBindings.findChildViewById(rootView, R.id.signup_allow_to_prinevio_checkbox);
        if (allowToPrinevioCheckbox == null) throw missing(rootView, R.id.signup_allow_to_prinevio_checkbox);
        CustomCheckboxView allowToPrinevioUtilCheckbox = ViewBindings.findChildViewById(rootView, R.id.signup_allow_to_prinevio_util_checkbox);
        if (allowToPrinevioUtilCheckbox == null) throw missing(rootView, R.id.signup_allow_to_prinevio_util_checkbox);
        View responsibleSectionView = ViewBindings.findChildViewById(rootView, R.id.signup_responsible_section);
        if (responsibleSectionView == null) throw missing(rootView, R.id.signup_responsible_section);
        LegalSectionBinding responsibleSection = LegalSectionBinding.bind(responsibleSectionView);
        View purposeSectionView = ViewBindings.findChildViewById(rootView, R.id.signup_purpose_section);
        if (purposeSectionView == null) throw missing(rootView, R.id.signup_purpose_section);
        LegalSectionBinding purposeSection = LegalSectionBinding.bind(purposeSectionView);
        View rightsSectionView = ViewBindings.findChildViewById(rootView, R.id.signup_rights_section);
        if (rightsSectionView == null) throw missing(rootView, R.id.signup_rights_section);
        LegalSectionBinding rightsSection = LegalSectionBinding.bind(rightsSectionView);
        return new BaseTextFieldFormBinding((FrameLayout) rootView, scrollView, focusAnchor, userCodeInput, documentTypeInput, identityInput, countryContainer, countryInput, generalCondCheckbox, over18Checkbox, allowToPrinevioCheckbox, allowToPrinevioUtilCheckbox, responsibleSection, purposeSection, rightsSection);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
