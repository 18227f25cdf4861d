/*
 * Maps country entities from the API to the SDK country model, keeping list order and sizing the
 * result to the input.
 */
package com.privorio.sdk.internal.common.mapper;

import com.privorio.sdk.internal.api.response.entity.CountryEntity;
import com.privorio.sdk.model.PrivorioCountry;

import java.util.ArrayList;
import java.util.List;

public final class CountryMapper {

    public static final CountryMapper INSTANCE = new CountryMapper();

    private CountryMapper() {}

    /**
     * The list must be non-null; an empty one gives an empty result.
     */
    public List<PrivorioCountry> toPrivorioCountries(List<CountryEntity> countries) {
        List<PrivorioCountry> result = new ArrayList<>(countries.size());
        for (CountryEntity country : countries) {
            result.add(toPrivorioCountry(country));
        }
        return result;
    }

    public PrivorioCountry toPrivorioCountry(CountryEntity country) {
        // Only id, code and name are carried over; the fourth constructor argument is always null.
        return new PrivorioCountry(
                country.getId(), country.getCode(), country.getName(), null);
    }

}
