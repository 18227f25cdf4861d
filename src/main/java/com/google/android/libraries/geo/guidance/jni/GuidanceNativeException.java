/*
 * Exception thrown from native guidance code that carries three codes. The integer canonical code
 * is resolved to a constant of the ags.a type, while the logged code and the POSIX errno are kept
 * exactly as passed. toString appends all three after the message.
 */
package com.google.android.libraries.geo.guidance.jni;

import com.google.android.libraries.navigation.UsedByNative;
import com.google.android.libraries.navigation.internal.aal.am;
import com.google.android.libraries.navigation.internal.aal.ap;

/**
 * An exception created by native code, carrying a canonical code, a logged code and a POSIX
 * errno.
 */
public final class GuidanceNativeException extends RuntimeException {

    /**
     * Called from native code: i is the canonical code number, i2 is stored as the logged code and
     * i3 as the errno.
     */
    @UsedByNative
    public GuidanceNativeException(String str, int i, int i2, int i3) {
        super(str);
        // Unknown codes fall back to UNKNOWN.
        this.canonicalCode =
                (com.google.android.libraries.navigation.internal.ags.a) am.i(com.google.android.libraries.navigation.internal.ags.a.b(i))
                        .e(com.google.android.libraries.navigation.internal.ags.a.UNKNOWN);
        this.loggedCode = i2;
        this.posixErrno = i3;
    }

    @Override
    public final String toString() {
        // Output reads like ClassName: message {canonicalCode=NAME, loggedCode=n, posixErrno=n},
        // with the canonical code printed through name().
        return getClass().getName() + ": " + ap.b(getMessage()) + " {canonicalCode=" + this.canonicalCode.name() + ", loggedCode=" + this.loggedCode + ", posixErrno=" + this.posixErrno + "}";
    }

    public final com.google.android.libraries.navigation.internal.ags.a canonicalCode;
    private final int loggedCode;
    private final int posixErrno;
}
