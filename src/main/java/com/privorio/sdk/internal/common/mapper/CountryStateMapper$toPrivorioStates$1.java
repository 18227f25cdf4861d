/*
 * Compares two country states by name with the collator given at construction, so the order
 * follows that collator's locale rules instead of raw character values.
 */
package com.privorio.sdk.internal.common.mapper;

import com.privorio.sdk.model.PrivorioCountryState;

import java.text.Collator;
import java.util.Comparator;

final class CountryStateMapper$toPrivorioStates$1<T> implements Comparator<PrivorioCountryState> {
    final Collator $collator;

    CountryStateMapper$toPrivorioStates$1(Collator collator) {
        this.$collator = collator;
    }

    @Override
    public final int compare(PrivorioCountryState a, PrivorioCountryState b) {
        return this.$collator.compare(a.getName(), b.getName());
    }
}
