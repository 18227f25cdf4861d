/*
 * Runs the first sign-up step: a user code checked as an email, a document type with its number,
 * an optional country, and the consent checkboxes. onCreateView injects dependencies, gets a
 * RegisterViewModel scoped to the activity and routes its LiveData (document types, countries,
 * prefilled user data, field errors, user lookup and register results) to handlers that fill the
 * form or open dialogs. Fields are checked when they lose focus and again in validateAndSubmit,
 * which turns the chosen labels into codes and stores the form in the view model once consent
 * validity passes. Static flags record which parts were touched and are shared by every instance
 * until resetFlags runs. The legal texts, the three accordion sections and the email line are
 * built as clickable spans that open HtmlViewerActivity or a mail chooser.
 */
package com.prinevio.azkarga.presentation.screen.register.signup;

import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.data.model.user.RegisterUserResponse;
import com.prinevio.azkarga.data.model.user.ResponseFindUser;
import com.prinevio.azkarga.domain.model.CacheData;
import com.prinevio.dependencies.clases.BaseFragment;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.model.CheckboxesRegister;
import com.prinevio.azkarga.presentation.model.SpandableView;
import com.prinevio.azkarga.presentation.model.UserDeltaRegisterData;
import com.prinevio.azkarga.presentation.utils.htmlviewer.HtmlViewerActivity;
import com.prinevio.dependencies.customviews.azkarga.customcheckbox.CustomCheckboxView;
import com.prinevio.dependencies.customviews.azkarga.popup.ModalDialogModel;
import com.prinevio.dependencies.customviews.azkarga.popup.ModalDialogFragment;
import com.prinevio.map.data.model.common.Country;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import unnamed.AnalyticsTracker;
import unnamed.AutocompleteSource;
import unnamed.BaseTextFieldFormBinding;
import unnamed.CacheDataStore;
import unnamed.KeyboardActionListener;
import unnamed.KeyboardUtils;
import unnamed.LegalSectionBinding;
import unnamed.RegisterViewModel;
import unnamed.ScreenViewModelFactory;
import kotlin.Unit;
import androidx.core.content.ContextCompat;
import androidx.annotation.Nullable;

/**
 * Implements AutocompleteSource through validateAndSubmit, which the host calls to check and store
 * the step. All form state is read from the binding's custom inputs when it is needed, so the view
 * keeps no copy of the user's text.
 */
public class SignUpFirstStepFragment extends BaseFragment implements AutocompleteSource {

    // Flags that record which parts of the form the user has modified
    public static boolean flagUserCode = false;
    /**
     * These flags are static, so they belong to the class and not to one fragment. A value set
     * here stays set after the view is destroyed, until resetFlags or updateFlagsFromData changes
     * it.
     */
    public static boolean flagDocumentType = false;
    public static boolean flagCountry = false;
    public static boolean flagIdentity = false;
    public static boolean flagGeneralCond = false;
    public static boolean flagOver18 = false;
    public static boolean flagAllowToPrinevio = false;
    public static boolean flagAllowToPrinevioUtil = false;
    public static boolean flagDataTreatment = false;
    public static boolean flagOffers = false;
    /**
     * Holds the list last returned by validateRegistrationForm. validateAndSubmit sets it to null
     * first, so it never carries the result of an earlier submit.
     */
    public List<String> validationResult;

    /**
     * Returns true as soon as any of the ten static flags is set. For example, only flagOver18 =
     * true still gives true. This makes it a test of "the user changed anything", not of whether
     * the form is complete.
     */
    public static boolean hasAnyFlag() {
        return flagUserCode || flagDocumentType || flagCountry || flagIdentity || flagGeneralCond || flagOver18
                || flagAllowToPrinevio || flagAllowToPrinevioUtil || flagDataTreatment || flagOffers;
    }

    @Inject
    public ScreenViewModelFactory viewModelFactory;

    @Inject
    public AccountManager accountManager;

    public BaseTextFieldFormBinding binding;

    public RegisterViewModel viewModel;

    public Context context;

    /**
     * countryNames and countryCodes are parallel lists: the name at index i belongs to the code at
     * index i. updateCountries appends to both in the same loop, and validateAndSubmit turns a
     * name into a code through indexOf on the names list.
     */
    public final List<String> countryNames = new ArrayList<>();
    public final List<String> countryCodes = new ArrayList<>();

    /**
     * Takes no arguments and puts nothing in a Bundle. All starting data comes later from the
     * shared view model.
     */
    public static SignUpFirstStepFragment createInstance() {
        return new SignUpFirstStepFragment();
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // The binding has to exist before any setup call below, because every one of them reaches
        // its views through it.
        binding = BaseTextFieldFormBinding.inflate(inflater, container, false);
        context = getContext();
        // Injection must run before setupViewModelObservers, which needs viewModelFactory and
        // accountManager. That call in turn must run before getDocumentTypeList and setupViews,
        // since both use viewModel.
        AzkargaApplication.getInstance()
                .getAppComponent()
                .inject(this);
        setupInputListeners();
        setupViewModelObservers();
        getDocumentTypeList();
        setupViews();
        observeFirstFieldFocus();
        setupFocusObservers();
        return binding.getRoot();
    }

    /**
     * With no activity attached, this returns at once and viewModel stays unset. The
     * ViewModelProvider is built on the activity, so other fragments of the same activity get the
     * same RegisterViewModel instance.
     */
    private void setupViewModelObservers() {
        if (getActivity() == null) {
            return;
        }
        viewModel = new ViewModelProvider(
                getActivity(),
                viewModelFactory
        ).get(RegisterViewModel.class);
        viewModel.getDocumentTypesData().observe(
                getViewLifecycleOwner(),
                this::updateDocumentTypes
        );
        viewModel.getCountriesLiveData().observe(
                getViewLifecycleOwner(),
                this::updateCountries
        );
        viewModel.getUserDeltaLiveData().observe(
                getViewLifecycleOwner(),
                this::handleUserDelta
        );
        viewModel.documentTypeError.observe(
                getViewLifecycleOwner(),
                this::onErrorMessage
        );
        viewModel.getEmailError().observe(
                getViewLifecycleOwner(),
                this::onUserCodeError
        );
        viewModel.getIdentityError().observe(
                getViewLifecycleOwner(),
                this::onIdentityError
        );
        viewModel.getCountryError().observe(
                getViewLifecycleOwner(),
                this::onCountryError
        );
        viewModel.getFindUserResult().observe(
                getViewLifecycleOwner(),
                this::onUserFound
        );
        viewModel.getRegisterResult().observe(
                getViewLifecycleOwner(),
                this::onRegisterUserResponse
        );
        viewModel.getConditionsAccepted().observe(
                getViewLifecycleOwner(),
                this::onGeneralCondValidated
        );
        viewModel.getAge18Accepted().observe(
                getViewLifecycleOwner(),
                this::onOver18Validated
        );
        viewModel.getRegisterErrorResult().observe(
                getViewLifecycleOwner(),
                this::onAccountAlreadyExists
        );
        // Cache data from AccountManager is passed on to the view model through saveCacheData. The
        // legal links read their URLs from the view model only when tapped, so URLs that arrive
        // later are still used.
        accountManager.getNewCacheData().observe(
                getViewLifecycleOwner(),
                this::saveCacheData
        );
    }

    /**
     * The four text inputs report changes through LiveData tied to the view lifecycle. The three
     * checkboxes use plain click listeners, which only set flags or clear an error state.
     */
    public final void setupInputListeners() {
        binding.userCodeInput.getOnInputTextChanges().observe(
                getViewLifecycleOwner(),
                this::onUserCodeChanged
        );
        binding.documentTypeInput.getOnInputTextChanges().observe(
                getViewLifecycleOwner(),
                this::onDocumentTypeChanged
        );
        binding.identityInput.getOnInputTextChanges().observe(
                getViewLifecycleOwner(),
                this::onIdentityChanged
        );
        binding.countryInput.getOnInputTextChanges().observe(
                getViewLifecycleOwner(),
                this::onCountryChanged
        );
        binding.generalCondCheckbox.setOnClickListener(
                this::onGeneralCondClick
        );
        binding.over18Checkbox.setOnClickListener(
                this::onOver18Click
        );
        // This is a static method reference, because onUtilConsentClick touches only the static
        // flag.
        binding.allowToPrinevioUtilCheckbox.setOnClickListener(
                SignUpFirstStepFragment::onUtilConsentClick
        );
    }

    /**
     * The incoming text is written back into the input as its user text, and the flag tracks
     * whether the field is non-empty. Clearing the field sets flagUserCode back to false.
     */
    public final void onUserCodeChanged(String text) {
        binding.userCodeInput.setUserText(text.toString());
        flagUserCode = !text.toString().isEmpty();
    }

    /**
     * The identity field's label follows the chosen document type. Only the exact country label
     * shows the country input; any other type hides it. This handler does not set
     * flagDocumentType.
     */
    public final void onDocumentTypeChanged(String text) {
        binding.documentTypeInput.setUserText(text.toString());
        binding.identityInput.setLabelText(text.toString());
        if (text.toString().equals(getString(R.string.country))) {
            binding.identityInput.applyPrimaryStyle();
            binding.countryInput.setVisibility(View.VISIBLE);
        } else {
            binding.identityInput.applySecondaryStyle();
            binding.countryInput.setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors onUserCodeChanged: the text is stored and flagIdentity is true only while the field
     * holds at least one character.
     */
    public final void onIdentityChanged(String text) {
        binding.identityInput.setUserText(text.toString());
        flagIdentity = !text.toString().isEmpty();
    }

    /**
     * Empties all four inputs and gives each its default style. The country input gets the
     * secondary style here, and onDocumentTypeChanged decides whether it is shown.
     */
    public final void resetFields() {
        binding.userCodeInput.setUserText("");
        binding.userCodeInput.applyPrimaryStyle();
        binding.documentTypeInput.setUserText("");
        binding.documentTypeInput.setPrimaryStyle();
        binding.identityInput.setUserText("");
        binding.identityInput.applySecondaryStyle();
        binding.countryInput.setUserText("");
        binding.countryInput.setSecondaryStyle();
    }

    /**
     * Closes the suggestion dropdown, moves focus to an anchor view, hides the keyboard and
     * scrolls so the anchor is at the top. This takes the user out of the country input once a
     * value is chosen.
     */
    public final void focusCountryField() {
        binding.countryInput.dismissDropdown();
        binding.focusAnchor.requestFocus();
        KeyboardUtils.hideKeyboard(binding.countryInput);
        binding.scrollView.smoothScrollTo(
                0,
                binding.focusAnchor.getTop()
        );
    }

    /**
     * An empty text, for example after resetFields, is ignored. Any non-empty value is taken as a
     * choice, so it is confirmed and focus leaves the field.
     */
    public final void onCountryChanged(String text) {
        if (!text.toString().isEmpty()) {
            binding.countryInput.confirmSelection();
            focusCountryField();
        }
    }

    /**
     * Any click clears a shown error and sets the flag, even one that unchecks the box. Whether
     * the box is checked is read later, in validateAndSubmit.
     */
    public final void onGeneralCondClick(View view) {
        if (binding.generalCondCheckbox.getErrorState()) {
            binding.generalCondCheckbox.setErrorState(false);
        }
        flagGeneralCond = true;
    }

    public final void onOver18Click(View view) {
        if (binding.over18Checkbox.getErrorState()) {
            binding.over18Checkbox.setErrorState(false);
        }
        flagOver18 = true;
    }

    /**
     * Returns Unit so it can serve as a Kotlin function callback in ModalDialogModel. It navigates
     * back only when the activity is a SignUpActivity and does nothing otherwise.
     */
    public static Unit backToSignUp(Activity activity) {
        if (activity instanceof SignUpActivity) {
            ((SignUpActivity) activity).getNavigator().goBack();
        }
        return Unit.INSTANCE;
    }

    /**
     * Callback for the error dialog: it asks the view model to load the countries again, then
     * returns Unit to fit the Kotlin function type.
     */
    public final Unit onErrorConfirm() {
        loadCountriesData();
        return Unit.INSTANCE;
    }

    /**
     * A do-nothing callback, used where ModalDialogModel needs an action but none should run.
     */
    public static Unit evenAction() {
        return Unit.INSTANCE;
    }

    /**
     * resetFields runs after the two text setups and before the sections are built. setupSections
     * needs viewModel, so this must run after setupViewModelObservers.
     */
    private void setupViews() {
        setupEmailText();
        setupLegalText();
        resetFields();
        setupSections();
        setupKeyboardListeners();
    }

    /**
     * The full message is formatted with the email address inside it, and the span covers the
     * first place where that address appears. For example, an address of 12 characters found at
     * index 20 is clickable over 20 to 32. Tapping it opens a chooser for a mailto: intent.
     */
    public final void setupEmailText() {
        String clickableEmail = getString(R.string.email_message_signup_txt);
        String message = getString(R.string.email_message_signup_txt_final, clickableEmail);
        // Built from the same format call as message, so the index found in message points to the
        // same characters in this spannable.
        SpannableString spannableString = new SpannableString(getString(R.string.email_message_signup_txt_final, clickableEmail));
        int startIndexOfLink = message.indexOf(clickableEmail);
        ClickableSpan clickableSpanRegister = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intentRegister = new Intent(Intent.ACTION_SENDTO);
                intentRegister.setData(Uri.parse("mailto:" + clickableEmail));
                startActivity(Intent.createChooser(intentRegister, getString(R.string.payment_change_mail)));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setFakeBoldText(true);
                ds.setColor(ContextCompat.getColor(requireContext(), R.color.clickCta));
            }
        };
        spannableString.setSpan(
                clickableSpanRegister,
                startIndexOfLink,
                startIndexOfLink + clickableEmail.length(),
                SPAN_EXCLUSIVE_EXCLUSIVE
        );
        binding.allowToPrinevioUtilCheckbox.setText(spannableString);
        // LinkMovementMethod lets taps reach the ClickableSpan. The transparent highlight stops
        // the tapped link from getting a colored background.
        binding.allowToPrinevioUtilCheckbox.setMovementMethod(LinkMovementMethod.getInstance());
        binding.allowToPrinevioUtilCheckbox.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * The four legal strings are joined with single spaces. Then every match of the purpose string
     * gets a span that opens the purpose URL, and every match of the rights string gets a span
     * that opens the rights URL. Each URL is read from the view model at tap time.
     */
    public final void setupLegalText() {
        String resp = getResources().getString(R.string.legal_signup_disclaimer_responsable_azkarga_components);
        String fin = getResources().getString(R.string.legal_signup_disclaimer_fin_azkarga_components);
        String pr = getResources().getString(R.string.legal_signup_disclaimer_legitimacion_azkarga_components);
        String der = getResources().getString(R.string.legal_signup_disclaimer_derecho_azkarga_components);
        String legalTxt = resp + " " + fin + " " + pr + " " + der;

        binding.generalCondCheckbox.setText(legalTxt);
        binding.generalCondCheckbox.setMovementMethod(LinkMovementMethod.getInstance());

        // The spans are placed on text read back from the checkbox, so their positions match what
        // the checkbox shows.
        String legalTxtString = binding.generalCondCheckbox.getText().toString();
        SpannableString spannableStringLegalTxt = new SpannableString(binding.generalCondCheckbox.getText().toString());
        ClickableSpan clickableSpanURLLedal = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intentProvider = new Intent(getActivity(), HtmlViewerActivity.class);
                Bundle bundle = new Bundle();

                bundle.putString("htmlViewerUrl", viewModel.getPurposeUrl());

                intentProvider.putExtras(bundle);
                startActivity(intentProvider);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setFakeBoldText(true);
                ds.setColor(ContextCompat.getColor(context, R.color.clickCta));
            }
        };

        // The resource text is compiled as a regular expression, and each match found in the
        // joined text gets the purpose span.
        Pattern patternTwo = Pattern.compile(fin);
        Matcher matcherTwo = null;
        try {
            matcherTwo = patternTwo.matcher(legalTxtString);
        } catch (IllegalArgumentException e) {
        }

        if (matcherTwo != null) {
            while (matcherTwo.find()) {
                spannableStringLegalTxt.setSpan(clickableSpanURLLedal, matcherTwo.start(), matcherTwo.end(), SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        ClickableSpan clickableSpanDer = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getActivity(), HtmlViewerActivity.class);
                Bundle bundle = new Bundle();

                bundle.putString("htmlViewerUrl", viewModel.getRightsUrl());

                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setFakeBoldText(true);
                ds.setColor(ContextCompat.getColor(context, R.color.clickCta));
            }
        };

        // Handled like the purpose text, but an exception here returns before setText. In that
        // case the checkbox keeps the plain joined text with no spans.
        Pattern patternDer = Pattern.compile(der);
        Matcher matcher1;
        try {
            matcher1 = patternDer.matcher(legalTxtString);
        } catch (IllegalArgumentException e) {
            return;
        }

        while (matcher1.find()) {
            spannableStringLegalTxt.setSpan(clickableSpanDer, matcher1.start(), matcher1.end(), SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The spans only show once the spannable replaces the plain text. setMovementMethod was
        // already set before the spans were built.
        binding.generalCondCheckbox.setText(spannableStringLegalTxt);
        binding.generalCondCheckbox.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Fills the three legal sections, responsible company, purpose and rights, makes them an
     * accordion and puts a link span on each. Only the rights section, which is last, starts with
     * its divider hidden.
     */
    public final void setupSections() {
        LegalSectionBinding userInfoBinding = binding.responsibleSection;
        LegalSectionBinding termsBinding = binding.purposeSection;
        LegalSectionBinding rightsBinding = binding.rightsSection;

        List<LegalSectionBinding> sections = new ArrayList<>();
        sections.add(userInfoBinding);
        sections.add(termsBinding);
        sections.add(rightsBinding);

        // A society id of 1 selects the responsible-company text stored under the Es getter. Any
        // other id selects the Pt text.
        CacheDataStore cacheDataStore = CacheDataStore.getInstance(getActivity());
        String textResponsable =
                (cacheDataStore.getSocietyId() == 1)
                        ? cacheDataStore.getEsResponsibleCompany()
                        : cacheDataStore.getPtResponsibleCompany();

        accountManager.getCacheData();

        userInfoBinding.title.setText(R.string.label_responsable_register);
        userInfoBinding.description.setText(textResponsable);

        termsBinding.title.setText(R.string.label_termsCond_register);
        termsBinding.description.setText(R.string.label_termsDescription);

        rightsBinding.title.setText(R.string.label_rights_register);
        rightsBinding.description.setText(R.string.label_rightsDescription);
        rightsBinding.divider.setVisibility(View.GONE);

        setupAccordionSections(sections);
        underlineTitles(sections);

        // All three links use the same link string, and the span covers characters 0 up to 7, with
        // 7 excluded. The key ("appResponsible", "appPurpose", "appRights") is looked up with
        // getLegalTextByKey only when the link is tapped.
        setupClickableSpan(
                new SpandableView(
                        getResources().getString(R.string.legal_signup_disclaimer_link_azkarga_components),
                        "appResponsible",
                        userInfoBinding.linkText,
                        0, 7, viewModel)
        );
        setupClickableSpan(
                new SpandableView(
                        getResources().getString(R.string.legal_signup_disclaimer_link_azkarga_components),
                        "appPurpose",
                        termsBinding.linkText,
                        0, 7, viewModel
                )
        );
        setupClickableSpan(
                new SpandableView(
                        getResources().getString(R.string.legal_signup_disclaimer_link_azkarga_components),
                        "appRights",
                        rightsBinding.linkText,
                        0, 7, viewModel
                )
        );
    }

    /**
     * Builds one clickable link from a SpandableView, which gives the text, the span range, the
     * target TextView and the key. The range must fit inside the string, or setSpan fails.
     */
    private void setupClickableSpan(SpandableView spandableView) {
        SpannableString spannableString = new SpannableString(spandableView.getResourceString());
        ClickableSpan clickableSpanOne = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                String url = viewModel.getLegalTextByKey(spandableView.getUrl());
                Intent intent = new Intent(getActivity(), HtmlViewerActivity.class);
                Bundle bundle = new Bundle();

                bundle.putString("htmlViewerUrl", url);
                intent.putExtras(bundle);

                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(ContextCompat.getColor(context, R.color.clickCta));
            }
        };
        spannableString.setSpan(clickableSpanOne, spandableView.getStartSpandable(),
                spandableView.getEndSpandable(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spandableView.getTextView().setText(spannableString);
        spandableView.getTextView().setMovementMethod(LinkMovementMethod.getInstance());
        spandableView.getTextView().setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * ORs the underline flag into the current paint flags of each section's link text, so any
     * other flags stay as they were.
     */
    public final void underlineTitles(List<LegalSectionBinding> sections) {
        for (LegalSectionBinding section : sections) {
            section.linkText.setPaintFlags(section.linkText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        }
    }

    /**
     * The last item of the list is the section whose divider is switched. An empty list would make
     * get(size - 1) fail, so at least one section is needed.
     */
    public final void setupAccordionSections(List<LegalSectionBinding> sections) {
        LegalSectionBinding lastSection = sections.get(sections.size() - 1);
        for (LegalSectionBinding section : sections) {
            section.title.setOnClickListener(v -> toggleSection(section, sections, lastSection));
        }
    }

    /**
     * Toggles section expansion state.
     */
    public final void toggleSection(LegalSectionBinding section, List<LegalSectionBinding> sections, LegalSectionBinding lastSection) {
        // Expanding one section first collapses all of them, so at most one is open at a time. The
        // last section's divider is shown only while that section itself is open. A view that is
        // INVISIBLE matches neither branch and is left alone.
        if (section.content.getVisibility() == View.GONE) {
            collapseAll(sections);
            updateArrow(section, true);
            section.content.setVisibility(View.VISIBLE);
            setDividerVisibility(lastSection, section == lastSection ? View.VISIBLE : View.GONE);
        } else if(section.content.getVisibility() == View.VISIBLE) {
            collapseAll(sections);
            updateArrow(section, false);
            section.content.setVisibility(View.GONE);
            setDividerVisibility(lastSection, View.GONE);
        }
    }

    /**
     * Collapses all sections.
     */
    public final void collapseAll(List<LegalSectionBinding> sections) {
        // Resets every section to the down arrow and hides its content, but leaves dividers
        // unchanged. toggleSection sets the divider itself.
        for (LegalSectionBinding section : sections) {
            updateArrow(section, false);
            section.content.setVisibility(View.GONE);
        }
    }

    /**
     * Updates arrow icon for expanded/collapsed state.
     */
    public final void updateArrow(LegalSectionBinding section, boolean isExpanded) {
        // Up arrow when open, down arrow when closed. It is placed in the end (right) drawable
        // slot of the title.
        int arrowRes = isExpanded
                ? R.drawable.ic_arrow_up_28
                : R.drawable.ic_arrow_down_28;
        section.title.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(requireContext(), arrowRes), null);
    }

    /**
     * Sets the divider visibility on a section.
     */
    public final void setDividerVisibility(LegalSectionBinding section, int visibility) {
        section.divider.setVisibility(visibility);
    }

    /**
     * Starts a fresh load of the countries in the view model. The result comes back through
     * getCountriesLiveData to updateCountries.
     */
    public final void loadCountriesData() {
        viewModel.loadCountries();
    }

    /**
     * Both consent results go through showCheckboxError, which acts only on an explicit false.
     */
    private void onGeneralCondValidated(Boolean isTermsChecked) {
        showCheckboxError(isTermsChecked, binding.generalCondCheckbox);
    }

    private void onOver18Validated(Boolean isOver18Checked) {
        showCheckboxError(isOver18Checked, binding.over18Checkbox);
    }

    /**
     * A country error is shown with showHelper, while the identity and user code errors below use
     * showError.
     */
    private void onCountryError(String countryError) {
        binding.countryInput.setHelperText(countryError);
        binding.countryInput.showHelper();
    }


    private void onIdentityError(String identityError) {
        binding.identityInput.setHelperText(identityError);
        binding.identityInput.showError();
    }

    public final void onUserCodeError(String userCodeError) {
        binding.userCodeInput.setHelperText(userCodeError);
        binding.userCodeInput.showError();
    }

    public final void onErrorMessage(String errorMessage) {
        showErrorDialog(getActivity(), errorMessage);
    }

    /**
     * Acts only for delta or eva customers; any other response does nothing. Status 2 shows the
     * "already exists" dialog, where type false later opens the email app. Status 1 shows the "not
     * found" dialog, where type true only closes the activity. Status 3 opens a status popup that
     * cannot be cancelled. Any other status, including null, starts registration and logs an
     * analytics event.
     */
    public final void onUserFound(ResponseFindUser responseFindUser) {
        if (responseFindUser.isDeltaCustomer() || responseFindUser.isEvaCustomer()) {
            if (viewModel.getUserStatus2() != null && viewModel.getUserStatus2().equals(2)) {
                showModalDialog(false, getString(R.string.register_registerlogin_duplicate_alert_txt), getString(R.string.register_registerlogin_duplicate_msgalreadyexists_txt), Boolean.FALSE);
                Bundle params = new Bundle();
                params.putString("detalle_interaccion", "impression");
            } else if (viewModel.getUserStatus2() != null && viewModel.getUserStatus2().equals(1)) {
                showModalDialog(true, getString(R.string.register_registerlogin_duplicate_alert_txt), getString(R.string.register_registerlogin_duplicate_msgnotFound_txt), Boolean.FALSE);
                Bundle params = new Bundle();
                params.putString("detalle_interaccion", "impression");
            } else if (viewModel.getUserStatus2() != null && viewModel.getUserStatus2().equals(3)) {
                DialogFragment dialogFragment = PopupCheckUserStatusRegisterFragment.newInstance();
                dialogFragment.setCancelable(false);
                dialogFragment.show(getParentFragmentManager(), PopupCheckUserStatusRegisterFragment.CLASS_NAME);
            } else {
                String userType;
            // A fictitious address of exactly Boolean.TRUE registers a "Basic" user. FALSE or null
            // registers a "Full" user.
            if (Boolean.TRUE.equals(viewModel.getFicticialAddress())) userType = "Basic";
            else
                userType = "Full";
            viewModel.registerUser(
                    "0",
                    userType,
                    "",
                    "",
                    null,
                    "0",
                    "",
                    "",
                    "",
                    "",
                    ""
            );

        Bundle bundle = new Bundle();
        bundle.putString("detalle_interaccion", "impression");
        AnalyticsTracker.trackEventWithScreen(requireContext(), "popup_activa_cuenta_cliente_prinevio", bundle, "registration_step_1_access_data");
            }
        }
    }

    /**
     * Handles statuses 2 and 1 the same way as onUserFound. In every other case it turns off
     * loading, marks the customer as found and posts the response to registerResult again.
     */
    public final void onRegisterUserResponse(RegisterUserResponse registerUserResponse) {
        if (viewModel.getUserStatus2() != null && viewModel.getUserStatus2().equals(2)) {
            showModalDialog(false, getString(R.string.register_registerlogin_duplicate_alert_txt), getString(R.string.register_registerlogin_duplicate_msgalreadyexists_txt), Boolean.FALSE);
            Bundle params = new Bundle();
            params.putString("detalle_interaccion", "impression");
        } else if (viewModel.getUserStatus2() != null && viewModel.getUserStatus2().equals(1)) {
            showModalDialog(true, getString(R.string.register_registerlogin_duplicate_alert_txt), getString(R.string.register_registerlogin_duplicate_msgnotFound_txt), Boolean.FALSE);
            Bundle params = new Bundle();
            params.putString("detalle_interaccion", "impression");
        } else {
            viewModel.customerFound.postValue(true);
            viewModel.setLoading(false);
            viewModel.registerResult.postValue(registerUserResponse);
        }
     }

    /**
     * Trims before the check, so a user code made only of spaces counts as empty. isIdentityEmpty
     * does not trim.
     */
    public final boolean isNameEmpty() {
        return binding.userCodeInput.getUserText().trim().isEmpty();
    }

    public final boolean isIdentityEmpty() {
        return binding.identityInput.getUserText().isEmpty();
    }

    public final void observeFirstFieldFocus() {
        binding.userCodeInput.getIsFocused().observe(
                getViewLifecycleOwner(),
                this::validateUserCodeFocus
        );
    }

    /**
     * Besides the identity focus observer, this starts loading the countries, so the list is
     * requested as soon as the view is set up.
     */
    public final void setupFocusObservers() {
        binding.identityInput.getIsFocused().observe(
                getViewLifecycleOwner(),
                this::validateIdentityFocus
        );
        loadCountriesData();
    }

    /**
     * Tapping outside an input hides the keyboard. The "next" action moves focus in order: user
     * code, document type, identity, country, scrolling each target to the top. "Done" on identity
     * or country moves focus to the anchor and hides the keyboard.
     */
    private void setupKeyboardListeners() {
        if (getActivity() != null) {
            KeyboardUtils.setupHideKeyboardOnTouch(getActivity(), binding.getRoot());
        }
        binding.userCodeInput.setKeyboardActionListener(new KeyboardActionListener() {
            @Override
            public void onNextAction() {
                binding.documentTypeInput.requestFocus();
                binding.scrollView.smoothScrollTo(
                        0,
                        binding.documentTypeInput.getTop()
                );
            }
        });

        binding.documentTypeInput.setKeyboardActionListener(new KeyboardActionListener() {
            @Override
            public void onNextAction() {
                binding.documentTypeInput.dismissDropdown();
                binding.identityInput.requestFocus();
                binding.scrollView.smoothScrollTo(
                        0,
                        binding.identityInput.getTop()
                );
            }
        });

        binding.identityInput.setKeyboardActionListener(new KeyboardActionListener() {
            @Override
            public void onNextAction() {
                binding.countryInput.requestFocus();
                binding.scrollView.smoothScrollTo(
                        0,
                        binding.countryContainer.getTop()
                );
            }

            @Override
            public void onDoneAction() {
                binding.focusAnchor.requestFocus();
                KeyboardUtils.hideKeyboard(binding.identityInput);
                binding.scrollView.smoothScrollTo(
                        0,
                        binding.focusAnchor.getTop()
                );
            }
        });

        binding.countryInput.setKeyboardActionListener(new KeyboardActionListener() {
            @Override
            public void onDoneAction() {
                focusCountryField();
            }
        });
    }

    /**
     * A null focus value is ignored. The error shows only when the field has just lost focus, is
     * not blank and is not a valid email. Gaining focus always clears it. For example, leaving
     * "ab@" shows the error, and leaving an empty field clears it.
     */
    public final void validateUserCodeFocus(Boolean hasFocus) {
        if (hasFocus == null) {
            return;
        }

        boolean isValid = viewModel.validateEmailFormat(
                binding.userCodeInput.getUserText()
        );

        if (!hasFocus && !isNameEmpty() && !isValid) {
            binding.userCodeInput.showError();
        } else {
            binding.userCodeInput.clearError();
        }
    }

    /**
     * Because && binds tighter than ||, the first test reads: (lost focus and valid) or (empty and
     * lost focus) or (has focus). The number is uppercased before it is checked. Only a non-empty,
     * invalid number shows the error on focus loss. A null focus matches neither test and falls to
     * the last branch, which clears the error.
     */
    public final void validateIdentityFocus(Boolean hasFocus) {

        // Focus lost and document has a valid format
        if (Boolean.FALSE.equals(hasFocus) && viewModel.validateDocumentNumber(getDocumentTypeIndex(), binding.identityInput.getUserText().toUpperCase()) ||
                // Identity field is empty and focus is lost
                isIdentityEmpty() && Boolean.FALSE.equals(hasFocus) ||
                // Field has focus
                Boolean.TRUE.equals(hasFocus)) {

            binding.identityInput.clearError();
        } else if (Boolean.FALSE.equals(hasFocus) && !(viewModel.validateDocumentNumber(getDocumentTypeIndex(), binding.identityInput.getUserText().toUpperCase()))) {
            binding.identityInput.showError();
        } else {
            binding.identityInput.clearError();
        }

    }

    /**
     * Asks the view model again on every call. getDocumentTypeIndex calls this each time it runs.
     */
    public final List<String> getDocumentTypeList() {
        return viewModel.loadDocumentTypes();
    }

    /**
     * Unlike the focus check, this does not trim. It shows the error only for a non-empty code
     * that fails the email check.
     */
    public final void validateUserCodeField() {
        String code = binding.userCodeInput.getUserText();

        if (!code.isEmpty() && !viewModel.validateEmailFormat(code)) {
            binding.userCodeInput.showError();
        } else {
            binding.userCodeInput.clearError();
        }
    }

    /**
     * An empty number passes. A non-empty one is uppercased and checked against the currently
     * selected document type index.
     */
    public final void validateIdentityField() {
        String identity = binding.identityInput.getUserText().toUpperCase();
        int docType = getDocumentTypeIndex();

        if (!identity.isEmpty() && !viewModel.validateDocumentNumber(docType, identity)) {
            binding.identityInput.showError();
        } else {
            binding.identityInput.clearError();
        }
    }

    /**
     * Returns the position of the chosen label in the document type list. A label not in the list
     * gives -1, and a null list gives 0.
     */
    public final int getDocumentTypeIndex() {
        String selectedType = binding.documentTypeInput.getUserText();
        List<String> types = getDocumentTypeList();
        return types != null ? types.indexOf(selectedType) : 0;
    }

    /**
     * Fills the form from prefilled user data when customer data exists, then always runs both
     * field checks. A missing user code becomes "". The identification code is mapped to a label
     * with getDocumentLabel.
     */
    public final void applyUserData(UserDeltaRegisterData userDelta) {
        if (userDelta.getCustomerData() != null) {
            String userCode = userDelta.getUserCode() != null ? userDelta.getUserCode() : "";
            String documentLabel = getDocumentLabel(userDelta.getCustomerData().getIdentificationType());
            String identification = userDelta.getCustomerData().getIdentificationNumber();

            binding.userCodeInput.setUserText(userCode);

            binding.documentTypeInput.setUserText(documentLabel);
            binding.documentTypeInput.confirmSelection();

            binding.identityInput.setUserText(identification);
            binding.identityInput.setLabelText(documentLabel);

            // Reached when the mapped label is the country label, which getDocumentLabel returns
            // for any code other than NI, CI or CT. The stored transmitter-country value is parsed
            // as an integer index into the view model's country list, so it must be numeric and in
            // range.
            if (Objects.equals(documentLabel, getString(R.string.country))) {
                loadCountriesData();
                binding.countryInput.setVisibility(View.VISIBLE);
                String countryCode =
                        viewModel.getCountries()
                                .get(Integer.parseInt(userDelta.getCustomerData().getPosTransmitterCountryDoc()))
                                .getNomPais();

                if (countryCode != null) {
                    binding.countryInput.setUserText(countryCode);
                }
            }

            // The four consent checkboxes copy the stored consent values. getConsent() is
            // dereferenced here without a null test.
            binding.generalCondCheckbox.setCheckedValue((userDelta.getConsent().getGeneralCond()));
            binding.over18Checkbox.setCheckedValue((userDelta.getConsent().isOver18()));
            binding.allowToPrinevioCheckbox.setCheckedValue((userDelta.getConsent().getAllowToPrinevio()));
            binding.allowToPrinevioUtilCheckbox.setCheckedValue((userDelta.getConsent().getAllowToPrinevioUtil()));
        }

        validateUserCodeField();
        validateIdentityField();
    }

    /**
     * Sets only the flag, so unchecking also counts as a change.
     */
    public static void onUtilConsentClick(View view) {
        flagAllowToPrinevioUtil = true;
    }

    /**
     * Acts only on an explicit false. True or null leave the view unchanged and do not clear an
     * earlier error. For a CustomCheckboxView it scrolls to the box's top and marks it in error.
     * The error is cleared by the click handlers.
     */
    private void showCheckboxError(Boolean isChecked, TextView checkboxView) {
        if (isChecked != null && isChecked.equals(false)) {
            checkboxView.setVisibility(View.VISIBLE);
            if (checkboxView instanceof CustomCheckboxView) {
                CustomCheckboxView customCheckbox = (CustomCheckboxView) checkboxView;
                int positionChecBox = customCheckbox.getTop();
                binding.scrollView.scrollTo(0, positionChecBox);
                customCheckbox.setErrorState(true);
            }
        }
    }

    private void saveCacheData(CacheData cacheData) {
        viewModel.loadLegalUrlsFromCache(cacheData);
    }

    /**
     * Reads the form, sends the consent values to analytics, runs the view model's full form check
     * and returns its list. The form is stored in the view model only when updateConsentValidity
     * accepts the two required checkboxes. The returned list is produced whether or not the form
     * was stored.
     */
    @Override
    public List<String> validateAndSubmit(String formType) {
        String userCode = binding.userCodeInput.getUserText();
        this.validationResult = null;
        int documentTypeIndex = getDocumentTypeIndex();
        // Looks up the country only when the chosen document type is the last one in the list. For
        // example, with four types index 3 searches the countries, and any other index uses 0.
        int countryPosition = (documentTypeIndex == viewModel.getDocumentTypes().size() - 1)
                ? findCountryPosition()
                : 0;
        String identity = binding.identityInput.getUserText().trim().toUpperCase();
        String selectedCountry = binding.countryInput.getUserText();
        binding.identityInput.clearError();
        boolean marketing = binding.allowToPrinevioCheckbox.isChecked();
        boolean partner = binding.allowToPrinevioUtilCheckbox.isChecked();
        // These two consents have no checkbox in this form and are always sent as true.
        boolean dataT = true;
        boolean offers = true;
        trackConsents(marketing, partner, dataT, offers);
        boolean consent = binding.generalCondCheckbox.isChecked();
        boolean karga = binding.over18Checkbox.isChecked();
        this.validationResult = viewModel.validateRegistrationForm(
                userCode,
                documentTypeIndex,
                countryPosition,
                identity,
                karga,
                consent
        );
        if (viewModel.updateConsentValidity(consent, karga)) {

            CheckboxesRegister checkboxesRegister = new CheckboxesRegister(
                    consent,
                    karga,
                    marketing,
                    partner,
                    dataT,
                    offers
            );
            viewModel.setUserCode(userCode);
            // Turns the shown country name into its code through the parallel lists. A name that
            // is not in the list gives null.
            String countryCode = countryNames.contains(selectedCountry)
                    ? countryCodes.get(countryNames.indexOf(selectedCountry))
                    : null;
            String documentType = getDocumentType(documentTypeIndex);
            viewModel.storeRegisterForm(
                    null,
                    null,
                    documentType,
                    identity,
                    countryCode,
                    checkboxesRegister,
                    documentTypeIndex,
                    countryPosition
            );

        }

        return validationResult;
    }

    /**
     * NI, CI and CT map to their own labels. Any other code, including null, maps to the country
     * label, which makes applyUserData show the country field.
     */
    public final String getDocumentLabel(String documentType) {
        if (Objects.equals(documentType, "NI"))
            return getString(R.string.personal_document);
        else if (Objects.equals(documentType, "CI"))
            return getString(R.string.nie);
        if (Objects.equals(documentType, "CT"))
            return getString(R.string.corporate_title);
        else
            return getString(R.string.country);
    }

    /**
     * The reverse of getDocumentLabel: it finds which localized label sits at the given position.
     * A null list or a position past the end gives "PS", as does any position that matches none of
     * the three labels.
     */
    public final String getDocumentType(int position) {
        List<String> documentTypes = viewModel.getDocumentTypesData().getValue();
        if (documentTypes == null || position > documentTypes.size() - 1) return "PS";

        if (position == documentTypes.indexOf(getString(R.string.personal_document)))
            return "NI";
        else if (position == documentTypes.indexOf(getString(R.string.nie)))
            return "CI";
        else if (position == documentTypes.indexOf(getString(R.string.corporate_title)))
            return "CT";
        else return "PS";
    }

    /**
     * A null list is ignored. The names are appended to countryNames and countryCodes before names
     * is sorted, so the parallel lists keep the server order while the suggestions are shown
     * sorted case-insensitively, for example "alemania" before "Brasil".
     */
    public final void updateCountries(List<Country> countries) {
        if (countries != null) {
            List<String> names = new ArrayList<>();
            List<String> codes = new ArrayList<>();
            for (Country c : countries) {
                names.add(c.getNomPais());
                codes.add(c.getCodPais());
            }

            countryNames.addAll(names);
            countryCodes.addAll(codes);
            names.sort(String.CASE_INSENSITIVE_ORDER);
            binding.countryInput.setSuggestionList(names);
        }
    }

    /**
     * Null or empty lists are ignored. The first type becomes the identity label only if no label
     * has been set yet, so a label chosen earlier is kept.
     */
    public final void updateDocumentTypes(List<String> docTypes) {
        if (docTypes == null || docTypes.isEmpty()) {
            return;
        }

        binding.documentTypeInput.setSuggestionList(docTypes);

        if (binding.identityInput.getLabelText().isEmpty()) {
            binding.identityInput.setLabelText(docTypes.get(0));
        }
    }

    /**
     * Returns the position of the first country whose name exactly equals the text in the input,
     * or -1 when there is no match or the list has not loaded. The AtomicInteger serves as a
     * changeable holder that the lambda can write to.
     */
    public final int findCountryPosition() {
        AtomicInteger index = new AtomicInteger(-1);
        String userCountry = binding.countryInput.getUserText();
        new Country().setNomPais(userCountry);

        List<Country> countries = viewModel.getCountriesLiveData().getValue();

        if (countries != null) {
            countries.forEach(
                    country ->
                            findCountryIndex(
                                    index,
                                    userCountry,
                                    countries,
                                    country
                            )
            );
        }
        return index.get();
    }

    /**
     * Once the index is no longer -1, later countries are skipped, so the first match wins.
     * Countries with a null name never match.
     */
    public static void findCountryIndex(AtomicInteger index, String selectedCountry, List<Country> countries, Country country) {
        if (index.get() == -1) {
            if (country.getNomPais() != null) {
                if (country.getNomPais().equals(selectedCountry)) {
                    index.set(countries.indexOf(country));
                }
            }
        }
    }

    /**
     * A null message opens no dialog. The model is given onErrorConfirm, which reloads the
     * countries, and backToSignUp, which goes back a step. The dialog is shown on the parent
     * fragment manager under a fixed tag.
     */
    public final void showErrorDialog(Activity activity, String message) {
        if (message == null) {
            return;
        }

        String modalTitle = getString(R.string.important_message_modal);
        String primaryCta = getString(R.string.accept_modal_txt);

        ModalDialogModel dialogModel = new ModalDialogModel(
                null,
                message,
                modalTitle,
                primaryCta,
                this::onErrorConfirm,
                () -> backToSignUp(activity),
                SignUpFirstStepFragment::evenAction,
                null,
                ModalDialogFragment.ButtonLayoutType.HORIZONTAL
        );

        new ModalDialogFragment(
                dialogModel
        ).show(
                getParentFragmentManager(),
                "SignUpFirstStepErrorDialog"
        );
    }

    /**
     * Has a single action: openEmailAndFinish, with the given flags. type and
     * userAlreadyRegistered together decide whether an email app is opened before the activity
     * closes.
     */
    public final void showModalDialog(boolean type, String title, String message, Boolean userAlreadyRegistered) {
        String primaryCta = getString(R.string.back_button_hint_txt);
        ModalDialogModel dialogModel = new ModalDialogModel(
                title,
                message,
                primaryCta,
                null,
                () -> openEmailAndFinish(userAlreadyRegistered, type),
                null,
                SignUpFirstStepFragment::evenAction,
                null,
                ModalDialogFragment.ButtonLayoutType.HORIZONTAL
        );
        new ModalDialogFragment(
                dialogModel
        ).show(
                getParentFragmentManager(),
                "SignUpFirstStepDialog"
        );
    }

    /**
     * Opens the device's email app when userAlreadyRegistered is true, or when it is false and
     * type is false. Either way the activity is then finished. The resolveActivity check skips the
     * launch when no email app is installed instead of failing.
     */
    public final Unit openEmailAndFinish(Boolean userAlreadyRegistered, boolean type) {

        if (userAlreadyRegistered) {
            Intent emailAppIntent = new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_APP_EMAIL)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (emailAppIntent.resolveActivity(requireActivity().getPackageManager()) != null) {
                startActivity(emailAppIntent);
            }
        } else if (!type) {
            Intent emailAppIntent = new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_APP_EMAIL)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (emailAppIntent.resolveActivity(requireActivity().getPackageManager()) != null) {
                startActivity(emailAppIntent);
            }
        }

        requireActivity().finish();
        return Unit.INSTANCE;
    }

    /**
     * A null value is ignored. The form is filled before the flags are set, so the text-change
     * handlers run during the fill and updateFlagsFromData then sets the four flags from the data
     * itself.
     */
    public final void handleUserDelta(UserDeltaRegisterData userDelta) {
        if (userDelta == null) {
            return;
        }
        applyUserData(userDelta);
        updateFlagsFromData(userDelta);
    }

    private void trackConsents(boolean consent, boolean marketing, boolean dataT, boolean offers) {
        AnalyticsTracker.trackConsent(consent, marketing, dataT, offers);
    }

    /**
     * Sets only the user code, identity, general-conditions and over-18 flags. The other six keep
     * their current values. A null consent object leaves both consent flags false.
     */
    public static void updateFlagsFromData(UserDeltaRegisterData userDelta) {
        flagUserCode = userDelta.getUserCode() != null && !userDelta.getUserCode().isEmpty();
        flagIdentity = userDelta.getCustomerData() != null && userDelta.getCustomerData().getIdentificationNumber() != null && !userDelta.getCustomerData().getIdentificationNumber().isEmpty();
        flagGeneralCond = userDelta.getConsent() != null && userDelta.getConsent().getGeneralCond();
        flagOver18 = userDelta.getConsent() != null && userDelta.getConsent().isOver18();
    }

    /**
     * The only place that clears every flag. Since they are static, the fields do not reset when a
     * new fragment instance is created.
     */
    public static void resetFlags() {
        flagUserCode = false;
        flagDocumentType = false;
        flagCountry = false;
        flagIdentity = false;
        flagGeneralCond = false;
        flagOver18 = false;
        flagAllowToPrinevio = false;
        flagAllowToPrinevioUtil = false;
        flagDataTreatment = false;
        flagOffers = false;
    }

    /**
     * The response itself is not read. It always shows the "account exists" notice with
     * userAlreadyRegistered set to TRUE, so the email app is offered before the activity closes.
     */
    public final void onAccountAlreadyExists(RegisterUserResponse registerUserResponse) {
        showModalDialog(false, getString(R.string.about_me_notice_title), getString(R.string.txt_content_cuenta_existente), Boolean.TRUE);
    }
}
