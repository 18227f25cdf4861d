/*
 * Computes a SHA-256 digest of a text and renders bytes as lowercase hexadecimal, two characters
 * per byte.
 */
package com.lorlavan.tpvvinapplibrary.hash;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Sha256Util {

    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public static String sha256Hex(final String input) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            // ISO-8859-1 gives one byte per character, so input.length() equals the byte count;
            // characters outside that set are encoded as '?'.
            md.update(input.getBytes("iso-8859-1"), 0, input.length());
            byte[] sha256hash = md.digest();

            return toHex(sha256hash);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only after a caught exception, so callers get an empty string instead of an
        // error.
        return "";
    }

    public static String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        int i = 0;
        for (byte value : bytes) {
            // High nibble first, then low: 0x0a gives "0a" and -1 (0xff) gives "ff".
            chars[2 * i] = HEX_DIGITS[(value & 0xff) >>> 4];
            chars[2 * i + 1] = HEX_DIGITS[value & 0x0f];
            i++;
        }

        return new String(chars);
    }
}
