/*
 * Converts the different error sources into SdkInternalError values, and those into the public
 * PrivorioError types. Bluetooth errors arrive either as integer codes or as BluetoothError
 * objects. Retrofit error responses are read by their status code and JSON body. The remaining
 * helpers map SdkInternalError results to PrivorioError results and to string maps, and turn
 * booleans or negated results into Unit results.
 */
package com.privorio.sdk.internal.common.entity.errors;

import com.google.gson.Gson;
import com.privorio.bluetooth.internal.model.BluetoothError;
import com.privorio.sdk.internal.common.entity.ErrorResponse;
import com.privorio.wallboxutils.extensions.StringExtensionsKt;
import com.privorio.wallboxutils.logger.PrivorioLog;
import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;
import com.privorio.wallboxutils.model.PrivorioResultKt;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SdkInternalErrorExtensionKt {
    /**
     * Codes 1 to 5 become command errors and codes 90000 to 90008 become the listed device and
     * permission errors. Any other code, for example 42, falls through both switches to Unknown,
     * as 90000 does.
     */
    public static final SdkInternalBluetoothError parseSdkInternalBluetoothError(int $this$parseSdkInternalBluetoothError) {
        SdkInternalBluetoothError error;
        switch ($this$parseSdkInternalBluetoothError) {
            case 1:
                error = new SdkInternalBluetoothError.CommandEae();
                break;
            case 2:
                error = new SdkInternalBluetoothError.CommandParse();
                break;
            case 3:
                error = new SdkInternalBluetoothError.CommandParseJsonRpc();
                break;
            case 4:
                error = new SdkInternalBluetoothError.CommandMethodNotFound();
                break;
            case 5:
                error = new SdkInternalBluetoothError.CommandInvalidParams();
                break;
            default:
                switch ($this$parseSdkInternalBluetoothError) {
                    case 90000:
                        error = new SdkInternalBluetoothError.Unknown();
                        break;
                    case 90001:
                        error = new SdkInternalBluetoothError.BluetoothNotAvailable();
                        break;
                    case 90002:
                        error = new SdkInternalBluetoothError.LocationServicesNotEnabled();
                        break;
                    case 90003:
                        error = new SdkInternalBluetoothError.LocationPermissionNotGranted();
                        break;
                    case 90004:
                        error = new SdkInternalBluetoothError.DeviceNotFound();
                        break;
                    case 90005:
                        error = new SdkInternalBluetoothError.DeviceNotConnected();
                        break;
                    case 90006:
                        error = new SdkInternalBluetoothError.CommandTimeout();
                        break;
                    case 90007:
                        error = new SdkInternalBluetoothError.MacAddressNotFound();
                        break;
                    case 90008:
                        error = new SdkInternalBluetoothError.PeerRemovedPairingInformation();
                        break;
                    default:
                        error = new SdkInternalBluetoothError.Unknown();
                }
        }

        return error;
    }

    /**
     * Each BluetoothError singleton is compared by equality and gets a new SDK error instance, so
     * the caller owns the object returned. DeviceNotBound becomes PeerRemovedPairingInformation,
     * and any value not listed becomes Unknown.
     */
    public static final SdkInternalBluetoothError parseSdkInternalBluetoothError(BluetoothError $this$parseSdkInternalBluetoothError) {
        Intrinsics.checkNotNullParameter($this$parseSdkInternalBluetoothError, "$this$parseSdkInternalBluetoothError");
        SdkInternalBluetoothError sdkError;
        if (Intrinsics.areEqual($this$parseSdkInternalBluetoothError, BluetoothError.NotEnabled.INSTANCE)) {
            sdkError = new SdkInternalBluetoothError.BluetoothNotAvailable();
        } else if (Intrinsics.areEqual($this$parseSdkInternalBluetoothError, BluetoothError.LocationServicesNotEnabled.INSTANCE)) {
            sdkError = new SdkInternalBluetoothError.LocationServicesNotEnabled();
        } else if (Intrinsics.areEqual($this$parseSdkInternalBluetoothError, BluetoothError.LocationPermissionNotGranted.INSTANCE)) {
            sdkError = new SdkInternalBluetoothError.LocationPermissionNotGranted();
        } else if (Intrinsics.areEqual($this$parseSdkInternalBluetoothError, BluetoothError.DeviceNotFound.INSTANCE)) {
            sdkError = new SdkInternalBluetoothError.DeviceNotFound();
        } else if (Intrinsics.areEqual($this$parseSdkInternalBluetoothError, BluetoothError.DeviceNotConnected.INSTANCE)) {
            sdkError = new SdkInternalBluetoothError.DeviceNotConnected();
        } else if (Intrinsics.areEqual($this$parseSdkInternalBluetoothError, BluetoothError.CommandTimeout.INSTANCE)) {
            sdkError = new SdkInternalBluetoothError.CommandTimeout();
        } else if (Intrinsics.areEqual($this$parseSdkInternalBluetoothError, BluetoothError.MacNotFound.INSTANCE)) {
            sdkError = new SdkInternalBluetoothError.MacAddressNotFound();
        } else if (Intrinsics.areEqual($this$parseSdkInternalBluetoothError, BluetoothError.DeviceNotBound.INSTANCE)) {
            sdkError = new SdkInternalBluetoothError.PeerRemovedPairingInformation();
        } else {
            sdkError = new SdkInternalBluetoothError.Unknown();
        }

        // The payload is copied only when present, so the new error keeps its own default payload
        // when the BluetoothError carries none.
        HashMap<String, String> payload = $this$parseSdkInternalBluetoothError.getPayload();
        if (payload != null) {
            sdkError.setPayload((Map) payload);
        }

        return sdkError;
    }

    /**
     * Known cloud codes map to shared singletons. Both 2003 and 2307 give ChargerNotExist. Any
     * other code keeps its number and message, for example 500 with "boom" becomes
     * HttpStatusCode(500, "boom").
     */
    private static final SdkInternalApiError mapCloudErrorCodeToSdkInternalApiError(int code, String payloadMsg) {
        Object sdkError;
        switch (code) {
            case 401:
                sdkError = SdkInternalApiError.TokenExpired.INSTANCE;
                break;
            case 402:
                sdkError = SdkInternalApiError.PaymentRequired.INSTANCE;
                break;
            case 1001:
                sdkError = SdkInternalApiError.InvalidCif.INSTANCE;
                break;
            case 2003:
                sdkError = SdkInternalApiError.ChargerNotExist.INSTANCE;
                break;
            case 2041:
                sdkError = SdkInternalApiError.ChargerLimitsReached.INSTANCE;
                break;
            case 2201:
                sdkError = SdkInternalApiError.LoginRetryLimit.INSTANCE;
                break;
            case 2307:
                sdkError = SdkInternalApiError.ChargerNotExist.INSTANCE;
                break;
            case 2304:
                sdkError = SdkInternalApiError.ChargerAlreadyLinked.INSTANCE;
                break;
            case 2305:
                sdkError = SdkInternalApiError.ChargerInvalidPuk.INSTANCE;
                break;
            case 10019:
                sdkError = SdkInternalApiError.ChargerUnlink.INSTANCE;
                break;
            case 2401:
                sdkError = SdkInternalApiError.InvalidRegisterEmail.INSTANCE;
                break;
            case 2414:
                sdkError = SdkInternalApiError.EmailNotConfirmed.INSTANCE;
                break;
            case 2413:
                sdkError = SdkInternalApiError.InvalidEmailOrPassword.INSTANCE;
                break;
            default:
                sdkError = new SdkInternalApiError.HttpStatusCode(code, payloadMsg);
        }

        return (SdkInternalApiError) sdkError;
    }

    /**
     * A 401 status gives TokenExpired whatever the body says. For other statuses, a body that is
     * absent, not valid JSON, or parsed by Gson to null gives ParseResponse. Any exception thrown
     * while parsing or mapping is logged and gives Unknown.
     */
    public static final <T> SdkInternalApiError toSdkInternalApiError(Response<T> $this$toSdkInternalApiError) {
        Intrinsics.checkNotNullParameter($this$toSdkInternalApiError, "$this$toSdkInternalApiError");
        ResponseBody errorBody = $this$toSdkInternalApiError.errorBody();
        String errorResponseString;
        try {
            // The error body is read once here, before the status check, because string() consumes
            // it.
            errorResponseString = errorBody != null ? errorBody.string() : null;
        } catch (IOException ioException) {
            // The IOException is rethrown unchanged as an unchecked throw. The throw keyword only
            // satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(ioException);
        }
        Object apiError;
        if ($this$toSdkInternalApiError.code() == 401) {
            apiError = SdkInternalApiError.TokenExpired.INSTANCE;
        } else {
            try {
                // Checking for valid JSON first sends plain-text error bodies to ParseResponse
                // instead of into a Gson exception.
                if (errorResponseString != null && StringExtensionsKt.isValidJson(errorResponseString)) {
                    ErrorResponse errorResponse = (ErrorResponse)(new Gson()).fromJson(errorResponseString, ErrorResponse.class);
                    // For example, a body whose code is 2305 becomes ChargerInvalidPuk. A body
                    // that Gson turns into null falls back to ParseResponse.
                    if (errorResponse == null || (apiError = mapCloudErrorCodeToSdkInternalApiError(errorResponse.getCode(), errorResponse.getMsg())) == null) {
                        apiError = SdkInternalApiError.ParseResponse.INSTANCE;
                    }
                } else {
                    apiError = SdkInternalApiError.ParseResponse.INSTANCE;
                }
            } catch (Exception exception) {
                // Only the exception's cause is logged, so an exception without a cause is logged
                // as the text "null".
                PrivorioLog.INSTANCE.warning(String.valueOf(exception.getCause()));
                apiError = SdkInternalApiError.Unknown.INSTANCE;
            }
        }

        return (SdkInternalApiError)apiError;
    }

    /**
     * Each payload value is flattened with toString into a new map, so {"PAYLOAD_CODE"="2304"}
     * stays as it is and numeric values become their text. A null payload gives an empty map.
     */
    public static final HashMap<String, String> toStringHashMap(SdkInternalError $this$toStringHashMap) {
        Intrinsics.checkNotNullParameter($this$toStringHashMap, "$this$toStringHashMap");
        HashMap<String, String> hashMap = new HashMap<>();
        Map<String, Object> payload = $this$toStringHashMap.getPayload();
        if (payload != null) {
            for (Map.Entry<String, Object> entry : payload.entrySet()) {
                hashMap.put(entry.getKey(), entry.getValue().toString());
            }
        }

        return hashMap;
    }

    public static final PrivorioError toPrivorioError(SdkInternalError $this$toPrivorioError) {
        Intrinsics.checkNotNullParameter($this$toPrivorioError, "$this$toPrivorioError");
        // Only the code and the description are carried over; the payload is not part of the
        // PrivorioError.
        return new PrivorioError($this$toPrivorioError.getCode(), $this$toPrivorioError.getDescription());
    }

    /**
     * Turns an internal result into a public one; a success holding null becomes an EmptyResponse
     * failure, and a failure with no error becomes a default PrivorioError.
     */
    public static final <T> PrivorioResult<PrivorioError, T> toPrivorioErrorResult(PrivorioResult<? extends SdkInternalError, ? extends T> $this$toPrivorioErrorResult) {
        PrivorioResult result;
        Intrinsics.checkNotNullParameter($this$toPrivorioErrorResult, "$this$toPrivorioErrorResult");
        PrivorioResult mapped;
        if ($this$toPrivorioErrorResult.isSuccess()) {
            // foldSuccess pulls the value out of a success, and the null check below decides
            // between passing it on and reporting EmptyResponse.
            Object value = PrivorioResultKt.foldSuccess($this$toPrivorioErrorResult);
            if (value != null) {
                mapped = PrivorioResultKt.success(value);
            } else {
                mapped = null;
            }

            if (mapped == null) {
                result = PrivorioResultKt.failure(toPrivorioError(SdkInternalDomainError.EmptyResponse.INSTANCE));
            } else {
                result = mapped;
            }
        } else {
            // foldFailure pulls the error out of a failure. When it yields null, the failure still
            // becomes a PrivorioError, built with its no-argument constructor.
            SdkInternalError error = PrivorioResultKt.foldFailure($this$toPrivorioErrorResult);
            PrivorioError privorioError;
            if (error != null) {
                privorioError = toPrivorioError(error);
            } else {
                privorioError = null;
            }

            if (privorioError != null) {
                mapped = PrivorioResultKt.failure(privorioError);
            } else {
                mapped = null;
            }

            if (mapped == null) {
                result = PrivorioResultKt.failure(new PrivorioError());
            } else {
                result = mapped;
            }
        }

        return result;
    }

    public static final PrivorioResult<SdkInternalError, Unit> toPrivorioResult(boolean $this$toPrivorioResult) {
        // The library function builds the result from the flag, using a bare SdkInternalError as
        // the failure value and Unit as the success value.
        return PrivorioResultKt.toPrivorioResult($this$toPrivorioResult, new SdkInternalError(), Unit.INSTANCE);
    }

    public static final PrivorioResult<SdkInternalError, Unit> not(PrivorioResult<? extends SdkInternalError, Unit> $this$not) {
        Intrinsics.checkNotNullParameter($this$not, "$this$not");
        // Delegates inversion to the library with the same generic SdkInternalError and Unit, so
        // the error of a failed input does not carry over.
        return PrivorioResultKt.not($this$not, new SdkInternalError(), Unit.INSTANCE);
    }

    // Rethrows a checked exception without declaring it.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // Because the generic type is erased, this cast does not check anything at runtime, so the
        // original Throwable is thrown as is. The RuntimeException return type lets callers write
        // throw sneakyThrow(e).
        throw (E) thrown;
    }
}
