/*
 * Drives the personal-data step of registration. It binds the form views, gets an activity-scoped
 * RegisterViewModel and observes its LiveData for document types, countries, per-field errors and
 * saved register data, then asks it to load document types. Choosing the fourth document option
 * loads countries and shows the expedition-country picker. Saved data is written into the fields,
 * while the document position and country name are held in fields until their spinners are filled.
 * submit reads the form, lets the view model validate the fields and then the two required
 * checkboxes, and only then hands everything on.
 */
package com.prinevio.azkarga.presentation.screen.register.newdesign;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemSelected;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.Environments;
import com.prinevio.azkarga.domain.model.Country;
import com.prinevio.azkarga.presentation.customviews.customedittext.CustomEditTextRegister;
import com.prinevio.azkarga.presentation.model.AccountRegister;
import com.prinevio.azkarga.presentation.model.CheckboxesRegister;
import com.prinevio.azkarga.presentation.model.SpandableView;
import com.prinevio.azkarga.presentation.screen.pdf.VisorPDFActivity;
import com.prinevio.azkarga.presentation.utils.htmlviewer.HtmlViewerActivity;

import es.prinevio.recargaverde.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AnalyticsTracker;
import com.prinevio.dependencies.clases.BaseFragment;
import unnamed.DialogUtils;
import unnamed.FormValidatable;
import unnamed.RegisterViewModel;
import unnamed.SpinnerUtils;
import unnamed.ScreenViewModelFactory;

/**
 * Registration step for personal data: name, surname, identity document, the expedition country
 * for "others" documents, and consent checkboxes. It implements FormValidatable so that
 * submit decides whether the flow may continue.
 */
public class RegisterPersonalDataFragment extends BaseFragment implements FormValidatable {

    /**
     * Obtained from the activity's ViewModelProvider, so it is shared with anything else using
     * that activity scope. It stays null until observeViewModel runs with an attached activity.
     */
    public RegisterViewModel registerViewModel;

    /**
     * Factory passed to ViewModelProvider in observeViewModel; onViewCreated runs the app
     * component's inject before that call.
     */
    public ScreenViewModelFactory viewModelFactory;

    @BindView(R.id.scrollRegisterPersonalData)
    public ScrollView scroll;

    @BindView(R.id.containerRegisterPersonalDataAllowPrinevioSend)
    public LinearLayout containerAllowPrinevioSend;

    @BindView(R.id.edtRegisterPersonalDataName)
    public CustomEditTextRegister edtName;
    @BindView(R.id.edtRegisterPersonalDataSurname)
    public CustomEditTextRegister edtSurname;

    @BindView(R.id.spinnerRegisterPersonalDataDocumentsPicker)
    public Spinner spinnerDocumentsPicker;
    @BindView(R.id.edtRegisterPersonalDataDocument)
    public CustomEditTextRegister edtDocument;

    @BindView(R.id.tvRegisterPersonalDataExpeditionCountry)
    public TextView tvExpeditionCountry;
    @BindView(R.id.spinnerRegisterPersonalDataExpeditionCountriesPicker)
    public Spinner spinnerCountriesPicker;
    @BindView(R.id.tvRegisterPersonalDataMandatoryExpeditionCountriesPicker)
    public TextView tvMandatoryExpeditionCountriesPicker;

    @BindView(R.id.tvRegisterPersonalDataGeneralConditions)
    public TextView tvGeneralConditions;

    @BindView(R.id.checkRegisterPersonalDataGeneralConditions)
    public CheckBox checkGeneralConditions;
    @BindView(R.id.tvRegisterPersonalDataMandatoryGeneralConditions)
    public TextView tvMandatoryGeneralConditions;

    @BindView(R.id.checkRegisterPersonalDataOver18)
    public CheckBox checkOver18;
    @BindView(R.id.tvRegisterPersonalDataMandatoryOver18)
    public TextView tvMandatoryOver18;

    @BindView(R.id.checkRegisterPersonalDataAllowPrinevioSend)
    public CheckBox checkAllowPrinevioSend;
    @BindView(R.id.checkRegisterPersonalDataAllowPrinevioInformation)
    public CheckBox checkAllowPrinevioInformation;
    @BindView(R.id.checkRegisterPersonalDataAllowPersonalComunications)
    public CheckBox checkAllowPersonalComunications;
    @BindView(R.id.checkRegisterPersonalDataAllowComercialProfile)
    public CheckBox checkAllowComercialProfile;

    @BindView(R.id.gdprInfoBasicResponsiveMoreInfoTv)
    public TextView tvMoreInfoResponsible;
    /**
     * Each SpandableView pairs a more-info text with its link target, its view and its span
     * offsets; all three are built in setupMoreInfo.
     */
    public SpandableView moreInfoResponsible;

    @BindView(R.id.gdprInfoBasicFinalityMoreInfoTv)
    public TextView tvMoreInfoFinality;
    public SpandableView moreInfoFinality;

    @BindView(R.id.gdprInfoBasicDutyMoreInfoTv)
    public TextView tvMoreInfoDuty;
    public SpandableView moreInfoDuty;

    /**
     * Spinner position taken from saved register data and applied once document types arrive; null
     * means there is nothing to restore.
     */
    public Integer documentType;
    /**
     * Saved expedition-country name, matched against the country spinner's items once countries
     * arrive.
     */
    public String expeditionCountryName;

    /**
     * Cached at view creation and read by the link colour code through getFragmentContext.
     */
    public Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_register_personal_data, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AzkargaApplication.getInstance().getAppComponent().inject(this);
        AnalyticsTracker.trackScreenNames(view.getContext().getString(R.string.register_step_2), null);
        // Order matters here. initViews needs context for the spinner setup. The views must be
        // bound and the country spinner prepared before the observers deliver data.
        // registerViewModel must exist before loadDocumentTypes and observeRegisterData use it.
        context = getContext();
        initViews(view);
        observeViewModel();
        loadDocumentTypes();
        observeRegisterData();
    }


    public final void initViews(View view) {
        // Runs the binding class that fills the @BindView fields and attaches the document spinner
        // listener; every view access below depends on it.
        ButterKnife.bind(this, view);

        // Prepares the country spinner now, because setCountries returns early while this spinner
        // has no adapter.
        setupSpinner(context, spinnerCountriesPicker);

        setupGeneralConditions();
        setupMoreInfo();
    }

    public final void observeViewModel() {
        if (getActivity() != null) {
            // With the activity as owner, the same view model instance is shared by the activity's
            // fragments and survives recreation of this view.
            registerViewModel = new ViewModelProvider(getActivity(), viewModelFactory)
                    .get(RegisterViewModel.class);

            // Observers use the view lifecycle owner, so they stop with this view and are not
            // stacked when the view is recreated.
            registerViewModel.getDocumentTypes().observe(getViewLifecycleOwner(), this::setDocumentTypes);
            registerViewModel.getCountries().observe(getViewLifecycleOwner(), this::setCountries);

            registerViewModel.getErrorMessage().observe(getViewLifecycleOwner(), this::showErrorDialog);
            registerViewModel.getNameError().observe(getViewLifecycleOwner(), this::showNameError);
            registerViewModel.getSurnameError().observe(getViewLifecycleOwner(), this::showSurnameError);
            registerViewModel.getDocumentError().observe(getViewLifecycleOwner(), this::showDocumentError);

            registerViewModel.getCountryMandatory().observe(getViewLifecycleOwner(), this::updateCountryMandatory);
            registerViewModel.getGeneralConditionsError().observe(getViewLifecycleOwner(), this::updateGeneralConditionsError);
            registerViewModel.getOver18Error().observe(getViewLifecycleOwner(), this::updateOver18Error);
        }
    }
    private void showErrorDialog(String message) {
        showRetryDialog(getActivity(), message);
    }

    private void showNameError(String error) {
        edtName.setErrorText(error);
    }

    private void showSurnameError(String error) {
        edtSurname.setErrorText(error);
    }

    private void showDocumentError(String error) {
        edtDocument.setErrorText(error);
    }

    private void updateCountryMandatory(Boolean isValid) {
        // Only a false value shows the mark; true or null change nothing here.
        if (isValid != null && !isValid) {
            showMandatoryMark(tvMandatoryExpeditionCountriesPicker);
        }
    }

    private void updateGeneralConditionsError(Boolean isChecked) {
        updateMandatoryVisibility(isChecked, tvMandatoryGeneralConditions);
    }

    private void updateOver18Error(Boolean isChecked) {
        updateMandatoryVisibility(isChecked, tvMandatoryOver18);
    }


    /**
     * Fills the document spinner and, if saved data gave a position, selects it. A changed
     * selection reaches spinnerDocumentSelected, which sets the label and may show the country
     * picker. A null or empty list is ignored.
     */
    public final void setDocumentTypes(List<String> documentTypes) {
        if (documentTypes != null && !documentTypes.isEmpty()) {
            SpinnerUtils.fillSpinner(context, spinnerDocumentsPicker, documentTypes);

            if (documentType != null) {
                spinnerDocumentsPicker.setSelection(documentType);
            }
        }
    }


    public final void setCountries(List<Country> countries) {
        // Needs both the data and the adapter prepared in initViews; if either is missing, the
        // call is dropped.
        if (countries == null || spinnerCountriesPicker.getAdapter() == null) return;

        List<String> countryNames = new ArrayList<>();
        for (Country country : countries) {
            countryNames.add(country.getNomPais());
        }

        // Ordenación alfabética ignorando mayúsculas/minúsculas
        Collections.sort(countryNames, String.CASE_INSENSITIVE_ORDER);

        // Selecting any country calls showMandatoryLabel on the mandatory-mark view; clearing the
        // selection does nothing.
        setupSpinnerWithListener(spinnerCountriesPicker, countryNames, new SpinnerListener() {
            @Override
            public void onSelected() {
                showMandatoryLabel(RegisterPersonalDataFragment.this, tvMandatoryExpeditionCountriesPicker);
            }

            @Override
            public void onNothingSelected() {
                // No action needed
            }
        });

        // Restores the saved country only after the sorted names are in the spinner, so the lookup
        // can find it.
        if (expeditionCountryName != null) {
            selectCountry(expeditionCountryName);
        }
    }


    /**
     * Looks the name up among the spinner's ArrayAdapter items by equality and selects that
     * position; a null name is ignored.
     */
    public final void selectCountry(String countryName) {
        if (countryName != null) {
            ArrayAdapter adapter = (ArrayAdapter) spinnerCountriesPicker.getAdapter();
            setSpinnerAdapter(spinnerCountriesPicker, adapter);
            int position = adapter.getPosition(countryName);
            spinnerCountriesPicker.setSelection(position);
        }
    }

    /**
     * Joins four resource strings with single spaces, then makes two of them clickable. The second
     * string opens the legal-terms PDF in VisorPDFActivity, and the fourth opens the privacy
     * policy in HtmlViewerActivity.
     */
    public final void setupGeneralConditions() {
        String string1 = getResources().getString(R.string.general_conditions1);
        String string2 = getResources().getString(R.string.general_conditions2);
        String string5 = getResources().getString(R.string.general_conditions5);
        String string6 = getResources().getString(R.string.general_conditions6);

        String generalConditions = string1 + " " + string2 + " " + string5 + " " + string6;
        tvGeneralConditions.setText(generalConditions);
        // LinkMovementMethod routes taps on the text to the ClickableSpans attached below.
        tvGeneralConditions.setMovementMethod(LinkMovementMethod.getInstance());

        String tvt = tvGeneralConditions.getText().toString();
        // Spans are placed on a copy of the joined text, which is set back onto the view at the
        // end.
        SpannableString ss = new SpannableString(tvGeneralConditions.getText().toString());

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String uriPdf = Environments.getURLLegalTerms();
                Intent intent = new Intent(getActivity(), VisorPDFActivity.class);
                intent.putExtra("uriNamePdf", uriPdf);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Links are drawn without an underline, in the app's blue colour, using the
                // context cached at view creation.
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(getFragmentContext(RegisterPersonalDataFragment.this), R.color.colorBluePrinevio));
            }
        };
        // string2 is compiled as a regular expression and searched for in the joined text, so the
        // span lands wherever that part occurs rather than at a fixed offset.
        Matcher mat = Pattern.compile(string2).matcher(tvt);
        while (mat.find()) {
            ss.setSpan(clickableSpan1, mat.start(), mat.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String uriHTML = "https://www.energy-company.example/informacion/politica-privacidad#";
                Intent intent = new Intent(getActivity(), HtmlViewerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("htmlViewerUrl", uriHTML);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(getFragmentContext(RegisterPersonalDataFragment.this), R.color.colorBluePrinevio));
            }
        };
        // The same search for the fourth part, which gets the privacy-policy span.
        Matcher mat2 = Pattern.compile(string6).matcher(tvt);
        while (mat2.find()) {
            ss.setSpan(clickableSpan2, mat2.start(), mat2.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        tvGeneralConditions.setText(ss);
        // A transparent highlight keeps the tapped link from being shaded.
        tvGeneralConditions.setHighlightColor(Color.TRANSPARENT);
    }


    /**
     * Builds the three more-info links. Each uses the same more_info text with a span from offset
     * 0 to 7, so its first seven characters are clickable, and each opens its own page.
     */
    public final void setupMoreInfo() {
        moreInfoResponsible = new SpandableView(
                getResources().getString(R.string.more_info),
                "https://www.energy-company.example/informacion/politica-privacidad#responsable",
                tvMoreInfoResponsible,
                0,
                7
        );
        setupSpandableView(moreInfoResponsible);
        moreInfoFinality = new SpandableView(getResources().getString(R.string.more_info), Environments.getURLPrivacyPolicyFinality(), tvMoreInfoFinality, 0, 7);
        setupSpandableView(moreInfoFinality);
        moreInfoDuty = new SpandableView(getResources().getString(R.string.more_info), Environments.getURLPrivacyPolicyDuty(), tvMoreInfoDuty, 0, 7);
        setupSpandableView(moreInfoDuty);
    }

    /**
     * Applies one ClickableSpan between the SpandableView's start and end offsets. onClick reads
     * the URL from the SpandableView at tap time and opens HtmlViewerActivity with it under the
     * htmlViewerUrl key.
     */
    public final void setupSpandableView(SpandableView spandableView) {
        SpannableString ss = new SpannableString(spandableView.getResourceString());
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String uriHTML = spandableView.getUrl();
                Intent intent = new Intent(getActivity(), HtmlViewerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("htmlViewerUrl", uriHTML);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(getFragmentContext(RegisterPersonalDataFragment.this), R.color.colorBluePrinevio));
            }
        };
        ss.setSpan(clickableSpan, spandableView.getStartSpandable(), spandableView.getEndSpandable(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spandableView.getTextView().setText(ss);
        spandableView.getTextView().setMovementMethod(LinkMovementMethod.getInstance());
        spandableView.getTextView().setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Drives a mandatory mark from a checkbox validation result. True hides the mark; false shows
     * it and scrolls the form to the top of the consent container; null does nothing.
     */
    public final void updateMandatoryVisibility(Boolean isChecked, TextView textView) {
        if (isChecked != null) {
            if (isChecked.equals(Boolean.TRUE)) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                scroll.scrollTo(0, containerAllowPrinevioSend.getTop());
            }
        }
    }

    /**
     * Shows nothing for a null message. Retry reloads countries; cancel runs the activity's back
     * handling and then dismisses the dialog.
     */
    public final void showRetryDialog(final Activity activity, String message) {
        if (message != null) {
            DialogUtils.showDialog(activity, null, null, message, getString(R.string.retry), getString(R.string.cancel), new DialogUtils.DialogListener() {
                @Override
                public void onPositiveClick(Dialog dialog) {
                    retryLoadCountries(RegisterPersonalDataFragment.this);
                }

                @Override
                public void onNegativeClick(Dialog dialog) {
                    activity.onBackPressed();
                    dialog.dismiss();
                }
            });

        }
    }

    /**
     * These static helpers let the anonymous span, spinner and dialog listeners reach fragment
     * members through an explicit fragment argument.
     */
    public static Context getFragmentContext(RegisterPersonalDataFragment fragment) {
        return fragment.context;
    }

    public static void showMandatoryLabel(RegisterPersonalDataFragment fragment, TextView tvMandatoryExpeditionCountriesPicker) {
        fragment.showMandatoryLabel(tvMandatoryExpeditionCountriesPicker);
    }

    public static void retryLoadCountries(RegisterPersonalDataFragment fragment) {
        fragment.loadCountries();
    }

    @OnItemSelected(R.id.spinnerRegisterPersonalDataDocumentsPicker)
    public void spinnerDocumentSelected(Spinner spinner, int value) {
        // Positions 1 to 4 each set the document label; position 0 or any other value leaves the
        // label and the country picker unchanged. For example, position 4 sets the others label,
        // loads countries and shows the picker; position 1 afterwards hides the picker again.
        switch (value) {
            case 1:
                updateDocumentLabel(getString(R.string.dni), false);
                break;
            case 2:
                updateDocumentLabel(getString(R.string.cif), false);
                break;
            case 3:
                updateDocumentLabel(getString(R.string.nie), false);
                break;
            case 4:
                updateDocumentLabel(getString(R.string.others), true);
                break;
        }
    }

    public final void updateDocumentLabel(String documentName, boolean showCountries) {
        edtDocument.setLabelText(documentName);
        edtDocument.refreshLabel();
        // Countries are requested each time the fourth option is chosen; their arrival is handled
        // by setCountries.
        if (showCountries) {
            loadCountries();
            tvExpeditionCountry.setVisibility(View.VISIBLE);
            spinnerCountriesPicker.setVisibility(View.VISIBLE);

        } else {
            tvExpeditionCountry.setVisibility(View.GONE);
            spinnerCountriesPicker.setVisibility(View.GONE);

        }
    }

    @Override
    public boolean submit() {
        // Text is trimmed before validation, and the document is also upper-cased, so " ab12c "
        // becomes "AB12C".
        String name = edtName.getTextEditText().trim();
        String surname = edtSurname.getTextEditText().trim();
        int documentTypeSelected = spinnerDocumentsPicker.getSelectedItemPosition();
        String document = edtDocument.getTextEditText().trim().toUpperCase();
        // The country is read even when the picker is hidden; the view model decides whether it
        // matters for the chosen document type.
        String expeditionCountry = spinnerCountriesPicker.getSelectedItem().toString().trim();

        // Field validation comes first. If it fails, the checkboxes are not checked and false
        // keeps the flow on this step.
        if (!registerViewModel.validateFields(name, surname, documentTypeSelected, document, expeditionCountry)) {
            return false;
        }

        boolean generalConditions = checkGeneralConditions.isChecked();
        boolean over18 = checkOver18.isChecked();
        // Only general conditions and over-18 are validated; the other four checkboxes are
        // recorded without validation.
        if (!registerViewModel.validateCheckboxes(generalConditions, over18)) {
            return false;
        }

        CheckboxesRegister checkboxesRegister = new CheckboxesRegister(
                generalConditions,
                over18,
                checkAllowPrinevioSend.isChecked(),
                checkAllowPrinevioInformation.isChecked(),
                checkAllowPersonalComunications.isChecked(),
                checkAllowComercialProfile.isChecked()
        );

        // Handing all values to the view model is the last step; returning true tells the caller
        // the step may continue.
        registerViewModel.submitRegister(name, surname, documentTypeSelected, document, expeditionCountry, checkboxesRegister);
        return true;
    }

    /**
     * Returns true only when name, surname, document type, document and all six checkbox values
     * are non-null. The expedition country name is not checked, so it may be null.
     */
    public final boolean hasCompleteData(AccountRegister accountRegister) {
        if (accountRegister.getName() == null) {
            return false;
        }
        if (accountRegister.getSurname() == null) {
            return false;
        }
        if (accountRegister.getDocumentType() == null) {
            return false;
        }
        if (accountRegister.getDocument() == null) {
            return false;
        }
        if (accountRegister.getCheckboxesRegister() == null) {
            return false;
        } else {
            if (accountRegister.getCheckboxesRegister().isGeneralConditionsChecked() == null) {
                return false;
            }
            if (accountRegister.getCheckboxesRegister().isOver18Checked() == null) {
                return false;
            }
            if (accountRegister.getCheckboxesRegister().isAllowPrinevioSendChecked() == null) {
                return false;
            }
            if (accountRegister.getCheckboxesRegister().isAllowPrinevioInformationChecked() == null) {
                return false;
            }
            if (accountRegister.getCheckboxesRegister().isAllowPersonalComunicationsChecked() == null) {
                return false;
            }
            if (accountRegister.getCheckboxesRegister().isAllowComercialProfileChecked() == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Incomplete data is ignored. Spinner selections are not applied here: the document position
     * and country name are stored and then applied by setDocumentTypes and setCountries when their
     * lists arrive.
     */
    public final void fillRegisterData(AccountRegister accountRegister) {
        if (hasCompleteData(accountRegister)) {
            edtName.setTextEditText(accountRegister.getName());
            edtSurname.setTextEditText(accountRegister.getSurname());
            documentType = accountRegister.getDocumentType();
            edtDocument.setTextEditText(accountRegister.getDocument());
            expeditionCountryName = accountRegister.getExpeditionCountryName();

            // hasCompleteData has already ruled out null for each of these Boolean values before
            // they are unboxed into setChecked.
            checkGeneralConditions.setChecked(accountRegister.getCheckboxesRegister().isGeneralConditionsChecked());
            checkOver18.setChecked(accountRegister.getCheckboxesRegister().isOver18Checked());
            checkAllowPrinevioSend.setChecked(accountRegister.getCheckboxesRegister().isAllowPrinevioSendChecked());
            checkAllowPrinevioInformation.setChecked(accountRegister.getCheckboxesRegister().isAllowPrinevioInformationChecked());
            checkAllowPersonalComunications.setChecked(accountRegister.getCheckboxesRegister().isAllowPersonalComunicationsChecked());
            checkAllowComercialProfile.setChecked(accountRegister.getCheckboxesRegister().isAllowComercialProfileChecked());
        }
    }

    public final void observeRegisterData() {
        // Uses registerViewModel, which observeViewModel sets, so onViewCreated calls this last.
        registerViewModel.getRegisterData().observe(getViewLifecycleOwner(), accountRegister -> fillRegisterData(accountRegister));
    }

    public final void loadDocumentTypes() {
        registerViewModel.loadDocumentTypes();
    }

    /**
     * Also reached from the retry dialog and from choosing the fourth document option.
     */
    public final void loadCountries() {
        registerViewModel.loadCountries();
    }
}
