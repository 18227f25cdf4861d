/*
 * Declares blocking survey calls: fetching surveys for an idCupr and session, optionally tied to a
 * recharge, and sending answers; both may throw IOException.
 */
package unnamed

import com.prinevio.azkarga.data.model.survey.Survey
import com.prinevio.azkarga.data.model.survey.SurveyAnswerRequest
import com.prinevio.core.data.model.Resource
import java.io.IOException

interface SurveyService {
    @Throws(IOException::class)
    fun getSurvey(
        idCupr: Int,
        sessionId: String,
        rechargeId: Int?
    ): Resource<List<Survey>>

    @Throws(IOException::class)
    fun sendResponseSurvey(surveyAnswer: SurveyAnswerRequest): Resource<Void>
}
