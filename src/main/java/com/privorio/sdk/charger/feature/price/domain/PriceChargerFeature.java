/*
 * Public entry point for setting a charger's currency and energy price. Each setter first runs the
 * ENERGY_PRICE availability check inherited from BaseFeature. It then hands its arguments to a
 * handler that, when the check allows it, calls the repository's cloud data source. On cloud
 * success the handlers write the new values into the shared MemoryChargerDataSource before they
 * report success. Results reach the caller only through onResult callbacks, never as return
 * values.
 */
package com.privorio.sdk.charger.feature.price.domain;

import com.privorio.sdk.charger.feature.BaseFeature;
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerDataSource;
import com.privorio.sdk.internal.cache.data.datasource.CacheUserDataSource;
import com.privorio.sdk.internal.common.domain.repository.FeaturesRepository;
import com.privorio.sdk.internal.common.entity.MemoryChargerDataSource;
import com.privorio.sdk.model.PrivorioChargerModel;
import com.privorio.sdk.model.PrivorioCurrency;
import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PriceChargerFeature extends BaseFeature implements PriceFeature {
    private final FeaturesRepository featuresRepository;
    /**
     * Package-visible so the cloud-call and result handlers can read the charger id and store the
     * new currency and price after a successful request.
     */
    final MemoryChargerDataSource memoryChargerDataSource;

    public PriceChargerFeature(final FeaturesRepository featuresRepository,
                               final MemoryChargerDataSource memoryChargerDataSource,
                               final CacheChargerDataSource chargerDataSource,
                               final CacheUserDataSource userDataSource) {
        // The base constructor's managers keep their defaults.
        super(featuresRepository, memoryChargerDataSource, chargerDataSource, userDataSource);
        // These checks run after super, so BaseFeature gets the arguments before this constructor
        // validates them.
        Intrinsics.checkNotNullParameter(featuresRepository, "featuresRepository");
        Intrinsics.checkNotNullParameter(memoryChargerDataSource, "memoryChargerDataSource");
        Intrinsics.checkNotNullParameter(chargerDataSource, "chargerDataSource");
        Intrinsics.checkNotNullParameter(userDataSource, "userDataSource");
        this.featuresRepository = featuresRepository;
        this.memoryChargerDataSource = memoryChargerDataSource;
    }

    /**
     * Used by the energy-price success path. It sets the price and then the currency, and a null
     * currency is passed on to setCurrency unchanged.
     */
    final void updateChargerPropertiesInMemory(float price, PrivorioCurrency currency) {
        memoryChargerDataSource.setEnergyPrice(price);
        memoryChargerDataSource.setCurrency(currency);
    }

    @Override
    public void isEnergyPriceFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        // Checks ENERGY_PRICE availability and converts the internal result to a public
        // PrivorioError result for onResult.
        isFeatureAvailable$privorio_android_sdk_externalPublicGlobalProdRelease(
                PrivorioChargerModel.Feature.ENERGY_PRICE, false, false,
                new IsEnergyPriceFeatureAvailableMapper(onResult));
    }

    @Override
    public void setCurrency(PrivorioCurrency currency, Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        final FeaturesRepository featuresRepository = this.featuresRepository;
        // The availability result decides whether the cloud call happens. The handler keeps the
        // repository, this feature, the currency and onResult for the later steps.
        isEnergyPriceFeatureAvailable(new SetCurrencyAvailabilityHandler(featuresRepository, this, currency, onResult));
    }

    @Override
    public void setEnergyPrice(float price, PrivorioCurrency currency, Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        // Unlike setCurrency, the currency is not null-checked. A null currency sends the price
        // with no currency id, and on success stores null as the memory currency.
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        final FeaturesRepository featuresRepository = this.featuresRepository;
        // The price is captured as a float in the handler and used for both the request and the
        // memory update on success.
        isEnergyPriceFeatureAvailable(new SetEnergyPriceAvailabilityHandler(featuresRepository, this, price, currency, onResult));
    }
}
