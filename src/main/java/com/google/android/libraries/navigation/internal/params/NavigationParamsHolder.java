/*
 * Wraps a single NavigationParameters reference in a public final field. The constructor passes
 * the argument through a null check before storing it, and the field never changes afterwards.
 */
package com.google.android.libraries.navigation.internal.params;

import com.google.android.libraries.navigation.internal.featuregroups.NavigationParameters;

import unnamed.NullChecks;

/**
 * Holds a navigation parameters object.
 */
public final class NavigationParamsHolder {
    public final NavigationParameters navigationParameters;

    public NavigationParamsHolder(NavigationParameters navigationParameters) {
        NullChecks.checkParameterNotNull(navigationParameters, "navigationParameters");
        this.navigationParameters = navigationParameters;
    }
}
