package unnamed

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.play.core.review.ReviewManagerFactory
import com.prinevio.azkarga.data.model.survey.Survey
import com.prinevio.azkarga.data.model.survey.SurveyAnswer
import com.prinevio.azkarga.data.model.survey.SurveyAnswerRequest
import com.prinevio.core.data.model.Resource
import java.io.IOException

/**
 * Loads the satisfaction survey of a charge, keeps the answers given in SurveyActivity and sends
 * them. The service calls block, so they run on the task runner's executor and post their results.
 */
class SurveyViewModel(
    private val surveyService: SurveyService,
    private val taskRunner: CredentialsLoader
) : BaseViewModel() {
    private val surveysLiveData = MutableLiveData<List<Survey>>()
    private val surveyResult = MutableLiveData<Boolean>()
    private val reviewResult = MutableLiveData<Boolean>()
    private var surveyList: List<Survey> = listOf()
    private val answers: MutableList<SurveyAnswer> = mutableListOf()

    val surveys: LiveData<List<Survey>>
        @JvmName("getSurveysLiveData") get() = surveysLiveData

    /**
     * Only a successful answer with a non-empty list is published.
     */
    fun loadSurveys(cuprId: Int, sessionId: String? = null, rechargeId: Int? = null) {
        taskRunner.executor.execute {
            try {
                val resource = surveyService.getSurvey(cuprId, sessionId ?: "", rechargeId)
                if (resource.status == Resource.Status.SUCCESS && !resource.data.isNullOrEmpty()) {
                    surveysLiveData.postValue(resource.data)
                }
            } catch (e: IOException) {
                // No survey is shown when it cannot be fetched.
            }
        }
    }

    fun setSurveys(surveys: List<Survey>) {
        surveyList = surveys
    }

    fun getSurveys(): List<Survey> = surveyList

    fun getAnswers(): List<SurveyAnswer> = answers

    fun addAnswer(answer: SurveyAnswer) {
        answers.add(answer)
    }

    /**
     * The score of the first answer, or 0 when it is not a number.
     */
    fun getResultCount(): Int = answers.firstOrNull()?.value?.toIntOrNull() ?: 0

    fun getSurveyResult(): LiveData<Boolean> = surveyResult

    fun getReviewResult(): LiveData<Boolean> = reviewResult

    /**
     * Posts true to the survey result once the answers are accepted, false when sending fails.
     */
    fun sendSurvey(
        answers: List<SurveyAnswer>,
        idPr: String,
        idPrCupr: String,
        idPrTomaFisica: String,
        idRecharge: String?,
        idSession: String?
    ) {
        setLoading(true)
        val request = SurveyAnswerRequest(answers, idPr, idPrCupr, idPrTomaFisica, idRecharge, idSession)
        taskRunner.executor.execute {
            val sent = try {
                surveyService.sendResponseSurvey(request).status == Resource.Status.SUCCESS
            } catch (e: IOException) {
                false
            }
            setLoading(false)
            surveyResult.postValue(sent)
        }
    }

    /**
     * Asks Play for the in-app review flow. The review result is true once the flow has run and
     * false when it could not be started.
     */
    fun requestReview(activity: Activity) {
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                manager.launchReviewFlow(activity, request.result)
                    .addOnCompleteListener { reviewResult.postValue(true) }
            } else {
                reviewResult.postValue(false)
            }
        }
    }
}
