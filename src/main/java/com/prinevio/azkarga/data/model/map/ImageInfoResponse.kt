/*
 * Pairs an image string with its MIME type, both non-null.
 */
package com.prinevio.azkarga.data.model.map

data class ImageInfoResponse(
    val image:String,
    val mimeType:String
)
