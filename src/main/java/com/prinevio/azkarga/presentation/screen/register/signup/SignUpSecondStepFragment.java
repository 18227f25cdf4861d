/*
 * Runs the second sign-up step: a form with name, surnames, postal code and a chain of address
 * inputs, plus legal checkboxes and data-protection summaries. Each address input builds a request
 * for RegisterViewModel, and the result comes back to an on...Loaded handler that becomes the
 * suggestion list of the next input: a postal code gives municipalities, a street gives streets, a
 * picked street gives estate options, and a picked estate gives floor options. Changing an earlier
 * input empties every input after it. Static fields carry the mode and the filled-field flags
 * across instances. onCreateView must call observeViewModel before resetForm, because the legal
 * links read viewModel. In full mode, submission goes through DeltaUserRegisterViewModel and its
 * completion result closes the activity; otherwise RegisterViewModel results open the login or
 * check-email dialogs.
 */
package com.prinevio.azkarga.presentation.screen.register.signup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.data.model.user.LocateArvatoAddressRequest;
import com.prinevio.azkarga.data.model.user.LocateArvatoAddressResponse;
import com.prinevio.azkarga.data.model.user.RegisterUserResponse;
import com.prinevio.dependencies.clases.BaseFragment;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.model.CheckboxesRegister;
import com.prinevio.azkarga.presentation.model.SpandableView;
import com.prinevio.azkarga.presentation.screen.editprofile.AboutMeFragment;
import com.prinevio.azkarga.presentation.utils.htmlviewer.HtmlViewerActivity;
import com.prinevio.dependencies.customviews.azkarga.bubble.BubbleView;
import com.prinevio.dependencies.customviews.azkarga.customcheckbox.CustomCheckboxView;
import com.prinevio.dependencies.customviews.azkarga.popup.ModalDialogModel;
import com.prinevio.dependencies.customviews.azkarga.popup.ModalDialogFragment;

import java.lang.invoke.MethodHandles;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import unnamed.AnalyticsTracker;
import unnamed.AutocompleteSource;
import unnamed.CacheDataStore;
import androidx.core.content.ContextCompat;
import unnamed.KeyboardActionListener;
import unnamed.KeyboardUtils;
import androidx.annotation.Nullable;
import unnamed.RegisterViewModel;
import unnamed.DeltaUserRegisterViewModel;
import unnamed.SignUpSecondStepBinding;
import unnamed.SnackBarMessage;
import unnamed.SnackbarHelper;
import unnamed.SummaryItemBinding;
import kotlin.Unit;
import unnamed.ScreenViewModelFactory;

public class SignUpSecondStepFragment extends BaseFragment implements AutocompleteSource {

    /**
     * Holds the simple name of this class, taken from the lookup class of the static initializer.
     */
    public static final String className = MethodHandles.lookup().lookupClass().getSimpleName();

    /**
     * Set whenever the estate text changes; cleared when the text equals a listed estate or when
     * the estate input loses focus.
     */
    public boolean isEstateSelectionPending = false;
    /**
     * While set, onFloorsLoaded collects floor options. Losing floor focus with it set clears the
     * step validity through updateStepValidity(null).
     */
    public boolean isFloorSelectionPending = false;

    public SignUpSecondStepBinding binding;

    /**
     * Taken in onCreateView; read by the link span colors and by hideKeyboard.
     */
    public Context context;

    /**
     * Set only in onViewCreated, after onCreateView has wired the observers. Until then
     * updateSubmitState cannot enable the next button, and hideKeyboard depends on it.
     */
    public Activity activity;

    /**
     * Obtained from the activity's ViewModelProvider in observeViewModel, so every fragment of the
     * same activity that asks for RegisterViewModel shares this instance.
     */
    public RegisterViewModel viewModel;

    /**
     * Created only in full mode by setupRegistrationViewModel and null otherwise. Every use of it
     * below sits on a full-mode path.
     */
    public DeltaUserRegisterViewModel checkboxViewModel;

    @Inject
    public ScreenViewModelFactory viewModelFactory;

    @Inject
    public AccountManager accountManager;

    /**
     * Options shown in the street input. Each one is the code, a space and the description, sorted
     * case-insensitively. A null street response sets it to null.
     */
    public List<String> streetOptions = new ArrayList<>();

    /**
     * The whole picked option text, code included. The estate and floor requests send it as their
     * street string.
     */
    public String selectedStreet = null;

    /**
     * True from the start of a street search until a listed street is picked or the street input
     * loses focus. A blur while it is still set clears the street validity.
     */
    public final AtomicBoolean isStreetSearching = new AtomicBoolean(false);

    /**
     * Street responses kept in server order, so positions here do not line up with the sorted
     * streetOptions.
     */
    public List<LocateArvatoAddressResponse> streetResults;
    /**
     * Index-aligned with the municipality names in the municipality input, because
     * onPostalCodesLoaded sorts both the same way.
     */
    public List<LocateArvatoAddressResponse> postalCodeResults;
    /**
     * Holds the options shown in the estate input, which onEstatesLoaded fills. Null means no
     * estate list is known yet.
     */
    public List<String> municipalitySuggestions;
    /**
     * Holds the options shown in the floor input, which onFloorsLoaded sets. Any estate edit
     * resets it to null so that requestEstateLookup sends again.
     */
    public List<String> estateSuggestions;

    /**
     * Parallel to descriptionCodes. Entry i of both comes from the same floor response, so
     * validateAndSubmit maps a picked floor text to its code by index.
     */
    public List<String> oriCupsCodes;

    public List<String> descriptionCodes;

    /**
     * Gates a two-pass floor load. While false, a floor result only flips it to true and resends
     * the lookup. Once true, results fill the floor list.
     */
    public boolean municipalityLoaded;

    /**
     * Static, so they outlive any single fragment instance. hasAnyFieldFilled reads them and
     * resetFlags clears them.
     */
    public static boolean hasFirstName = false;
    public static boolean hasSurname = false;
    public static boolean hasSecondSurname = false;
    public static boolean hasPostalCode = false;

    /**
     * Written by newInstance before construction, and again from the fragment arguments when a
     * view is created, so the latest of these decides the mode for all instances.
     */
    public static boolean showSuccessDialog = false;

    /**
     * Read through isFullRegistrationMode and by many branches below. It is written by newInstance
     * and again by onCreateView from the arguments.
     */
    public static boolean isFullRegistration = false;

    /**
     * The mode travels in static fields and is also kept in the fragment arguments, so a fragment
     * recreated by the system restores it.
     */
    public static SignUpSecondStepFragment newInstance(boolean fullMode, boolean show) {
        isFullRegistration = fullMode;
        showSuccessDialog = show;
        SignUpSecondStepFragment fragment = new SignUpSecondStepFragment();
        Bundle args = new Bundle();
        args.putBoolean("isFullRegistration", fullMode);
        args.putBoolean("showSuccessDialog", show);
        fragment.setArguments(args);
        return fragment;
    }

    //region Callback Methods

    public Unit onGoToLoginResult(boolean result) {
        // Confirm action of the go-to-login dialog. A true value closes the activity without
        // opening an email app.
        return finishWithEmailIntent(result);
    }

    public Unit onSuccessDialogConfirmed(SignUpActivity signUpActivity) {
        // Clears the shared address loading flag before the activity is finished, so no spinner
        // state is left in the view model.
        checkboxViewModel.getAddressLoading().setValue(false);
        signUpActivity.finish();
        return Unit.INSTANCE;
    }

    //endregion Callback Methods

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater,
                                       @Nullable ViewGroup container,
                                       @Nullable Bundle savedInstanceState) {
        // The one-argument inflate does not attach the view to container; the fragment manager
        // adds the returned root.
        binding = SignUpSecondStepBinding.inflate(getLayoutInflater());
        context = getContext();
        // Arguments override the statics, which restores the mode after the system recreates the
        // fragment. A missing key keeps the current static value.
        if (getArguments() != null) {
            isFullRegistration = getArguments().getBoolean("isFullRegistration", isFullRegistration);
            showSuccessDialog = getArguments().getBoolean("showSuccessDialog", showSuccessDialog);
        }
        // Injection has to precede observeViewModel and setupRegistrationViewModel, which build
        // view models with viewModelFactory.
        AzkargaApplication.getInstance().getAppComponent().inject(this);

        // The input observers only touch viewModel inside their callbacks, so they can be wired
        // before observeViewModel creates it. resetForm runs after it because populateAppInfo
        // passes viewModel into the link views.
        observePostalInput();
        observeStreetInput();
        observeEstateInput();
        observeFloorInput();
        observeTextInputs();
        observeViewModel();
        setupRegistrationViewModel();
        setupPostalFocus();
        resetForm();
        setupKeyboardNavigation();
        // Starts with no floor pick pending, so a floor result that arrives early collects no
        // options.
        isFloorSelectionPending = false;

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stored here and not in onCreateView, so updateSubmitState and hideKeyboard rely on this
        // step having run.
        activity = getActivity();

    }

    //region ViewModel Observers

    public void observeCheckboxes() {
        // updateCheckboxError acts only on a false value. True or null leaves the checkbox as it
        // is.
        viewModel.getConditionsAccepted().observe(getViewLifecycleOwner(), this::updateTermsError);
        viewModel.getAge18Accepted().observe(getViewLifecycleOwner(), this::updatePrivacyError);

        // A tap clears a shown error and recomputes the next button.
        binding.termsCheckbox.setOnClickListener(this::onTermsClicked);
        binding.privacyCheckbox.setOnClickListener(this::onPrivacyClicked);
    }


    /**
     * Sends the verify event with the cached new account's customer id and collective name as user
     * properties. Each stays null when the cached account, or the part it comes from, is missing.
     */
    public void logVerificationEvent() {
        Bundle bundle = new Bundle();
        bundle.putString("form_name", "registro");
        bundle.putString("method", "email");

        String deltaCustomerId = null;
        if (accountManager.getCachedNewAccount() != null && accountManager.getCachedNewAccount().getCustomerData() != null) {
            deltaCustomerId = accountManager.getCachedNewAccount().getCustomerData().getDeltaCustomerId();
        }

        String consumptionPointId = null;
        if (accountManager.getCachedNewAccount() != null && accountManager.getCachedNewAccount().getMyPrinevioCollective()!= null) {
            consumptionPointId = accountManager.getCachedNewAccount().getMyPrinevioCollective().getName();
        }

        AnalyticsTracker.logEvent("verify", bundle, AnalyticsTracker.buildUserProperties(deltaCustomerId, consumptionPointId));
    }

    public void updateTermsError(Boolean error) {
        updateCheckboxError(error, binding.termsCheckbox);
    }

    public void updatePrivacyError(Boolean error) {
        updateCheckboxError(error, binding.privacyCheckbox);
    }

    /**
     * Only full mode uses the activity-scoped DeltaUserRegisterViewModel. Its registration result
     * drives handleSignUpResult.
     */
    public void setupRegistrationViewModel() {
        if (isFullRegistration) {
            // Inicializamos la ViewModel para el formulario de registro completo
            checkboxViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeltaUserRegisterViewModel.class);
            // Para el flujo full, observamos el resultado del registro
            checkboxViewModel.getRegistrationCompleted().observe(getViewLifecycleOwner(), this::handleSignUpResult);
        }
    }

    /**
     * Runs for every registration result, and first flags AboutMe to refresh its user data and
     * reload. Outside SignUpActivity it stops there. On success it either shows a confirmation
     * dialog or finishes the activity at once, depending on showSuccessDialog. A false or null
     * result shows nothing here.
     */
    private void handleSignUpResult(Boolean success) {
        // Marcamos AboutMe para refrescar los datos del usuario tras el alta
        AboutMeFragment.setUserDataRefreshPending(true);
        AboutMeFragment.setReloadScreenPending(true);

        FragmentActivity activity = getActivity();
        if (!(activity instanceof SignUpActivity)) return;

        SignUpActivity signUpActivity = (SignUpActivity) activity;

        if (Boolean.TRUE.equals(success)) {
            // The static value in effect at this moment decides, which is the latest one written
            // by newInstance or onCreateView.
            if (showSuccessDialog) {
                String title = getString(R.string.member_create_account_success_header);
                String body = getString(R.string.member_success_dialog_desc);
                String confirmText = getString(R.string.common_accept);

                ModalDialogModel dialogModel = new ModalDialogModel(
                        title,
                        body,
                        confirmText,
                        null,
                        () -> onSuccessDialogConfirmed(signUpActivity),
                        null,
                        SignUpSecondStepFragment::getUnitResult,
                        null,
                        ModalDialogFragment.ButtonLayoutType.VERTICAL
                );

                ModalDialogFragment dialogFragment = new ModalDialogFragment(dialogModel);
                // Shown on the activity's fragment manager, so the dialog does not depend on this
                // fragment's own manager.
                dialogFragment.show(requireActivity().getSupportFragmentManager(), "SignUpSuccessRegisterDialogDialog");

            } else {
                signUpActivity.finish();


            }
        }
    }

    /**
     * A no-op callback for dialog slots that need a Kotlin function returning Unit.
     */
    public static Unit getUnitResult() {
        return Unit.INSTANCE;
    }

    /**
     * Puts the form into its starting state. Full mode hides the lite header, lite description and
     * info bubble, and shows the full section and footer. Lite mode binds the info bubble instead;
     * its action submits a basic registration.
     */
    private void resetForm() {
        if (isFullRegistration) {
            binding.liteModeHeader.setVisibility(View.GONE);
            binding.liteModeDescription.setVisibility(View.GONE);

            binding.infoBubble.setVisibility(View.GONE);
            binding.fullModeSection.setVisibility(View.VISIBLE);
            binding.fullModeFooter.setVisibility(View.VISIBLE);
        } else {
            // Mostrar bubble informativo
            showInfoBubble();
        }

        binding.firstNameInput.getModel().setEnabled(null);
        binding.surnameInput.getModel().setEnabled(null);
        binding.secondSurnameInput.getModel().setEditable(null);
        binding.secondSurnameInput.refresh();
        // The second surname input starts with the hint string as its user text.
        binding.secondSurnameInput.setUserText(getString(R.string.second_surname_hint));
        binding.postalCodeInput.getModel().setEnabled(null);

        // Until a postal lookup answers, the municipality list holds a single entry: the postal
        // code hint text.
        List<String> provinceSuggestions = new ArrayList<>();
        provinceSuggestions.add(getString(R.string.postal_code_hint));
        binding.municipalityInput.setSuggestionList(provinceSuggestions);
        binding.municipalityInput.refresh();

        // Street, estate and floor also get their states reset here, so errors or suggestions from
        // an earlier session do not show.
        binding.streetInput.getModel().setEnabled(null);
        binding.streetInput.setHelperText(getString(R.string.street_hint));
        binding.streetInput.refresh();
        binding.streetInput.resetState();

        binding.estateInput.getModel().setEnabled(null);
        binding.estateInput.resetState();

        binding.floorInput.getModel().setEnabled(null);
        binding.floorInput.resetState();

        // Legal texts and summary items are built last, once viewModel exists.
        setupLegalText();
        populateAppInfo();
    }

    /**
     * Puts an up arrow at the end of the subtitle when the item is expanded and a down arrow
     * otherwise.
     */
    private void setItemIcon(SummaryItemBinding item,
                             boolean expanded) {
        item.subtitleText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(
                        requireContext(),
                        expanded ?
                                R.drawable.ic_arrow_up :
                                R.drawable.ic_arrow_down),
                null);
    }

    /**
     * Fills the three data-protection summary items. The responsible company comes from the cache:
     * the Es value when the society id is 1, the Pt value for any other id.
     */
    private void populateAppInfo() {
        SummaryItemBinding itemResponsable = binding.responsibleItem;
        SummaryItemBinding itemFinalidad = binding.purposeItem;
        SummaryItemBinding itemDerechos = binding.rightsItem;

        List<SummaryItemBinding> items = new ArrayList<>();
        items.add(itemResponsable);
        items.add(itemFinalidad);
        items.add(itemDerechos);

        CacheDataStore cacheDataStore = CacheDataStore.getInstance( getActivity());


        String commercial;

        if (cacheDataStore.getSocietyId() == 1) {
            commercial = cacheDataStore.getEsResponsibleCompany();
        } else {
            commercial = cacheDataStore.getPtResponsibleCompany();
        }


        accountManager.getCacheData();

        String appResponsible = commercial;

        itemResponsable.subtitleText.setText(R.string.data_protection_responsible_title);
        itemResponsable.valueText.setText(appResponsible);

        itemFinalidad.subtitleText.setText(R.string.data_protection_purpose_title);
        itemFinalidad.valueText.setText(R.string.data_purpose_description);

        itemDerechos.subtitleText.setText(R.string.data_protection_rights_title);
        itemDerechos.valueText.setText(R.string.data_rights_description);
        // Only the last item's divider starts hidden; toggleItemExpanded shows it while that item
        // is open.
        itemDerechos.divider.setVisibility(View.GONE);

        setupExpandableItems(items);
        underlineItemLabels(items);
        // Each title links characters 0 to 7 of the in_detail text, so that text must have at
        // least seven characters or setSpan throws. What is stored is a key, not a URL; it is
        // resolved on tap.
        setupSpannableLink(new SpandableView(getResources().getString(R.string.in_detail), "appResponsible", itemResponsable.titleText, 0, 7, viewModel));
        setupSpannableLink(new SpandableView(getResources().getString(R.string.in_detail), "appPurpose", itemFinalidad.titleText, 0, 7, viewModel));
        setupSpannableLink(new SpandableView(getResources().getString(R.string.in_detail), "appRights", itemDerechos.titleText, 0, 7, viewModel));

    }

    /**
     * Makes one range of a text view clickable. A tap looks up the legal text for the stored key
     * through viewModel and opens it in HtmlViewerActivity under the htmlViewerUrl extra.
     */
    public void setupSpannableLink(SpandableView spandableView) {
        SpannableString spannableString = new SpannableString(spandableView.getResourceString());

        ClickableSpan spandable = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Resolved at tap time, so the result reflects viewModel's state then and not when
                // the link was built.
                String url = viewModel.getLegalTextByKey(spandableView.getUrl());
                Intent i = new Intent(getActivity(), HtmlViewerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("htmlViewerUrl", url);
                i.putExtras(bundle);
                startActivity(i);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                // Underline and color are applied each time the span is drawn, overriding the text
                // view's own paint for that range.
                ds.setColor(ContextCompat.getColor(context, R.color.pastel_blue));
            }
        };
        // Exclusive on both ends, so text inserted at the edges would not join the link.
        spannableString.setSpan(spandable, spandableView.getStartSpandable(), spandableView.getEndSpandable(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spandableView.getTextView().setText(spannableString);

        // LinkMovementMethod is what lets the span receive taps. The transparent highlight hides
        // the pressed background.
        spandableView.getTextView().setMovementMethod(LinkMovementMethod.getInstance());
        spandableView.getTextView().setHighlightColor(Color.TRANSPARENT);


    }

    /**
     * Sets up accordion behaviour. The last item of the list acts as the main layout, and its
     * divider follows its open state.
     */
    private void setupExpandableItems(List<SummaryItemBinding> itemsToToggle) {
        SummaryItemBinding mainLayout = itemsToToggle.get(itemsToToggle.size() - 1);


        for (SummaryItemBinding item : itemsToToggle) {
            item.subtitleText.setOnClickListener(v -> toggleItemExpanded(item, itemsToToggle, mainLayout, v));
        }


    }

    private void underlineItemLabels(List<SummaryItemBinding> items) {
        for (SummaryItemBinding item : items) {
            item.titleText.setPaintFlags(item.titleText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    private void resetItems(List<SummaryItemBinding> items) {
        for (SummaryItemBinding item : items) {
            setItemIcon(item, false);
            item.contentLayout.setVisibility(View.GONE);
        }
    }

    private void setItemVisibility(SummaryItemBinding item, int visibility) {
        item.divider.setVisibility(visibility);
    }

    /**
     * Opening an item first collapses all of them, so at most one item is open at a time. The
     * divider is shown only when the opened item is the main layout, and the main layout's divider
     * is hidden whenever any item is closed.
     */
    public void toggleItemExpanded(SummaryItemBinding item, List<SummaryItemBinding> items, SummaryItemBinding mainLayout, View parentLayout) {
        if (item.contentLayout.getVisibility() == View.GONE) {
            resetItems(items);
            setItemIcon(item, true);
            item.contentLayout.setVisibility(View.VISIBLE);
            if (item == mainLayout) {
                setItemVisibility(mainLayout, View.VISIBLE);
            }
        } else if (item.contentLayout.getVisibility() == View.VISIBLE) {
            resetItems(items);
            setItemIcon(item, false);
            item.contentLayout.setVisibility(View.GONE);
            setItemVisibility(mainLayout, View.GONE);
        }
    }

    /**
     * Writes the four legal strings, joined by single spaces, into the terms checkbox. Each match
     * of the legal-mention text then links to the conditions URL and each match of the about-pages
     * text to the privacy policy URL. The other two strings stay plain.
     */
    private void setupLegalText() {
        String condicionesServicio = getResources().getString(R.string.conditions_of_service);
        String legalMention = getResources().getString(R.string.legal_mention);
        String dataProtectionPolicy = getResources().getString(R.string.data_protection_policy);
        String aboutPages = getResources().getString(R.string.about_pages);

        String legalTexts = condicionesServicio + " " + legalMention + " " + dataProtectionPolicy + " " + aboutPages;

        binding.termsCheckbox.setText(legalTexts);
        // Needed for the clickable spans set below to react to taps.
        binding.termsCheckbox.setMovementMethod(LinkMovementMethod.getInstance());

        // Matching runs on the text the checkbox reports back, so match positions line up with
        // what is shown.
        String displayedText = binding.termsCheckbox.getText().toString();
        SpannableString spannableString = new SpannableString(binding.termsCheckbox.getText().toString());

        ClickableSpan spandable = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent i = new Intent(getActivity(), HtmlViewerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("htmlViewerUrl", viewModel.getConditionsUrl());
                i.putExtras(bundle);
                startActivity(i);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setFakeBoldText(true);
                ds.setColor(ContextCompat.getColor(context, R.color.pastel_blue));
            }
        };

        // The resource strings are compiled as regular expressions, so any regex metacharacters in
        // them change what matches.
        Pattern matcherLegal = Pattern.compile(legalMention);
        Matcher legalMatcher = null;
        try {
            legalMatcher = matcherLegal.matcher(displayedText);
        } catch (IllegalArgumentException e) {
        }
        // With no matcher, this link is skipped and the policy link is still processed.
        if (legalMatcher != null) {
            while (legalMatcher.find()) {
                spannableString.setSpan(spandable, legalMatcher.start(), legalMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        ClickableSpan spandablePolicy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                Intent i = new Intent(getActivity(), HtmlViewerActivity.class);

                Bundle bundle = new Bundle();
                bundle.putString("htmlViewerUrl", viewModel.getPrivacyPolicyUrl());
                i.putExtras(bundle);
                startActivity(i);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setFakeBoldText(true);
                ds.setColor(ContextCompat.getColor(context, R.color.pastel_blue));
            }
        };

        Pattern matcherPolicy = Pattern.compile(aboutPages);
        Matcher policyMatcher;
        try {
            policyMatcher = matcherPolicy.matcher(displayedText);
        } catch (IllegalArgumentException e) {
            // If the policy matcher cannot be built, the method returns before the spans are
            // applied, and the checkbox keeps its plain text.
            return;
        }
        while (policyMatcher.find()) {
            spannableString.setSpan(spandablePolicy, policyMatcher.start(),
                policyMatcher.end(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The spanned copy replaces the plain text only here, after both kinds of link are set.
        binding.termsCheckbox.setText(spannableString);
        binding.termsCheckbox.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Only an explicit false shows the error: the view is made visible and, for a custom checkbox,
     * the scroll view jumps to it and it enters error state. True or null changes nothing, so
     * clearing the error is left to the click handlers.
     */
    private void updateCheckboxError(Boolean isError, TextView targetTextView) {
        if (isError != null && isError.equals(false)) {
            targetTextView.setVisibility(View.VISIBLE);
            if (targetTextView instanceof CustomCheckboxView) {
                CustomCheckboxView checkbox = (CustomCheckboxView) targetTextView;

                binding.scrollView.scrollTo(0, checkbox.getTop());
                checkbox.setErrorState(true);
            }
        }
    }

    /**
     * Driven by first-step validity: false shows the estate error, while true or null hides it.
     */
    private void updateEstateErrorState(Boolean isValid) {
        if (Boolean.FALSE.equals(isValid)) {
            binding.estateInput.showError();
        } else {
            binding.estateInput.hideError();
        }
    }

    /**
     * Driven by second-step validity in the same way, but for the floor input.
     */
    private void updateFloorErrorState(Boolean isValid) {
        if (Boolean.FALSE.equals(isValid)) {
            binding.floorInput.showError();
        } else {
            binding.floorInput.hideError();
        }
    }

    /**
     * Builds the check-email dialog with the user's code formatted into the message. Both
     * callbacks open the email app and finish the activity.
     */
    public ModalDialogFragment createRetryDialog() {
        String userCode = viewModel.getUserDeltaData().getUserCode();

        String title = getString(R.string.member_check_email_header);
        String messageHtml = getString(R.string.member_create_account_error_desc, userCode);
        String retryText = getString(R.string.common_accept);

        ModalDialogModel dialogModel = new ModalDialogModel(
                title,
                messageHtml,
                retryText,
                null,
                () -> openEmailApp(),
                null,
                () -> openEmailApp(),
                R.drawable.ic_link_external,
                ModalDialogFragment.ButtonLayoutType.LINK
        );

        return new ModalDialogFragment(dialogModel);
    }

    /**
     * Logs the verify event and opens an email app only if one resolves for the main email intent.
     * It finishes the activity in either case.
     */
    public Unit openEmailApp() {
        logVerificationEvent();
        // NEW_TASK starts the email app in its own task, apart from this activity, which is
        // finished right after.
        Intent emailIntent = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_APP_EMAIL)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (emailIntent.resolveActivity(requireActivity().getPackageManager()) != null) {
            startActivity(emailIntent);
        }
        requireActivity().finish();
        return Unit.INSTANCE;
    }

    /**
     * The bubble's action runs reportFormErrors, which submits a basic registration.
     */
    public void showInfoBubble() {
        binding.infoBubble.bind(
                BubbleView.Variant.INFO,
                null,
                getString(R.string.signup_info_bubble_body),
                null,
                getString(R.string.signup_info_bubble_note),
                () -> reportFormErrors(),
                null
        );
    }

    /**
     * skipEmailApp is passed to finishWithEmailIntent when the dialog is confirmed. True closes
     * the activity without opening the email app.
     */
    public void showGoToLoginDialog(boolean skipEmailApp, String title, String description) {
        String confirmText = getString(R.string.common_accept);

        ModalDialogModel dialogModel = new ModalDialogModel(
                title,
                description,
                confirmText,
                null,
                () -> onGoToLoginResult(skipEmailApp),
                null,
                () -> getDismissResult(),
                null,
                ModalDialogFragment.ButtonLayoutType.VERTICAL
        );

        new ModalDialogFragment(dialogModel).show(requireActivity().getSupportFragmentManager(), "SignUpGoToLoginDialog");
    }

    public static Unit getDismissResult() {
        return Unit.INSTANCE;
    }

    /**
     * Closes the activity in every case. When skipEmailApp is false, it first opens an email app
     * if the device has one.
     */
    public Unit finishWithEmailIntent(boolean skipEmailApp) {
        if (!skipEmailApp) {
            Intent emailIntent = new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_APP_EMAIL)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (emailIntent.resolveActivity(requireActivity().getPackageManager()) != null) {
                startActivity(emailIntent);
            }
        }
        requireActivity().finish();
        return Unit.INSTANCE;
    }

    /**
     * Always shows the error, even for an empty helper text, unlike the postal, street and estate
     * helpers.
     */
    private void showFirstNameHelper(String helperText) {
        binding.firstNameInput.setHelperText(helperText);
        binding.firstNameInput.showError();
    }

    private void showSurnameHelper(String helperText) {
        binding.surnameInput.setHelperText(helperText);
        binding.surnameInput.showError();
    }

    /**
     * An empty message hides the error; any other text is shown as an error.
     */
    private void showPostalCodeHelper(String helperText) {
        if (helperText.isEmpty()) {
            binding.postalCodeInput.hideError();
        } else {
            binding.postalCodeInput.setHelperText(helperText);
            binding.postalCodeInput.showError();
        }
    }

    /**
     * Sets the helper text but always hides the error, so a municipality message appears as plain
     * help.
     */
    public void showMunicipalityHelper(String helperText) {
        binding.municipalityInput.setHelperText(helperText);
        binding.municipalityInput.hideError();
    }

    public void showStreetHelper(String helperText) {
        if (!helperText.isEmpty()) {
            binding.streetInput.setHelperText(helperText);
            binding.streetInput.showError();
        } else {
            binding.streetInput.hideError();
        }
    }

    public void showEstateHelper(String helperText) {
        if (!helperText.isEmpty()) {
            binding.estateInput.setHelperText(helperText);
            binding.estateInput.showError();
        } else {
            binding.estateInput.hideError();
        }
    }

    /**
     * The snackbar anchors to snackbarAnchor within the current activity.
     */
    public void showSnackBar(SnackBarMessage snackBarMessage) {
        SnackbarHelper.showSnackbarWithActivity(getActivity(), snackBarMessage, binding.snackbarAnchor);
    }

    /**
     * Runs for each register result and ignores null. Sign-up completion is logged only when
     * getDeltaCustomer is false and getRegisterEnabled is true. The check-email dialog is shown
     * either way.
     */
    private void showRegisterSuccess(RegisterUserResponse registerUserResponse) {
        if (registerUserResponse != null) {
            Bundle parameters = new Bundle();
            parameters.putString("detalle_impresion", "impression");

            if ((Boolean.FALSE.equals(viewModel.getDeltaCustomer())) &&
                    (viewModel.getRegisterEnabled())) {
                AnalyticsTracker.logSignUpCompleted();
            }

            createRetryDialog().show(requireActivity().getSupportFragmentManager(),
                    "SignUpSecondStepDialog");
        }
    }

    //endregion ViewModel Observers

    //region Observers

    private void observeViewModel() {
        // Must run before anything reads viewModel. onCreateView calls it after the input
        // observers, which only reach viewModel from their callbacks.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(RegisterViewModel.class);

        viewModel.getMunicipalityResults().observe(getViewLifecycleOwner(), this::onPostalCodesLoaded);
        viewModel.getStreetResults().observe(getViewLifecycleOwner(), this::onStreetsLoaded);
        // getPostalResults feeds the estate options and getNumberResults the floor options.
        viewModel.getPostalResults().observe(getViewLifecycleOwner(), this::onEstatesLoaded);
        viewModel.getNumberResults().observe(getViewLifecycleOwner(), this::onFloorsLoaded);
        viewModel.getRegisterResult().observe(getViewLifecycleOwner(), this::showRegisterSuccess);
        viewModel.getNameError().observe(getViewLifecycleOwner(), this::showFirstNameHelper);
        viewModel.getSurnameError().observe(getViewLifecycleOwner(), this::showSurnameHelper);
        viewModel.getPostalError().observe(getViewLifecycleOwner(), this::showPostalCodeHelper);
        viewModel.getMunicipalityError().observe(getViewLifecycleOwner(), this::showMunicipalityHelper);
        viewModel.getStreetError().observe(getViewLifecycleOwner(), this::showStreetHelper);
        viewModel.getNumberError().observe(getViewLifecycleOwner(), this::showEstateHelper);
        viewModel.getFirstStepValid().observe(getViewLifecycleOwner(), this::updateEstateErrorState);
        viewModel.getSecondStepValid().observe(getViewLifecycleOwner(), this::updateFloorErrorState);
        viewModel.getSnackBarMessage().observe(getViewLifecycleOwner(), this::showSnackBar);
        // Error results are routed by user status in onRegisterUser, which may pass them on as a
        // register result.
        viewModel.getRegisterErrorResult().observe(getViewLifecycleOwner(), this::onRegisterUser);

        observeCheckboxes();
    }

    /**
     * Reads getUserStatus2. A value of 2 shows the go-to-login dialog that opens the email app, 1
     * shows the same dialog without the email app, and 3 shows a non-cancelable status popup. Any
     * other value, null included, marks the customer as found and not Delta and posts the response
     * to registerResult, so showRegisterSuccess runs with it.
     */
    public void onRegisterUser(RegisterUserResponse registerUserResponse) {
        if(viewModel.getUserStatus2() != null && viewModel.getUserStatus2().equals(2)) {
            String title = getString(R.string.member_unexpected_error_header);
            String description = getString(R.string.member_create_account_error_already_logged_deltadmm);

            showGoToLoginDialog(false,title, description);

            Bundle parameters = new Bundle();
            parameters.putString("detalle_interaccion", "impression");
        } else if (viewModel.getUserStatus2() != null && viewModel.getUserStatus2().equals(1)) {
            String title = getString(R.string.member_unexpected_error_header);
            String description = getString(R.string.member_create_account_error_user_already_created);

            showGoToLoginDialog(true,title, description);

            Bundle parameters = new Bundle();
            parameters.putString("detalle_interaccion", "impression");
        } else if (viewModel.getUserStatus2() != null && viewModel.getUserStatus2().equals(3)) {
            DialogFragment popup = PopupCheckUserStatusRegisterFragment.newInstance();
            popup.setCancelable(false);
            popup.show(getParentFragmentManager(), PopupCheckUserStatusRegisterFragment.CLASS_NAME);
        } else {
            // postValue hands the values to the main thread later, so showRegisterSuccess runs
            // after this handler returns.
            viewModel.customerFound.postValue(Boolean.TRUE);
            viewModel.setDeltaCustomer(Boolean.FALSE);
            viewModel.registerResult.postValue(registerUserResponse);
        }
    }

    private void setupPostalFocus() {
        binding.postalCodeInput.setOnFocusChangeListener((v, hasFocus) -> validatePostalFocus(hasFocus));
    }

    /**
     * With focus, the error is hidden. On blur, empty or valid text hides it; otherwise the
     * invalid postal code message is shown. Example: on blur, 2800 fails the length check without
     * an error being set, so the second branch sets it.
     */
    private void validatePostalFocus(boolean hasFocus) {
        // Short-circuiting means isPostalCodeValid, with its error side effects, runs only when
        // the field lost focus and is not empty.
        if (!hasFocus && isPostalCodeEmpty() || !hasFocus && isPostalCodeValid(binding.postalCodeInput.getUserText()) || hasFocus) {
            binding.postalCodeInput.hideError();
        } else if (!hasFocus && !isPostalCodeValid(binding.postalCodeInput.getUserText())) {
            binding.postalCodeInput.setHelperText(getString(R.string.invalid_postal_code_error));
            binding.postalCodeInput.showError();
        } else {
            binding.postalCodeInput.hideError();
        }
    }

    /**
     * Accepts five digits whose first two are 01 to 52, and shows the error as a side effect.
     * Shorter text returns false silently; longer or non-matching text shows the invalid message.
     * Example: 28001 passes; 53001 and 00123 fail with the error; 2800 fails silently.
     */
    private boolean isPostalCodeValid(String code) {
        String postalCodeRegex = "^(0[1-9]|[1-4][0-9]|5[0-2])[0-9]{3}$";
        Pattern postalCodePattern = Pattern.compile(postalCodeRegex);
        // Starts from a hidden error, so each call reflects only the current text.
        binding.postalCodeInput.hideError();

        // Partial input, as while typing, is rejected without showing an error.
        if (code.length() < 5) {
            return false;
        }

        if (code.length() > 5) {
            binding.postalCodeInput.setHelperText(getString(R.string.invalid_postal_code_error) );
            binding.postalCodeInput.showError();

            return false;
        }
        if (postalCodePattern.matcher(code).matches()) {
            return true;
        } else {
            binding.postalCodeInput.setHelperText(getString(R.string.invalid_postal_code_error));
            binding.postalCodeInput.showError();
            return false;
        }
    }

    /**
     * Reads the current user text, not the text of the last change event.
     */
    private boolean isPostalCodeEmpty() {
        return binding.postalCodeInput.getUserText().isEmpty();
    }

    /**
     * The municipality focus observer is wired here, but its text observer is added later, in
     * onPostalCodesReady.
     */
    private void observePostalInput() {
        binding.postalCodeInput.getOnInputTextChanges().observe(getViewLifecycleOwner(), this::onPostalInputChanged);
        binding.municipalityInput.getIsFocused().observe(getViewLifecycleOwner(), this::onMunicipalityFocusChanged);
    }

    /**
     * Every postal edit empties the municipality and address fields and drops the cached street,
     * estate and floor options before checking the code. A valid code sends the municipality
     * lookup and hides the keyboard.
     */
    public void onPostalInputChanged(String text) {
        binding.postalCodeInput.setUserText(text);
        // Feeds hasAnyFieldFilled.
        hasPostalCode = !text.isEmpty();

        binding.postalCodeInput.hideError();
        boolean isValidFormat = isPostalCodeValid(text);
        streetResults = null;
        municipalitySuggestions = null;
        estateSuggestions = null;
        clearMunicipalityInput();
        clearAddressFields();
        isPostalCodeValid(text);
        if (isValidFormat) {
            onPostalCodeValid(text);
        }

        // Posted, so the soft input mode changes on a later pass of the UI loop, after this text
        // event has been handled.
        binding.getRoot().post(() -> {
            setSoftInputModeAdjust();
        });

        updateSubmitState();
    }

    /**
     * Checks the code again before sending; the lookup reads the code as it stands in the input.
     */
    private void onPostalCodeValid(String postalCode) {
        if (isPostalCodeValid(postalCode)) {
            requestPostalCodeLookup();
            hideKeyboard();
        }
    }

    /** Empties the street, estate and floor inputs that depend on the chosen municipality. */
    public void clearAddressFields() {
        binding.streetInput.setUserText("");
        binding.streetInput.resetState();
        binding.estateInput.setUserText("");
        binding.estateInput.resetState();
        binding.floorInput.setUserText("");
        binding.floorInput.resetState();
    }

    public void clearMunicipalityInput() {
        binding.municipalityInput.hideSuggestions();
        binding.municipalityInput.setUserText("");
        binding.municipalityInput.refresh();
    }

    /**
     * The request carries only the postal code. The answer arrives at onPostalCodesLoaded.
     */
    private void requestPostalCodeLookup() {
        LocateArvatoAddressRequest request = new LocateArvatoAddressRequest();
        request.setPostalCode(binding.postalCodeInput.getUserText());
        viewModel.searchMunicipalities(request);
    }

    /**
     * Turns the municipality responses into the names shown, and resets the input so that no
     * earlier choice survives into the new list.
     */
    private void onPostalCodesLoaded(List<LocateArvatoAddressResponse> municipalities) {
        // A null result leaves the previous list and choice in place.
        if (municipalities == null) return;

        List<String> municipalityNames = new ArrayList<>();
        // postalCodeResults is sorted like the names shown, case-insensitively, because the street
        // and estate lookups index it with the position in that list.
        postalCodeResults = new ArrayList<>(municipalities);
        postalCodeResults.sort((a, b) -> String.CASE_INSENSITIVE_ORDER.compare(a.getDescriptionCode(), b.getDescriptionCode()));
        for (LocateArvatoAddressResponse municipality : postalCodeResults) {
            municipalityNames.add(municipality.getDescriptionCode());
        }
        municipalityNames.sort(String.CASE_INSENSITIVE_ORDER);

        binding.municipalityInput.hideSuggestions();
        binding.municipalityInput.resetState();
        binding.municipalityInput.setUserText("");

        // The names are applied 50 ms later, on the UI thread, through onPostalCodesReady.
        binding.getRoot().postDelayed(() -> onPostalCodesReady(municipalityNames), 50);

    }

    /**
     * An empty list disables the municipality input and clears the address. A single entry fills
     * the input, disables it and moves to the street. More entries enable the input so the user
     * can choose. Each call also registers another observer on the municipality text.
     */
    public void onPostalCodesReady(List<String> municipalityNames) {
        binding.municipalityInput.setSuggestionList(municipalityNames);
        observeMunicipalityInput();

        if (municipalityNames.isEmpty()) {
            clearMunicipalitySelection();
        } else if (municipalityNames.size() == 1) {
            selectSingleMunicipality(municipalityNames.get(0));
        } else {
            showMunicipalityList();
        }

        binding.scrollView.smoothScrollTo(0, binding.municipalityInput.getTop());
    }

    public void clearMunicipalitySelection() {
        binding.municipalityInput.getModel().setEnabled(false);
        binding.municipalityInput.refresh();
        clearAddressFields();
    }

    public void selectSingleMunicipality(String municipalityName) {
        binding.municipalityInput.getModel().setEnabled(false);
        binding.municipalityInput.setUserText(municipalityName);
        // Index 0 names the single entry, which requestStreetSearch reads as the chosen
        // municipality.
        binding.municipalityInput.getModel().setSelectedIndex(0);
        binding.municipalityInput.refresh();

        clearAddressFields();
        binding.streetInput.hideError();
        binding.streetInput.requestFocus();
    }

    /**
     * Leaves the selection to the user by enabling and focusing the input.
     */
    public void showMunicipalityList() {
        binding.municipalityInput.getModel().setEnabled(true);
        binding.municipalityInput.resetState();
        binding.municipalityInput.requestFocus();
    }

    private void observeMunicipalityInput() {
        binding.municipalityInput.getOnInputTextChanges().observe(getViewLifecycleOwner(), this::onMunicipalityInputChanged);
    }

    /**
     * Any municipality change empties street, estate and floor. A non-empty choice then moves
     * focus and scroll to the street.
     */
    public void onMunicipalityInputChanged(String text) {
        binding.municipalityInput.setUserText(text);

        binding.streetInput.setUserText("");
        binding.estateInput.setUserText("");
        binding.floorInput.setUserText("");

        binding.streetInput.resetState();
        binding.estateInput.resetState();
        binding.floorInput.resetState();

        if (!text.isEmpty()) {
            binding.municipalityInput.setTextKeyboard();
            binding.streetInput.hideError();
            binding.streetInput.requestFocus();
            binding.scrollView.smoothScrollTo(0, binding.streetInput.getTop());
        }
        updateSubmitState();
    }

    /**
     * Only gaining focus scrolls; losing focus does nothing.
     */
    public void onMunicipalityFocusChanged(Boolean hasFocus) {
        if (Boolean.TRUE.equals(hasFocus)) {
            binding.scrollView.smoothScrollTo(0, binding.municipalityInput.getTop());
        }
    }

    private void observeStreetInput() {
        binding.streetInput.getOnInputTextChanges().observe(getViewLifecycleOwner(), this::onStreetInputChanged);
        binding.streetInput.getIsFocused().observe(getViewLifecycleOwner(), this::onStreetFocusChanged);
    }

    /**
     * Clears estate and floor, and searches once the text has at least three characters. The typed
     * text is also tried as a street pick, which succeeds only when it equals a listed option.
     * Example: Gr sends nothing and empties the list; Gra sends a search, but the check below
     * keeps the list hidden until results arrive.
     */
    public void onStreetInputChanged(String text) {
        binding.streetInput.setUserText(text);
        binding.estateInput.setUserText("");
        binding.floorInput.setUserText("");

        // Only clears an error when the text passes; a failing text keeps any error already shown.
        if (viewModel.validateStreetNoDigits(text)){
            binding.streetInput.hideError();
        }

        binding.estateInput.resetState();
        binding.floorInput.resetState();

        if (text.length() >= 3) {
            isStreetSearching.set(true);
            municipalitySuggestions = null;
            estateSuggestions = null;
            requestStreetSearch();
            selectStreet(text);

        } else {
            binding.streetInput.setSuggestionList(new ArrayList<>());
            streetResults = null;
            municipalitySuggestions = null;
            estateSuggestions = null;
            binding.streetInput.hideSuggestions();
        }

        // Hides suggestions at three characters or fewer, even after a search was sent;
        // onStreetsLoaded shows them once the results arrive.
        if (binding.streetInput.getUserText().length() <= 3) {
            binding.streetInput.hideSuggestions();
        }
        updateSubmitState();
    }

    /**
     * Only full mode acts, enabling the next button only when all nine checks pass: the seven
     * inputs non-empty and without error, and both checkboxes checked and without error. Outside
     * SignUpActivity, or before onViewCreated sets activity, nothing is enabled.
     */
    public void updateSubmitState() {
        if (isFullRegistration) {
            List<Boolean> fieldStates = new ArrayList<>();

            fieldStates.add(!binding.firstNameInput.getUserText().isEmpty() && !binding.firstNameInput.hasError());
            fieldStates.add(!binding.surnameInput.getUserText().isEmpty() && !binding.surnameInput.hasError());
            fieldStates.add(!binding.postalCodeInput.getUserText().isEmpty() && !binding.postalCodeInput.hasError());
            fieldStates.add(!binding.municipalityInput.getUserText().isEmpty() && !binding.municipalityInput.hasError());
            fieldStates.add(!binding.streetInput.getUserText().isEmpty() && !binding.streetInput.hasError());
            fieldStates.add(!binding.estateInput.getUserText().isEmpty() && !binding.estateInput.hasError());
            fieldStates.add(!binding.floorInput.getUserText().isEmpty() && !binding.floorInput.hasError());
    
            fieldStates.add(binding.termsCheckbox.getCheckState() && !binding.termsCheckbox.getErrorState());
            fieldStates.add(binding.privacyCheckbox.getCheckState() && !binding.privacyCheckbox.getErrorState());

            // Every entry comes from an expression on primitives, so none is null and isTrue can
            // unbox it.
            boolean allValid = fieldStates.stream().allMatch(SignUpSecondStepFragment::isTrue);

            if (activity instanceof SignUpActivity) {
                ((SignUpActivity) activity).setNextEnabled(allValid);
            }
        }
    }

    /**
     * Unboxes the value; a null argument would throw.
     */
    public static boolean isTrue(Boolean b) {
        return b;
    }

    /**
     * Sends the street search, request type 1, for the selected municipality. The index is the
     * model's selected index, or 0 when none is set; it is written back, lowered by one when only
     * one municipality came back, and clamped at 0. Example: one result and a stored index of 1
     * give index 0.
     */
    private void requestStreetSearch() {
        LocateArvatoAddressRequest request = new LocateArvatoAddressRequest();
        request.setPostalCode(binding.postalCodeInput.getUserText());

        List<String> series =
                binding.municipalityInput.getModel().getMappedSuggestions();

        // With no mapped municipality suggestions, no request is sent.
        if (series != null && !series.isEmpty()) {
            int municipalityIndex = binding.municipalityInput.getModel().getSelectedIndex() != null ? binding.municipalityInput.getModel().getSelectedIndex() : 0;
            binding.municipalityInput.getModel().setSelectedIndex(municipalityIndex);

            if (postalCodeResults.size() == 1 && municipalityIndex > 0) {
                municipalityIndex--;
            }
            if (municipalityIndex < 0) {
                municipalityIndex = 0;
            }
            // Reads postalCodeResults by the computed index, so the postal lookup must have
            // answered first.
            request.setMunicipalityCod(postalCodeResults.get(municipalityIndex).getDescriptionCode());
            request.setProvinceCod(postalCodeResults.get(municipalityIndex).getProvince());
            request.setStreetStr(binding.streetInput.getUserText());
            request.setRequest("1");

            if (binding.streetInput.getUserText().length() >= 3) {
                viewModel.searchStreets(request);
            } else {
                binding.streetInput.hideSuggestions();
            }
        }
    }

    /**
     * Sends only when the postal lookup returned at least one municipality; with none, no request
     * is made. indexOf gives -1 for text not in the list, and that is clamped to 0.
     */
    private void requestStreetLookup() {
        LocateArvatoAddressRequest request = new LocateArvatoAddressRequest();
        request.setPostalCode(binding.postalCodeInput.getUserText());
        List<String> municipalityNames = binding.municipalityInput.getModel().getMappedSuggestions();
        String selectedMunicipality = binding.municipalityInput.getUserText();
        // Sends request type 2 with selectedStreet, and the answer reaches onEstatesLoaded.
        // Example: with names A and B and user text B the index is 1; if only one result came
        // back, index 0 is used instead.
        int selectedIndex = municipalityNames != null ? municipalityNames.indexOf(selectedMunicipality) : 0;
        if (postalCodeResults != null && !postalCodeResults.isEmpty()) {
            if (selectedIndex > 0 && postalCodeResults.size() == 1) {
                selectedIndex--;
            } else if (selectedIndex < 0) {
                selectedIndex = 0;
            }

            request.setProvinceCod(postalCodeResults.get(selectedIndex).getProvince());
            request.setMunicipalityCod(postalCodeResults.get(selectedIndex).getDescriptionCode());
            request.setStreetStr(selectedStreet);
            request.setRequest("2");

            viewModel.searchPostalCodes(request);
        }
    }

    /**
     * Skips the request when estateSuggestions is already set. Like requestStreetLookup, it sends
     * only when there is at least one municipality.
     */
    private void requestEstateLookup() {
        // estateSuggestions is reset to null on each estate edit, so each new estate gets a fresh
        // floor lookup. onFloorsLoaded sets it once results are kept.
        if (estateSuggestions == null) {
            LocateArvatoAddressRequest request = new LocateArvatoAddressRequest();
            request.setPostalCode(binding.postalCodeInput.getUserText());
            List<String> municipalityNames = binding.municipalityInput.getModel().getMappedSuggestions();
            String selectedMunicipality = binding.municipalityInput.getUserText();
            int selectedIndex = municipalityNames != null ? municipalityNames.indexOf(selectedMunicipality) : 0;
            if (postalCodeResults != null && !postalCodeResults.isEmpty()) {
                if (selectedIndex > 0 && postalCodeResults.size() == 1) {
                    selectedIndex--;
                } else if (selectedIndex < 0) {
                    selectedIndex = 0;
                }

                request.setProvinceCod(postalCodeResults.get(selectedIndex).getProvince());
                request.setMunicipalityCod(postalCodeResults.get(selectedIndex).getDescriptionCode());
                request.setStreetStr(selectedStreet);
                request.setEstateCod(binding.estateInput.getUserText());
                // Request type 3 adds the estate text to the street fields. The answer reaches
                // onFloorsLoaded.
                request.setRequest("3");

                viewModel.searchNumbers(request);
                hideKeyboard();
            }
        }
    }

    /**
     * Builds the street options as code plus description, sorted case-insensitively, and passes
     * them to updateStreetValidity. An empty response passes null and leaves an empty list; a null
     * response passes null and sets the options to null.
     */
    private void onStreetsLoaded(List<LocateArvatoAddressResponse> streetAddresses) {
        if (streetAddresses != null) {
            if (!streetAddresses.isEmpty()) {
                streetOptions = new ArrayList<>();
                for (LocateArvatoAddressResponse address : streetAddresses) {
                    streetOptions.add(address.getCode() + " " + address.getDescriptionCode());
                }
                streetOptions.sort(String.CASE_INSENSITIVE_ORDER);
                streetResults = streetAddresses;

                // Solo mostramos sugerencias si el usuario ya ha escrito 3 o más caracteres
                if (binding.streetInput.getUserText().length() >= 3) {
                    binding.streetInput.setSuggestionList(streetOptions);
                    binding.streetInput.showSuggestions();
                } else {
                    // Si no se cumplen los 3 caracteres, ocultamos cualquier lista residual
                    binding.streetInput.setSuggestionList(new ArrayList<>());
                }

                // The validity gets the sorted options even when the list stays hidden for short
                // text.
                saveStreetSuggestions(streetOptions);

                // Focus and scroll move to the street input whenever a non-empty list arrives.
                binding.streetInput.requestFocus();
                binding.scrollView.smoothScrollTo(0, binding.streetInput.getTop());
            } else {
                // Respuesta vacía (no hay direcciones)
                binding.streetInput.setSuggestionList(new ArrayList<>());
                binding.streetInput.hideSuggestions();
                streetOptions = new ArrayList<>();
                saveStreetSuggestions(null);
            }
        } else {
            // Respuesta null
            binding.streetInput.setSuggestionList(new ArrayList<>());
            binding.streetInput.hideSuggestions();

            streetOptions = null;
            saveStreetSuggestions(null);
        }
    }

    private void observeEstateInput() {
        binding.estateInput.getOnInputTextChanges().observe(getViewLifecycleOwner(), this::onEstateInputChanged);
        binding.estateInput.getIsFocused().observe(getViewLifecycleOwner(), this::onEstateFocusChanged);
    }

    /**
     * Losing focus mid-search, before a listed street was picked, clears the street validity with
     * a null list.
     */
    public void onStreetFocusChanged(Boolean isFocused) {
        if (isFocused == null) return;

        if (!isFocused) {
            if (isStreetSearching.get()) {
                saveStreetSuggestions(null);
                isStreetSearching.set(false);
            }
        }
    }

    /**
     * Any estate edit clears the floor, drops the cached floor options and marks an estate pick as
     * pending. Text equal to a listed estate confirms the pick, moves to the floor and sends the
     * floor lookup. Text that does not match while a list exists still sets the first step valid.
     * With no list yet, the estate options lookup is sent instead.
     */
    public void onEstateInputChanged(String text) {
        binding.estateInput.setUserText(text);
        binding.floorInput.resetState();
        binding.floorInput.setUserText("");

        binding.estateInput.hideError();
        // Cleared again in the matching branch below, or when the estate input loses focus.
        isEstateSelectionPending = true;
        estateSuggestions = null;

        if (!text.isEmpty()) {
            binding.floorInput.hideError();
        }

        if (municipalitySuggestions != null && !municipalitySuggestions.isEmpty() && municipalitySuggestions.contains(text)) {
            isEstateSelectionPending = false;
            binding.estateInput.hideError();
            binding.floorInput.hideError();
            binding.floorInput.setUserText("");
            isFloorSelectionPending = true;
            viewModel.setFirstStepValid(true);
            hideKeyboard();
            binding.estateInput.clearFocus();
            binding.floorInput.requestFocus();
            binding.scrollView.smoothScrollTo(0, binding.floorInput.getTop());
            requestEstateLookup();
        } else if (municipalitySuggestions != null && !municipalitySuggestions.isEmpty()) {
            binding.estateInput.hideError();
            binding.floorInput.hideError();
            binding.floorInput.setUserText("");
            isFloorSelectionPending = true;
            viewModel.setFirstStepValid(true);
        } else {
            requestStreetLookup();
        }

        updateSubmitState();
    }

    /**
     * Hands the street options, or null to clear them, to the view model's street validity.
     */
    public void saveStreetSuggestions(List<String> suggestions) {
        viewModel.updateStreetValidity(suggestions);
    }

    /**
     * Acts only when the text equals a listed option, which happens when a suggestion is picked.
     * The index is the position of the text in streetOptions. A negative position becomes 0.
     */
    public void selectStreet(String text) {
        if (streetOptions != null && !streetOptions.isEmpty() && streetOptions.contains(text)) {
            isStreetSearching.set(false);

            binding.streetInput.hideError();
            binding.estateInput.hideError();
            binding.estateInput.setUserText("");
            binding.streetInput.hideSuggestions();

            int streetIndex = streetOptions.indexOf(text);
            if (streetIndex < 0) {
                streetIndex = 0;
            }
            // The stored street is the whole option text, code and description, which the estate
            // and floor requests send.
            selectedStreet = streetOptions.get(streetIndex);
            streetResults = null;
            requestStreetLookup();
        }
    }

    /**
     * Keeps responses whose description starts with the estate text, case-sensitively; an empty
     * text keeps them all. The case-insensitive string sort puts 10 before 2. A null or empty
     * response skips straight to the validity update with whatever options were kept before.
     */
    private void onEstatesLoaded(List<LocateArvatoAddressResponse> municipalities) {
        if (municipalities != null && !municipalities.isEmpty()) {
            List<String> municipalityNames = new ArrayList<>();
            for (int i = 0; i < municipalities.size(); i++) {
                String municipalityName = municipalities.get(i).getDescriptionCode();
                String text = binding.estateInput.getUserText();

                if (startsWithText(municipalityName, text)) {
                    municipalityNames.add(municipalityName);
                }
            }
            municipalityNames.sort(String.CASE_INSENSITIVE_ORDER);

            if (!municipalityNames.isEmpty()) {
                try {
                    // Only the first entry is checked. If it is not an integer, the method returns
                    // without changing the list or the validity; later non-numeric entries pass.
                    Integer.parseInt(municipalityNames.get(0));
                } catch (NumberFormatException e) {
                    return;
                }
            }

            // An empty filtered list is still stored, which leaves the estate input with no
            // options.
            municipalitySuggestions = municipalityNames;
            binding.estateInput.setSuggestionList(municipalityNames);
            binding.estateInput.requestFocus();
            binding.scrollView.smoothScrollTo(0, binding.estateInput.getTop());
            binding.estateInput.showSuggestions();
        }
        // Passes the estate options to updateAddressValidity; this may be null when no list has
        // ever been kept.
        saveEstateSuggestions(municipalitySuggestions);
    }

    public void saveEstateSuggestions(List<String> suggestions) {
        viewModel.updateAddressValidity(suggestions);
    }

    private boolean startsWithText(String fullString, String prefix) {
        return fullString.startsWith(prefix);
    }

    /**
     * Only drops the pending flag; nothing else happens on blur here.
     */
    public void onEstateFocusChanged(Boolean isFocused) {
        if (isFocused == null) return;

        if (!isFocused) {
            if (isEstateSelectionPending) {
                isEstateSelectionPending = false;
            }
        }
    }
    private void observeFloorInput() {
        binding.floorInput.getOnInputTextChanges().observe(getViewLifecycleOwner(), this::onFloorInputChanged);
        binding.floorInput.getIsFocused().observe(getViewLifecycleOwner(), this::onFloorFocusChanged);
    }

    /**
     * A blur while a floor pick is still pending clears the step validity through
     * updateStepValidity(null).
     */
    public void onFloorFocusChanged(Boolean isFocused) {
        if (isFocused == null) return;

        if (!isFocused) {
            if (isFloorSelectionPending) {
                saveMunicipalitySuggestions(null);
                isFloorSelectionPending = false;
            }
        }
    }

    /**
     * Non-empty floor text marks a floor pick as pending and the floor list as loaded. Empty text
     * does the same only when floor options exist, and then marks the list as not loaded, so the
     * next floor result triggers a fresh lookup. With options present, the second step is set
     * valid whether or not the text matches; an exact match also closes the list.
     */
    public void onFloorInputChanged(String text) {
        binding.floorInput.setUserText(text);

        if (!text.isEmpty()) {
            isFloorSelectionPending = true;
            municipalityLoaded = true;
        } else {
            if ((estateSuggestions != null && !estateSuggestions.isEmpty())) {
                isFloorSelectionPending = true;
                municipalityLoaded = false;
            }
        }

        if (estateSuggestions != null && !estateSuggestions.isEmpty() && estateSuggestions.contains(text)) {
            isFloorSelectionPending = false;

            binding.floorInput.clearFocus();
            binding.floorInput.hideSuggestions();
            viewModel.setSecondStepValid(true);
        } else if (estateSuggestions != null && !estateSuggestions.isEmpty()) {
            isFloorSelectionPending = false;
            viewModel.setSecondStepValid(true);
        }
        updateSubmitState();
    }

    /**
     * Keeps responses whose description contains the floor text, ignoring case, but only while a
     * floor pick is pending. Codes and descriptions are recorded side by side. While
     * municipalityLoaded is false, a result only sets it and resends the lookup, which goes out if
     * estateSuggestions is still null. The next result fills the floor list and, while a pick is
     * pending, the step validity.
     */
    private void onFloorsLoaded(List<LocateArvatoAddressResponse> municipalities) {
        if (municipalities == null || municipalities.isEmpty()) return;

        List<String> municipalityNames = new ArrayList<>();
        // Rebuilt on every result, so the code mapping always matches the latest response.
        oriCupsCodes = new ArrayList<>();
        descriptionCodes = new ArrayList<>();
        for (LocateArvatoAddressResponse municipality : municipalities) {
            String municipalityCode = municipality.getDescriptionCode();
            String text = binding.floorInput.getUserText();
            if (containsIgnoreCase(municipalityCode, text) && isFloorSelectionPending) {
                municipalityNames.add(municipality.getDescriptionCode());
                oriCupsCodes.add(municipality.getOriCupsEle20());
                descriptionCodes.add(municipality.getDescriptionCode());

            }
        }

        if (!municipalityLoaded) {
            municipalityLoaded = true;
            requestEstateLookup();
        } else {
            municipalityNames.sort(String.CASE_INSENSITIVE_ORDER);
            estateSuggestions = municipalityNames;

            binding.estateInput.hideSuggestions();
            binding.floorInput.setSuggestionList(municipalityNames);
            binding.floorInput.showSuggestions();
            binding.floorInput.requestFocus();
            binding.scrollView.smoothScrollTo(0, binding.floorInput.getTop());

            if (isFloorSelectionPending) {
                saveMunicipalitySuggestions(estateSuggestions);
            }
        }
    }

    public boolean containsIgnoreCase(String source, String query) {
        // Lower-cases both strings with the default locale before the substring test.
        return source.toLowerCase().contains(query.toLowerCase());
    }

    /**
     * Passes the floor options, or null to clear them, to updateStepValidity.
     */
    public void saveMunicipalitySuggestions(List<String> suggestions) {
        viewModel.updateStepValidity(suggestions);
    }

    /**
     * Chains the next actions through first name, surname, postal code, street, estate and floor,
     * scrolling to each in turn. Done on the floor clears its focus, moves focus to the full-mode
     * section in full mode, and hides the keyboard.
     */
    private void setupKeyboardNavigation() {
        binding.firstNameInput.setTextKeyboard();
        binding.firstNameInput.setKeyboardActionListener(new KeyboardActionListener() {
            @Override
            public void onNextAction() {
                binding.surnameInput.requestFocus();
                binding.scrollView.smoothScrollTo(0, binding.surnameInput.getTop());
            }
        });

        binding.surnameInput.setTextKeyboard();
        binding.surnameInput.setKeyboardActionListener(new KeyboardActionListener() {
            @Override
            public void onNextAction() {
                binding.postalCodeInput.requestFocus();
                binding.scrollView.smoothScrollTo(0, binding.postalCodeInput.getTop());
            }
        });

        // Postal code and estate get numeric keyboards; the other inputs get text keyboards.
        binding.postalCodeInput.setNumericKeyboard();
        binding.postalCodeInput.setKeyboardActionListener(new KeyboardActionListener() {
            @Override
            public void onNextAction() {
                binding.streetInput.requestFocus();
                binding.scrollView.smoothScrollTo(0, binding.streetInput.getTop());
            }
        });

        binding.streetInput.setTextKeyboard();
        binding.streetInput.setKeyboardActionListener(new KeyboardActionListener() {
            @Override
            public void onNextAction() {
                binding.estateInput.requestFocus();
                binding.scrollView.smoothScrollTo(0, binding.estateInput.getTop());
            }
        });

        binding.estateInput.setNumericKeyboard();
        binding.estateInput.setKeyboardActionListener(new KeyboardActionListener() {
            @Override
            public void onNextAction() {
                binding.floorInput.requestFocus();
                binding.scrollView.smoothScrollTo(0, binding.floorInput.getTop());
            }
        });

        binding.floorInput.setTextKeyboard();
        binding.floorInput.setKeyboardActionListener(new KeyboardActionListener() {
            @Override
            public void onDoneAction() {
                binding.floorInput.clearFocus();
                if (isFullRegistrationMode()) {
                    binding.fullModeSection.requestFocus();
                    binding.scrollView.smoothScrollTo(0, binding.fullModeSection.getTop());
                }
                KeyboardUtils.hideKeyboard(binding.floorInput);
            }
        });

        // These observers run alongside those added in observeTextInputs on the same name streams.
        binding.firstNameInput.getOnInputTextChanges().observe(getViewLifecycleOwner(), this::onNameChanged);
        binding.surnameInput.getOnInputTextChanges().observe(getViewLifecycleOwner(), this::onSurnameChanged);
        binding.secondSurnameInput.getOnInputTextChanges().observe(getViewLifecycleOwner(), this::onSecondSurnameChanged);

        binding.scrollView.setOnClickListener(this::onScrollClick);
    }

    /**
     * Static and reads the static mode, so it reflects the last write by newInstance or
     * onCreateView.
     */
    public static boolean isFullRegistrationMode() {
        return isFullRegistration;
    }

    public void onNameChanged(String text) {
        binding.firstNameInput.setUserText(text);
        hasFirstName = !text.isEmpty();
        updateSubmitState();
    }

    public void onSurnameChanged(String text) {
        binding.surnameInput.setUserText(text);
        hasSurname = !text.isEmpty();
        updateSubmitState();
    }

    /**
     * The second surname only feeds hasAnyFieldFilled and is not part of updateSubmitState.
     */
    public void onSecondSurnameChanged(String text) {
        binding.secondSurnameInput.setUserText(text);
        hasSecondSurname = !text.isEmpty();
    }

    /**
     * Tapping the scroll area moves focus off the inputs.
     */
    public void onScrollClick(View view) {
        binding.scrollView.requestFocus();
    }

    public void observeTextInputs() {
        binding.firstNameInput.getOnInputTextChanges().observe(getViewLifecycleOwner(), this::checkFirstNameError);
        binding.surnameInput.getOnInputTextChanges().observe(getViewLifecycleOwner(), this::checkSurnameError);
    }

    /**
     * Only hides the error when the name passes; it does not show one.
     */
    public void checkFirstNameError(String text) {
        if (viewModel.validateNameNoDigits(text)) {
            binding.firstNameInput.hideError();
        }
    }

    public void checkSurnameError(String text) {
        if (viewModel.validateSurnameNoDigits(text)) {
            binding.surnameInput.hideError();
        }
    }

    /**
     * Sets loading, clears errors, then submits. Basic sends registerUser type 1 with empty
     * personal and address fields and returns an empty list without validating. Other types
     * validate the fields and return their errors. With no errors, full mode registers through
     * checkboxViewModel when consent is valid and the new account has customer data, and lite mode
     * registers through viewModel with type 2.
     */
    @Override
    public List<String> validateAndSubmit(String formType) {
        viewModel.setLoading(true);

        binding.firstNameInput.hideError();
        binding.surnameInput.hideError();
        binding.postalCodeInput.hideError();
        binding.municipalityInput.resetState();
        binding.streetInput.hideError();

        List<String> errorList = new ArrayList<>();
        String email = "";
        String password = "";
        String countyCode = "";
        if (formType.equals("Basic")) {
            viewModel.registerUser("1", formType, email, password, countyCode, "0", "", "", "", "", "");

        } else {
            String cupsCode = null;
            // The floor text is looked up in descriptionCodes, and the code at the same index in
            // oriCupsCodes is sent. A floor that is not in the latest list sends null.
            if (descriptionCodes != null && descriptionCodes.contains(binding.floorInput.getUserText())){
                cupsCode = oriCupsCodes.get(descriptionCodes.indexOf(binding.floorInput.getUserText()));
            }
            errorList = viewModel.validateAddressFields(binding.firstNameInput.getUserText(),
                    binding.surnameInput.getUserText(), binding.postalCodeInput.getUserText(), binding.municipalityInput.getUserText(),
                    binding.streetInput.getUserText(), binding.estateInput.getUserText());
            if(isFullRegistration){
                if (errorList.isEmpty()) {
                    boolean termsAccepted = binding.termsCheckbox.isChecked();
                    boolean privacyAccepted = binding.privacyCheckbox.isChecked();
                    // Full mode reads isChecked and goes on only if updateConsentValidity returns
                    // true.
                    if (viewModel.updateConsentValidity(termsAccepted, privacyAccepted)) {
                        // Terms and privacy come from the checkboxes; the other four consent flags
                        // are always true.
                        CheckboxesRegister checkboxesRegister = new CheckboxesRegister(
                                termsAccepted,
                                privacyAccepted,
                                true,
                                true,
                                true,
                                true
                        );

                        // Inicializamos CustomerData con los datos disponibles
                        if (accountManager.getNewAccount().getValue() != null && accountManager.getNewAccount().getValue().getCustomerData() != null) {
                            // Customer data is set before registerUser, and the identification
                            // number comes from the account manager's new account.
                            checkboxViewModel.setCustomerData(
                                    binding.firstNameInput.getUserText(),
                                    binding.surnameInput.getUserText(),
                                    null,
                                    accountManager.getNewAccount().getValue().getCustomerData().getIdentificationNumber(),
                                    null,
                                    checkboxesRegister
                            );
                            checkboxViewModel.registerUser(null,
                                    binding.postalCodeInput.getUserText(),
                                    binding.municipalityInput.getUserText(),
                                    binding.streetInput.getUserText(),
                                    binding.estateInput.getUserText(),
                                    binding.floorInput.getUserText(),
                                    cupsCode,
                                    accountManager);
                        }

                    }
                }
            } else {
                // Lite mode reports consent with getCheckState and registers without waiting on
                // that result.
                viewModel.updateConsentValidity(binding.termsCheckbox.getCheckState(), binding.privacyCheckbox.getCheckState());
                if (errorList.isEmpty()) {
                    viewModel.registerUser("2", formType, binding.firstNameInput.getUserText(),
                            binding.surnameInput.getUserText(),
                            null, binding.postalCodeInput.getUserText(), binding.municipalityInput.getUserText(),
                            binding.streetInput.getUserText(), binding.estateInput.getUserText(), binding.floorInput.getUserText(),
                            cupsCode);
                }
            }
        }
        return errorList;
    }

    /**
     * Run from the info bubble. It enables registration, submits the basic form, and logs one
     * error_form event per returned message, with the field type from mapValidationError.
     */
    public Unit reportFormErrors() {
        viewModel.setRegisterEnabled(true);
        List<String> errorList = validateAndSubmit("Basic");
        if (errorList.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putString("entorno", AnalyticsTracker.getEnvironment());
        } else {
            for (String error : errorList) {
                String errorType = AnalyticsTracker.mapValidationError(error);
                String eventName = "error_form";
                Bundle bundle = new Bundle();
                bundle.putString("form_name", "registro");
                bundle.putString("field_name", errorType);
                bundle.putString("error_description", error);
                AnalyticsTracker.logEvent(eventName, bundle, AnalyticsTracker.buildUserProperties(null, null));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Uses the window token of the focused view; when nothing has focus, nothing is hidden.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Clears the static filled-field flags, which otherwise carry over across fragment instances.
     */
    public static void resetFlags() {
        hasFirstName = false;
        hasSurname = false;
        hasSecondSurname = false;
        hasPostalCode = false;
    }

    /**
     * True if first name, surname, second surname or postal code had text at its last change.
     */
    public static boolean hasAnyFieldFilled() {
        return hasFirstName || hasSurname || hasSecondSurname || hasPostalCode;
    }

    /**
     * Clears a shown terms error on tap, then recomputes the next button.
     */
    public void onTermsClicked(View view) {
        if (binding.termsCheckbox.getErrorState()) {
            binding.termsCheckbox.setErrorState(false);
        }
        updateSubmitState();
    }

    /**
     * The same for the privacy checkbox.
     */
    public void onPrivacyClicked(View view) {
        if (binding.privacyCheckbox.getErrorState()) {
            binding.privacyCheckbox.setErrorState(false);
        }
        updateSubmitState();
    }

    /**
     * ADJUST_PAN pans the window so the focused input stays visible instead of resizing the
     * layout. It does nothing when the fragment is detached.
     */
    public void setSoftInputModeAdjust(){
        if(getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

}
