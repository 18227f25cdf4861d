package com.google.android.libraries.navigation.internal.bitmaps;

import android.graphics.Bitmap;

import com.google.android.libraries.navigation.internal.encoding.AlphabetEncoding;
import com.google.android.libraries.navigation.internal.encoding.Encoding;
import com.google.android.libraries.navigation.internal.encoding.EncodingOutputStream;

import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;

/**
 * Utilities to serialize bitmaps to data URIs.
 */
public final class BitmapDataUris {
  /**
   * Converts an Android bitmap to a data URI. Data URIs are strings that represent bitmaps in the
   * "data:image/png;base64,..." form.
   *
   * @param bitmap Android bitmap object to convert.
   * @return String data URI for the given bitmap, if conversion succeeded, and an empty string
   *     otherwise.
   */
  public static String toDataUri(Bitmap bitmap) {
    StringWriter output = new StringWriter();
    // The prefix goes into the writer before the encoder wraps it, so the encoded bytes follow it.
    output.write("data:image/png;base64,");
    OutputStream outputStream =
        new EncodingOutputStream((Encoding) AlphabetEncoding.BASE64, output);
    // PNG is lossless, so the quality value 100 does not change the output.
    boolean success = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

    if (!success) {
      // Failure gives an empty string, not a partial URI.
      return "";
    }
    try {
      // Base64 writes 4 characters per 3 bytes, so a final 1 or 2 bytes come out only once the
      // input ends. A failed close is ignored.
      outputStream.close();  // Flushes the stream to ensure it gets all the bytes.
    } catch (IOException ex) {
    }
    return output.toString();
  }
}
