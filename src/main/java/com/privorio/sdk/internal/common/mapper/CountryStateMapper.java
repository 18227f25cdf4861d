/*
 * Builds SDK country-state models from API state entities, pairing each iso2 code with its name,
 * and returns the list ordered by name.
 */
package com.privorio.sdk.internal.common.mapper;

import com.privorio.sdk.internal.api.response.entity.StateEntity;
import com.privorio.sdk.model.PrivorioCountryState;
import com.privorio.wallboxutils.extensions.LocaleExtensionsKt;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;

public final class CountryStateMapper {

    public static final CountryStateMapper INSTANCE = new CountryStateMapper();

    private CountryStateMapper() {}

    public PrivorioCountryState toPrivorioState(StateEntity state) {
        // The iso2 value becomes the first model field; no defaults are applied.
        return new PrivorioCountryState(state.getIso2(), state.getName());
    }

    public List<PrivorioCountryState> toPrivorioStates(List<StateEntity> states) {
        List<PrivorioCountryState> result = new ArrayList<>(states.size());
        for (StateEntity state : states) {
            result.add(toPrivorioState(state));
        }
        // Sorted by name using the collation rules of the default locale
        Collator collator = Collator.getInstance(LocaleExtensionsKt.getLocaleDefault());
        // Sorts the freshly built list in place. For example, a collator for most locales places
        // "Ávila" next to "Avila", while String.compareTo would put it after "Zaragoza".
        result.sort(new CountryStateMapper$toPrivorioStates$1<>(collator));
        return result;
    }

}
