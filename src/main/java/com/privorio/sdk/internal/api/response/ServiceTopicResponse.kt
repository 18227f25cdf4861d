/*
 * Maps the JSON result array of a reply to topics, a list of ServiceTopicEntity.
 */
package com.privorio.sdk.internal.api.response

import com.google.gson.annotations.SerializedName
import com.privorio.sdk.internal.api.response.entity.ServiceTopicEntity

data class ServiceTopicResponse(
    @SerializedName("result")
    val topics: List<ServiceTopicEntity>
)
