/*
 * Gson-mapped comment record that has a single descComment text instead of long and short forms,
 * plus an idParent id.
 */
package com.prinevio.azkarga.data.model.community

import com.google.gson.annotations.SerializedName

/**
 * As in Comment, iLike is read from the JSON key "ILike", and all nine fields are non-null without
 * defaults.
 */
data class CommentResponse(
    @SerializedName(value = "idComment")
    val idComment: Long,
    @SerializedName(value = "alias")
    val alias: String,

    @SerializedName(value = "descComment")
    val descComment: String,

    @SerializedName(value = "createDate")
    val createDate: String,

    @SerializedName(value = "editedDate")
    val editedDate: String,

    @SerializedName(value = "likes")
    val likes: Long,

    @SerializedName(value = "ILike")
    val iLike: Boolean,

    @SerializedName(value = "idParent")
    val idParent: Long,

    @SerializedName(value = "allowToDelete")
    val allowToDelete: Boolean
)
