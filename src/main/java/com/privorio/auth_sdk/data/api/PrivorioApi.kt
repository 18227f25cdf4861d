/*
 * Assembles a Retrofit service of type T over a new OkHttp client with 60-second timeouts, a
 * ConnectivityInterceptor and logging. The Builder creates the client when constructed, callers
 * add interceptors in between, and build appends HTTP logging and a one-request dispatcher before
 * creating the service.
 */
package com.privorio.auth_sdk.data.api

import com.privorio.auth_sdk.PrivorioAuthSdk
import com.privorio.auth_sdk.data.api.interceptor.ConnectivityInterceptor
import com.privorio.debug_config.logbox.LogboxHttpLoggingInterceptor

import java.util.concurrent.TimeUnit

import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class PrivorioApi {

    class Builder<T> constructor(
        val url: String,
        private val enableLogs: Boolean,
        val api: Class<T>
    ) {
        private var okHttpClient: OkHttpClient.Builder

        private val httpLoggingInterceptor: HttpLoggingInterceptor
            get() {
                return HttpLoggingInterceptor().setLevel(
                    if (enableLogs) {
                        HttpLoggingInterceptor.Level.BODY
                    } else {
                        HttpLoggingInterceptor.Level.NONE
                    }
                )
            }

        private val logBoxInterceptor
            get() = LogboxHttpLoggingInterceptor()

        /**
         * Reads PrivorioAuthSdk.instance, so constructing a Builder before setup throws.
         */
        init {
            okHttpClient = OkHttpClient()
                .newBuilder()
                .connectTimeout(TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(logBoxInterceptor)
                .addInterceptor(ConnectivityInterceptor(PrivorioAuthSdk.instance.app))
        }

        /**
         * Interceptors run in the order added, so caller interceptors run after the logbox and
         * connectivity ones.
         */
        fun addInterceptor(interceptor: Interceptor): Builder<T> {
            okHttpClient.addInterceptor(interceptor)
            return this
        }

        fun build(): T {
            // Added last, so it logs requests as changed by every earlier interceptor; full bodies
            // only when enableLogs is true.
            okHttpClient.addInterceptor(httpLoggingInterceptor)
            val dispatcher = Dispatcher()
            // Each build gets its own dispatcher, so each built client runs at most one
            // asynchronous call at a time and queues the rest.
            dispatcher.maxRequests = 1
            okHttpClient.dispatcher(dispatcher)
            // Retrofit requires url to be absolute and end in a slash; bodies are converted with
            // Gson.
            return Retrofit
                .Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient.build())
                .build()
                .create(api)
        }
    }

    companion object {
        private const val TIMEOUT_IN_SECONDS = 60L
    }
}
