/*
 * Builds, once when the class loads, the serialized bytes of a nested message whose innermost part
 * carries the NO_ROUTES_FOUND status, and logs failed native calls. The static initializer fills
 * the outer builder, then builds the inner status message, wraps it in a middle message, sets that
 * into the outer message and serializes the result into defaultRequestBytes. logFailure needs no
 * setup and ignores a null status.
 */
package com.google.android.apps.gmm.offline.routing;

import com.google.android.apps.gmm.jni.util.NativeStatus;
import com.google.android.libraries.navigation.internal.afz.at;
import com.google.android.libraries.navigation.internal.agu.bc;
import com.google.android.libraries.navigation.internal.ahw.mg;
import com.google.android.libraries.navigation.internal.ahw.mm;
import com.google.android.libraries.navigation.internal.ahw.mp;
import com.google.android.libraries.navigation.internal.ahw.mq;
import com.google.android.libraries.navigation.internal.ahw.nh;
import com.google.android.libraries.navigation.internal.ahw.nj;
import com.google.android.libraries.navigation.internal.ahw.nk;

/** Helpers for offline routing. */
/* package */ final class RoutingHelpers {
	private static final com.google.android.libraries.navigation.internal.aap.j logger =
			com.google.android.libraries.navigation.internal.aap.j.e("com.google.android.apps.gmm.offline.routing.k");
	// Serialized message carrying the NO_ROUTES_FOUND status.
	public static final byte[] defaultRequestBytes;

	static {
		bc outerBuilder = (nh) nk.a.q();
		int outerValue = nj.c;
		if (!outerBuilder.b_3.I()) {
			outerBuilder.w();
		}
		nk outer = (nk) outerBuilder.b_3;
		// The number stored is the constant minus one, so a constant of 3 is stored as 2; a
		// constant of 0 throws a NullPointerException through throw null before any store happens.
		int storedValue = outerValue - 1;
		if (outerValue == 0) {
			throw null;
		}
		outer.e = storedValue;
		outer.b |= 2;
		bc middleBuilder = (mp) mq.a.q();
		bc innerBuilder = (mg) mm.a.q();
		at status = at.NO_ROUTES_FOUND;
		if (!innerBuilder.b_3.I()) {
			innerBuilder.w();
		}
		mm inner = (mm) innerBuilder.b_3;
		inner.g = status.i;
		inner.b |= 8;
		if (!middleBuilder.b_3.I()) {
			middleBuilder.w();
		}
		mq middle = (mq) middleBuilder.b_3;
		mm builtInner = (mm) innerBuilder.u();
		// getClass() on a null built message throws a NullPointerException before it is assigned
		// into the middle message.
		builtInner.getClass();
		middle.c = builtInner;
		middle.b |= 1;
		if (!outerBuilder.b_3.I()) {
			outerBuilder.w();
		}
		nk outerMessage = (nk) outerBuilder.b_3;
		mq builtMiddle = (mq) middleBuilder.u();
		builtMiddle.getClass();
		outerMessage.c = builtMiddle;
		outerMessage.b |= 1;
		// Only these bytes outlive the initializer; the three builders are locals.
		defaultRequestBytes = ((nk) outerBuilder.u()).m();
	}

	public static void logFailure(NativeStatus result) {
		if (result == null) {
			return;
		}

		// Resource exhaustion is logged under the fixed tag without the status object, and any
		// other code is logged with the status through the class logger.
		if (result.code.equals(com.google.android.libraries.navigation.internal.ags.a.RESOURCE_EXHAUSTED)) {
			com.google.android.libraries.navigation.internal.b.b.f("OfflineRoutingHelpers", '\u01c6');
		} else {
			com.google.android.libraries.navigation.internal.b.b.c(
					com.google.android.libraries.navigation.internal.nv.a.a, '\u01c5', result, logger);
		}
	}
}
