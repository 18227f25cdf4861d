/*
 * Holds shared constants: slash and underscore characters, a not-found index of -1, and a temp
 * file name.
 */
package com.privorio.wallboxutils.extensions;

public final class IoUtilsKt {
    public static final char SLASH_CHARACTER = '/';
    public static final char UNDERSCORE_CHARACTER = '_';
    public static final int NOT_FOUND_INDEX = -1;
    public static final String TEMP_FILE_NAME = "tempFile";
}
