package com.privorio.sdk.charger.feature.set_name.domain;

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

/**
 * Renames the charger through the cloud once the feature is available; the in-memory charger takes
 * the name only after the cloud confirms.
 */
public final class SetNameChargerFeature extends BaseFeature implements SetNameFeature {

    private final FeaturesRepository featuresRepository;
    final MemoryChargerDataSource memoryChargerDataSource;

    public SetNameChargerFeature(
            FeaturesRepository featuresRepository,
            MemoryChargerDataSource memoryChargerDataSource,
            CacheChargerDataSource chargerDataSource,
            CacheUserDataSource userDataSource) {
        super(featuresRepository, memoryChargerDataSource, chargerDataSource, userDataSource);
        this.featuresRepository = featuresRepository;
        this.memoryChargerDataSource = memoryChargerDataSource;
    }

    @Override
    public void isSetNameFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        isFeatureAvailable$privorio_android_sdk_externalPublicGlobalProdRelease(PrivorioChargerModel.Feature.SET_NAME, false, false, (privorioResult) -> {
            onResult.invoke(SdkInternalErrorExtensionKt.toPrivorioErrorResult(privorioResult));
            return Unit.INSTANCE;
        });
    }

    @Override
    public void setName(String name, Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        isSetNameFeatureAvailable((isAvailablePrivorioResult) -> {
            execute$privorio_android_sdk_externalPublicGlobalProdRelease(isAvailablePrivorioResult, () -> {
                CloudDataSource cloudDataSource = featuresRepository.getCloudDataSource();
                if (cloudDataSource != null) {
                    cloudDataSource.setChargerName(memoryChargerDataSource.getChargerId(), name, (privorioResult) -> {
                        if (privorioResult.isSuccess()) {
                            memoryChargerDataSource.setChargerName(name);
                        }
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
