/*
 * Converts between strings and Base64 text, and encodes a whole file to Base64. Strings go through
 * their UTF-8 bytes. Every conversion uses the NO_WRAP flag, so the output has no line breaks. The
 * file encoder streams the file through a Base64OutputStream instead of loading it into one array.
 */
package com.privorio.wallboxutils;

import android.util.Base64;
import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class Base64HelperKt {
    public static final String toBase64(String $this$toBase64) {
        Intrinsics.checkNotNullParameter($this$toBase64, "$this$toBase64");
        Charset charset = StandardCharsets.UTF_8;
        Intrinsics.checkNotNullExpressionValue(charset, "StandardCharsets.UTF_8");
        byte[] data = $this$toBase64.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(data, "(this as java.lang.String).getBytes(charset)");
        // Flag 2 is NO_WRAP. For example, "hi" encodes to "aGk=" on a single line.
        String encoded = Base64.encodeToString(data, 2);
        Intrinsics.checkNotNullExpressionValue(encoded, "Base64.encodeToString(data, Base64.NO_WRAP)");
        return encoded;
    }

    public static final String fromBase64(String $this$fromBase64) {
        Intrinsics.checkNotNullParameter($this$fromBase64, "$this$fromBase64");
        // Malformed input makes Base64.decode throw IllegalArgumentException. The decoded bytes
        // are read as UTF-8, so bytes that are not valid UTF-8 become replacement characters.
        byte[] data = Base64.decode($this$fromBase64, 2);
        Intrinsics.checkNotNullExpressionValue(data, "Base64.decode(this, Base64.NO_WRAP)");
        Charset charset = StandardCharsets.UTF_8;
        Intrinsics.checkNotNullExpressionValue(charset, "StandardCharsets.UTF_8");
        return new String(data, charset);
    }

    public static final String convertToBase64(File receiver) throws IOException {
        Intrinsics.checkNotNullParameter(receiver, "$this$convertToBase64");
        String result;
        FileInputStream inputStream = new FileInputStream(receiver);
        Throwable inputError = null;
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            Throwable outputError = null;
            try {
                Base64OutputStream base64Stream = new Base64OutputStream(outputStream, 2);
                Throwable base64Error = null;
                try {
                    // Copies the file in 8192-byte chunks, and the encoder writes its Base64 text
                    // into outputStream.
                    ByteStreamsKt.copyTo(inputStream, base64Stream, 8192);
                    // Closing the encoder before reading flushes its last partial group and its
                    // padding. If the output were read first, the final characters could be
                    // missing.
                    base64Stream.close();
                    // Base64 output is plain ASCII, so toString with the platform charset yields
                    // the same text.
                    result = outputStream.toString();
                    Intrinsics.checkNotNullExpressionValue(result, "outputStream.toString()");
                } catch (Throwable e) {
                    base64Error = e;
                    throw e;
                } finally {
                    // Each nested try closes its stream in reverse order of opening. If a close
                    // also fails, the earlier exception stays the primary one.
                    CloseableKt.closeFinally(base64Stream, base64Error);
                }
            } catch (Throwable e) {
                outputError = e;
                throw e;
            } finally {
                CloseableKt.closeFinally(outputStream, outputError);
            }
        } catch (Throwable e) {
            inputError = e;
            throw e;
        } finally {
            CloseableKt.closeFinally(inputStream, inputError);
        }

        Intrinsics.checkNotNullExpressionValue(result, "FileInputStream(this).us\u2026tring()\n        }\n    }\n}");
        return result;
    }
}
