/*
 * Gson-mapped comment with a long and a short text, an author alias, create and edit dates, like
 * state and an answer count.
 */
package com.prinevio.azkarga.data.model.community

import com.google.gson.annotations.SerializedName

/**
 * The iLike property is read from the JSON key "ILike", and none of the ten fields has a default,
 * so the JSON must supply all of them.
 */
data class Comment(
    @SerializedName(value = "idComment")
    val idComment: Long,
    @SerializedName(value = "alias")
    val alias: String,

    @SerializedName(value = "descLong")
    val descLong: String,

    @SerializedName(value = "descShort")
    val descShort: String,

    @SerializedName(value = "createDate")
    val createDate: String,

    @SerializedName(value = "editedDate")
    val editedDate: String,

    @SerializedName(value = "likes")
    val likes: Long,

    @SerializedName(value = "ILike")
    val iLike: Boolean,

    @SerializedName(value = "answersCount")
    val answersCount: Long,

    @SerializedName(value = "allowToDelete")
    val allowToDelete: Boolean
)
