/*
 * Runs the first registration step: choosing an identity document type, entering the document,
 * optionally choosing an issuing country, and accepting the condition checkboxes. The
 * document-type spinner decides whether the country row is shown and whether country options are
 * loaded. Countries arrive through an observer and are cached so a chosen name can be turned back
 * into a code. validateForm only starts the viewModel's checks. Moving on is driven by the
 * client-code and navigation observers, each of which writes the form into this fragment's copy of
 * the registration and then asks RegisterActivity for the matching next step.
 */
package com.prinevio.azkarga.presentation.screen.register.stepzero;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemSelected;

import com.google.gson.Gson;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.Environments;
import com.prinevio.azkarga.domain.model.Country;
import com.prinevio.azkarga.presentation.model.AccountRegister;
import com.prinevio.azkarga.presentation.model.CheckboxesRegister;
import com.prinevio.azkarga.presentation.model.SpandableView;
import com.prinevio.azkarga.presentation.screen.pdf.VisorPDFActivity;
import com.prinevio.azkarga.presentation.screen.register.RegisterActivity;
import com.prinevio.azkarga.presentation.utils.htmlviewer.HtmlViewerActivity;

import es.prinevio.recargaverde.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AnalyticsTracker;
import unnamed.BaseRegisterFragment;
import unnamed.DialogUtils;
import unnamed.FormValidatable;
import unnamed.ObjectUtils;
import unnamed.RegisterStepZeroViewModel;
import unnamed.SnackBarHelper;
import unnamed.SnackBarMessage;
import unnamed.SpinnerUtils;
import unnamed.ViewModelFactory;

/**
 * Register - Step Zero
 */

public class RegisterStepZeroFragment extends BaseRegisterFragment implements FormValidatable {

    @BindView(R.id.scrollConditions) public ScrollView scrollConditions;

    @BindView(R.id.tvDocument) public TextView tvDocument;
    @BindView(R.id.spinnerDocument) public Spinner spinnerDocument;
    @BindView(R.id.editDocument) public EditText editDocument;
    @BindView(R.id.tvCountry) public TextView tvCountry;
    @BindView(R.id.spinnerCountry) public Spinner spinnerCountry;

    @BindView(R.id.tvGeneralConditions) public TextView tvGeneralConditions;
    @BindView(R.id.checkGeneralConditions) public CheckBox checkGeneralConditions;
    @BindView(R.id.tvMandatoryGeneralConditions) public TextView tvMandatoryGeneralConditions;

    @BindView(R.id.checkOver18) public CheckBox checkOver18;
    @BindView(R.id.tvMandatoryOver18) public TextView tvMandatoryOver18;

    @BindView(R.id.checkAllowPrinevioSend) public CheckBox checkAllowPrinevioSend;
    @BindView(R.id.tvAllowPrinevioSend) public TextView tvAllowPrinevioSend;
    @BindView(R.id.checkAllowPrinevioInformation) public CheckBox checkAllowPrinevioInformation;
    @BindView(R.id.tvAllowPrinevioInformation) public TextView tvAllowPrinevioInformation;
    @BindView(R.id.tvAllowPrinevioInformationPlus) public TextView tvAllowPrinevioInformationPlus;
    @BindView(R.id.checkAllowPersonalComunications) public CheckBox checkAllowPersonalComunications;
    @BindView(R.id.tvAllowPersonalComunications) public TextView tvAllowPersonalComunications;
    @BindView(R.id.checkAllowComercialProfile) public CheckBox checkAllowComercialProfile;
    @BindView(R.id.tvAllowComercialProfile) public TextView tvAllowComercialProfile;

    @BindView(R.id.tvMoreInfoResponsible) public TextView tvMoreInfoResponsible;
    public SpandableView responsibleInfo;
    @BindView(R.id.tvMoreInfoFinality) public TextView tvMoreInfoFinality;
    public SpandableView finalityInfo;
    @BindView(R.id.tvMoreInfoDuty) public TextView tvMoreInfoDuty;
    public SpandableView dutyInfo;

    public ViewModelFactory viewModelFactory;
    public AccountRegister accountRegister;
    /**
     * Cache of the last country list from the viewModel, kept in delivery order. The spinner shows
     * the same names sorted, so lookups go by name, not by position.
     */
    public List<Country> countries;
    public RegisterStepZeroViewModel viewModel;
    /**
     * True only while the document type at position 4 is selected. It controls whether the country
     * row is shown and whether submitAccountRegister looks up a country code.
     */
    public boolean expeditionCountryRequired;

    public RegisterStepZeroFragment() {
        // Required empty public constructor
    }

    public RegisterStepZeroFragment(AccountRegister accountRegister) {
        // Works on a copy. Changes reach the activity only through updateAccountRegister in
        // submitAccountRegister. The copy is also kept in the arguments, so a fragment that the
        // system recreates through the empty constructor gets it back in onCreateView.
        this.accountRegister = (AccountRegister) ObjectUtils.copy(accountRegister);
        Bundle args = new Bundle();
        args.putString("accountRegister", new Gson().toJson(this.accountRegister));
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        AzkargaApplication.getInstance().getAppComponent().inject(this);
        // Rebuilds the registration from the arguments when the empty constructor was used.
        // Injection runs first, so viewModelFactory is ready for observeViewModel.
        if (accountRegister == null && getArguments() != null) {
            accountRegister = new Gson().fromJson(getArguments().getString("accountRegister"), AccountRegister.class);
        }
        View view = inflater.inflate(R.layout.fragment_register_step_zero, container, false);
        return view;
    }


    /**
     * ----------------------------------------------------------------------------------
     * OnCreate part of lifeCycle
     * ----------------------------------------------------------------------------------
     */

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The analytics event is sent each time the view is created, so coming back to this step
        // records it again.
        AnalyticsTracker.trackEvent(getContext(),
                "Registro",
                "010");
        // The order matters. The lists must exist before observers write into them. Views must be
        // bound before observers use them. The viewModel must be created before fetchCountries
        // calls it.
        initLists();
        bindViews(view);
        observeViewModel();
        fetchCountries();
    }

    public final void initLists() {
        countries = new ArrayList<>();
        expeditionCountryRequired = false;
    }

    public final void observeViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(RegisterStepZeroViewModel.class);
        viewModel.getDocumentTypes().observe(getViewLifecycleOwner(), this::populateDocumentTypes);
        viewModel.getCountries().observe(getViewLifecycleOwner(), this::populateCountries);
        viewModel.getLoadError().observe(getViewLifecycleOwner(), this::showRetryDialog);
        viewModel.getDocumentError().observe(getViewLifecycleOwner(), this::showDocumentError);
        viewModel.getCountryError().observe(getViewLifecycleOwner(), this::showCountryError);
        viewModel.getGeneralConditionsValid().observe(getViewLifecycleOwner(), this::showGeneralConditionsMandatory);
        viewModel.getOver18Valid().observe(getViewLifecycleOwner(), this::showOver18Mandatory);
        viewModel.getClientCode().observe(getViewLifecycleOwner(), this::submitWithClientCode);
        viewModel.getOver18Navigation().observe(getViewLifecycleOwner(), this::navigateAfterOver18);
        viewModel.getGeneralConditionsNavigation().observe(getViewLifecycleOwner(), this::navigateAfterGeneralConditions);
        viewModel.isLoading().observe(getViewLifecycleOwner(), this::showLoading);
        viewModel.getSnackBarMessage().observe(getViewLifecycleOwner(), this::showSnackBar);
    }

    public final void bindViews(View view) {
        ButterKnife.bind(this, view);
        // Only the country spinner goes through setupSpinners. The document spinner gets its items
        // later in populateDocumentTypes.
        setupSpinners(getContext(), spinnerCountry);
        // Configure clickable links (General conditions and more info rows)
        setupGeneralConditionsLinks();
        setupMoreInfoLinks();
    }

    /**
     * ------------------------------------------------------------------------------
     * Click events
     * ------------------------------------------------------------------------------
     */


    @OnItemSelected(value = R.id.spinnerDocument, callback = OnItemSelected.Callback.ITEM_SELECTED)
    public void spinnerDocumentSelected(Spinner spinner, int position) {
        // Position 0 has no case, so selecting it changes neither the label nor the country row.
        // Positions 1 to 3 hide the country row. Only position 4 requires an issuing country: it
        // sets the flag, loads the options and shows the row.
        switch (position) {
            // DNI
            case 1:
                setDocumentType(getString(R.string.dni), false);
                break;
            // CIF
            case 2:
                setDocumentType(getString(R.string.cif), false);
                break;
            // NIE
            case 3:
                setDocumentType(getString(R.string.nie), false);
                break;
            // OTHERS
            case 4:
                setDocumentType(getString(R.string.others), true);
                break;
        }
    }

    // CALLBACKS
    // Data to send to Presentation
    private void showRetryDialog(String error) {
        // Accepting retries the document options load; cancelling does nothing.
        showErrorDialog(getLifecycleActivity(), error, new DialogUtils.DialogListener() {
            @Override
            public void onAccept(Dialog dialog) {
                loadDocumentOptions();
            }

            @Override
            public void onCancel(Dialog dialog) {}
        });
    }

    // Errors
    private void showDocumentError(String error) {
        showEditTextError(error, editDocument);
    }
    private void showCountryError(String error) {
        showSpinnerError(error, spinnerCountry);
    }

    // Conditions mandatory
    private void showGeneralConditionsMandatory(Boolean isMandatory) {
        setMandatoryVisibility(isMandatory, tvMandatoryGeneralConditions);
    }
    private void showOver18Mandatory(Boolean isMandatory) {
        setMandatoryVisibility(isMandatory, tvMandatoryOver18);
    }

    // CALLBACKS
    public final void submitWithClientCode(String clientCode) {
        // A missing or empty code is ignored, so it never submits. Otherwise the form is saved
        // with the code before the activity moves on, so the next step sees the updated
        // registration.
        if (clientCode == null || clientCode.isEmpty()) return;
        submitAccountRegister(clientCode);
        ((RegisterActivity) getLifecycleActivity()).nextStepWithClientCode();
    }

    public final void navigateAfterGeneralConditions(Boolean isMandatory) {
        // Only a true value moves on. The registration is saved with an empty client code first.
        if (isMandatory == null || !isMandatory) return;
        submitAccountRegister("");
        ((RegisterActivity) getLifecycleActivity()).nextStepFromGeneralConditions();
    }

    public final void navigateAfterOver18(Boolean isOver18) {
        // Same as navigateAfterGeneralConditions: only true moves on, after saving with an empty
        // client code.
        if (isOver18 == null || !isOver18) return;
        submitAccountRegister("");
        ((RegisterActivity) getLifecycleActivity()).nextStepFromOver18();
    }

    // Conditions mandatory
    public final void setMandatoryVisibility(Boolean isMandatory, TextView tvMandatory) {
        // Null leaves the notice untouched. True means the condition is satisfied and hides its
        // mandatory notice. False shows the notice and scrolls the conditions to the bottom of
        // tvMoreInfoDuty.
        if (isMandatory == null) return;
        if (isMandatory) {
            tvMandatory.setVisibility(View.GONE);
        } else {
            tvMandatory.setVisibility(View.VISIBLE);
            // Scroll to location
            scrollConditions.scrollTo(0, tvMoreInfoDuty.getBottom());
        }
    }

    private void showSnackBar(SnackBarMessage message) {
        // The host must be a RegisterActivity; its snackbar view is reached through a cast.
        SnackBarHelper.show(message, ((RegisterActivity) getLifecycleActivity()).viewSnack);
    }

    private void showLoading(Boolean isLoading) {
        RegisterActivity.setLoading(getLifecycleActivity(), isLoading);
    }

    @Override
    public boolean validateForm() {

        // The document is trimmed and upper-cased here exactly as submitAccountRegister stores it,
        // so validation and storage see the same value.
        int documentType = spinnerDocument.getSelectedItemPosition();
        String document = editDocument.getText().toString().trim().toUpperCase();
        // A country spinner without an adapter counts as an empty choice, so the viewModel can
        // report it as missing.
        String country = spinnerCountry.getAdapter() == null ? "" :
                spinnerCountry.getSelectedItem().toString().trim();

        // Validations
        if (viewModel.validateDocument(documentType, document, country)) {
            boolean generalConditions = checkGeneralConditions.isChecked();
            boolean over18 = checkOver18.isChecked();
            // Conditions are checked only after the document passes, and the client check runs
            // only when both pass. Its outcome is handled by the observers set in
            // observeViewModel.
            if (viewModel.validateConditions(generalConditions, over18)) {
                viewModel.checkClient(document);
            }
        }

        // Always false. This step never reports itself complete through the return value;
        // navigation happens in the observers once the viewModel responds.
        return false;
    }

    /**
     * ------------------------------------------------------------------------------
     * Helpers
     * ------------------------------------------------------------------------------
     */

    public final void populateCountries(List<Country> domainCountries) {

        // Verify data loaded
        if (domainCountries == null || spinnerCountry.getAdapter() == null) return;

        // The cache is replaced rather than appended to, so lookups see only the latest list.
        countries.clear();
        countries.addAll(domainCountries);

        List<String> countriesNamesList = new ArrayList<>();
        for (Country country : domainCountries) {
            countriesNamesList.add(country.getNomPais());
        }
        // Rearrange
        Collections.sort(countriesNamesList, String.CASE_INSENSITIVE_ORDER);
        // Names are sorted case-insensitively for display while the cache keeps delivery order.
        // This works because getCountryCode matches by name.
        fillSpinner(spinnerCountry, countriesNamesList);
    }


    public final void populateDocumentTypes(List<String> documentTypes) {
        // A null or empty list is ignored, keeping any items already shown.
        if (documentTypes == null || documentTypes.isEmpty()) return;
        SpinnerUtils.setItems(getContext(), spinnerDocument, documentTypes);
    }

    public final void setupGeneralConditionsLinks() {
        String GENERAL_CONDITIONS_1 = getResources().getString(R.string.general_conditions1);
        String GENERAL_CONDITIONS_2 = getResources().getString(R.string.general_conditions2);
        String GENERAL_CONDITIONS_3 = getResources().getString(R.string.general_conditions5);
        String GENERAL_CONDITIONS_4 = getResources().getString(R.string.general_conditions6);

        // The four resource strings are joined with single spaces. The second and fourth of them
        // are turned into links below.
        String generalConditionsText = GENERAL_CONDITIONS_1 + " " + GENERAL_CONDITIONS_2 + " " + GENERAL_CONDITIONS_3 + " " + GENERAL_CONDITIONS_4;
        tvGeneralConditions.setText(generalConditionsText);
        // LinkMovementMethod is what lets the ClickableSpans react to taps.
        tvGeneralConditions.setMovementMethod(LinkMovementMethod.getInstance());
        String text = tvGeneralConditions.getText().toString();
        // The text is read back from the view, so the span offsets refer to exactly the string
        // that is displayed.
        SpannableString ss = new SpannableString(tvGeneralConditions.getText().toString());

        ClickableSpan clickableLegal = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                // Opens the legal terms URL from Environments in the PDF viewer, passed under the
                // uriNamePdf extra.
                String linkURL = Environments.getURLLegalTerms();
                Intent intent = new Intent(getLifecycleActivity(), VisorPDFActivity.class);
                intent.putExtra("uriNamePdf", linkURL);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Links are drawn in the brand color without an underline.
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.colorBluePrinevio));
            }
        };
        // The second string is compiled as a pattern, and the legal span is set over the text it
        // matches.
        Pattern patternGeneralCond2 = Pattern.compile(GENERAL_CONDITIONS_2);
        Matcher matcherGeneralCond2 = patternGeneralCond2.matcher(text);
        while (matcherGeneralCond2.find()) {
            ss.setSpan(clickableLegal, matcherGeneralCond2.start(), matcherGeneralCond2.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        ClickableSpan clickablePolicy = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                // Opens the privacy policy page in the HTML viewer, passed under the htmlViewerUrl
                // key.
                Intent intent = new Intent(getLifecycleActivity(), HtmlViewerActivity.class);
                Bundle b = new Bundle();
                b.putString("htmlViewerUrl", "https://www.utility.example/informacion/politica-privacidad#");
                intent.putExtras(b);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.colorBluePrinevio));
            }
        };
        // The fourth string is compiled the same way, and the policy span is set over its match.
        Pattern patternGeneralCond6 = Pattern.compile(GENERAL_CONDITIONS_4);
        Matcher matcherGeneralCond6 = patternGeneralCond6.matcher(text);
        while (matcherGeneralCond6.find()) {
            ss.setSpan(clickablePolicy, matcherGeneralCond6.start(), matcherGeneralCond6.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The spanned copy replaces the plain text. A transparent highlight stops a colored block
        // from appearing when a link is tapped.
        tvGeneralConditions.setText(ss);
        tvGeneralConditions.setHighlightColor(Color.TRANSPARENT);
    }

    public final void setupMoreInfoLinks() {
        String MORE_INFO = getResources().getString(R.string.more_info);
        String linkResponsibleURL = "https://www.utility.example/informacion/politica-privacidad#responsable";
        // Each more-info row pairs the same more_info text with its own link.
        // SpandableView.spandabbleText applies it to that row's TextView.
        responsibleInfo = new SpandableView(MORE_INFO, linkResponsibleURL, tvMoreInfoResponsible, 0, 7);
        SpandableView.spandabbleText(getLifecycleActivity(), responsibleInfo);

        String linkFinalityURL = Environments.getURLPrivacyPolicyFinality();
        finalityInfo = new SpandableView(MORE_INFO, linkFinalityURL, tvMoreInfoFinality, 0, 7);
        SpandableView.spandabbleText(getLifecycleActivity(), finalityInfo);

        String linkDutyURL = Environments.getURLPrivacyPolicyDuty();
        dutyInfo = new SpandableView(MORE_INFO, linkDutyURL, tvMoreInfoDuty, 0, 7);
        SpandableView.spandabbleText(getLifecycleActivity(), dutyInfo);
    }

    public final void setDocumentType(String documentType, boolean expeditionCountry) {
        expeditionCountryRequired = expeditionCountry;
        tvDocument.setText(documentType);
        if (expeditionCountryRequired) {
            // Country options are requested again each time an issuing-country type is chosen.
            loadDocumentOptions();
            // Show spinner for country
            tvCountry.setVisibility(View.VISIBLE);
            spinnerCountry.setVisibility(View.VISIBLE);
        } else {
            // Hide spinner for country
            tvCountry.setVisibility(View.GONE);
            spinnerCountry.setVisibility(View.GONE);
        }
    }

    public final void loadDocumentOptions() {
        viewModel.loadDocumentOptions();
    }

    public final void submitAccountRegister(String clientCode) {

        String document;
        int documentType;
        // Defaults to "0" when no issuing country applies, the same value getCountryCode returns
        // for an unmatched name.
        String countryCode = "0";

        documentType = spinnerDocument.getSelectedItemPosition();
        document = editDocument.getText().toString().trim().toUpperCase();
        if (expeditionCountryRequired) {
            countryCode = getCountryCode(spinnerCountry.getSelectedItem().toString().trim());
        }
        boolean generalConditions = checkGeneralConditions.isChecked();
        boolean over18 = checkOver18.isChecked();
        boolean prinevioComunications = checkAllowPrinevioSend.isChecked();
        boolean prinevioNotices = checkAllowPrinevioInformation.isChecked();
        boolean thirdParty = checkAllowPersonalComunications.isChecked();
        boolean advertisingByEmail = checkAllowComercialProfile.isChecked();
        // Captures all six checkboxes, the optional consents included, as they stand at
        // submission.
        CheckboxesRegister checkboxesRegister = new CheckboxesRegister(generalConditions, over18,
                prinevioComunications, prinevioNotices, thirdParty, advertisingByEmail);

        // Every field is written to this fragment's copy, then the copy is pushed to the activity
        // in one call.
        accountRegister.setClientCode(clientCode);
        accountRegister.setDocumentType(documentType);
        accountRegister.setDocument(document);
        accountRegister.setExpeditionCountryCode(countryCode);
        accountRegister.setCheckboxesRegister(checkboxesRegister);

        updateAccountRegister(getLifecycleActivity(), accountRegister);
    }


    // Domain: Country code from name
    public final String getCountryCode(String countryName) {
        // Returns "0" when no cached country matches. The loop does not stop early, so with
        // several matches the last one wins.
        String countryCode = "0";
        for (Country country : countries) {
            if (countryName.equalsIgnoreCase(country.getNomPais().trim())) {
                countryCode = country.getCodPais();
            }
        }
        return countryCode;
    }


    public final void fetchCountries() {
        // The result comes back through the countries observer, which fills the spinner.
        viewModel.fetchCountries();
    }

}
