/*
 * Turns contract API responses into the SDK's public contract model, either one contract or a
 * whole list. Each contract is built from its group, its super admin, its user and its per-charger
 * rate lists. Every rate item of a charger gets the currency of that charger as held in the local
 * charger cache, so rates carry a currency only for chargers already cached. Missing charger or
 * rate lists become empty lists, and a missing group currency stays null.
 */
package com.privorio.sdk.internal.common.mapper;

import com.privorio.sdk.internal.PrivorioSdkManager;
import com.privorio.sdk.internal.api.response.ContractGroupSuperAdminEntity;
import com.privorio.sdk.internal.api.response.ContractResponse;
import com.privorio.sdk.internal.api.response.ContractsResponse;
import com.privorio.sdk.internal.api.response.entity.ContractEntity;
import com.privorio.sdk.internal.api.response.entity.ContractGroupChargerRateEntity;
import com.privorio.sdk.internal.api.response.entity.ContractGroupChargerRatesEntity;
import com.privorio.sdk.internal.api.response.entity.ContractGroupEntity;
import com.privorio.sdk.internal.api.response.entity.ContractGroupUserEntity;
import com.privorio.sdk.internal.api.response.entity.CurrencyEntity;
import com.privorio.sdk.internal.cache.data.entity.ChargerEntity;
import com.privorio.sdk.model.PrivorioChargerRate;
import com.privorio.sdk.model.PrivorioChargerRateItem;
import com.privorio.sdk.model.PrivorioChargerRateItemPayment;
import com.privorio.sdk.model.PrivorioChargerRateItemPeriod;
import com.privorio.sdk.model.PrivorioContract;
import com.privorio.sdk.model.PrivorioContractGroup;
import com.privorio.sdk.model.PrivorioContractUser;
import com.privorio.sdk.model.PrivorioCurrency;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ContractMapper {

    /**
     * Single shared instance; the private constructor forces callers through it, and the mapper
     * holds no fields of its own.
     */
    public static final ContractMapper INSTANCE = new ContractMapper();

    private ContractMapper() {}

    // Currency of the cached charger with the given id, if that charger is cached
    private PrivorioCurrency getCurrencyFromChargerCache(long id) {
        // Reads the SDK-wide manager, so the manager and its charger data source must be available
        // before any contract with rates is mapped.
        ChargerEntity charger = PrivorioSdkManager.INSTANCE.getChargerDataSource().getCharger(id);
        return charger != null ? charger.getEnergyPriceCurrency() : null;
    }

    public PrivorioContract toPrivorioContractDetails(ContractResponse response) {
        // Unwraps the single contract held in the response; the response must be non-null.
        return toPrivorioContractDetails(response.getResult());
    }

    private PrivorioContract toPrivorioContractDetails(ContractEntity entity) {
        List<ContractGroupChargerRatesEntity> chargers = entity.getChargers();
        List<PrivorioChargerRate> chargerRates;
        // A null charger list maps to an immutable empty list, so callers never get null but
        // cannot add to the result.
        if (chargers != null) {
            chargerRates = new ArrayList<>(chargers.size());
            for (ContractGroupChargerRatesEntity charger : chargers) {
                chargerRates.add(toPrivorioChargerRate(charger));
            }
        } else {
            chargerRates = Collections.emptyList();
        }
        // The group is mapped without a null check, so each contract must carry a group; only the
        // group's currency may be absent.
        PrivorioContractGroup contractGroupsEntity = toPrivorioContractGroup(entity.getGroup());

        // Super admin and user go through different overloads, chosen by their static types; only
        // the user's email gets an empty-string default.
        return new PrivorioContract(
                entity.getId(),
                entity.getSigned(),
                toPrivorioContractUser(entity.getSuperAdmin()),
                toPrivorioContractUser(entity.getUser()),
                contractGroupsEntity,
                chargerRates);
    }

    private PrivorioChargerRate toPrivorioChargerRate(ContractGroupChargerRatesEntity entity) {
        List<ContractGroupChargerRateEntity> rates = entity.getRates();
        List<PrivorioChargerRateItem> items;
        // Null and empty rate lists both end up as the same immutable empty list.
        if (rates != null && !rates.isEmpty()) {
            items = new ArrayList<>(rates.size());
            for (ContractGroupChargerRateEntity rate : rates) {
                // The currency comes from the charger cache by this charger's id, not from the
                // contract group, so if charger 42 is not cached, every item of charger 42 carries
                // a null currency.
                items.add(toPrivorioChargerRateItem(rate, getCurrencyFromChargerCache(entity.getId())));
            }
        } else {
            items = Collections.emptyList();
        }
        return new PrivorioChargerRate(
                entity.getId(),
                entity.getName(),
                items);
    }

    private PrivorioContractGroup toPrivorioContractGroup(ContractGroupEntity entity) {
        // When the response has no currency, the group is built with null instead of calling the
        // currency mapper.
        CurrencyEntity currencyResponse = entity.getCurrencyResponse();
        return new PrivorioContractGroup(
                entity.getId(),
                entity.getName(),
                currencyResponse != null ? CurrencyMapper.INSTANCE.toPrivorioCurrency(currencyResponse) : null);
    }

    private PrivorioContractUser toPrivorioContractUser(ContractGroupSuperAdminEntity entity) {
        // Fields are copied as they are, so a null email stays null here, unlike in the user
        // overload below.
        return new PrivorioContractUser(entity.getName(), entity.getSurname(), entity.getEmail());
    }

    private PrivorioContractUser toPrivorioContractUser(ContractGroupUserEntity entity) {
        String email = entity.getEmail();
        // A null email becomes an empty string; name and surname are copied unchanged.
        return new PrivorioContractUser(entity.getName(), entity.getSurname(), email == null ? "" : email);
    }

    public PrivorioChargerRateItem toPrivorioChargerRateItem(ContractGroupChargerRateEntity entity, PrivorioCurrency currency) {
        // Payment and period are read without null checks, so both must be present in each rate
        // entity; only a null variable type is replaced, with an empty string.
        String variableType = entity.getPayment().getVariableType();
        return new PrivorioChargerRateItem(
                entity.getId(),
                entity.getName(),
                entity.getDescription(),
                new PrivorioChargerRateItemPayment(
                        entity.getPayment().getType(),
                        entity.getPayment().getFixedAccessFee(),
                        variableType == null ? "" : variableType,
                        entity.getPayment().getVariableFee(),
                        currency),
                new PrivorioChargerRateItemPeriod(
                        entity.getPeriod().getFrom(),
                        entity.getPeriod().getTo()));
    }

    /**
     * Maps each contract in response order into a new mutable list; an empty result gives an empty
     * list.
     */
    public List<PrivorioContract> toPrivorioContracts(ContractsResponse response) {
        List<PrivorioContract> contracts = new ArrayList<>();
        for (ContractEntity entity : response.getResult()) {
            contracts.add(toPrivorioContractDetails(entity));
        }
        return contracts;
    }

}
