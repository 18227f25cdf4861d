/*
 * Contract for reading and writing a charger's OCPP settings by charger id. The write also takes a
 * function receiving Integer progress values for a certificate upload, which the cloud
 * implementation never calls.
 */
package com.privorio.sdk.charger.feature.ocpp.data;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.model.PrivorioOcppConfig;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface OcppConfigDataSource {

    void getOcppConfig(long chargerId, Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioOcppConfig>, Unit> response);

    void setOcppConfig(long chargerId, PrivorioOcppConfig ocppConfig, Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> response, Function1<? super Integer, Unit> onCertificateUploadProgress);

}
