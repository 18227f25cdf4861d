/*
 * Accepts only regular files named like "tile_0_0_0", starting with "tile" and ending "_0_0_0"; a
 * directory with such a name is rejected.
 */
package com.google.android.libraries.navigation.internal.adz;

import java.io.File;
import java.io.FileFilter;

final class d implements FileFilter {
    public d() {
    }

    @Override // java.io.FileFilter
    public final boolean accept(File file) {
        return file.isFile() && file.getName().startsWith("tile") && file.getName().endsWith("_0_0_0");
    }

    @Override
    public final String toString() {
        return "ROOT_TILE_FILE_FILTER";
    }
}
