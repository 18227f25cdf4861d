/*
 * Gson-mapped poll answer. Its id, orden and desc are read-only, while percentage, numVotes and
 * isSelected are vars that can be updated in place.
 */
package com.prinevio.azkarga.data.model.community

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is nullable, and Serializable allows Java serialization of an answer.
 */
data class PollAnswer(
    @SerializedName("id") val id: Int?,
    @SerializedName("orden") val orden: Int?,
    @SerializedName("desc") val desc: String?,
    @SerializedName("percentage") var percentage: Double?,
    @SerializedName("numVotes") var numVotes: Int?,
    @SerializedName("isSelected") var isSelected: Boolean?
) : Serializable
