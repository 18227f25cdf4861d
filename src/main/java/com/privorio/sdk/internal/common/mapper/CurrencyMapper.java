/*
 * Converts currencies in both directions between the API entity and the SDK model. Mapping to the
 * model copies the four fields unchanged. Mapping back to an entity needs an id and a name, and
 * fills in an empty code and a symbol derived from the whole model.
 */
package com.privorio.sdk.internal.common.mapper;

import com.privorio.sdk.internal.api.response.entity.CurrencyEntity;
import com.privorio.sdk.model.PrivorioCurrency;
import com.privorio.sdk.model.PrivorioCurrencyKt;

import java.util.ArrayList;
import java.util.List;

public final class CurrencyMapper {

    public static final CurrencyMapper INSTANCE = new CurrencyMapper();

    private CurrencyMapper() {}

    public CurrencyEntity toCurrencyEntity(PrivorioCurrency currency) {
        CurrencyEntity currencyEntity = null;
        // Without an id or a name no entity can be built, so the method returns null instead.
        if (currency.getId() != null && currency.getName() != null) {
            currencyEntity = new CurrencyEntity(
                    currency.getId(),
                    currency.getCode() == null ? "" : currency.getCode(),
                    currency.getName(),
                    PrivorioCurrencyKt.getSymbol(currency));
        }
        return currencyEntity;
    }

    public List<PrivorioCurrency> toPrivorioCurrencies(List<CurrencyEntity> currencies) {
        List<PrivorioCurrency> currenciesReturn = new ArrayList<>();
        for (CurrencyEntity currency : currencies) {
            currenciesReturn.add(toPrivorioCurrency(currency));
        }
        return currenciesReturn;
    }

    /**
     * No defaults here: a null code or symbol in the entity stays null in the model.
     */
    public PrivorioCurrency toPrivorioCurrency(CurrencyEntity currency) {
        return new PrivorioCurrency(
                currency.getId(),
                currency.getCode(),
                currency.getName(),
                currency.getSymbol());
    }

}
