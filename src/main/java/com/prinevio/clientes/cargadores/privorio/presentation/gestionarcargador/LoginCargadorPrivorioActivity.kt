/*
 * Runs the screen that links a charger to an account. The user picks the customer's own account,
 * an existing Privorio account or a new one, fills in the email and password form when it is
 * needed, and submits. Submitting goes through LoginCargadorViewModel. Its login and link results
 * feed onLoginRequested, which asks ChargerStateChecker.getInstance() to link the charger and then
 * reads the account's charger map to open either the add-charger or the select-charger screen. The
 * submit button's enabled state is recomputed from the radio selection, the email pattern, the
 * password and the terms checkbox whenever any of them changes. Loading is shared through the view
 * model's loading event, which the error branches set back to false.
 */
package com.prinevio.clientes.cargadores.privorio.presentation.gestionarcargador

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.prinevio.azkarga.presentation.screen.main.MainActivity as AppMessages
import com.prinevio.dependencies.clases.PantallaGenericaBaseActivity
import unnamed.ChargerFormValidator
import unnamed.ChargerManager as ChargerStateChecker
import unnamed.LoginResult as LinkResult
import unnamed.LoginCargadorViewModel
import unnamed.LoginCargadorPrivorioBinding
import unnamed.LocationPermissionUtils as PermissionHelper
import unnamed.UserSession as SessionHolder
import unnamed.SnackbarHelper as SnackBarHelper2
import unnamed.SnackBarMessage as SnackBarModel
import es.prinevio.recargaverde.R.string as StringIds
import unnamed.TextValidator
import unnamed.AnalyticsTracker as TrackerNavegacion
import unnamed.UserSession as UserProfileHolder
import unnamed.UserSession

/**
 * Activity para vincular un cargador Privorio a una cuenta.
 *
 * Permite elegir entre la cuenta del cliente, una cuenta Privorio existente o crear una nueva
 * cuenta Privorio.
 */
class LoginCargadorPrivorioActivity : PantallaGenericaBaseActivity() {

    /**
     * Set in onCreate before any setup runs. Most accesses use safe calls, but
     * updateAccountSection and registerCharger use !!, so they rely on onCreate having inflated
     * it.
     */
    private var binding: LoginCargadorPrivorioBinding? = null
    /**
     * Comes from ViewModelProvider scoped to this activity, so observers registered in
     * observeViewModel are tied to this activity's lifecycle.
     */
    private var viewModel: LoginCargadorViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginCargadorPrivorioBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setTitleText(getText(StringIds.cargadores_privorio_gestionar_vincular_titulo))
        setSubtitleText(getText(StringIds.cargadores_privorio_gestionar_vincular_subtitulo))
        viewModel = ViewModelProvider(this)[LoginCargadorViewModel::class.java]
        // The form is filled and the initial radio is chosen before setupListeners adds the text
        // watchers, so the prefilled email does not fire onFormChanged.
        setupFormFields()
        setupFocusListeners()
        setupListeners()
        observeViewModel()
        // The permission request uses 999 as its request code, and onRequestPermissionsResult
        // checks for that same code.
        if (!PermissionHelper.hasLocationPermission(this)) {
            PermissionHelper.requestLocationPermission(this, 999)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // If the first result is not PERMISSION_GRANTED, a toast is shown and the activity closes,
        // so the screen cannot be used without the grant.
        if (requestCode == 999 && grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, getString(StringIds.cargadores_privorio_gestionar_error_notificaciones_obligatorias), Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    private fun observeViewModel() {
        // The login result continues only when both user and password are present. Otherwise
        // loading stops and a communication error is shown.
        viewModel?.loginResult()?.observe(this) { loginResult ->
            if (loginResult?.user() != null && loginResult.password() != null) {
                loginResult.password()?.let { password -> onLoginRequested(loginResult.user(), password) }
            } else {
                viewModel?.loadingEvent()?.value = false
                showErrorSnackBar(getString(StringIds.error_generico_error_comunicacion))
            }
        }
        // Unlike the login result, a link result without a user or password does nothing here, so
        // loading is not reset on that path.
        viewModel?.chargerLinkResult()?.observe(this) { linkResult ->
            if (linkResult?.user() != null) {
                linkResult.password()?.let { password -> onLoginRequested(linkResult.user(), password) }
            }
        }

        // Every snackbar from the view model is shown and also tracked as the "registro-ko"
        // screen.
        viewModel?.snackBarEvent()?.observe(this) { snackBarModel ->
            SnackBarHelper2.show(snackBarModel, binding?.submitSection?.root)
            TrackerNavegacion.trackScreen(this, "productos/privorio/añadir-cargador/registro-ko")
        }

        // Drives the app-wide loading indicator through MainActivity, imported here as
        // AppMessages.
        viewModel?.loadingEvent()?.observe(this) { isLoading ->
            AppMessages.showLoading(this, isLoading)
        }
    }

    private fun setupTermsLink() {
        val fullText = getString(StringIds.cargadores_privorio_gestionar_terminos_politica)
        val clickableText = getString(StringIds.cargadores_privorio_gestionar_politica_privacidad)
        val spannable = TextValidator.buildLink(this, fullText, clickableText)
        binding?.termsLink?.text = spannable
        // LinkMovementMethod is needed so taps on the link spans built by TextValidator.buildLink
        // reach their click handlers.
        binding?.termsLink?.movementMethod = LinkMovementMethod.getInstance()
    }

    /** Redirige al usuario a la [AgregarCargadorPrivorioActivity] para añadir un nuevo cargador
     * cuando el usuario no tiene cargadores vinculados. */
    private fun navigateToAddCharger() {
        startActivity(Intent(this, AgregarCargadorPrivorioActivity::class.java))
        finish()
    }

    /** Consulta los cargadores de la cuenta y navega según haya o no alguno. */
    private fun checkChargers() {
        // If the charger map LiveData is null, nothing is observed and the loading state stays as
        // it was.
        val chargersResult = ChargerStateChecker.getInstance().chargerMap
        if (chargersResult != null) {
            // The result pairs a map (first) with an error (second). It only counts as success
            // when the map is non-null and the error is null. For example, a map with one key
            // opens the select screen, and an empty map opens the add screen.
            chargersResult.observe(this) { result ->
                viewModel?.loadingEvent()?.value = false
                val data = result?.first
                if (result != null && result.second == null && data != null) {
                    if (data.keys.isEmpty()) {
                        navigateToAddCharger()
                    } else {
                        navigateToSelectCharger()
                    }
                } else {
                    showErrorSnackBar(getString(StringIds.error_generico_error_comunicacion))
                }
                // Removing the observer after the first emission stops later updates from
                // navigating again.
                chargersResult.removeObservers(this)
            }
        }
    }

    /** Redirige al usuario a la [SeleccionarCargadorPrivorioActivity] para que seleccione su cargador
     * cuando el usuario ya tiene cargadores vinculados. */
    private fun navigateToSelectCharger() {
        startActivity(Intent(this, SeleccionarCargadorPrivorioActivity::class.java))
        finish()
    }

    /**
     * The comparison with true turns a null binding or radio into false.
     */
    private fun isPrivorioAccountSelected() = binding?.privorioAccountRadio?.isChecked == true

    private fun isEmailAccountSelected() = binding?.emailAccountRadio?.isChecked == true

    private fun onLoginRequested(email: String?, password: String) {
        // When the email is null or empty, loading stops and a communication error is shown.
        if (email.isNullOrEmpty()) {
            viewModel?.loadingEvent()?.value = false
            showErrorSnackBar(getString(StringIds.error_generico_error_comunicacion))
            return
        }
        val username = email
        // Links the charger to the given email. A result with ERROR status stops loading and shows
        // an error. A null result or any other status goes on to checkChargers.
        val linkResultData = ChargerStateChecker.getInstance().linkCharger(username)
        if (linkResultData != null) {
            linkResultData.observe(this) { linkResult: LinkResult? ->
                if (linkResult != null && linkResult.status == LinkResult.ResponseStatus.ERROR) {
                    viewModel?.loadingEvent()?.value = false
                    showErrorSnackBar(getString(StringIds.error_generico_error_comunicacion))
                } else {
                    checkChargers()
                }
                // The observer is removed after one emission, so each request is handled once.
                linkResultData.removeObservers(this)
            }
        }
    }

    /**
     * When visible is true, this tracks the "cuenta" screen and sets accountSection to GONE. When
     * it is false, it tracks the base screen and shows the section. In both cases the submit state
     * is recomputed, because which radio is selected changes the validation.
     */
    private fun setAccountSectionVisible(visible: Boolean) {
        if (visible) {
            TrackerNavegacion.trackScreen(this, "productos/privorio/añadir-cargador/cuenta")
            binding?.accountSection?.visibility = View.GONE
        } else {
            TrackerNavegacion.trackScreen(this, "productos/privorio/añadir-cargador")
            binding?.accountSection?.visibility = View.VISIBLE
        }
        updateSubmitEnabled()
    }

    /**
     * Muestra un mensaje de error en un SnackBar.
     */
    private fun showErrorSnackBar(message: String) {
        val snackBarModel = SnackBarModel(message, SnackBarModel.SnackbarType.ERROR)
        SnackBarHelper2.show(snackBarModel, binding?.submitSection?.root)
    }

    private fun updateAccountSection() {
        // The customer account option is only offered when both a session and profile CUPS exist,
        // formatted with the session's contract id.
        val cupsRaw = UserProfileHolder.current()?.cups()
        val cups = SessionHolder.current()?.let { s -> cupsRaw?.let { ChargerFormValidator.formatCups(it, s.contractId()) } }
        if (cups != null) {
            // The radio label is rebuilt from the same session and profile values used to compute
            // cups above.
            binding!!.emailAccountRadio.text = "%s".format(
                SessionHolder.current()?.let { session ->
                    UserProfileHolder.current()?.let { perfil ->
                        perfil.cups()?.let { ChargerFormValidator.formatCups(it, session.contractId()) }
                    }
                }
            )
            binding?.emailAccountRadio?.isChecked = true
            binding?.emailAccountRadio?.visibility = View.VISIBLE
            setAccountSectionVisible(true)
        } else {
            setAccountSectionVisible(false)
            binding?.newChargerRadio?.isChecked = true
            binding?.emailAccountRadio?.visibility = View.GONE
        }
    }

    private fun loginWithEmail() {
        // Returns silently if the view model is missing.
        val vm = viewModel ?: return
        // userCups is null when there is no session. It is passed to the view model with true
        // either way.
        val userCups = SessionHolder.current()?.let { session ->
            val contractId = session.contractId()
            ChargerFormValidator.formatCupsOrNull(UserProfileHolder.current()?.cups(), contractId)
        }
        vm.loginWithEmail(userCups, true)
    }

    private fun submit() {
        val status = "añadir-cargador"
        // A generic click event is tracked first, then a second event naming the chosen option.
        TrackerNavegacion.trackEvent(this, "productos/privorio/añadir-cargador/cuenta", "click", status, "ok")
        // The order of the checks matters: the customer account wins, then the Privorio account,
        // and any other selection creates a new Privorio account.
        when {
            isEmailAccountSelected() -> {
                TrackerNavegacion.trackEvent(this, "productos/privorio/añadir-cargador/cuenta", "click", status, "cuenta-email")
                loginWithEmail()
            }
            isPrivorioAccountSelected() -> {
                TrackerNavegacion.trackEvent(this, "productos/privorio/añadir-cargador/cuenta", "click", status, "cuenta-privorio")
                registerCharger(false)
            }
            else -> {
                TrackerNavegacion.trackEvent(this, "productos/privorio/añadir-cargador/cuenta", "click", status, "crear-cuenta-privorio")
                registerCharger(true)
            }
        }
    }

    private fun refreshSubmitState() {
        updateSubmitEnabled()
    }

    private fun openPasswordRecovery() {
        val status = "añadir-cargador"
        TrackerNavegacion.trackEvent(this, "productos/privorio/añadir-cargador/cuenta", "click", status, "recuperar-contraseña")
        // The recovery URL comes from string resources and opens in whatever app handles
        // ACTION_VIEW.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(StringIds.cargadores_privorio_gestionar_url_recuperar_contrasena)))
        startActivity(intent)
    }

    /**
     * Passes false, which makes accountSection visible, as setAccountSectionVisible interprets the
     * flag.
     */
    private fun showAddChargerSection() = setAccountSectionVisible(false)

    private fun hideAddChargerSection() = setAccountSectionVisible(true)

    private fun setupFocusListeners() {
        binding?.accountForm?.emailInput?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                TrackerNavegacion.trackEvent(this, "productos/privorio/a\u00f1adir-cargador/cuenta", "impresion", "a\u00f1adir-cargador", "campo-email")
            }
        }
        // When the password field loses focus, the keyboard is hidden using that view's window
        // token before the event is tracked.
        binding?.passwordInput?.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
                TrackerNavegacion.trackEvent(this, "productos/privorio/a\u00f1adir-cargador/cuenta", "impresion", "a\u00f1adir-cargador", "campo-contrase\u00f1a")
            }
        }
    }

    private fun updateSubmitEnabled() {
        val submitButton = binding?.submitSection?.submitButton ?: return
        // The button starts enabled and stays so when the customer account is selected or a
        // field's text is null.
        var isEnabled = true
        // Con la cuenta del cliente no hace falta validar el formulario de acceso
        if (!isEmailAccountSelected() && binding?.accountForm?.emailInput?.text != null && binding?.passwordInput?.text != null) {
            val text = binding?.accountForm?.emailInput?.text.toString()
            isEnabled = Patterns.EMAIL_ADDRESS.matcher(text.trim { it <= ' ' }).matches() &&
                !binding?.passwordInput?.text.isNullOrEmpty() &&
                binding?.termsCheckBox?.isChecked == true
        }
        submitButton.isEnabled = isEnabled
    }

    private fun onFormChanged() {
        updateSubmitEnabled()
    }

    private fun setupFormFields() {
        binding?.accountForm?.emailLayout?.hint = resources.getString(StringIds.cargadores_privorio_gestionar_email_hint)
        binding?.accountForm?.emailIcon?.visibility = View.VISIBLE
        // Prefills the profile email, trimmed, or an empty string when the profile has none.
        binding?.accountForm?.emailInput?.setText(
            if (UserProfileHolder.current()?.email() == null) "" else UserProfileHolder.current()?.email()?.trim { it <= ' ' }
        )
        binding?.accountForm?.emailInput?.clearFocus()
        binding?.submitSection?.submitButton?.visibility = View.VISIBLE
        binding?.submitSection?.submitButton?.text = getString(StringIds.cargadores_privorio_gestionar_boton_continuar)
        // The button starts disabled, but updateAccountSection then calls
        // setAccountSectionVisible, which recomputes it.
        binding?.submitSection?.submitButton?.isEnabled = false
        updateAccountSection()
        setupTermsLink()
    }

    private fun registerCharger(isNewAccount: Boolean) {
        // The session comes from the current value of the session LiveData. If it is null, or
        // either field's text is null, the data error snackbar is shown instead of registering.
        val userSession = SessionHolder.current()?.userSessionLiveData()?.value as UserSession?
        if (userSession != null &&
            binding?.accountForm?.emailInput?.text != null &&
            binding?.passwordInput?.text != null
        ) {
            val vm = viewModel ?: return
            val email = binding?.accountForm?.emailInput?.text.toString().trim { it <= ' ' }
            // Sends the trimmed email, the profile document, an empty string, the password as
            // typed (not trimmed) and the new-account flag.
            vm.registerCharger(
                email,
                UserProfileHolder.current()?.document(),
                "",
                binding!!.passwordInput.text.toString(),
                isNewAccount
            )
            return
        }
        showErrorSnackBar(getString(StringIds.cargadores_privorio_gestionar_error_datos))
    }

    private fun setupListeners() {
        // Only the customer-account radio hides the form. The other two radios both show it.
        binding?.emailAccountRadio?.setOnClickListener { hideAddChargerSection() }
        binding?.newChargerRadio?.setOnClickListener { showAddChargerSection() }
        binding?.privorioAccountRadio?.setOnClickListener { showAddChargerSection() }
        // Each text change in either field, and each click on the terms checkbox, recomputes
        // whether submitting is allowed.
        binding?.accountForm?.emailInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                onFormChanged()
            }
            override fun afterTextChanged(s: Editable) {}
        })
        binding?.passwordInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                onFormChanged()
            }
            override fun afterTextChanged(s: Editable) {}
        })
        binding?.termsCheckBox?.setOnClickListener { refreshSubmitState() }
        binding?.recoverPasswordButton?.setOnClickListener { openPasswordRecovery() }
        binding?.submitSection?.submitButton?.setOnClickListener { submit() }
    }

    companion object
}
