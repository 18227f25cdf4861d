package com.privorio.bluetooth.internal.commons;

import android.content.Context;

/**
 * An interface for checking Android permissions.
 */
public interface PermissionChecker {

    /**
     * Checks if the specified permission is granted.
     *
     * @param context    the current context.
     * @param permission the name of the permission to check.
     * @return the result of the permission check.
     */
    int checkSelfPermission(Context context, String permission);

}
