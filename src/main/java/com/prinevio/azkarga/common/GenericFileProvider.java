/*
 * Builds a URI another app can open for a file: below API 23 a plain file URI from the absolute
 * path, otherwise FileProvider's content URI for the given authority.
 */
package com.prinevio.azkarga.common;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import java.io.File;

/**
 * FileProvider wrapper that returns a plain file URI below API 23.
 */
public final class GenericFileProvider extends FileProvider {

    public static Uri getUriForFile(@NonNull Context context, @NonNull String authority, @NonNull File file) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // The authority and context are not used on this branch.
            return Uri.parse("file://" + file.getAbsolutePath());
        } else {
            return FileProvider.getUriForFile(context, authority, file);
        }
    }

}
