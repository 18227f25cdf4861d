/*
 * Screen where the user enters a charger code and description and submits them to add a charger.
 * onCreate inflates the binding and creates the AddChargerViewModel, then runs setupViews,
 * setupTextWatchers, observeViewModel and setupListeners in that order. Each text change re-checks
 * the form to enable the save button, and a click sends the data through the view model. The view
 * model's submit, loading and snackbar LiveData then drive navigation, the loading indicator and
 * messages.
 */
package com.prinevio.clientes.cargadores.privorio.presentation.gestionarcargador

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputLayout
import com.prinevio.azkarga.presentation.screen.main.MainActivity as AppMessages
import com.prinevio.dependencies.clases.PantallaGenericaBaseActivity
import com.prinevio.dependencies.customviews.CustomEditText
import kotlin.jvm.internal.FunctionAdapter
import unnamed.AddChargerBinding
import unnamed.AddChargerViewModel
import unnamed.ChargerCodeValidator
import unnamed.ChargerFormValidator
import unnamed.UserSession as SessionHolder
import unnamed.SnackBarMessage as SnackBarModel
import unnamed.SnackbarHelper as SnackBarHelper2
import es.prinevio.recargaverde.R.string as StringIds
import unnamed.AnalyticsTracker as TrackerNavegacion
import unnamed.UserSession as UserProfileHolder

class AgregarCargadorPrivorioActivity : PantallaGenericaBaseActivity() {

	companion object

	var binding: AddChargerBinding? = null
	var viewModel: AddChargerViewModel? = null

	var codeEditText: CustomEditText? = null

	var descriptionEditText: CustomEditText? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = AddChargerBinding.inflate(layoutInflater)
		setContentView(binding?.root)

		val titulo = getText(StringIds.addChargerTitle)
		setTitleText(titulo)

		val toolbarText = getText(StringIds.addChargerToolbar)
		setToolbarText(toolbarText)

		viewModel = ViewModelProvider(this)[AddChargerViewModel::class.java]

		// setupViews must run before setupTextWatchers; until it assigns codeEditText and
		// descriptionEditText, the null-checked calls in the watcher setup do nothing and the save
		// button would never be enabled.
		setupViews()
		setupTextWatchers()
		observeViewModel()
		setupListeners()
	}

	/**
	 * A false submit result shows the error snackbar anchored to the button container, and a true
	 * result opens the success screen. Loading and snackbar events are forwarded as they arrive.
	 */
	private fun observeViewModel() {
		viewModel?.submitState()?.observe(this, FunctionObserver { success ->
			if (success) {
				navigateToSuccessScreen()
			} else {
				SnackBarHelper2
					.show(SnackBarModel(getString(StringIds.addChargerError), SnackBarModel.SnackbarType.ERROR), binding?.buttonContainer?.root)
			}
		})

		viewModel?.loadingEvents()?.observe(this, FunctionObserver { isLoading ->
			AppMessages.showLoading(this, isLoading)
		})

		viewModel?.snackBarEvents()?.observe(this, FunctionObserver { snackBarModel ->
			SnackBarHelper2.show(snackBarModel, binding?.buttonContainer?.root)
		})
	}

	/**
	 * The target screen is started by class name with a finish_screen extra. This activity is then
	 * finished, so back navigation does not return to the filled form.
	 */
	private fun navigateToSuccessScreen() {
		// Open success screen
		val intent = Intent()

		intent.setClassName(
			this.packageName,
			"com.prinevio.clientes.presentation.views.common.FinishAnimationActivity"
		)

		intent.putExtra("finish_screen", "wb_anadir_cargador_ok")

		startActivity(intent)
		finish()
	}

	private fun setupTextWatchers() {
		codeEditText?.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

			override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

			override fun afterTextChanged(s: Editable) {
				updateButtonState()
			}
		})

		descriptionEditText?.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

			override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

			override fun afterTextChanged(s: Editable) {
				updateButtonState()
			}
		})
	}

	/**
	 * The button is enabled only when both fields are non-empty and ChargerCodeValidator accepts
	 * the code; the method returns early when the binding has no button. For example, a code the
	 * validator accepts with an empty description leaves the button disabled.
	 */
	fun updateButtonState() {
		val buttonSave = binding?.buttonContainer?.button ?: return
		val isFormValid = codeEditText?.text != null &&
			descriptionEditText?.text != null &&
			ChargerCodeValidator.isValidCode(codeEditText?.text.toString()) &&
			codeEditText?.text.isNullOrEmpty().not() &&
			descriptionEditText?.text.isNullOrEmpty().not()

		buttonSave.apply {
			isEnabled = isFormValid
		}
	}

	fun setupViews() {
		TrackerNavegacion.trackScreen(this, "productos/privorio/añadir-cargador/datos-cargador")

		val tilCode: TextInputLayout? = binding?.codeInput?.inputLayout
		codeEditText = binding?.codeInput?.editText
		// The numeric input type brings up a number keyboard for the code field.
		codeEditText?.inputType = InputType.TYPE_CLASS_NUMBER

		val tilDescription: TextInputLayout? = binding?.descriptionInput?.inputLayout
		descriptionEditText = binding!!.descriptionInput.editText

		tilCode?.hint = resources.getString(StringIds.chargerCodeHint)

		tilDescription?.hint = resources.getString(StringIds.chargerDescriptionHint)

		binding?.buttonContainer?.button?.apply {
			visibility = View.VISIBLE
			text = getString(StringIds.saveButtonText)
			// The button starts disabled, and only updateButtonState enables it after a text
			// change.
			isEnabled = false
		}
	}

	fun setupListeners() {
		binding?.buttonContainer?.button?.setOnClickListener { submitCharger() }
	}

	/**
	 * The supply point comes from ChargerFormValidator given the user id and session number, both
	 * read from UserSession under two aliases; a null result stops the submit. The certificate and
	 * card types are fixed values. The supply point sent comes from calling validateForm a second
	 * time with the same inputs.
	 */
	fun submitCharger() {
		val profileId = UserProfileHolder.current()?.userId()

		val sessionNumber = SessionHolder.current()?.sessionNumber()

		val supplyPoint = ChargerFormValidator.validateForm(profileId, sessionNumber)

		if (supplyPoint == null || codeEditText?.text == null || descriptionEditText?.text == null) {
			return
		}

		val chargerCode = codeEditText?.text.toString()
		val chargerDescription = descriptionEditText?.text.toString()
		val sessionToken = SessionHolder.current()?.sessionData()?.value?.token()

		viewModel?.addCharger(
			context = this,
			chargerCode = chargerCode,
			chargerDescription = chargerDescription,
			certificateType = "ESP",
			cardType = "M",
			supplyPoint = ChargerFormValidator.validateForm(
				UserProfileHolder.current()?.userId(),
				SessionHolder.current()?.sessionNumber()
			),
			sessionToken = sessionToken
		)
	}

	/**
	 * Adapts a Kotlin lambda to a LiveData Observer. Equality and hash code come from the wrapped
	 * function, so two wrappers of the same function compare equal. An observer that is not a
	 * FunctionAdapter is never equal to one.
	 */
	private class FunctionObserver<T>(private val function: (T) -> Unit) :
		Observer<T>,
		FunctionAdapter {

		override fun getFunctionDelegate(): Function<*> =
			function

		override fun onChanged(value: T) {
			function.invoke(value)
		}

		override fun equals(other: Any?): Boolean {
			return if (other is Observer<*>) {
				if (other !is FunctionAdapter) return false
				getFunctionDelegate() == other.getFunctionDelegate()
			} else {
				false
			}
		}

		override fun hashCode(): Int {
			return getFunctionDelegate().hashCode()
		}

	}
}
