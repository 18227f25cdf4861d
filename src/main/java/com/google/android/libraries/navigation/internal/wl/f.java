/*
 * Declares three ways to obtain an `a`: from a d$b, from a d$d, or from raw parts. `g` implements
 * it, and its first two routes delegate to the third.
 */
package com.google.android.libraries.navigation.internal.wl;

import com.google.android.libraries.navigation.internal.kh.aa;
import com.google.android.libraries.navigation.internal.vv.d$b;
import com.google.android.libraries.navigation.internal.vv.d$d;
import com.google.android.libraries.navigation.internal.wm.a$a;

import unnamed.Function1;

public interface f {
    a a(d$b promptButtonViewModel);

    a b(d$d promptTimeoutButtonViewModel);

    a c(aa visualElement, Function1 contentDescription, a$a onClickListener, com.google.android.libraries.navigation.internal.ae.a topPriorityPromptId);
}
