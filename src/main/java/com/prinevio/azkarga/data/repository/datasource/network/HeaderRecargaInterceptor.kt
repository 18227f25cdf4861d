package com.prinevio.azkarga.data.repository.datasource.network

import com.prinevio.azkarga.AzkargaApplication
import java.io.IOException
import java.net.HttpURLConnection
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import unnamed.CacheDataStore

/**
 * Interceptor that adds the id of the current society as a header to every request.
 * It also turns the responses that return 301 into 200 ones, keeping their body.
 */
class HeaderRecargaInterceptor : Interceptor {

    companion object  {
        /**
         * Header name of the society id.
         */
        private const val SOCIETY_ID = "societyId"

        /**
         * JvmStatic lets Java code call getSocietyId() directly on the class.
         */
        @JvmStatic
        fun getSocietyId (): Int {
            // The id is read on every request, so a society change applies from the next call.
            return CacheDataStore.getInstance(AzkargaApplication.getAppContext()).getSocietyId()
        }
    }

    /**
     * Adds to the request the id of the current society.
     * If the response's http status is 301 (permanent redirect) the status returned is 200
     * (OK) with the same body.
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newHttpUrl: HttpUrl =
            request.url.newBuilder()
                .build()
        val requestBuilder = request
            .newBuilder()
            .url(newHttpUrl)
            .headers(request.headers)
            .method(request.method, request.body)

        // addHeader appends, so a societyId already on the request stays alongside this one.
        requestBuilder.addHeader(
            SOCIETY_ID,
            getSocietyId().toString()
        )
        val response = chain.proceed(requestBuilder.build())

        return if (response.code == HttpURLConnection.HTTP_MOVED_PERM) {
            // string() consumes the original body, so a new one is built; a null body yields a 200
            // with none.
            val bodyString = response.body?.string()
            response.newBuilder()
                .code(HttpURLConnection.HTTP_OK)
                .body(bodyString?.let { ResponseBody.create(response.body?.contentType(), it) })
                .build()
        } else {
            response
        }
    }
}
