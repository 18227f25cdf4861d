package com.privorio.sdk.internal.common.extension;

import android.graphics.Bitmap;
import android.util.Base64;

import com.privorio.sdk.internal.api.request.FaceImageRequest;

import java.io.ByteArrayOutputStream;

import kotlin.jvm.internal.Intrinsics;

/** Extensions for the [Bitmap] class. */
public final class BitmapExtensionsKt {

    /**
     * Converts a [Bitmap] object into a [FaceImageRequest].
     * Bitmaps wider than 768 pixels are scaled to 768x1024 first; the resulting bitmap is recycled.
     */
    public static final FaceImageRequest toFaceImageRequest(Bitmap receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$toFaceImageRequest");
        int maxW = 768;
        int maxH = 1024;
        Bitmap scaled;
        if (receiver.getWidth() > 768) {
            // Width is the only trigger, and both sides are forced to 768x1024 regardless of the
            // source aspect ratio, so a 1536x1024 image is stretched vertically.
            scaled = Bitmap.createScaledBitmap(receiver, maxW, maxH, false);
        } else {
            scaled = receiver;
        }

        String imageId = String.valueOf(System.currentTimeMillis());
        String imageExtension = "jpg";
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Quality 100 keeps the JPEG as large as possible; dataSize reports the raw byte count,
        // not the Base64 length.
        scaled.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        byte[] imageBytes = outputStream.toByteArray();
        String encodedData = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        int dataSize = imageBytes.length;
        Intrinsics.checkNotNullExpressionValue(scaled, "scaled");
        int width = scaled.getWidth();
        int height = scaled.getHeight();

        FaceImageRequest result = new FaceImageRequest(imageId, imageExtension, encodedData, dataSize, width, height);
        // Only the scaled copy is recycled; the caller's own bitmap stays usable.
        if (scaled != receiver) {
            scaled.recycle();
        }
        return result;
    }
}
