package com.privorio.bluetooth.internal.commons;

import android.content.Context;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

/**
 * An implementation of the [PermissionChecker] interface that uses the ContextCompat class
 * to check if a permission is granted or denied.
 */
public final class PermissionCheckerImpl implements PermissionChecker {
    @Override
    public int checkSelfPermission(Context context, String permission) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(permission, "permission");
        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. A null context or
        // permission fails earlier, at the checks above.
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
