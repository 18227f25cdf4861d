/*
 * Computes MD5 digests of a file's contents, or of a string's UTF-8 bytes, and renders each as a
 * 32-character lowercase hex string. The file path streams the file through the digest in chunks.
 * It wraps algorithm lookup, open and read failures in IllegalStateException. The string path lets
 * NoSuchAlgorithmException escape to the caller.
 */
package com.privorio.wallboxutils.extensions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;
import kotlin.text.Charsets;

public final class MD5Helper {

    private static final String ALGORITHM_MD5;
    public static final MD5Helper INSTANCE;

    public final String calculateMD5(File file) {
        try {
            MessageDigest digest;
            try {
                MessageDigest it = MessageDigest.getInstance(ALGORITHM_MD5);
                Intrinsics.checkNotNullExpressionValue(it, "MessageDigest.getInstance(ALGORITHM_MD5)");
                digest = it;
            } catch (NoSuchAlgorithmException ex) {
                throw new IllegalStateException("Exception while getting md5 instance", ex);
            }
            MessageDigest digest2 = digest;
            InputStream inputStream;
            try {
                inputStream = (FileInputStream) new FileInputStream(file);
            } catch (FileNotFoundException e2) {
                throw new IllegalStateException("Exception while getting file", e2);
            }
            // Reads 8192-byte chunks. The loop ends when read returns a non-positive count, which
            // is -1 at end of file.
            byte[] byteArray = new byte[8192];
            try {
                while (true) {
                    int read = inputStream.read(byteArray);
                    if (read > 0) {
                        digest2.update(byteArray, 0, read);
                    } else {
                        byte[] value = digest2.digest();
                        // Signum 1 keeps the number non-negative, but toString(16) drops leading
                        // zeros.
                        Object[] result = {new BigInteger(1, value).toString(16)};
                        // Left-pads to 32 characters with spaces, which are later turned into
                        // zeros. For example, a digest starting with byte 0x0a gives 31 hex digits
                        // plus one space, which becomes a leading 0.
                        String format = String.format("%32s", Arrays.copyOf(result, result.length));
                        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                        String value2 = format;
                        return StringsKt.replace(value2, ' ', '0', false);
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("Unable to process file for MD5", e);
            } finally {
                // Runs on every exit, including the return inside the loop, so the stream is
                // closed on success and failure alike.
                inputStream.close();
            }
        } catch (IOException closeFailure) {
            // A failure while closing the stream propagates unwrapped and undeclared.
            throw sneakyThrow(closeFailure);
        }
    }

    public final String toMD5(String str) throws NoSuchAlgorithmException {
        Intrinsics.checkNotNullParameter(str, "$this$toMD5");
        Object[] args = new Object[1];
        // Hashes the UTF-8 encoding, so the same text gives the same digest whatever the
        // platform's default charset.
        byte[] bytes = str.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
        args[0] = new BigInteger(1, MessageDigest.getInstance(ALGORITHM_MD5).digest(bytes)).toString(16);
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String format = String.format("%32s", Arrays.copyOf(args, 1));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        return StringsKt.replace(format, ' ', '0', false);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        MD5Helper privorioUtilsExtension = new MD5Helper();
        INSTANCE = privorioUtilsExtension;
        ALGORITHM_MD5 = "MD5";
    }

    private MD5Helper() {
    }
}
