/*
 * Shows a satisfaction survey built from a JSON list passed in the intent, keeps one answer per
 * question, and sends the answers together with charging identifiers also taken from the extras.
 * onCreate must run setupViewModels, then readIntentExtras, then initView. The survey view model
 * has to exist before the parsed surveys are stored in it, and the adapter reads those surveys
 * back when it is built. Submitting sends the answers, and the resulting survey result triggers
 * checkCompletion, which either requests a review or closes the screen. A second view model feeds
 * phrase lists to the inspirational phrase navigator.
 */
package com.prinevio.azkarga.presentation.screen.survey

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.survey.Survey
import com.prinevio.azkarga.data.model.survey.SurveyAnswer
import com.prinevio.azkarga.presentation.model.AccountManager
import com.prinevio.azkarga.presentation.screen.main.MainActivity
import unnamed.AppBaseActivity
import unnamed.InspirationalPhraseNavigator
import unnamed.InspirationalPhraseViewModel
import unnamed.JsonHelper
import unnamed.SurveyAdapter
import unnamed.SurveyViewModel
import unnamed.ActivitySurveyBinding
import unnamed.ScreenViewModelFactory

class SurveyActivity : AppBaseActivity() {

    private var binding: ActivitySurveyBinding? = null
    lateinit var viewModelFactory: ScreenViewModelFactory
    private var surveyViewModel: SurveyViewModel? = null
    /**
     * These identifiers come from the extras and go to sendSurvey; the three Longs become text
     * through toString, and the two String IDs are set to null when their extra is "0".
     */
    private var propertyRecordId: Long? = null
    private var chargingCuprId: Long? = null
    private var chargingSocketId: Long? = null
    private var chargingTransactionId: String? = null
    private var chargingSessionId: String? = null
    lateinit var inspirationalPhraseViewModel: InspirationalPhraseViewModel
    lateinit var accountManager: AccountManager
    lateinit var inspirationalPhraseManager: InspirationalPhraseNavigator


    companion object {
        private val TAG: String = SurveyActivity::class.java.simpleName
    }

    /**
     * Cierra el activity actual y devuelve el control al activity padre
     */
    private fun closeScreen() {
        finish()
    }

    private fun checkCompletion() {
        // Does nothing if surveyViewModel has not been created yet.
        surveyViewModel?.let { viewModel ->
            processResultCount(viewModel.getResultCount())
        }
    }

    private fun readIntentExtras() {

        val extras = intent.extras
        if (extras != null) {
            val surveyListExtras = extras
                .getString("SurveyListExtras")
            // The TypeToken carries the full generic List<Survey> type, so the parser builds
            // Survey items rather than untyped objects.
            val listType = object : TypeToken<List<Survey>>() {

            }.type
            val surveyList = surveyListExtras?.let {
                JsonHelper.fromJson<List<Survey>>(
                    it,
                    listType
                )
            }
            // If the extra is missing or parsing returns null, no surveys are stored in the view
            // model.
            if (surveyList != null) {
                surveyViewModel?.setSurveys(surveyList)
            }
            // Bundle.getLong returns 0 for a missing key, so after this block these fields hold 0
            // rather than null.
            propertyRecordId = extras
                .getLong("idPR")
            chargingCuprId = extras
                .getLong("ChargingCuprId")
            chargingSocketId = extras
                .getLong("ChargingSocketId")
            // A missing extra also ends up null: equals on a null String? returns false, and the
            // else branch reads the same null value.
            chargingTransactionId = if (extras
                    .getString("ChargingTransactionId")
                    .equals("0")
            )
                null
            else
                extras
                    .getString("ChargingTransactionId")
            chargingSessionId = if (extras
                    .getString("ChargingSessionId")
                    .equals("0")
            )
                null
            else
                extras
                    .getString("ChargingSessionId")
        }
    }

    private fun setupClickListeners() {
        // The binding's own closeButton submits the answers, while the toolbar's closeButton only
        // finishes the activity without sending anything.
        binding
            ?.closeButton
            ?.setOnClickListener { submitSurvey() }

        binding?.toolbarBinding?.closeButton?.setOnClickListener {
            closeScreen() }
    }

    private fun applyStatusBarColor() {
        setStatusBarColor(
            R.color.survey_status_bar,
            binding?.footerLayout,
            binding?.root
        )
    }

    private fun setupToolbar() {
        binding?.toolbarBinding?.title?.text = getString(R.string.satisfaction_survey_title)
        // The non-null assertion relies on onCreate having inflated the binding before initView
        // runs.
        setSupportActionBar(binding!!.toolbarBinding.toolbar)
    }

    private fun setupViewModels() {
        inspirationalPhraseViewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[InspirationalPhraseViewModel::class.java]

        // Each phrase list is handed to the navigator together with this activity, the phrase view
        // model and the account manager.
        inspirationalPhraseViewModel.phrases.observe(
            this,
            { phraseList ->
                inspirationalPhraseManager.openPhrasesFor(
                    phraseList,this,inspirationalPhraseViewModel,
                    accountManager
                )
            })

        surveyViewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[SurveyViewModel::class.java]

        // Every emitted survey result leads to checkCompletion, whatever its value.
        surveyViewModel?.getSurveyResult()?.observe(
            this,
            { _ ->
                checkCompletion()
            })

        surveyViewModel?.isLoading()?.observe(
            this,
            { loading ->
                MainActivity.showLoading(this, loading)
            })

        surveyViewModel?.getReviewResult()?.observe(
            this
        ){
            // A false review result opens the external link in a viewer app; in both cases the
            // screen then closes.
            if (!it) {
                startActivity(Intent(Intent.ACTION_VIEW).apply {
                    data =
                        Uri.parse("https://play.google.com/store/apps/details?id=es.example.app&hl=es")
                })
            }
            closeScreen()
        }
    }

    private fun initView() {
        setupToolbar()
        setupRecyclerView()
        setupClickListeners()
        // ADJUST_PAN pans the window so the focused field stays above the keyboard, instead of
        // resizing the layout.
        window
            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // Must come after readIntentExtras, because the adapter is built from the surveys already
        // stored in the view model.
        setupAdapter()
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(getApplicationContext())
        binding?.recyclerView?.setLayoutManager(layoutManager)
    }

    private fun setupAdapter() {
        val surveyList = surveyViewModel?.getSurveys()

        val adapter = surveyList?.let {  list ->

            SurveyAdapter(list) { question,value,questionSize ->
                var position = questionSize as Int
                // The third callback argument is used as the scroll index, and the last index
                // scrolls one further; for example, with 5 questions an index of 4 scrolls to 5.
                if (questionSize == list.size-1)
                    position += 1
                binding?.recyclerView?.smoothScrollToPosition(position)
                surveyViewModel?.let { viewModel ->
                    if(viewModel.getAnswers() != null && !viewModel.getAnswers().isEmpty()){
                        // A stored answer with the same questionId is overwritten in place and the
                        // callback returns early, so answering a question again replaces the
                        // answer instead of appending a second one.
                        for (answer in surveyViewModel!!.getAnswers()) {
                            if (answer.questionId == question.questionId) {
                                answer.value = value.toString()
                                return@SurveyAdapter
                            }
                        }
                    }
                }
                surveyViewModel?.addAnswer(
                    SurveyAnswer(
                        question.questionId,
                        question.type, value.toString()
                    )
                )
            }
        }
        binding?.recyclerView?.adapter = adapter
    }

    fun processResultCount(count: Int) {
        try {
            // A count of 9 or more asks the view model for a review, so 9 requests one while 8
            // closes the screen at once.
            if (count >= 9) {
                surveyViewModel?.requestReview(this)
            } else
                closeScreen()
        } catch (exc: NumberFormatException) {
            closeScreen()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any returning activity result closes the survey, whatever its request or result code.
        closeScreen()
    }

    override fun onBackPressed() {
        // Flags are reset before the default back handling finishes the activity.
        inspirationalPhraseManager.resetFlags()
        super.onBackPressed()
    }

    override public fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySurveyBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        AzkargaApplication.getInstance()
            .getAppComponent()
            .inject(this)

        setupViewModels()
        readIntentExtras()
        initView()
    }

    override public fun onResume() {
        super.onResume()
        // Runs on every resume: it rechecks the account flags for the current or default user, may
        // finish the screen when there are no phrases, and reapplies the status bar colour.
        inspirationalPhraseManager.checkAccountFlags(inspirationalPhraseViewModel,
            inspirationalPhraseViewModel.getUserIdOrDefault()
        )
        inspirationalPhraseManager.finishIfNoPhrases(this)
        applyStatusBarColor()
    }

    private fun submitSurvey() {
        // Sends only when an adapter is attached and an answer list exists; the Long IDs are
        // passed as decimal text, for example 0 as "0".
        if (binding?.recyclerView?.adapter != null &&
            surveyViewModel != null &&
            surveyViewModel!!.getAnswers() != null) {
            surveyViewModel!!.sendSurvey(
                    surveyViewModel!!.getAnswers(),
                    propertyRecordId.toString(), chargingCuprId.toString(),
                    chargingSocketId.toString(),
                    chargingTransactionId,
                    chargingSessionId
                )
        } else {
            // With no adapter or no answers, the screen closes without sending anything.
            closeScreen()
        }
    }
}
