/*
 * Drives a form for requesting an RFID card to a postal address. The search view sends typed text
 * and the latest device location to RfidCardsViewModel for address suggestions. Picking a
 * suggestion fills the province, city, street/number and postal fields. Every edit re-runs
 * validateForm, whose result enables or disables the submit button. The LiveData observers
 * registered in onCreate feed view-model output back into the views: the suggestion cursor, the
 * suggested query text, the lock/loading state, the request result and errors. Submitting logs
 * analytics events, shows a confirmation dialog and passes the field texts to submitRequest from
 * the dialog listener; the location, selectedCode and ignoringQueryChange fields are shared
 * between the search callbacks and the view-model observers.
 */
package com.prinevio.azkarga.presentation.screen.rfid;

import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.presentation.customviews.CustomSearchView;
import com.prinevio.azkarga.presentation.customviews.appdialogcustom.AppDialogCustomView;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.core.data.model.ApiError;

import es.prinevio.recargaverde.R;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.ActionCallback;
import unnamed.AnalyticsTracker;
import unnamed.AppBaseActivity;
import androidx.core.content.ContextCompat;
import unnamed.DialogLifecycleListener;
import androidx.core.content.res.ResourcesCompat;
import unnamed.KeyboardUtils;
import unnamed.LocationProvider;
import unnamed.RequestRfidCardBinding;
import unnamed.RfidCardsViewModel;
import unnamed.SessionMonitor;
import unnamed.SnackBarMessage;
import unnamed.SnackbarHelper;
import unnamed.StringUtils;
import unnamed.ScreenViewModelFactory;

/**
 * Activity holding the address form; the view model owns validation, search and submission, while
 * this class only copies view text in and view-model output out.
 */
public class RequestRfidCardActivity extends AppBaseActivity {
    /**
     * Filled in by the app component inject call in onCreate; ViewModelProvider needs it, so
     * injection has to happen before observeViewModel runs.
     */
    @Inject
    public ScreenViewModelFactory viewModelFactory;
    /**
     * Read only by the analytics loggers to obtain the customer id and collective name, each of
     * which may end up null.
     */
    @Inject
    public AccountManager accountManager;

    public RequestRfidCardBinding binding;
    public RfidCardsViewModel viewModel;
    /**
     * Latest location emitted by LocationProvider; it is null until the first emission, and that
     * null is passed as-is to searchAddress and onAddressSelected.
     */
    public Location location;
    /**
     * Set true by applySearchQuery just before it writes the query from code; the next
     * onQueryChanged callback resets it and returns, so the written text does not start a new
     * search.
     */
    public boolean ignoringQueryChange = false;
    /**
     * Null before any selection, the suggestion's code after one is picked, and "" after the clear
     * icon; onFocusCleared locks the form when it is null or empty, and applySearchQuery may show
     * it in place of the query.
     */
    public String selectedCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before injection and observers, because every later step reads
        // views through it.
        binding = RequestRfidCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Injection comes before observeViewModel because the factory is used there.
        // observeViewModel comes before setupViews because setupViews calls syncViewModel, which
        // dereferences viewModel.
        AzkargaApplication.getInstance().getAppComponent().inject(this);
        observeViewModel();
        setupViews();
        setupCancelButton();
        observeLocation();
    }

    @Override
    public void onResume() {
        super.onResume();
        setupToolbar();
        // On every resume the session is checked; cancelling only logs an error_server analytics
        // event with the rfid_request_error text, and confirming does nothing here.
        SessionMonitor.getInstance().check(this, new ActionCallback() {
            @Override public void onConfirm() {}
            @Override public void onCancel() { logGenericError(); }
        });
    }

    private void setupToolbar() {
        configureToolbar(R.color.status_bar_plan_result, binding.toolbar, binding.getRoot());
    }

    private void observeViewModel() {
        // The view model is scoped to this activity through the injected factory, so it survives
        // configuration changes while the binding is rebuilt.
        viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(RfidCardsViewModel.class);

        // Each view-model stream is wired to a single UI handler; suggested address text goes back
        // into the search box through applySearchQuery, which also re-validates.
        viewModel.getSuggestedAddress().observe(this, this::onQueryChanged);
        viewModel.getValidationPassed().observe(this, this::updateSubmitButton);
        viewModel.getFormLocked().observe(this, this::onLoadingChanged);
        viewModel.getAddressCursor().observe(this, this::onSuggestionsChanged);
        viewModel.getRegisterSuccess().observe(this, this::onRequestResult);
        viewModel.getSnackBarMessage().observe(this, this::showSnackBarMessage);
        viewModel.getApiError().observe(this, this::showApiError);
        viewModel.getServerErrorLive().observe(this, this::onUnknownErrorFlag);
    }

    private void setupViews() {
        // Initial validation with the still-empty fields, so the submit button starts out in the
        // state the view model decides.
        syncViewModel();
        setupSearchView(binding.searchView);

        EditText searchInput = binding.searchView.getEditText();
        // Padding is removed from the search view's inner EditText, and it gets the same 16sp font
        // as applied in styleEditText.
        searchInput.setPadding(0, 0, 0, 0);
        styleEditText(searchInput);
        setupEditTexts();

        binding.requestButton.setOnClickListener(this::onSubmitClick);

        // setupSearchView also adds watchers to the postal code and street number fields, so each
        // edit to either one calls syncViewModel twice.
        binding.postalCodeInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) { syncViewModel(); }
        });

        binding.streetNumberInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) { syncViewModel(); }
        });
    }

    private void showSnackBarMessage(SnackBarMessage message) {
        SnackbarHelper.showSnackbarWithActivity(this, message, binding.snackbarContainer);
    }

    private void showApiError(ApiError apiError) {
        // Null errors are ignored; any other error is reported as an error_server event with its
        // code and message.
        if (apiError != null) logServerError(apiError);
    }

    private void onUnknownErrorFlag(Boolean unknownError) {
        // Boolean.TRUE.equals treats a null value like false.
        if (Boolean.TRUE.equals(unknownError)) logUnknownError();
    }

    /**
     * Analytics come first: the submit event, then one error event per empty field. The
     * confirmation dialog is shown either way, since validation is enforced only through the
     * button's enabled state.
     */
    private void onSubmitClick(View v) {
        logSubmitEvent();
        logFieldErrors();
        showConfirmDialog();
    }

    private void updateSubmitButton(boolean isValid) {
        // The enabled flag, background drawable and text colour are switched together so the
        // button's look always matches whether it can be clicked.
        binding.requestButton.setEnabled(isValid);
        binding.requestButton.setBackground(ContextCompat.getDrawable(this,
                isValid ? R.drawable.bg_request_button_enabled
                        : R.drawable.bg_request_button_disabled));
        binding.requestButton.setTextColor(ContextCompat.getColor(this,
                isValid ? R.color.request_button_text_enabled : R.color.button_text_disabled));
    }

    private void setupEditTexts() {
        // Only the four address fields get the spacer/scroll focus behaviour; the search view's
        // own input is not included.
        setupFocusListeners(
                binding.streetNumberInput,
                binding.provinceInput,
                binding.cityInput,
                binding.postalCodeInput
        );
        // A touch on the scroll area clears focus and hides the keyboard; see hideKeyboardOnTouch.
        binding.scrollView.setOnTouchListener(this::hideKeyboardOnTouch);
    }

    private void setupCancelButton() {
        binding.cancelButton.buttonText.setText(R.string.rfid_request_cancel);
        binding.cancelButton.buttonContainer.setOnClickListener(this::onBackClick);
    }

    public final void observeLocation() {
        LocationProvider.getInstance().getLocation()
                .observe(this, this::onLocationChanged);
    }

    /**
     * Styles the search view, then routes its callbacks into view-model calls and field updates.
     */
    public final void setupSearchView(CustomSearchView searchView) {
        styleSearchView(searchView);

        searchView.initialize(this,
                new CustomSearchView.SearchListener() {
                    @Override
                    public void onQueryChanged(String query) {
                        // Skips the change caused by setting the query from code
                        if (ignoringQueryChange) {
                            ignoringQueryChange = false;
                            return;
                        }
                        // An empty query neither searches nor changes any field. A non-empty one
                        // re-enables province, city and postal code, which updateEditTextStyle
                        // disables once they hold text.
                        if (StringUtils.isNotEmpty(query)) {
                            viewModel.searchAddress(query, location);
                            binding.provinceInput.setEnabled(true);
                            binding.cityInput.setEnabled(true);
                            binding.postalCodeInput.setEnabled(true);
                        }
                    }

                    @Override public void onQuerySubmitted() { syncViewModel(); }

                    @Override
                    public void onSuggestionSelected(String formattedAddress, String code,
                                  String streetName, String number,
                                  String city, String province, String postal) {
                        // The view model receives the formatted address; the individual parts are
                        // then copied into the fields, and each one is run through setFieldText.
                        viewModel.onAddressSelected(formattedAddress, location);
                        setFieldText(province, binding.provinceInput);
                        setFieldText(city, binding.cityInput);

                        // A null, blank or "NULL" number counts as absent. For example, street
                        // "Gran Vía" with number "12" gives "Gran Vía, 12". Null street with "12"
                        // gives "12". "Gran Vía" with "NULL" gives "Gran Vía".
                        if (number == null || number.trim().isEmpty()
                                || number.equalsIgnoreCase("NULL")) {
                            String street = (streetName != null) ? streetName : "";
                            setFieldText(street, binding.streetNumberInput);
                        } else {
                            String streetNumber = (streetName != null) ? streetName : "";
                            if (!streetNumber.isEmpty()) streetNumber += ", " + number;
                            else streetNumber = number;
                            setFieldText(streetNumber, binding.streetNumberInput);
                        }

                        setFieldText(postal, binding.postalCodeInput);
                        // A completed selection unlocks the form. The code is stored before
                        // syncViewModel so later focus clears see a selection and do not relock.
                        viewModel.setFormLocked(false);
                        selectedCode = code;
                        syncViewModel();
                    }

                    @Override public void onBackPressed() { syncViewModel(); }
                    @Override
                    public void onFocusCleared() {
                        // Leaving the search field locks the form unless a suggestion code has
                        // been chosen; after the clear icon the code is "" and this locks it
                        // again.
                        boolean locked = selectedCode == null || selectedCode.isEmpty();
                        viewModel.setFormLocked(locked);
                    }
                });

        // The close icon resets every field as well as the query; see onClearClick.
        searchView.getCloseImage().setOnClickListener(v ->
                onClearClick(searchView, v));

        // Watchers on all four fields keep the view model's validation in step with manual edits
        // and with text set by setFieldText.
        binding.streetNumberInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) { syncViewModel(); }
        });
        binding.provinceInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) { syncViewModel(); }
        });
        binding.cityInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) { syncViewModel(); }
        });
        binding.postalCodeInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) { syncViewModel(); }
        });
    }

    public final void styleSearchView(CustomSearchView searchView) {
        searchView.setEditTextColor(this, R.color.custom_edit_text_color);
        searchView.setEditTextHintColor(this, R.color.search_plate_clear);
        searchView.setCloseIconColor(this, R.color.custom_edit_text_color);
        searchView.setPlateColor(this, R.color.search_plate_clear);
        searchView.setQueryHint(getString(R.string.rfid_address_search_hint));
        // All four state sets map to the same colour, so the input's tint looks the same whether
        // it is enabled, disabled, unchecked or pressed.
        searchView.setEditTextTintList(
                new int[][]{
                        new int[]{android.R.attr.state_enabled},
                        new int[]{-android.R.attr.state_enabled},
                        new int[]{-android.R.attr.state_checked},
                        new int[]{android.R.attr.state_pressed}
                },
                new int[]{
                        ContextCompat.getColor(this, R.color.custom_edit_text_color),
                        ContextCompat.getColor(this, R.color.custom_edit_text_color),
                        ContextCompat.getColor(this, R.color.custom_edit_text_color),
                        ContextCompat.getColor(this, R.color.custom_edit_text_color)
                }
        );
    }

    /**
     * Scrolls so the target sits 100 px below the scroll view's top. For example, a field at
     * window y 900 with the scroll view's top at 200 scrolls by 900 - 200 - 100 = 600 px.
     */
    public final void scrollToFocusedView(View targetView) {
        int[] location = new int[2];
        targetView.getLocationInWindow(location);
        int scrollY = location[1] - binding.scrollView.getTop() - 100;
        binding.scrollView.smoothScrollBy(0, scrollY);
    }

    public final boolean hideKeyboardOnTouch(View v, MotionEvent event) {
        // Acts only on ACTION_DOWN, so a single gesture clears focus once.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View focused = getCurrentFocus();
            if (focused != null) {
                focused.clearFocus();
                KeyboardUtils.hideKeyboard(focused);
            }
            // The spacer added for the keyboard is collapsed, because focus, and with it the
            // keyboard, has just been dropped.
            setSpacerHeight(0);
            v.performClick();
        }
        // Returning false leaves the event unconsumed, so the scroll view still scrolls from the
        // same touch.
        return false;
    }

    public final void onBackClick(View v) { onBackPressed(); }

    /**
     * Stores the newest location for the next search or selection; it is never cleared.
     */
    public final void onLocationChanged(Location loc) { this.location = loc; }

    /**
     * Empties every field and re-enables province, city and postal code. Street number needs no
     * re-enable because updateEditTextStyle never disables it.
     */
    public final void onClearClick(CustomSearchView searchView, View view) {
        binding.provinceInput.setText("");
        binding.provinceInput.setEnabled(true);
        binding.streetNumberInput.setText("");
        binding.cityInput.setText("");
        binding.cityInput.setEnabled(true);
        binding.postalCodeInput.setText("");
        binding.postalCodeInput.setEnabled(true);
        searchView.clearSearch();
        // "" rather than null marks an explicit clear; both values lock the form in onFocusCleared
        // and are skipped by applySearchQuery.
        selectedCode = "";
        syncViewModel();
    }

    public final void onQueryChanged(String newQuery) {
        applySearchQuery(binding.searchView, newQuery);
    }

    public final void onSuggestionsChanged(Cursor cursor) {
        // changeCursor swaps the suggestion data and closes the previous cursor, so the view model
        // must not reuse a cursor it has already sent.
        binding.searchView.getSuggestionsAdapter().changeCursor(cursor);
    }

    /**
     * Gaining focus adds a 500dp spacer below the form so the field can scroll above the keyboard;
     * losing it removes the spacer and scrolls back.
     */
    public final void onEditFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            setSpacerHeight(500);
            scrollToFocusedField();
        } else {
            setSpacerHeight(0);
            scrollToCurrentRect();
        }
    }

    public final void scrollToCurrentRect() {
        Rect visibleRect = new Rect();
        // getHitRect gives the scroll view's bounds in its parent's coordinates, and scrollTo uses
        // those left/top values as the content offset.
        binding.scrollView.getHitRect(visibleRect);
        binding.scrollView.scrollTo(visibleRect.left, visibleRect.top);
    }

    public final void updateEditTextStyle(EditText editText) {
        // A field stays editable when it is the street number field or is empty. For example, a
        // province set to "Madrid" becomes disabled and gets the filled text colour, while an
        // empty city stays enabled.
        boolean isEnabled = editText == binding.streetNumberInput || editText.getText() == null
                || editText.getText().toString().equals("");
        editText.setTextColor(getColor(isEnabled ? R.color.address_field_text : R.color.address_field_text_filled));
        editText.setEnabled(isEnabled);
    }

    public final void setupFocusListeners(EditText... editTexts) {
        // A single shared listener is enough because onEditFocusChanged works from the focus flag
        // and the currently focused view.
        View.OnFocusChangeListener listener = (v, hasFocus) ->
                onEditFocusChanged(v, hasFocus);
        for (EditText et : editTexts) et.setOnFocusChangeListener(listener);
    }

    public final void styleEditText(EditText editText) {
        // Matches the font size and typeface of the search input to the rest of the form.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                16.0F);
        editText.setTypeface(
                ResourcesCompat.getFont(this, com.prinevio.azkarga.R.font.chart_average)
        );
    }

    public final void onRequestResult(boolean success) {
        // On success the request_card event is logged and the screen closes through onBackPressed;
        // a false result does nothing here.
        if (success) {
            logRequestCardEvent();
            onBackPressed();
        }
    }

    public final void setFieldText(String value, EditText field) {
        // Null, blank and "NULL" values all become empty text. The style update then runs, which
        // disables the field if it now holds text.
        if (value == null || value.trim().isEmpty() || value.equalsIgnoreCase("NULL")) {
            field.setText("");
        } else {
            field.setText(value);
        }
        updateEditTextStyle(field);
    }

    public final void onLoadingChanged(boolean isLoading) {
        // The loading overlay and the search plate colour change together, so the plate colour
        // also shows the loading state.
        if (isLoading) {
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.searchView.setPlateColor(this, R.color.search_plate_loading);
        } else {
            binding.loadingView.setVisibility(View.GONE);
            binding.searchView.setPlateColor(this, R.color.search_plate_clear);
        }
    }

    public final void showConfirmDialog() {
        // The message is the confirm text followed by query, street/number, province, city and
        // postal code joined by ", ", e.g. "… Calle Mayor, Calle Mayor, 3, Madrid, Madrid, 28013".
        AppDialogCustomView.showDialogWithCallback(this, true,
                null, null,
                getString(R.string.rfid_request_confirm_address)
                        + " " + binding.searchView.getQuery().toString()
                        + ", " + binding.streetNumberInput.getText().toString()
                        + ", " + binding.provinceInput.getText().toString()
                        + ", " + binding.cityInput.getText().toString()
                        + ", " + binding.postalCodeInput.getText().toString(),
                getString(R.string.accept),
                getString(R.string.cancel),
                new DialogLifecycleListener() {
                    @Override
                    public void onDialogShown(Dialog dialog) {
                        // The dialog is dismissed first. The fields are then read at this moment,
                        // so edits made between the click and this callback are included.
                        dialog.dismiss();
                        String number = binding.streetNumberInput.getText().toString();
                        String postal = binding.postalCodeInput.getText().toString();
                        String province = binding.provinceInput.getText().toString();
                        String street = binding.searchView.getQuery().toString();
                        String city = binding.cityInput.getText().toString();

                        // The country is always "ES", and the search query text is passed as the
                        // street.
                        viewModel.submitRequest(
                                "ES",
                                number, postal, province, street, city);
                    }

                    @Override
                    public void onDialogDismissed(Dialog dialog) {
                        dialog.dismiss();
                    }
                }, false);
    }

    private void logSubmitEvent() {
        Bundle params = new Bundle();
        params.putString("form_name", "tarjeta_recarga");

        // Either id stays null when there is no current account or it lacks that part;
        // buildUserProperties receives the nulls as they are.
        String customerId = null;
        String collectiveId = null;
        if (accountManager.getNewAccount().getValue() != null
                && accountManager.getNewAccount().getValue().getCustomerData() != null) {
            customerId = accountManager.getNewAccount().getValue().getCustomerData().getDeltaCustomerId();
        }
        if (accountManager.getNewAccount().getValue() != null
                && accountManager.getNewAccount().getValue().getMyPrinevioCollective() != null) {
            collectiveId = accountManager.getNewAccount().getValue().getMyPrinevioCollective().getName();
        }

        AnalyticsTracker.logEvent(
                "add_personal_info",
                params,
                AnalyticsTracker.buildUserProperties(customerId, collectiveId)
        );
    }

    public final List<String> collectMissingFields() {
        // Checks run in form order, and whitespace-only text counts as missing. An all-empty form
        // yields five keys.
        List<String> missing = new ArrayList<>();
        if (binding.searchView.getQuery().toString().trim().isEmpty())
            missing.add("calle_obligatoria");
        if (binding.streetNumberInput.getText().toString().trim().isEmpty())
            missing.add("numero_obligatorio");
        if (binding.provinceInput.getText().toString().trim().isEmpty())
            missing.add("provincia_obligatoria");
        if (binding.cityInput.getText().toString().trim().isEmpty())
            missing.add("municipio_obligatorio");
        if (binding.postalCodeInput.getText().toString().trim().isEmpty())
            missing.add("error_codigo_postal");
        return missing;
    }

    public final void logFieldErrors() {
        List<String> fieldErrors = collectMissingFields();
        // Nothing is logged when every field has text.
        if (fieldErrors.isEmpty()) return;

        String customerId = null;
        String collectiveId = null;
        if (accountManager.getNewAccount().getValue() != null
                && accountManager.getNewAccount().getValue().getCustomerData() != null) {
            customerId = accountManager.getNewAccount().getValue().getCustomerData().getDeltaCustomerId();
        }
        if (accountManager.getNewAccount().getValue() != null
                && accountManager.getNewAccount().getValue().getMyPrinevioCollective() != null) {
            collectiveId = accountManager.getNewAccount().getValue().getMyPrinevioCollective().getName();
        }

        // One error_form event is sent per missing field. The raw key becomes the description, and
        // its mapped code becomes field_name.
        for (String err : fieldErrors) {
            String code = AnalyticsTracker.mapValidationError(err);
            Bundle p = new Bundle();
            p.putString("form_name", "tarjeta_recarga");
            p.putString("field_name", code);
            p.putString("error_description", err);

            AnalyticsTracker.logEvent(
                    "error_form",
                    p,
                    AnalyticsTracker.buildUserProperties(customerId, collectiveId)
            );
        }
    }

    /**
     * Sends the request_card event with the same user properties as the other events; it is called
     * only after a successful result.
     */
    public final void logRequestCardEvent() {
        String customerId = null;
        String collectiveId = null;
        if (accountManager.getNewAccount().getValue() != null
                && accountManager.getNewAccount().getValue().getCustomerData() != null) {
            customerId = accountManager.getNewAccount().getValue().getCustomerData().getDeltaCustomerId();
        }
        if (accountManager.getNewAccount().getValue() != null
                && accountManager.getNewAccount().getValue().getMyPrinevioCollective() != null) {
            collectiveId = accountManager.getNewAccount().getValue().getMyPrinevioCollective().getName();
        }

        Bundle params = new Bundle();
        params.putString("form_name", "tarjeta_recarga");

        AnalyticsTracker.logEvent(
                "request_card",
                params,
                AnalyticsTracker.buildUserProperties(customerId, collectiveId)
        );
    }

    private void logServerError(ApiError error) {
        try {
            // A null error or missing parts fall back to "unknown" and the generic error string,
            // so the event is still sent.
            String errorCode = (error != null && error.getCode() != null) ? error.getCode() : "unknown";
            String errorDesc = (error != null && error.getMessage() != null)
                    ? error.getMessage()
                    : AzkargaApplication.getResString(R.string.error_generic);

            String customerId = null;
            String collectiveId = null;
            if (accountManager.getNewAccount().getValue() != null
                    && accountManager.getNewAccount().getValue().getCustomerData() != null) {
                customerId = accountManager.getNewAccount().getValue().getCustomerData().getDeltaCustomerId();
            }
            if (accountManager.getNewAccount().getValue() != null
                    && accountManager.getNewAccount().getValue().getMyPrinevioCollective() != null) {
                collectiveId = accountManager.getNewAccount().getValue().getMyPrinevioCollective().getName();
            }

            Bundle p = new Bundle();
            p.putString("error_code", errorCode);
            p.putString("error_description", errorDesc);
            p.putString("form_name", "tarjeta_recarga");

            AnalyticsTracker.logEvent(
                    "error_server",
                    p,
                    AnalyticsTracker.buildUserProperties(customerId, collectiveId)
            );
        } catch (Exception e) {
        }
    }

    /**
     * Used when the view model flags an unknown error: the same error_server event with code
     * "unknown" and the generic error text.
     */
    private void logUnknownError() {
        try {
            String errorDesc = AzkargaApplication.getResString(R.string.error_generic);
            String customerId = null;
            String collectiveId = null;
            if (accountManager.getNewAccount().getValue() != null
                    && accountManager.getNewAccount().getValue().getCustomerData() != null) {
                customerId = accountManager.getNewAccount().getValue().getCustomerData().getDeltaCustomerId();
            }
            if (accountManager.getNewAccount().getValue() != null
                    && accountManager.getNewAccount().getValue().getMyPrinevioCollective() != null) {
                collectiveId = accountManager.getNewAccount().getValue().getMyPrinevioCollective().getName();
            }

            Bundle p = new Bundle();
            p.putString("error_code", "unknown");
            p.putString("error_description", errorDesc);
            p.putString("form_name", "tarjeta_recarga");

            AnalyticsTracker.logEvent(
                    "error_server",
                    p,
                    AnalyticsTracker.buildUserProperties(customerId, collectiveId)
            );
        } catch (Exception e) {
        }
    }

    /**
     * Used when the session check is cancelled; the same event shape, with this screen's own error
     * string as the description.
     */
    private void logGenericError() {
        try {
            String errorDesc = getString(R.string.rfid_request_error);
            String customerId = null;
            String collectiveId = null;
            if (accountManager.getNewAccount().getValue() != null
                    && accountManager.getNewAccount().getValue().getCustomerData() != null) {
                customerId = accountManager.getNewAccount().getValue().getCustomerData().getDeltaCustomerId();
            }
            if (accountManager.getNewAccount().getValue() != null
                    && accountManager.getNewAccount().getValue().getMyPrinevioCollective() != null) {
                collectiveId = accountManager.getNewAccount().getValue().getMyPrinevioCollective().getName();
            }

            Bundle p = new Bundle();
            p.putString("error_code", "unknown");
            p.putString("error_description", errorDesc);
            p.putString("form_name", "tarjeta_recarga");

            AnalyticsTracker.logEvent(
                    "error_server",
                    p,
                    AnalyticsTracker.buildUserProperties(customerId, collectiveId)
            );
        } catch (Exception e) {
        }
    }

    public final void setSpacerHeight(int dp) {
        float scale = getResources().getDisplayMetrics().density;
        // Converts dp to pixels and truncates. At density 2.75, 500dp becomes 1375 px; 0 always
        // gives 0.
        int heightInPx = (int) (dp * scale);
        View spacer = binding.keyboardSpacer;
        ViewGroup.LayoutParams lp = spacer.getLayoutParams();
        lp.height = heightInPx;
        spacer.setLayoutParams(lp);
    }

    public final void scrollToFocusedField() {
        View focused = getCurrentFocus();
        if (focused != null) {
            // Posting defers the scroll until after the spacer's new height has been laid out, so
            // the measured position includes it.
            focused.post(() -> scrollToFocusedView(focused));
        }
    }

    public final void syncViewModel() {
        // The argument order is query, city, postal code, province, street number, which differs
        // from the order in which the fields appear on screen.
        viewModel.validateForm(
                binding.searchView.getQuery().toString(),
                binding.cityInput.getText().toString(),
                binding.postalCodeInput.getText().toString(),
                binding.provinceInput.getText().toString(),
                binding.streetNumberInput.getText().toString()
        );
    }

    public final void applySearchQuery(SearchView searchView, String newQuery) {
        // The flag is raised before setQuery so the listener's next onQueryChanged is skipped
        // instead of searching again for text set here.
        ignoringQueryChange = true;
        // When the new text contains the stored selection code, the box shows just that code. For
        // example, code "X1" and query "Calle X1 Madrid" display "X1"; otherwise the full text is
        // shown.
        if (selectedCode != null && !selectedCode.isEmpty()
                && !selectedCode.equalsIgnoreCase("NULL")
                && newQuery.contains(selectedCode)) {
            searchView.setQuery(selectedCode, false);
        } else {
            searchView.setQuery(newQuery, false);
        }
        // Validation re-runs because the query is one of the validated values.
        syncViewModel();
    }
}
