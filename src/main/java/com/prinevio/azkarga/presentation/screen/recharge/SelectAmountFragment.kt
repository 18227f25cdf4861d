/*
 * Lets the user choose a recharge energy amount with a single-thumb RangeSlider, backed by an
 * activity-scoped RechargeViewModel that supplies the range, the selected energy, the total text
 * and the socket details. In onViewCreated, injection must run first because the lateinit
 * viewModelFactory is needed to obtain the view model, which every later setup step reads. Slider
 * changes go through the listener: it truncates the value to two decimals, stores it in the view
 * model, refreshes the total and moves the result container so it floats above the thumb.
 */
package com.prinevio.azkarga.presentation.screen.recharge

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.slider.RangeSlider
import com.google.firebase.analytics.FirebaseAnalytics
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.dependencies.clases.BaseFragment
import javax.inject.Inject
import unnamed.ChargingSocketAdapter
import unnamed.FilterBinding
import unnamed.RechargeViewModel
import unnamed.ScreenViewModelFactory

class SelectAmountFragment : BaseFragment() {
	companion object {
		val TAG: String = SelectAmountFragment::class.java.getSimpleName()
		const val MAX_ENTRIES: Int = 8

		fun newInstance(): SelectAmountFragment {
			return SelectAmountFragment()
		}
	}

	@Inject
	lateinit var viewModelFactory: ScreenViewModelFactory
	/**
	 * Stays null until setupViewModelAndSlider runs, so every use goes through safe calls.
	 */
	private var viewModel: RechargeViewModel? = null

	private lateinit var binding: FilterBinding

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = FilterBinding.inflate(inflater, container, false)

		return binding.getRoot()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Inyectamos en el dependency
		AzkargaApplication.getInstance().getAppComponent().inject(this)

		setupViewModelAndSlider()
		updateSlider()
		setupRecycler()

		updateIcon()
	}

	override fun onResume() {
		super.onResume()

		setupLayout()
		logScreenView()

		//En los casos donde se vuelve a entrar en este fragment se recoloca el slider con su valor actual.
		if (viewModel?.getEnergyAmount() != null) {
			if (binding.rangeSlider.values.get(0) != null) {
				refreshSlider(binding.rangeSlider, binding.rangeSlider.values.get(0))
			}
		}
	}

	private fun setupLayout() {
		applyBarStyle(R.color.color_base_approve_0, binding.filterContainer, binding.getRoot())
	}

	private fun setupViewModelAndSlider() {
		// The activity scope keeps the same view model instance across recreations of this
		// fragment's view.
		viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[RechargeViewModel::class.java]
		// The guard skips changes whose first value already equals the stored amount.
		binding.rangeSlider.addOnChangeListener(RangeSlider.OnChangeListener { slider: RangeSlider, value: Float, fromUser: Boolean ->
			if (slider.getValues().get(0) != viewModel?.getEnergyAmount()) {
				//Para tener dos decimales, se multiplica el valor real del slider por 100 y se quitan los decimales.
				//Luego se divide el valor resultante entre 100.
				val sliderValue = slider.getValues().get(0)

				// This truncates rather than rounds: 12.349 becomes 1234, then 12.34.
				val valueInt = (sliderValue * 100).toInt()

				val energyAmount = valueInt / 100f

				viewModel?.setEnergyAmount(energyAmount)

				// The thumb is positioned with the raw slider value, not the truncated amount.
				refreshSlider(slider, value)
			}
		})
	}

	private fun logScreenView() {
		val mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
		mFirebaseAnalytics.setCurrentScreen(requireActivity(), "customize_charge", null)
		// Falls back to "no_rate" when the view model or its key is null.
		val importeKey = viewModel?.getImporteKey() ?: "no_rate"
		val params = Bundle()
		params.putString("screen_name", "customize_charge")
		params.putString("condiciones_recarga", importeKey)
		params.putString("seccion", "customizer")
		mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
	}

	fun updateIcon() {
		val icon = viewModel?.getSocketIcon(requireContext())
		if (icon != null) {
			binding.iconImage.setVisibility(View.VISIBLE)
			binding.iconImage.setImageDrawable(icon)
		}
	}

	fun updateSlider() {
		viewModel?.let {
			it.updateSelectedSocket()
			it.updateFinalPrice()

			// The range is set before the values, so the clamped value below is checked against
			// the new bounds.
			binding.rangeSlider.valueFrom = it.getMinEnergyFloat()
			binding.rangeSlider.valueTo = it.getMaxEnergyFloat()

			// Clamps the stored energy into the range, because the slider rejects values outside
			// it: with min 5 and max 50, a selection of 60 shows as 50.
			binding.rangeSlider.values = when {
				it.getSelectedEnergy() > it.getMaxEnergyFloat() -> {
					listOf(it.getMaxEnergyFloat())
				}

				it.getSelectedEnergy() < it.getMinEnergyFloat() -> {
					listOf(it.getMinEnergyFloat())
				}

				else -> {
					listOf(it.getSelectedEnergy())
				}
			}
		}
		updateTotal()
		updateLabels()
	}

	fun setupRecycler() {
		binding.titleText.setText(viewModel?.getChargingSpeedText(requireContext()))

		val layoutManager = LinearLayoutManager(context)
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
		binding.suggestionList.setLayoutManager(layoutManager)
		binding.suggestionList.setHasFixedSize(true)

		// The interoperable flag is false when there is no charging spot.
		binding.suggestionList.setAdapter(
			ChargingSocketAdapter(
				context, null,
				viewModel?.getSelectedSocketAsGroup(),
				false,
				viewModel?.getChargingSpot()?.isIndInteroperable == true, null
			)
		)
	}

	fun refreshSlider(slider: RangeSlider, value: Float) {
		updateTotal()
		positionThumb(slider, value)
	}

	fun positionThumb(slider: RangeSlider, value: Float) {
		// The container's width is only known after layout, so the work waits for the next global
		// layout pass and unregisters itself so it runs once per call.
		binding.resultContainer.getViewTreeObserver()
			.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
				override fun onGlobalLayout() {
					binding.resultContainer.getViewTreeObserver()
						.removeOnGlobalLayoutListener(this)

					val displayMetrics = DisplayMetrics()
					requireActivity().getWindowManager().getDefaultDisplay()
						.getMetrics(displayMetrics)

					// Fraction of the value within the valueFrom..valueTo range.
					val percent = (value - slider.valueFrom) / (slider.valueTo - slider.valueFrom)
					val center = (binding.resultContainer.getWidth() / 2)

					val minX = displayMetrics.widthPixels * 0.1
					val maxX = displayMetrics.widthPixels * 0.9

					// Together with paddingWidth, this maps the fraction onto 10% to 90% of the
					// display width and centers the container there.
					val maxPadding = displayMetrics.widthPixels * 0.8
					val paddingWidth = (displayMetrics.widthPixels * 0.1)

					// On a 1000 px display with a 200 px container at percent 0.5: 800*0.5 - 100 +
					// 100 = 400, inside the clamp range of 100 to 700, so the container spans 400
					// to 600.
					val posX = (maxPadding * percent - center + paddingWidth).coerceIn(minX, maxX - binding.resultContainer.getWidth())

					binding.resultContainer.setTranslationX(posX.toFloat())
				}
			})
	}

	fun updateLabels() {
		binding.minLabel.setText(viewModel?.getMinEnergyText())
		binding.maxLabel.setText(viewModel?.getMaxEnergyText())
	}

	fun updateTotal() {
		// The total text comes straight from the view model on every slider change and resume.
		binding.emptyText.setText(viewModel?.computeRechargeAmount())
	}
}
