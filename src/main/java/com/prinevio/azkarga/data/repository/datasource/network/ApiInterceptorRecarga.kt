package com.prinevio.azkarga.data.repository.datasource.network

import android.content.Context
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.manager.GeneralDataShared
import java.io.IOException
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import unnamed.Buffer
import unnamed.BufferedSource
import unnamed.DmpLogger
import unnamed.LogMessageBuilder
import unnamed.LorlavanLogger
import unnamed.WebServiceLogger

/**
 * This class is used to log any HTTP request made to the API. In order to do that,
 * it waits for the response of each request, then it uses [LorlavanLogger] (for the requests
 * to the Lorlavan API), [DmpLogger] (for the DMP requests) or [WebServiceLogger] to log that
 * request if logging is enabled. Failed requests are logged with [WebServiceLogger].
 */
internal class ApiInterceptorRecarga(val context: Context) : Interceptor {
    /**
     * String to use in the log file if there is an HTTP error.
     */
    private val httpStringError = "Http Error: "

    /**
     * String to use in the log file to specify the request URL.
     */
    private val requestUrlString = "Request URL: "

    /**
     * Lorlavan Logger for the request.
     */
    private var loggerLorlavan: LorlavanLogger? = null

    /**
     * Web Service Logger for the request.
     */
    private var loggerWS: WebServiceLogger? = null

    /**
     * Dmp logger for the request
     */
    private var loggerDMP: DmpLogger? = null

    /**
     * Logs the exception [e] thrown while executing [request].
     */
    private fun logHttpError(e: Exception, request: Request) {
        // An IOException from the logger is swallowed so it does not replace the exception that
        // intercept rethrows afterwards.
        try {
            loggerWS = WebServiceLogger(context)
            loggerWS!!.log(
                "[" + LogMessageBuilder().getTimestamp() + "] "
                        + httpStringError + " " + e.message + "\n"
                        + requestUrlString + request.url
            )
        } catch (e1: IOException) {
            e1.printStackTrace()
        }
    }

    /**
     * Proceeds with the request and logs it together with its response.
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // A failed call is logged through WebServiceLogger whatever its host, then rethrown so
        // OkHttp callers still see the error.
        val response: Response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            logHttpError(e, request)
            throw e
        }

        // If logging is enabled, log the request and its response
        if (GeneralDataShared.getInstance(AzkargaApplication.getAppContext()).isLogEnabled()) {
            // Everything below runs only when logging is enabled; otherwise the response is
            // returned untouched.
            val lu = LogMessageBuilder()

            // Check whether the request goes to Lorlavan or to the DMP.
            val isLorlavanRequest = request.toString().contains("lorlavan",ignoreCase = true)
            // Matching is on the whole request.toString(), not only the host, so the substring
            // anywhere in it counts.
            val isDMPConsumer = request.toString().contains("consumer.krxd",ignoreCase = true)
            val isDMPBeacon = request.toString().contains("beacon.krxd",ignoreCase = true)

            // Transform the request in a string so we can show its headers and its body.
            val xb = Buffer()
            // A request without a body writes nothing into xb.
            request.body?.writeTo(xb)
            val body = xb.I0()

            // The response can be used only once, we need a copy of the original response.

            // Transform the http response in a string so we can show its headers and its body.
            val source: BufferedSource? = response.body?.source()
            source?.y(Long.MAX_VALUE)
            val responseBuffer: Buffer? = source?.G()
            val responseBufferClone = responseBuffer?.clone()
            // A response without a body is logged as an empty string.
            var strResponseBuffer =
                responseBufferClone?.B0(Charset.forName("UTF-8")) ?: ""

            // Lorlavan is checked first, so a request matching both lorlavan and krxd goes to the
            // Lorlavan log.
            if (isLorlavanRequest) {
                loggerLorlavan = LorlavanLogger(context)
                loggerLorlavan!!.log(lu.buildLog(null,request, body,response, strResponseBuffer))
            }else if (isDMPConsumer || isDMPBeacon){
                loggerDMP = DmpLogger(context)
                loggerDMP!!.log(lu.buildLog(null,request, body,response, strResponseBuffer))
            } else {
                // A new logger is made per request and stored in the field, which keeps only the
                // most recent one.
                loggerWS = WebServiceLogger(context)
                loggerWS!!.log(lu.buildLog(null,request, body,response, strResponseBuffer))
            }
        }

        // Return the proper response for the request.
        return response
    }
}
