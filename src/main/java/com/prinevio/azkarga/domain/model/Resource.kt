/*
 * Wraps a result of type T together with a Status, optional data, a message and an optional
 * ApiError, built through the companion factories. Callers branch on status. Only the apiError
 * factory sets the ApiError, and only error and apiError carry a message.
 */
package com.prinevio.azkarga.domain.model

class Resource<T> @JvmOverloads constructor(val status: Status, val data: T?, val message: String?, val apiError: ApiError? = null) {
    enum class Status {
        SUCCESS,
        ERROR,
        LOADING,
        API_ERROR,
        FORCE_UPDATE_APP,
        API_MAINTENANCE,
        SERVICE_MAINTENANCE,
        REFRESH_TOKEN_RETRY
    }

    companion object {
        @JvmStatic
        fun <T> apiError(msg: String?, data: T?, apiError: ApiError?): Resource<T> {
            return Resource(Status.API_ERROR, data, msg, apiError)
        }

        /**
         * This factory, forceUpdateApp and refreshToken carry neither data nor a message, so
         * consumers can rely on status alone for these states.
         */
        @JvmStatic
        fun <T> apiMaintenance(): Resource<T> {
            return Resource(Status.API_MAINTENANCE, null, null)
        }

        @JvmStatic
        fun <T> error(msg: String?, data: T?): Resource<T> {
            return Resource(Status.ERROR, data, msg)
        }

        @JvmStatic
        fun <T> forceUpdateApp(): Resource<T> {
            return Resource(Status.FORCE_UPDATE_APP, null, null)
        }

        @JvmStatic
        fun <T> loading(data: T?): Resource<T> {
            return Resource(Status.LOADING, data, null)
        }

        @JvmStatic
        fun <T> refreshToken(): Resource<T> {
            return Resource(Status.REFRESH_TOKEN_RETRY, null, null)
        }

        @JvmStatic
        fun <T> serviceMaintenance(data: T?): Resource<T> {
            return Resource(Status.SERVICE_MAINTENANCE, data, null)
        }

        @JvmStatic
        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }
    }
}
