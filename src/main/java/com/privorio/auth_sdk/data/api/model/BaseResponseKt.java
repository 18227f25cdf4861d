/*
 * Converts Retrofit responses into PrivorioResult values and turns error bodies into
 * SdkInternalApiError cases. toPrivorioResult checks the error body first; if there is one,
 * toSdkInternalApiError parses the JSON with Gson into BaseResponseErrors, takes the first error's
 * status and title, and maps known statuses to their own cases. Otherwise a non-null body becomes
 * a success, an empty 204 becomes a success holding null, and anything else becomes a
 * ParseResponse failure.
 */
package com.privorio.auth_sdk.data.api.model;

import com.google.gson.Gson;
import com.privorio.auth_sdk.data.api.common.errors.SdkInternalApiError;
import com.privorio.auth_sdk.data.api.interceptor.NoInternetAccessException;
import com.privorio.wallboxutils.extensions.StringExtensionsKt;
import com.privorio.wallboxutils.logger.PrivorioLog;
import com.privorio.wallboxutils.model.PrivorioResult;
import com.privorio.wallboxutils.model.PrivorioResultKt;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

import kotlin.collections.CollectionsKt;

public final class BaseResponseKt {
    /**
     * The status comes from the error JSON, not from the HTTP response code. For example, status
     * 429 gives LoginRetryLimit, while 500 with the title "Server error" gives HttpStatusCode(500,
     * "Server error").
     */
    private static final SdkInternalApiError mapCloudErrorCodeToSdkInternalApiError(int $this$mapCloudErrorCodeToSdkInternalApiError, String responseBody) {
        SdkInternalApiError error;
        switch($this$mapCloudErrorCodeToSdkInternalApiError) {
            case 401:
                error = SdkInternalApiError.InvalidEmailOrPassword.INSTANCE;
                break;
            case 403:
                error = SdkInternalApiError.EmailNotConfirmed.INSTANCE;
                break;
            case 409:
                error = SdkInternalApiError.InvalidRegisterEmail.INSTANCE;
                break;
            case 429:
                error = SdkInternalApiError.LoginRetryLimit.INSTANCE;
                break;
            default:
                error = new SdkInternalApiError.HttpStatusCode($this$mapCloudErrorCodeToSdkInternalApiError, responseBody);
        }

        return error;
    }

    public static final SdkInternalApiError toSdkInternalApiError(ResponseBody $this$toSdkInternalApiError) {
        try {
            // string() reads the whole body and consumes it, so this ResponseBody cannot be read a
            // second time.
            String response = $this$toSdkInternalApiError.string();
            SdkInternalApiError result;
            try {
                SdkInternalApiError parsed;
                // A body that fails isValidJson skips Gson entirely and becomes ParseResponse.
                if (StringExtensionsKt.isValidJson(response)) {
                    BaseResponseErrors baseResponseErrors = new Gson().fromJson(response, BaseResponseErrors.class);
                    SdkInternalApiError mapped;
                    // A JSON literal null, a missing errors array and an empty array each leave
                    // mapped null, and mapped null falls back to ParseResponse below.
                    if (baseResponseErrors == null) {
                        mapped = null;
                    } else {
                        List<BaseResponseError> errors = baseResponseErrors.getErrors();
                        if (errors == null) {
                            mapped = null;
                        } else {
                            BaseResponseError it = (BaseResponseError) CollectionsKt.firstOrNull(errors);
                            if (it == null) {
                                mapped = null;
                            } else {
                                // The status is a string in the JSON, so a non-numeric or null
                                // value makes parseInt throw NumberFormatException, and the catch
                                // below turns that into Unknown.
                                int status = Integer.parseInt(it.getStatus());
                                // Only the first error's title, not the whole body, becomes the
                                // message of an HttpStatusCode.
                                SdkInternalApiError sdkInternalApiError = mapCloudErrorCodeToSdkInternalApiError(status, it.getTitle());
                                mapped = sdkInternalApiError;
                            }
                        }
                    }

                    if (mapped != null) {
                        parsed = mapped;
                    } else {
                        parsed = SdkInternalApiError.ParseResponse.INSTANCE;
                    }
                } else {
                    parsed = SdkInternalApiError.ParseResponse.INSTANCE;
                }

                result = parsed;
            } catch (Exception exception) {
                SdkInternalApiError error;
                // NoInternetAccessException and HttpException keep their own cases, while every
                // other exception type, such as a Gson syntax error, becomes Unknown after it is
                // logged.
                if (exception instanceof NoInternetAccessException) {
                    error = SdkInternalApiError.InternetConnectionNotAvailable.INSTANCE;
                } else if (exception instanceof HttpException) {
                    int code = ((HttpException) exception).code();
                    String message = ((HttpException) exception).message();
                    error = new SdkInternalApiError.HttpStatusCode(code, message);
                } else {
                    error = SdkInternalApiError.Unknown.INSTANCE;
                }

                PrivorioLog log = PrivorioLog.INSTANCE;
                String localizedMessage = exception.getLocalizedMessage();
                // The logger receives an empty string when the exception carries no message.
                if (localizedMessage == null) {
                    localizedMessage = "";
                }

                log.error(exception, localizedMessage);
                result = error;
            }

            return result;
        } catch (Throwable throwable) {
            // Failures outside the inner try, mainly an IOException while reading the body, are
            // rethrown unchanged through sneakyThrow instead of becoming an error value.
            throw sneakyThrow(throwable);
        }
    }

    public static final <T> PrivorioResult<SdkInternalApiError, T> toPrivorioResult(Response<T> $this$toPrivorioResult) {
        PrivorioResult data;
        resolved: {
            ResponseBody errorBody = $this$toPrivorioResult.errorBody();
            if (errorBody == null) {
                data = null;
            } else {
                data = PrivorioResultKt.failure(toSdkInternalApiError(errorBody));
            }

            // When an error body exists it decides the result, and the labeled break skips the
            // success-body check.
            if (data != null) {
                break resolved;
            }

            // A response with no body, or one whose body converted to null, leaves data null here.
            T body = $this$toPrivorioResult.body();
            if (body == null) {
                data = null;
            } else {
                data = PrivorioResultKt.success(body);
            }
        }

        if (data == null) {
            // A 204 reply has no content, so it becomes Success(null); a 200 reply with a null
            // body instead becomes a ParseResponse failure.
            if ($this$toPrivorioResult.code() == 204) {
                data = new PrivorioResult.Success<>(null);
            } else {
                data = PrivorioResultKt.failure(SdkInternalApiError.ParseResponse.INSTANCE);
            }
        }

        return data;
    }

    // Rethrows checked exceptions (such as the IOException of ResponseBody.string()) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown as it is and the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
