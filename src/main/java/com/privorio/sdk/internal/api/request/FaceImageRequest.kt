/*
 * Gson body for uploading a face image: the image bytes are sent as a String, together with the
 * name, extension, size, and pixel width and height.
 */
package com.privorio.sdk.internal.api.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class FaceImageRequest(
    @SerializedName("name") val name: String,
    @SerializedName("extension") val extension: String,
    @SerializedName("bytes") val bytes: String,
    @SerializedName("size") val size: Int,
    @SerializedName("width") val width:Int,
    @SerializedName("height") val height: Int
)
