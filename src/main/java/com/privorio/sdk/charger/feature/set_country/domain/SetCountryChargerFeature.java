/*
 * Public set-country feature for the current charger. setCountry first runs the SET_COUNTRY
 * availability check from BaseFeature, then passes that result to execute together with a request
 * action and an error handler. The request goes through the repository's cloud data source, using
 * the charger id held in memoryChargerDataSource. On success the same in-memory source is updated
 * with the new codes before the caller's onResult is called, and every error reaching onResult is
 * a PrivorioError.
 */
package com.privorio.sdk.charger.feature.set_country.domain;

import com.privorio.sdk.charger.feature.BaseFeature;
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerDataSource;
import com.privorio.sdk.internal.cache.data.datasource.CacheUserDataSource;
import com.privorio.sdk.internal.common.data.CloudDataSource;
import com.privorio.sdk.internal.common.domain.repository.FeaturesRepository;
import com.privorio.sdk.internal.common.entity.MemoryChargerDataSource;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalErrorExtensionKt;
import com.privorio.sdk.model.PrivorioChargerModel;
import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;
import com.privorio.wallboxutils.model.PrivorioResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetCountryChargerFeature extends BaseFeature implements SetCountryFeature {

    private final FeaturesRepository featuresRepository;
    /**
     * Package-visible so the helper functions in this package can read the charger id and update
     * the stored codes; the same instance is also handed to BaseFeature.
     */
    final MemoryChargerDataSource memoryChargerDataSource;

    public SetCountryChargerFeature(
            FeaturesRepository featuresRepository,
            MemoryChargerDataSource memoryChargerDataSource,
            CacheChargerDataSource chargerDataSource,
            CacheUserDataSource userDataSource) {
        super(featuresRepository, memoryChargerDataSource, chargerDataSource, userDataSource);
        this.featuresRepository = featuresRepository;
        this.memoryChargerDataSource = memoryChargerDataSource;
    }

    /**
     * Writes both codes together. It is called only from branches that have checked isSuccess, so
     * memory never holds codes the cloud rejected.
     */
    final void updateChargerPropertiesInMemory(String countryCode, String stateCode) {
        memoryChargerDataSource.setChargerCountryCode(countryCode);
        memoryChargerDataSource.setChargerStateCode(stateCode);
    }

    @Override
    public void isSetCountryFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        // Availability check for SET_COUNTRY. The internal error in the result is converted to a
        // public PrivorioError.
        isFeatureAvailable$privorio_android_sdk_externalPublicGlobalProdRelease(PrivorioChargerModel.Feature.SET_COUNTRY, false, false, (privorioResult) -> {
            onResult.invoke(SdkInternalErrorExtensionKt.toPrivorioErrorResult(privorioResult));
            return Unit.INSTANCE;
        });
    }

    @Override
    public void setCountry(String countryCode,
                           String stateCode,
                           Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        // The repository is captured by the nested lambdas, and the cloud data source is looked up
        // only when the request action runs, not when setCountry is called.
        FeaturesRepository repository = featuresRepository;
        {
            // Availability is checked on every call before any request is built.
            isSetCountryFeatureAvailable((isAvailablePrivorioResult) -> {
                // execute receives the availability result, the request action and an error
                // handler that wraps a PrivorioError in a failure for onResult.
                execute$privorio_android_sdk_externalPublicGlobalProdRelease(isAvailablePrivorioResult, () -> {
                    CloudDataSource cloudDataSource = repository.getCloudDataSource();
                    // When the repository has no cloud data source, nothing is sent and onResult
                    // is not invoked.
                    if (cloudDataSource != null) {
                        cloudDataSource.setChargerCountry(memoryChargerDataSource.getChargerId(), countryCode, stateCode, (privorioResult) -> {
                            // Memory changes only after the cloud reports success, so a failed
                            // request keeps the previous codes.
                            if (privorioResult.isSuccess()) {
                                SetCountryChargerFeature.this.updateChargerPropertiesInMemory(countryCode, stateCode);
                            }
                            // Runs for both success and failure, turning the SdkInternalError side
                            // into a PrivorioError before the caller sees it.
                            onResult.invoke(SdkInternalErrorExtensionKt.toPrivorioErrorResult(privorioResult));
                            return Unit.INSTANCE;
                        });
                    }
                    return Unit.INSTANCE;
                }, (it) -> {
                    ((Function1) onResult).invoke(PrivorioResultKt.failure(it));
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            });

        }
    }


}
