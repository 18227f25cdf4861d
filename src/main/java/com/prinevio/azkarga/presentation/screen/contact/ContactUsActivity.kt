/*
 * Runs a contact form where the user enters a name, an email, a phone number with a prefix picked
 * from a dropdown, a reason and a message, accepts the terms and submits. onCreate injects
 * dependencies, registers the result launcher, subscribes to view-model LiveData, builds the views
 * and then reads launch extras, in that order. Every edit feeds updateSubmitEnabled, which gates
 * the submit button. submitForm validates through ValidationPatterns and then sends with or
 * without an account, depending on whether AccountManager emitted one, or calls showFormErrors.
 * The submit result opens FinishScreenActivity, and the code it returns decides whether this
 * screen finishes.
 */
package com.prinevio.azkarga.presentation.screen.contact

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.AdapterView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.domain.model.NewAccount
import com.prinevio.azkarga.presentation.customviews.FinishScreenActivity
import com.prinevio.azkarga.presentation.model.AccountManager
import com.prinevio.azkarga.presentation.screen.main.MainActivity
import com.prinevio.azkarga.presentation.utils.htmlviewer.HtmlViewerActivity
import unnamed.AnalyticsUtils
import unnamed.AppBaseActivity
import unnamed.DeviceUtils
import unnamed.DocumentTypes
import unnamed.FormViewBinding
import unnamed.KeyboardUtils
import unnamed.LocaleHelper
import unnamed.LocationProvider
import unnamed.PhoneSpinnerDropdown
import unnamed.RegisterViewModel
import unnamed.StringUtils
import unnamed.ValidationPatterns
import unnamed.ScreenViewModelFactory
import java.util.regex.Pattern
import javax.inject.Inject

class ContactUsActivity : AppBaseActivity() {
    /**
     * Not private, because PhoneLengthWatcher reaches inputField, firstValueText and
     * fieldLabelText through it.
     */
    lateinit var binding: FormViewBinding
    @Inject
    lateinit var viewModelFactory: ScreenViewModelFactory
    /**
     * Assigned in observeViewModels and used only for the legal and privacy URLs that the link
     * spans open.
     */
    private var contactViewModel: RegisterViewModel? = null
    /**
     * Drives validation, sending and the field-error LiveData; setupPhoneLinks also reads support
     * phones from it, so it must be assigned before setupViews runs.
     */
    lateinit var viewModel: ValidationPatterns
    @Inject
    lateinit var accountManager: AccountManager
    /**
     * Non-null once AccountManager emits an account; submitForm then calls sendContactWithAccount
     * instead of sendContactWithoutAccount.
     */
    private var newAccount: NewAccount? = null

    /**
     * Latest value from LocationProvider, or null until one arrives; it is passed unchanged to
     * either send call.
     */
    private var location: Location? = null
    private lateinit var phoneSpinnerDropdown: PhoneSpinnerDropdown
    /**
     * Position of the selected item in phoneSpinnerDropdown, whose numeroPais gives the phone
     * prefix in submitForm. setupPhoneSpinner sets it to 0 or 8 before the submit listener exists,
     * so submitForm does not see -1.
     */
    private var selectedReasonIndex = -1

    /**
     * These four are filled by readExtras; chargingSpotId and isIndInteroperable stay null when
     * their key is absent and are handed to the send calls.
     */
    private var chargingSpotId: Long? = null
    private var isIndInteroperable: Boolean? = null
    private var extraRole: String? = null
    private var contactFromProblem: Boolean = false

    /**
     * Launches FinishScreenActivity; its result comes back to onResultReturned.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FormViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection must come before observeViewModels, which reads the lateinit viewModelFactory
        // and accountManager.
        AzkargaApplication.getInstance().getAppComponent().inject(this)
        // Registered here in onCreate because the Activity Result API requires registration before
        // the activity is started.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onResultReturned(it)
        }

        observeViewModels()
        // setupViews comes after observeViewModels because setupPhoneLinks and the submit handler
        // read viewModel.
        setupViews()

        // Extras are read last; nothing in setupViews depends on them.
        readExtras(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        applyTheme()
    }

    /**
     * Called from onResume, so it runs again each time the screen returns to the foreground, for
     * example after FinishScreenActivity or HtmlViewerActivity closes.
     */
    private fun applyTheme() {
        setupStatusBar(R.color.ibdGreenDark, binding.footerLayout, binding.root)
    }

    private fun observeViewModels() {
        // Both view models come from the same factory and are scoped to this activity, so they
        // survive configuration changes.
        contactViewModel = ViewModelProvider(this, viewModelFactory)[RegisterViewModel::class.java]
        viewModel = ViewModelProvider(this, viewModelFactory)[ValidationPatterns::class.java]

        // Each observer is tied to this activity's lifecycle, so its handler runs only while the
        // screen is at least started and is removed on destroy.
        LocationProvider.getInstance().getLocation().observe(this, ::storeLocation)
        // Loaded once here; the privacy and footer link spans read the URLs only when tapped.
        contactViewModel?.loadLegalUrls(this)
        viewModel.isLoading()?.observe(this, ::handleLoading)
        // If getNewAccount() returns null, nothing is observed and newAccount stays null, so every
        // submission goes without an account.
        accountManager.getNewAccount()?.observe(this, ::onNewAccount)
        viewModel.getSubmitResult().observe(this, ::onSubmitResultChanged)
        viewModel.getNameValid().observe(this, ::onNameValidChanged)
        viewModel.getCodeError().observe(this, ::onCodeErrorChanged)
        viewModel.getEmailError().observe(this, ::onEmailErrorChanged)
        viewModel.getMessageValid().observe(this, ::onMessageValidChanged)
    }

    private fun onSubmitResultChanged(success: Boolean) = onSubmitResult(success)

    /* ── observer handlers ─────────────────────────────────────────────── */
    private fun storeLocation(myLocation: Location) {
        location = myLocation
    }

    /**
     * Delegates the loading indicator to MainActivity's shared helper.
     */
    private fun handleLoading(loading: Boolean) = MainActivity.showLoading(this, loading)

    /**
     * A null account clears newAccount but leaves any earlier filled or locked fields as they
     * were.
     */
    private fun onNewAccount(account: NewAccount?) {
        newAccount = account
        account?.let {
            fillAccountFields(it)
            lockAccountFields()
        }
    }

    private fun onMessageValidChanged(valid: Boolean?) = showMessageError(valid)

    private fun onEmailErrorChanged(error: String?) = showEmailError(error)

    private fun onCodeErrorChanged(error: String?) = showCodeError(error)

    private fun onNameValidChanged(valid: Boolean?) = showNameError(valid)

    /**
     * The full name goes into phoneInput and codUsuario into emailInput; submitForm reads these
     * two views as name and email.
     */
    private fun fillAccountFields(account: NewAccount) {
        binding.phoneInput.setText(account.getFullName())
        binding.emailInput.setText(account.codUsuario)
    }

    /**
     * Called only after fillAccountFields. emailInput is always disabled here; phoneInput is
     * disabled only when the account is not a basic user, so basic users can still edit it.
     */
    private fun lockAccountFields() {
        newAccount?.let {
            if (!it.isBasicUser()) {
                binding.phoneInput.isEnabled = false

            }
        }
        binding.emailInput.isEnabled = false
    }

    private fun setupViews() {
        /* header buttons and activity title with underline */
        setupButtons()

        /* bottom texts with clickable parts*/
        setupPhoneLinks()

        setupPhoneSpinner()

        setupNameField()

        setupReasonDropdown()

        setupMessageCounter()

        setupAgreementCheckbox()

        setupPrivacyLinks()

        setupFooterLinks()

        binding.actionButton.setOnClickListener {
            submitForm()
        }

        // Evaluated once after setup so the button starts in the right state before any watcher or
        // listener fires.
        updateSubmitEnabled()
    }

    private fun setupNameField() {
        binding.customInput.setEditextHint(getString(R.string.name))
        val view = binding.customInput.layout.findViewById<View>(R.id.existent_account_input)
        // A fully transparent colour clears the input's background.
        view.setBackgroundColor(Color.TRANSPARENT)


            // Only afterTextChanged does work: it shows secondValueText while the number field has
            // text, and INVISIBLE instead of GONE keeps that view's layout space. It then
            // re-checks the submit button.
            binding.customInput.addTextWatcher(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // Update next value text for a custom input on text changed
                    if(editable != null && editable.isNotEmpty()){
                        binding.secondValueText.visibility = View.VISIBLE
                    } else {
                        binding.secondValueText.visibility = View.INVISIBLE
                    }
                    updateSubmitEnabled()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

    }

    private fun setupPhoneSpinner() {
        // PHONE SPINNER-DROPDOWN OBJECT
        phoneSpinnerDropdown = PhoneSpinnerDropdown(
                applicationContext,
                DocumentTypes.getDocumentTypes(applicationContext),
                binding.errorText,
                binding.leftIcon,
                -1,
                2,
                true,
                false
            )
            .apply {
                setStartIconImageView(binding.rightIcon)
                setErrorPadding(700)
                setSelection(0)
                setAdjustments(-90, 20)
            }
        // Kept in step with setSelection(0) above so submitForm reads the same item the dropdown
        // shows.
        selectedReasonIndex = 0

        // Foreign locales start on item 8 instead; the dropdown and selectedReasonIndex must
        // change together.
        if(LocaleHelper.instance.isForeignLocale()) {
            selectedReasonIndex = 8
            phoneSpinnerDropdown.setSelection(8)
        }

        // Later picks update the index; onNothingSelected keeps the last one.
        phoneSpinnerDropdown.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedReasonIndex = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })
    }

    /**
     * Turns each match of the two resource regexes in click_to_read into a bold link that opens
     * HtmlViewerActivity with the URL in the htmlViewerUrl extra; both spans put
     * getPrivacyPolicyUrl() there.
     */
    private fun setupPrivacyLinks() {
        // LinkMovementMethod routes taps to the ClickableSpans; without it the spans would only
        // draw.
        binding.bottomTextTwo.movementMethod = LinkMovementMethod.getInstance()


        val firstClickableSpan = object : ClickableSpan() {
            override fun onClick(p0: View) {
                val thisIntent = this@ContactUsActivity
                val intentHtmlViewer = Intent(thisIntent, HtmlViewerActivity::class.java)
                val bundle = Bundle()
                // The URL is read at tap time, so it holds whatever loadLegalUrls has produced by
                // then.
                bundle.putString(
                    "htmlViewerUrl",
                    this@ContactUsActivity.contactViewModel?.getPrivacyPolicyUrl()
                )
                intentHtmlViewer.putExtras(bundle)
                startActivity(intentHtmlViewer)
            }

            // Replaces the default link colour with ibdDarkGreen and keeps the underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = ContextCompat.getColor(this@ContactUsActivity, R.color.ibdDarkGreen)
            }
        }

        val secondClickableSpan = object : ClickableSpan() {
            override fun onClick(p0: View) {
                val thisIntent = this@ContactUsActivity
                val intentHtmlViewer = Intent(thisIntent, HtmlViewerActivity::class.java)
                val bundle = Bundle()
                bundle.putString(
                    "htmlViewerUrl",
                    this@ContactUsActivity.contactViewModel?.getPrivacyPolicyUrl()
                )
                intentHtmlViewer.putExtras(bundle)
                startActivity(intentHtmlViewer)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = ContextCompat.getColor(this@ContactUsActivity, R.color.ibdDarkGreen)
            }
        }

        val text = getString(R.string.click_to_read)
        val spannableStringThree = SpannableString(text)
        val patternThree = Pattern.compile(getString(R.string.protection_data_regex))
        // Each match gets the click span plus its own new bold StyleSpan over the same range.
        try {
            val matcherThree = patternThree.matcher(text)
            while (matcherThree.find()) {
                spannableStringThree.setSpan(
                    firstClickableSpan,
                    matcherThree.start(),
                    matcherThree.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableStringThree.setSpan(
                    StyleSpan(Typeface.BOLD),
                    matcherThree.start(),
                    matcherThree.end(),
                    0
                )
            }

        } catch (e: IllegalArgumentException) {
            // Returning here skips the text assignment, so bottomTextTwo keeps its layout text and
            // the second pattern is never applied.
            return
        }

        // The second pass adds legal_notice_regex matches to the same SpannableString, so both
        // sets of spans end up in the one text.
        val patternFour = Pattern.compile(getString(R.string.legal_notice_regex))
        try {
            val patternFour = patternFour.matcher(text)
            while (patternFour.find()) {
                spannableStringThree.setSpan(
                    secondClickableSpan,
                    patternFour.start(),
                    patternFour.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableStringThree.setSpan(
                    StyleSpan(Typeface.BOLD),
                    patternFour.start(),
                    patternFour.end(),
                    0
                )
            }
        } catch (e: IllegalArgumentException) {
            return
        }


        binding.bottomTextTwo.text = spannableStringThree
        // A transparent highlight hides the background that LinkMovementMethod draws behind a
        // pressed link.
        binding.bottomTextTwo.highlightColor = Color.TRANSPARENT
    }

    /**
     * Offers contact_reason_list as suggestions. The callback ignores the query and only hides the
     * keyboard and re-checks the submit button. submitForm later maps the field's text back to an
     * index through getReasonIndex.
     */
    private fun setupReasonDropdown() {
        // Configure suggestions dropdown for reason of contact-search input field
        val reasons = resources.getStringArray(R.array.contact_reason_list)
        binding.countryDropDown.setSuggestionsWithCallback(
            reasons.toList()
        ) { query ->
            KeyboardUtils.hideKeyboard(binding.root)
            updateSubmitEnabled()
        }
        binding.countryDropDown.setOnClickListener {
            KeyboardUtils.hideKeyboard(binding.root)
        }
        binding.countryDropDown.setHint(getString(R.string.reason))
    }

    /**
     * The counter starts at 0/125, and PhoneLengthWatcher keeps it in step with inputField using
     * the same limit of 125.
     */
    private fun setupMessageCounter() {
        // MESSAGE COUNTER
        binding.firstValueText.text = StringUtils.concat("0", "/", (125).toString())
        val gText = PhoneLengthWatcher(125, this)
        binding.inputField.addTextChangedListener(gText)
    }

    /**
     * Any change to the box re-evaluates the submit button, which requires the box to be ticked.
     */
    private fun setupAgreementCheckbox() {
        // CHECKBOX    ( AGREEMENT )
        binding.termsCheckbox.setOnCheckedChangeListener { _, _ ->
            updateSubmitEnabled()
        }
    }

    /**
     * The header acts as a back control: tapping it finishes the activity without setting a
     * result.
     */
    private fun setupButtons() {
        // Header
        binding.headerLayout.setOnClickListener {
            finish()
        }

        // Activity title with underline
        binding.titleText.paintFlags = binding.titleText.paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
    }

    /**
     * A non-null message shows hintOneText and moves focus to emailInput; null hides the hint with
     * GONE.
     */
    private fun showCodeError(error: String?){
        error?.let {
            // Show hint one error
            binding.emailInput.requestFocus()
            binding.hintOneText.visibility = View.VISIBLE
            binding.hintOneText.text = error
        } ?: binding.hintOneText.setVisibility(View.GONE)
    }

    /**
     * Same pattern for hintFourText, with focus moved to customInput.
     */
    private fun showEmailError(error: String?){
        error?.let {
            // Show hint four error
            binding.customInput.requestFocus()
            binding.hintFourText.visibility = View.VISIBLE
            binding.hintFourText.text = error
        }?: binding.hintFourText.setVisibility(View.GONE)
    }

    /**
     * Only an explicit false shows the error; null, meaning not yet validated, and true both hide
     * hintTwoText.
     */
    private fun showMessageError(valid: Boolean?){
        if(valid != null && !valid){
            // Show hint two error
            binding.inputField.requestFocus()
            binding.hintTwoText.visibility = View.VISIBLE
            binding.hintTwoText.text = getString(R.string.invalid_value_error)
        } else{
            binding.hintTwoText.setVisibility(View.GONE)
        }
    }

    /**
     * Same rule for the name, shown in hintThreeText with focus on phoneInput.
     */
    private fun showNameError(valid: Boolean?){
        if(valid != null && !valid){
            // Show hint three error
            binding.phoneInput.requestFocus()
            binding.hintThreeText.visibility = View.VISIBLE
            binding.hintThreeText.text = getString(R.string.invalid_value_error)
        } else{
            binding.hintThreeText.setVisibility(View.GONE)
        }
    }

    private fun submitForm() {
        val name = binding.phoneInput.text.toString()
        val email = binding.emailInput.text.toString()
        // phoneSpinner holds the bare number typed into customInput, not a dropdown value.
        val phoneSpinner = binding.customInput.getTextEditText()
        val message = binding.inputField.text.toString()
        val acceptedTC = binding.termsCheckbox.isChecked
        // Chooses the send call: with an account once AccountManager has emitted one.
        val isSystem = newAccount != null
        // The plus sign becomes 000 before trimming. For example, "+34" becomes "00034", the last
        // four characters "0034" are kept, and typing 123456789 sends "0034123456789".
        val currentPrefix = phoneSpinnerDropdown.getItems()[selectedReasonIndex].numeroPais.replace("+", "000")
        // keep the last four digits of the international prefix
        val phoneNumber: String =
            currentPrefix.substring(currentPrefix.length - 4) + phoneSpinner
        // A null id stays null instead of becoming the string "null".
        val customCSId = chargingSpotId?.toString()

        // Validation and showFormErrors get the bare number typed in customInput. Sending gets the
        // prefixed phoneNumber instead.
        if (viewModel.isFormValid(
                name,
                email,
                phoneSpinner,
                message,
                acceptedTC
            )
        ) {
            if (isSystem) {
                viewModel.sendContactWithAccount(
                    name,
                    email,
                    phoneNumber,
                    getReasonIndex(binding.countryDropDown.getSearchEditText().text.toString()),
                    message,
                    DeviceUtils.getDeviceInfo(),
                    customCSId,
                    isIndInteroperable,
                    location
                )
            } else {
                viewModel.sendContactWithoutAccount(
                    name,
                    email,
                    phoneNumber,
                    getReasonIndex(binding.countryDropDown.getSearchEditText().text.toString()),
                    message,
                    DeviceUtils.getDeviceInfo(),
                    customCSId,
                    isIndInteroperable,
                    location
                )
            }
        } else {
            // On invalid input nothing is sent; showFormErrors gets the same five values that
            // isFormValid checked.
            viewModel.showFormErrors(
                name,
                email,
                phoneSpinner,
                message,
                acceptedTC
            )
        }
        // Tracking runs on every tap, valid or not, with the reason index taken from the field's
        // current text.
        trackContactReason(getReasonIndex(binding.countryDropDown.getSearchEditText().text.toString()))
    }

    /**
     * Compares the reason text with the first two entries of contact_reason_list. An exact match
     * gives 0 or 1, and any other text, including an empty field or a later entry, gives 2.
     */
    private fun getReasonIndex(reason: String): Int {
        var selectedReasonIndex = 2

        if (reason == resources.getStringArray(R.array.contact_reason_list)[0]) {
            selectedReasonIndex = 0
        } else if (reason == resources.getStringArray(R.array.contact_reason_list)[1]) {
            selectedReasonIndex = 1
        }

        return selectedReasonIndex
    }

    /**
     * pos comes from getReasonIndex, so it is 0, 1 or 2, and it picks the matching label from
     * AnalyticsUtils.contactReasons for the contactar event.
     */
    private fun trackContactReason(pos: Int) {

        val bundle = Bundle()
        bundle.putString("screen_name", "contact_us")
        bundle.putString("motivo_contacto", AnalyticsUtils.contactReasons.get(pos))
        AnalyticsUtils.logEvent(this, "contactar", bundle)
    }

    /**
     * Both finish screens go through resultLauncher so their result code reaches onResultReturned;
     * the last argument is true here and false for success.
     */
    private fun showErrorScreen() {
        val error = FinishScreenActivity.createIntent(this, getString(R.string.error_title), getString(R.string.contact_us_fail), getString(R.string.error_btn_text), true)
        resultLauncher.launch(error)
    }

    private fun showSuccessScreen() {
        val success = FinishScreenActivity.createIntent(this, getString(R.string.contact_us_success_title), getString(R.string.contact_us_success_text), getString(R.string.understood),false)
        resultLauncher.launch(success)
    }

    /**
     * Only result codes 100 and 102 finish this screen with RESULT_OK; any other result leaves the
     * form open for another attempt.
     */
    private fun onResultReturned(result: ActivityResult) {
        if (result.resultCode == 100 || result.resultCode == 102) {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Each emission of the submit result opens one finish screen: the success screen for true, the
     * error screen for false.
     */
    private fun onSubmitResult(success: Boolean) {
        if (success) {
            showSuccessScreen()
        } else {
            showErrorScreen()
        }
    }

    /**
     * Values are read from the launching intent's extras, falling back to the saved-state bundle.
     * A missing key leaves chargingSpotId and isIndInteroperable null.
     */
    private fun readExtras(
        savedInstanceState: Bundle?
    ) {
        (intent.extras ?: savedInstanceState)?.let {
            // containsKey is checked because getLong and getBoolean return 0 and false for absent
            // keys, which would hide the difference between a missing value and a set one.
            chargingSpotId = if (it.containsKey("ChargingSpotId")) it.getLong("ChargingSpotId") else null
            isIndInteroperable = if (it.containsKey("isIndInteroperable")) it.getBoolean("isIndInteroperable") else null
            extraRole = it.getString("extraRolPr")
            // Absent keys give null for extraRole and false for contactFromProblem.
            contactFromProblem = it.getBoolean("extraContactFromProblem")
        }
    }

    /**
     * Formats spain_phone_text with three values from viewModel and makes the first two numbers
     * bold links that open the dialer; the third value is shown only as text.
     */
    fun setupPhoneLinks() {
        val phoneNumber = viewModel.getSupportPhone(this@ContactUsActivity)
        val phoneNumberPortugal = viewModel.getForeignSupportPhone(this@ContactUsActivity)
        val phoneNumberSpain = viewModel.getCountry(this@ContactUsActivity)

        val secondText = String.format(
            getString(R.string.spain_phone_text),
            phoneNumber,
            phoneNumberPortugal,
            phoneNumberSpain
        )

        val clickableSpanSpain = object : ClickableSpan() {
            override fun onClick(p0: View) {
                onPhoneClick(this@ContactUsActivity, phoneNumber)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(this@ContactUsActivity, R.color.ibdDarkGreen)
            }
        }

        val clickableSpanPortugal = object : ClickableSpan() {
            override fun onClick(p0: View) {
                onPhoneClick(this@ContactUsActivity, phoneNumberPortugal)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(this@ContactUsActivity, R.color.ibdDarkGreen)
            }
        }

        // Spans sit at the first occurrence of each number in the formatted text. If phoneNumber
        // starts at index 10 and has 9 characters, its link and bold spans cover 10 to 19.
        val spainIndex = secondText.indexOf(phoneNumber)
        val portugalIndex = secondText.indexOf(phoneNumberPortugal)
        val secondClickableText = SpannableString(secondText)
        secondClickableText.setSpan(
            clickableSpanSpain,
            spainIndex,
            spainIndex + phoneNumber.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        secondClickableText.setSpan(
            StyleSpan(Typeface.BOLD),
            spainIndex,
            spainIndex + phoneNumber.length,
            0
        )
        secondClickableText.setSpan(
            clickableSpanPortugal,
            portugalIndex,
            portugalIndex + phoneNumberPortugal.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        secondClickableText.setSpan(
            StyleSpan(Typeface.BOLD),
            portugalIndex,
            portugalIndex + phoneNumberPortugal.length,
            0
        )

        // The movement method lets the phone spans receive taps.
        binding.bottomTextOne.movementMethod = LinkMovementMethod.getInstance()
        binding.bottomTextOne.text = secondClickableText
    }

    /**
     * Reads the text already in subtitleText and links the matches of the privacy_policy pattern
     * according to their order.
     */
    fun setupFooterLinks() {
        binding.subtitleText.movementMethod = LinkMovementMethod.getInstance()

        val firstClickableSpan = object : ClickableSpan() {
            override fun onClick(p0: View) {
                val thisIntent = this@ContactUsActivity
                val intentHtmlViewer = Intent(thisIntent, HtmlViewerActivity::class.java)
                val bundle = Bundle()
                bundle.putString(
                    "htmlViewerUrl",
                    (this@ContactUsActivity.contactViewModel?.getLegalTextByKey("appResponsible") )
                )
                intentHtmlViewer.putExtras(bundle)
                startActivity(intentHtmlViewer)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = ContextCompat.getColor(this@ContactUsActivity, R.color.ibdDarkGreen)
            }
        }

        val secondClickableSpan = object : ClickableSpan() {
            override fun onClick(p0: View) {
                val thisIntent = this@ContactUsActivity
                val intentHtmlViewer = Intent(thisIntent, HtmlViewerActivity::class.java)
                val bundle = Bundle()
                bundle.putString(
                    "htmlViewerUrl",
                    (this@ContactUsActivity.contactViewModel?.getLegalTextByKey("appPurpose"))

                )
                intentHtmlViewer.putExtras(bundle)
                startActivity(intentHtmlViewer)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = ContextCompat.getColor(this@ContactUsActivity, R.color.ibdDarkGreen)
            }
        }

        val thirdClickableSpan = object : ClickableSpan() {
            override fun onClick(p0: View) {
                val thisIntent = this@ContactUsActivity
                val intentHtmlViewer = Intent(thisIntent, HtmlViewerActivity::class.java)
                val bundle = Bundle()
                bundle.putString(
                    "htmlViewerUrl",
                    (contactViewModel?.getLegalTextByKey("appRights"))
                )
                intentHtmlViewer.putExtras(bundle)
                startActivity(intentHtmlViewer)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = ContextCompat.getColor(this@ContactUsActivity, R.color.ibdDarkGreen)
            }
        }

        val text = binding.subtitleText.text
        val spannableStringTwo = SpannableString(text)
        val patternTwo = Pattern.compile(getString(R.string.privacy_policy))

        try {
            var count: Int = 0
            val matcherTwo = patternTwo.matcher(text)
            while (matcherTwo.find()) {
                // Matches are counted from 1. The first opens appResponsible, the second
                // appPurpose and the third appRights; a fourth or later match gets no span, and
                // with fewer matches the later spans go unused.
                when (++count) {
                    1 -> {
                        spannableStringTwo.setSpan(
                            firstClickableSpan,
                            matcherTwo.start(),
                            matcherTwo.end(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannableStringTwo.setSpan(
                            StyleSpan(Typeface.BOLD),
                            matcherTwo.start(),
                            matcherTwo.end(),
                            0
                        )
                    }

                    2 -> {
                        spannableStringTwo.setSpan(
                            secondClickableSpan,
                            matcherTwo.start(),
                            matcherTwo.end(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannableStringTwo.setSpan(
                            StyleSpan(Typeface.BOLD),
                            matcherTwo.start(),
                            matcherTwo.end(),
                            0
                        )
                    }

                    3 -> {
                        spannableStringTwo.setSpan(
                            thirdClickableSpan,
                            matcherTwo.start(),
                            matcherTwo.end(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannableStringTwo.setSpan(
                            StyleSpan(Typeface.BOLD),
                            matcherTwo.start(),
                            matcherTwo.end(),
                            0
                        )
                    }
                }
            }
        } catch (e: IllegalArgumentException) {
            // Returning here leaves subtitleText with its plain text.
            return
        }

        binding.subtitleText.text = spannableStringTwo
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; it places no call and needs no
     * call permission.
     */
    private fun onPhoneClick(context: Context, number: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse(String.format("tel:%1\$s", number))
        context.startActivity(intent)
        // Handle phone number click (e.g., dial the number)
    }

    /**
     * Enables submit only when the number field, reason field and message all hold text and the
     * terms box is ticked; name and email are left to isFormValid. Public so that
     * PhoneLengthWatcher can call it.
     */
    fun updateSubmitEnabled() {
        binding.actionButton.isEnabled =
            binding.customInput.getTextEditText().isNotEmpty() &&
                    binding.countryDropDown.getSearchEditText().text.isNotEmpty() &&
                    binding.inputField.text?.isNotEmpty() == true &&
                    binding.termsCheckbox.isChecked
    }

    companion object
}
