/*
 * Reads and writes a charger's OCPP settings through the remote API, converting between the API's
 * config response and PrivorioOcppConfig. Reads map the response body field by field into a
 * PrivorioOcppConfig. Writes convert the config with OcppMapperKt.toOcppConfigRequest, send it,
 * and report success only as Unit. Each method wraps the caller's response function in an
 * ApiServiceCallbackNotNullable and enqueues the API call, so results arrive only through that
 * function.
 */
package com.privorio.sdk.charger.feature.ocpp.data;

import com.privorio.sdk.internal.api.PrivorioApi;
import com.privorio.sdk.internal.api.response.ChargerConfigResponse;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.internal.common.mapper.OcppMapperKt;
import com.privorio.sdk.model.PrivorioOcppConfig;
import com.privorio.sdk.service.callback.ApiServiceCallbackNotNullable;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OcppConfigCloudDataSource implements OcppConfigDataSource {

    private final PrivorioApi api;

    public OcppConfigCloudDataSource(PrivorioApi api) {
        Intrinsics.checkNotNullParameter(api, "api");
        this.api = api;
    }

    @Override
    public void getOcppConfig(long chargerId, Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioOcppConfig>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");

        ApiServiceCallbackNotNullable<ChargerConfigResponse, PrivorioOcppConfig> callback = new ApiServiceCallbackNotNullable<>(
                response,
                result -> {
                    Intrinsics.checkNotNullParameter(result, "result");
                    // OCPP mode is on only when the config mode string equals "ocpp" exactly; any
                    // other value, or null, gives false, since Intrinsics.areEqual accepts null.
                    boolean isOcppMode = Intrinsics.areEqual(result.getOcppConfigMode(), "ocpp");
                    String ocppUrlAddress = result.getOcppUrlAddress();
                    String ocppChargePointIdentity = result.getOcppChargePointIdentity();
                    String ocppPassword = result.getOcppPassword();
                    String ocppSslCertificate = result.getOcppSslCertificate();
                    // Each null string field becomes an empty string, so the built config never
                    // holds null. The last argument is always empty because nothing from the
                    // response is read for it.
                    return new PrivorioOcppConfig(
                            isOcppMode,
                            ocppUrlAddress != null ? ocppUrlAddress : "",
                            ocppChargePointIdentity != null ? ocppChargePointIdentity : "",
                            ocppPassword != null ? ocppPassword : "",
                            ocppSslCertificate != null ? ocppSslCertificate : "",
                            ""
                    );
                }
        );
        api.getOCPPConfig(chargerId).enqueue(callback);
    }

    @Override
    public void setOcppConfig(
            long chargerId,
            PrivorioOcppConfig ocppConfig,
            Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> response,
            Function1<? super Integer, Unit> onCertificateUploadProgress
    ) {
        Intrinsics.checkNotNullParameter(ocppConfig, "ocppConfig");
        Intrinsics.checkNotNullParameter(response, "response");
        Intrinsics.checkNotNullParameter(onCertificateUploadProgress, "onCertificateUploadProgress");

        ApiServiceCallbackNotNullable<ChargerConfigResponse, Unit> callback = new ApiServiceCallbackNotNullable<>(
                response,
                it -> {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // A successful write yields Unit; the config the server returns is not passed
                    // on to the caller.
                    return Unit.INSTANCE;
                }
        );
        // onCertificateUploadProgress is not used by the cloud data source
        api.setOCPPConfig(chargerId, OcppMapperKt.toOcppConfigRequest(ocppConfig)).enqueue(callback);
    }
}
