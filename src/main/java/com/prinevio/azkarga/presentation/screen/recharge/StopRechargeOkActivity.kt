/*
 * Shows the success screen after a charge is stopped and then offers a review, a survey or a
 * return to the map. onCreate reads the spot and session identifiers from the extras before
 * building the view models, because their setup uses them. The close and secondary buttons ask the
 * survey view model for surveys. Its surveys LiveData then either launches SurveyActivity, whose
 * result leads back to the map, or returns to the map at once. Returning sets result code 5001 and
 * finishes; the review button instead stores pending state on MainActivity and finishes.
 */
package com.prinevio.azkarga.presentation.screen.recharge

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.survey.Survey
import com.prinevio.azkarga.domain.model.ChargingSpot
import com.prinevio.azkarga.presentation.screen.main.MainActivity
import com.prinevio.azkarga.presentation.screen.map.MapFragment
import com.prinevio.azkarga.presentation.screen.survey.SurveyActivity
import javax.inject.Inject
import unnamed.AppBaseActivity
import unnamed.JsonHelper
import unnamed.NotificationAction
import unnamed.StopRechargeOkBinding
import unnamed.StopRechargeOkViewModel
import unnamed.SurveyViewModel
import unnamed.ScreenViewModelFactory

class StopRechargeOkActivity: AppBaseActivity() {

    lateinit var binding: StopRechargeOkBinding
    lateinit var viewModel: StopRechargeOkViewModel
    lateinit var surveyViewModel: SurveyViewModel
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    @Inject
    lateinit var viewModelFactory: ScreenViewModelFactory

    /**
     * These are filled by loadIntentExtras: spotId and spotIdPr come from the ChargingSpot extra,
     * and the rest come from plain extras.
     */
    var spotId: Long? = null
    var spotIdPr: Long? = null
    var chargingSessionId: String? = null
    var chargingTransactionId: String? = null
    var chargingCuprId: Long? = null
    /**
     * Chooses between the review-plus-survey button layout and a single button that requests the
     * survey.
     */
    var surveyEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadIntentExtras()
        initBinding()
        registerResultLauncher()
        initViewModels(spotId, chargingSessionId, chargingTransactionId)
        setupClickListeners(this, spotId)
        observeSurvey()
        bindTexts()
    }

    override fun onResume() {
        super.onResume()
        setStatusColor()
    }

    private fun loadIntentExtras() {
        var idPr = ChargingSpot()
        intent.extras?.let {
            // This uses the same typed or deprecated lookup by API level. A missing or mismatched
            // extra leaves an empty ChargingSpot, so both ids come from its defaults.
            idPr = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    "ChargingSpotIdPr",
                    ChargingSpot::class.java
                ) ?: idPr
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("ChargingSpotIdPr") as? ChargingSpot ?: idPr
            }
        }

        spotId = idPr.id
        spotIdPr = idPr.idPr
        // With extras present, a missing key yields the given default; with no extras at all,
        // these fields stay null.
        chargingSessionId = intent.extras?.getString("ChargingSessionId", "")
        chargingTransactionId = intent.extras?.getString("ChargingTransactionId", "")
        chargingCuprId = intent.extras?.getLong("ChargingCuprId", 0L)
    }

    private fun setStatusColor() {
        applyStatusColor(R.color.greyIconGeneral, binding.container, binding.root)
    }

    private fun initBinding() {
        binding = StopRechargeOkBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AzkargaApplication.getInstance().getAppComponent().inject(this)
    }

    private fun registerResultLauncher() {
        // The launcher is registered during onCreate because result launchers must be registered
        // before the activity is started. Whatever SurveyActivity returns, the flow goes back to
        // the map.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            returnToMap()
        }
    }

    fun initViewModels(chargePointId: Long?, sessionId: String?, transactionId: String?) {
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            StopRechargeOkViewModel::class.java
        )
        viewModel.setup(chargePointId, sessionId, transactionId)
        surveyViewModel = ViewModelProvider(this, viewModelFactory).get(SurveyViewModel::class.java)
    }

    private fun observeSurvey() {
        surveyViewModel.surveys.observe(this) { surveys -> showSurveyActivity(surveys) }
    }

    fun showSurveyActivity(surveys: List<Survey>?) {
        // A null list and an empty list both skip the survey and return to the map.
        if (!surveys.isNullOrEmpty()) {
            activityResultLauncher.launch(
                Intent(this, SurveyActivity::class.java).also {
                    // Here intent is the activity's launch intent. The spot id and the serialized
                    // surveys are added only when it has extras.
                    intent.extras?.let { values ->
                        it.putExtras(values)
                        it.putExtra("idPR", spotIdPr)
                        it.putExtra("SurveyListExtras", JsonHelper.toJson(surveys))
                    }
                }
            )
        } else returnToMap()
    }

    fun setupClickListeners(activity: Activity, selectedPointId: Long?) {
        binding.closeButton.setOnClickListener {
            requestSurvey()
        }

        // The flag is read once while wiring listeners, so a later change to surveyEnabled does
        // not rebind the buttons.
        if (surveyEnabled) {
            binding.primaryButton.setOnClickListener {
                // A null point id becomes the text "null" through toString.
                goToReview(activity, selectedPointId.toString())
            }
            binding.secondaryButton.setOnClickListener {
                requestSurvey()
            }
        } else {
            binding.primaryButton.setOnClickListener {
                requestSurvey()
            }
        }
    }

    private fun bindTexts() {
        binding.titleText.text = getString(R.string.stop_recharge_all_ok)

        if (surveyEnabled) {
            binding.primaryButton.text = getString(R.string.stop_ok_alert_button)
            binding.secondaryButton.apply {
                isVisible = true
                text = getString(R.string.stop_ok_secondary)
            }
        }
    }

    fun requestSurvey() {
        intent.extras?.let {
            // This reads the extras directly rather than the fields set by loadIntentExtras. The
            // cupr id is narrowed to Int before it is passed to loadSurveys.
            val chargePointId = it.getLong("ChargingSpotIdPr", 0L)
            val cuprId = it.getLong("ChargingCuprId", 0L)
            val sessionId = it.getString("ChargingSessionId", "")
            // Surveys are only requested once the view model has been created
            if (::surveyViewModel.isInitialized) {
                surveyViewModel.loadSurveys(
                    cuprId = cuprId.toInt(),
                    sessionId = sessionId
                )
            }
        }
    }

    private fun returnToMap() {
        val intent = Intent(this@StopRechargeOkActivity, MapFragment::class.java).apply {
            // The result intent targets MapFragment with the CLEAR_TOP and FORWARD_RESULT flags.
            // It is handed back through setResult with code 5001, the same code
            // StopRechargeActivity uses after a confirmed cancel.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_FORWARD_RESULT
        }
        setResult(5001, intent)
        finish()
    }

    fun goToReview(activity: Activity, chargePointId: String) {
        // These static setters store a pending review action, the point id and the child flag on
        // MainActivity. The activity passed in is then finished, which is this one when called
        // from the click listeners.
        MainActivity.setPendingAction(NotificationAction.CP_REVIEW.valor)
        MainActivity.setPendingChargePointId(chargePointId)
        MainActivity.setIsChild(true)
        activity.finish()
    }

}
