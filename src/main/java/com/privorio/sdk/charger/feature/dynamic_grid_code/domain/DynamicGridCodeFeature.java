/*
 * Client-facing dynamic grid code operations each report through a PrivorioResult callback, with
 * PrivorioError as the failure type. Unlike the methods of DynamicGridCodeCloudDataSource, none of
 * them takes a charger id, user or flags, so an implementation must supply that context itself.
 * Writes acknowledge with Unit where their data source counterparts report Boolean.
 */
package com.privorio.sdk.charger.feature.dynamic_grid_code.domain;

import com.privorio.sdk.model.PrivorioDynamicGridCode;
import com.privorio.sdk.model.PrivorioDynamicGridCodeAlert;
import com.privorio.sdk.model.PrivorioDynamicGridCodeFeatureResult;
import com.privorio.sdk.model.PrivorioDynamicGridCodeFeatureSet;
import com.privorio.sdk.model.PrivorioDynamicGridCodeLog;
import com.privorio.sdk.model.PrivorioDynamicGridCodeLogDetail;
import com.privorio.sdk.model.PrivorioDynamicGridCodeRegulation;
import com.privorio.sdk.model.PrivorioDynamicGridCodeStatus;
import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface DynamicGridCodeFeature {
    void isDynamicGridCodeFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> response);

    void getDynamicGridCodeStatus(Function1<? super PrivorioResult<? extends PrivorioError, PrivorioDynamicGridCodeStatus>, Unit> response);

    /**
     * Enabling and disabling are two separate calls here. The data source uses a single
     * setDynamicGridCodeStatus that takes an enable flag, a user id and a reason.
     */
    void enableDynamicGridCode(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> response);

    void disableDynamicGridCode(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> response);

    /**
     * The data source's method of the same name takes these two strings plus a charger id.
     */
    void getDynamicGridCodeRegulations(
            String countryCode,
            String regulationCode,
            Function1<? super PrivorioResult<? extends PrivorioError, ? extends List<PrivorioDynamicGridCodeRegulation>>, Unit> response
    );

    void setDynamicGridCodeRegulation(
            int countryCodeId,
            Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> response
    );

    /**
     * The name is singular here, unlike the data source's setDynamicGridCodeFeatures, which also
     * takes a PrivorioUser and int flags that this call omits.
     */
    void setDynamicGridCodeFeature(
            int feature,
            PrivorioDynamicGridCodeFeatureSet featureSet,
            Function1<? super PrivorioResult<? extends PrivorioError, PrivorioDynamicGridCodeFeatureResult>, Unit> response
    );

    void getDynamicGridCodeFeatures(
            int feature,
            Function1<? super PrivorioResult<? extends PrivorioError, PrivorioDynamicGridCode>, Unit> response
    );

    /**
     * This takes no user id, though the data source's getDynamicGridCodeLogs requires an int
     * userId.
     */
    void getDynamicGridCodeLogs(Function1<? super PrivorioResult<? extends PrivorioError, ? extends List<PrivorioDynamicGridCodeLog>>, Unit> response);

    /**
     * This has no state argument, while the data source's getDynamicGridCodeAlerts takes an int
     * state.
     */
    void getDynamicGridCodeAlerts(Function1<? super PrivorioResult<? extends PrivorioError, ? extends List<PrivorioDynamicGridCodeAlert>>, Unit> response);

    void getDynamicGridCodeLogDetail(
            int logId,
            Function1<? super PrivorioResult<? extends PrivorioError, PrivorioDynamicGridCodeLogDetail>, Unit> response
    );
}
