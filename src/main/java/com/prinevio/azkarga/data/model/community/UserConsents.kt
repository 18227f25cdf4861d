/*
 * Consent payload wrapped by UpdateUserConsentsRequest, holding one non-null Boolean under
 * commentRulesAccepted.
 */
package com.prinevio.azkarga.data.model.community

import com.google.gson.annotations.SerializedName

data class UserConsents(
    @SerializedName("commentRulesAccepted") val commentRulesAccepted:Boolean
)
