/*
 * Every dynamic grid code request fails with SdkInternalDomainError.ChargerFeatureNotAvailable,
 * and the charger id, user, regulation and feature arguments are all ignored. Each method invokes
 * its callback once and synchronously, before it returns, so callers get the outcome on their own
 * thread. No state is kept between calls. Reads and writes both fail, so any caller using this
 * source must handle the failure branch.
 */
package com.privorio.sdk.charger.feature.dynamic_grid_code.data;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.model.PrivorioDynamicGridCode;
import com.privorio.sdk.model.PrivorioDynamicGridCodeAlert;
import com.privorio.sdk.model.PrivorioDynamicGridCodeFeatureResult;
import com.privorio.sdk.model.PrivorioDynamicGridCodeFeatureSet;
import com.privorio.sdk.model.PrivorioDynamicGridCodeLog;
import com.privorio.sdk.model.PrivorioDynamicGridCodeLogDetail;
import com.privorio.sdk.model.PrivorioDynamicGridCodeRegulation;
import com.privorio.sdk.model.PrivorioDynamicGridCodeStatus;
import com.privorio.sdk.model.PrivorioUser;
import com.privorio.wallboxutils.model.PrivorioResult;
import com.privorio.wallboxutils.model.PrivorioResultKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The class is final and has no fields, so all instances behave identically.
 */
public final class DynamicGridCodeCloudDataSource implements DynamicGridCodeDataSource {
    /**
     * The raw Function1 cast lets a failure result be passed without matching the callback's
     * generic result type. A null response throws NullPointerException at invoke.
     */
    @Override
    public void getDynamicGridCodeStatus(
            long chargerId,
            Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioDynamicGridCodeStatus>, Unit> response
    ) {
        ((Function1) response).invoke(PrivorioResultKt.failure(SdkInternalDomainError.ChargerFeatureNotAvailable.INSTANCE));
    }

    /**
     * enable, userId and reason are never read, so neither enabling nor disabling reaches a
     * charger, and the Boolean success branch is never produced.
     */
    @Override
    public void setDynamicGridCodeStatus(
            long chargerId,
            boolean enable,
            String userId,
            String reason,
            Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response
    ) {
        ((Function1) response).invoke(PrivorioResultKt.failure(SdkInternalDomainError.ChargerFeatureNotAvailable.INSTANCE));
    }

    /**
     * countryCodeId is ignored, so 0 or any negative value gives the same
     * ChargerFeatureNotAvailable failure as any other id.
     */
    @Override
    public void setDynamicGridCodeRegulation(
            long chargerId,
            int countryCodeId,
            Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response
    ) {
        ((Function1) response).invoke(PrivorioResultKt.failure(SdkInternalDomainError.ChargerFeatureNotAvailable.INSTANCE));
    }

    /**
     * The method fails before either string is used, so a null countryCode or regulationCode
     * causes no error of its own.
     */
    @Override
    public void getDynamicGridCodeRegulations(
            long chargerId,
            String countryCode,
            String regulationCode,
            Function1<? super PrivorioResult<? extends SdkInternalError, ? extends List<PrivorioDynamicGridCodeRegulation>>, Unit> response
    ) {
        ((Function1) response).invoke(PrivorioResultKt.failure(SdkInternalDomainError.ChargerFeatureNotAvailable.INSTANCE));
    }

    /**
     * featureType is not inspected, so every feature type fails in the same way.
     */
    @Override
    public void getDynamicGridCodeFeatures(
            long chargerId,
            int featureType,
            Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioDynamicGridCode>, Unit> response
    ) {
        ((Function1) response).invoke(PrivorioResultKt.failure(SdkInternalDomainError.ChargerFeatureNotAvailable.INSTANCE));
    }

    /**
     * No list is delivered, not even an empty one, and callers see only the failure.
     */
    @Override
    public void getDynamicGridCodeLogs(
            long chargerId,
            int userId,
            Function1<? super PrivorioResult<? extends SdkInternalError, ? extends List<PrivorioDynamicGridCodeLog>>, Unit> response
    ) {
        ((Function1) response).invoke(PrivorioResultKt.failure(SdkInternalDomainError.ChargerFeatureNotAvailable.INSTANCE));
    }

    /**
     * logId is unused, so the failure says nothing about whether that log exists.
     */
    @Override
    public void getDynamicGridCodeLogDetail(
            long chargerId,
            int logId,
            Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioDynamicGridCodeLogDetail>, Unit> response
    ) {
        ((Function1) response).invoke(PrivorioResultKt.failure(SdkInternalDomainError.ChargerFeatureNotAvailable.INSTANCE));
    }

    /**
     * state is not checked against any range before the method fails.
     */
    @Override
    public void getDynamicGridCodeAlerts(
            long chargerId,
            int state,
            Function1<? super PrivorioResult<? extends SdkInternalError, ? extends List<PrivorioDynamicGridCodeAlert>>, Unit> response
    ) {
        ((Function1) response).invoke(PrivorioResultKt.failure(SdkInternalDomainError.ChargerFeatureNotAvailable.INSTANCE));
    }

    /**
     * flags comes after the callback in the parameter list. Like feature and user it is ignored,
     * and no PrivorioDynamicGridCodeFeatureResult is built.
     */
    @Override
    public void setDynamicGridCodeFeatures(
            long chargerId,
            int featureType,
            PrivorioDynamicGridCodeFeatureSet feature,
            PrivorioUser user,
            Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioDynamicGridCodeFeatureResult>, Unit> response,
            int flags
    ) {
        ((Function1) response).invoke(PrivorioResultKt.failure(SdkInternalDomainError.ChargerFeatureNotAvailable.INSTANCE));
    }
}
