/*
 * Turns image Uris into ReportImageRequest payloads. The list extension converts each Uri with the
 * single-Uri extension, which takes name, extension and length from the file at the Uri's path and
 * gets bytes from readAsHex. readAsHex reads the image bounds first, picks a power-of-two sample
 * size, decodes at that size, then re-encodes as JPEG at quality 70 and returns Base64 text.
 */
@file:JvmName("ReportImageRequestKt")

package com.privorio.sdk.internal.api.request

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File

internal fun List<Uri>.toReportImageRequest(): List<ReportImageRequest> {
    val req = arrayListOf<ReportImageRequest>()
    // A Uri whose conversion throws is logged and left out, so the result can be shorter than the
    // input, and an empty input gives an empty list.
    for (i in this) {
        try {
            req.add(i.toReportImageRequest())
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    return req
}

internal fun Uri.toReportImageRequest(): ReportImageRequest {
    val file = File(path)
    val name = file.nameWithoutExtension
    val extension = file.extension
    // This is the length in bytes of the original file, not of the downscaled JPEG placed in
    // bytes.
    val size = file.length()
    val bytes = this.readAsHex()

    return ReportImageRequest(
        name = name,
        extension = extension,
        size = size.toString(),
        bytes = bytes
    )
}

internal fun Uri.readAsHex(requiredSize: Int = 720): String {

    //Decode image size
    val o = BitmapFactory.Options()
    o.inJustDecodeBounds = true
    BitmapFactory.decodeFile(path, o)

    var width_tmp = o.outWidth
    var height_tmp = o.outHeight
    var scale = 1
    // Halves until a further halving would put both sides under requiredSize. For example,
    // 3000x2000 with 720 goes to 1500x1000, then 750x500, and stops at scale 4.
    while (true) {
        if (width_tmp / 2 < requiredSize && height_tmp / 2 < requiredSize) break
        width_tmp /= 2
        height_tmp /= 2
        scale *= 2
    }

    //Decode with inSampleSize
    val o2 = BitmapFactory.Options()
    o2.inSampleSize = scale
    val bitmap = BitmapFactory.decodeFile(path, o2)
    val baos = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos)

    val stream = baos.toByteArray()
    return Base64.encodeToString(stream, Base64.DEFAULT)
}
