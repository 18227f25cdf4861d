/*
 * A survey reply mapped from JSON by Gson, holding a poll id, a poll type id and a yes/no
 * response, each null when absent.
 */
package com.prinevio.azkarga.data.model.notifications

import com.google.gson.annotations.SerializedName

data class NotificationSurveyAnswer(
    @SerializedName("idPoll")
    val idPoll: Int? = null,
    @SerializedName("idPollType")
    val idPollType: Int? = null,
    @SerializedName("pollResponse")
    val pollResponse: Boolean? = null
)
