/*
 * Builds and caches the Retrofit clients for the main and secondary service URLs. Each getter
 * builds an OkHttp builder once, with fixed connect and write timeouts, the shared cookie jar, an
 * SSL socket factory made from the chosen trust managers, the interceptor list and a hostname
 * verifier tied to its base URL. It then passes the builder to createRetrofit, which builds it, so
 * every change to the builder has to happen before that call. The companion fields hold the cached
 * instances, the cookie manager and the context used for pinning.
 */
package com.prinevio.clientes.data.client

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.MalformedURLException
import java.net.URL
import java.security.KeyStore
import java.security.SecureRandom
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Interceptor
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import org.joda.time.DateTime
import org.joda.time.LocalDate
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.security.cert.X509Certificate
import unnamed.ApiUrls
import unnamed.AppInterceptor
import unnamed.AppLogger
import unnamed.DateTimeAdapter
import unnamed.LocalDateAdapter
import unnamed.TextValidator

/**
 * Classe que se encarga de configurar Retrofit y OKHttp para realizar llamadas a los servicios.
 */
class RestClient {

    companion object {
        /** TrustManager que valida los certificados con el almacén del sistema */
        class PlatformTrustManager : X509TrustManager {
            /**
             * A factory initialised with a null KeyStore uses the platform's default trust store;
             * first() throws if that factory returns no X509TrustManager.
             */
            private val systemTrustManager: X509TrustManager =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).run {
                    init(null as KeyStore?)
                    trustManagers.filterIsInstance<X509TrustManager>().first()
                }

            override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
                AppLogger.info("APP_CLIENT", "checkClientTrusted")
                systemTrustManager.checkClientTrusted(chain, authType)
            }

            /**
             * Logs, then delegates, so any exception from the system manager propagates and the
             * server chain is rejected.
             */
            override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
                AppLogger.info("APP_CLIENT", "checkServerTrusted")
                systemTrustManager.checkServerTrusted(chain, authType)
            }

            override fun getAcceptedIssuers(): Array<X509Certificate> = emptyArray()
        }

        /**
         * Each is built on the first call to its getter and reused for the rest of the process.
         */
        private var mainRetrofit: Retrofit? = null
        private var secondaryRetrofit: Retrofit? = null

        private var cookieManager: CookieManager? = null
        /**
         * Handed to CustomTrustManager so it can open the certificate assets when pinning is
         * requested.
         */
        private var context: Context? = null

        ///////////////////////////////////////////////////////////////////////////
        // MÉTODOS PÚBLICOS
        ///////////////////////////////////////////////////////////////////////////

        fun createOkHttpBuilder(pinCertificates: Boolean): OkHttpClient.Builder {
            val builder = OkHttpClient.Builder()
            // Connect and write give up after 10 seconds; the read timeout is set later in
            // createRetrofit.
            builder.connectTimeout(10000L, TimeUnit.MILLISECONDS)
            builder.writeTimeout(10000L, TimeUnit.MILLISECONDS)

            // All builders share one CookieManager, so both Retrofit clients send and store the
            // same cookies.
            val cookieManager = getCookieManager()
            if (cookieManager != null) {
                builder.cookieJar(JavaNetCookieJar(cookieManager))
            }
            try {
                // If building the trust managers or the SSL context throws, the error is only
                // logged and the builder keeps OkHttp's default TLS setup.
                val trustManagers = createTrustManagers(pinCertificates)
                val sslContext = SSLContext.getInstance("SSL")
                sslContext.init(null, trustManagers, SecureRandom())
                val sslSocketFactory = sslContext.socketFactory
                // Only slot 0 is given to OkHttp; when it is null, as when CustomTrustManager
                // returns null, no custom socket factory is installed.
                val trustManager: X509TrustManager? = trustManagers[0] as X509TrustManager?

                if (trustManager != null) {
                    builder.sslSocketFactory(sslSocketFactory, trustManager)
                }
            } catch (e: Exception) {
                AppLogger.error("APP_CLIENT", e.message.orEmpty())
            }
            return builder
        }

        fun createRetrofit(baseUrl: String?, clientBuilder: OkHttpClient.Builder, timeout: Long): Retrofit {
            // The read timeout is written into the caller's builder; build() then freezes the
            // configuration, so interceptors or verifiers added afterwards have no effect on this
            // client.
            clientBuilder.readTimeout(timeout, TimeUnit.MILLISECONDS)
            val okHttpClient: OkHttpClient = clientBuilder.build()

            val gson: Gson = GsonBuilder()
                .registerTypeAdapter(Date::class.java, object : JsonDeserializer<Date> {
                    // Parses day/month/year strings, so "05/03/2024" becomes 5 March 2024; text
                    // that cannot be parsed yields a null Date instead of an exception.
                    val dateFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale("es", "ES"))

                    // Each call parses with a clone, because a shared SimpleDateFormat keeps
                    // mutable state between parses.
                    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date? {
                        return try {
                            (dateFormat.clone() as DateFormat).parse(json.asString)
                        } catch (e: ParseException) {
                            null
                        }
                    }
                })
                .registerTypeAdapter(DateTime::class.java, DateTimeAdapter())
                .registerTypeAdapter(LocalDate::class.java, LocalDateAdapter())
                .create()
            // Retrofit asks converters in order, so Scalars handles String and primitive bodies
            // before Gson sees them.
            return Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
        }

        fun newClientBuilder(pinCertificates: Boolean): OkHttpClient.Builder {
            return createOkHttpBuilder(pinCertificates)
        }

        fun createInterceptors(): List<Interceptor?> {
            val interceptors: MutableList<Interceptor?> = ArrayList()
            // Each call creates a new AppInterceptor, so the two clients do not share one
            // instance.
            interceptors.add(AppInterceptor())
            return interceptors
        }

        fun getCookieManager(): CookieManager? {
            // The first call creates a manager that accepts all cookies, installs it as the
            // process-wide default CookieHandler and empties its store; later calls return it with
            // its cookies kept.
            if (cookieManager == null) {
                cookieManager = CookieManager()
                cookieManager?.setCookiePolicy(CookiePolicy.ACCEPT_ALL)
                CookieHandler.setDefault(cookieManager)

                // Se limpian las cookies guardadas
                cookieManager?.let { it.cookieStore?.removeAll() }
            }
            return cookieManager
        }

        fun getMainRetrofit(): Retrofit? {
            // Built with pinning off; the read timeout of 120000 ms is two minutes.
            if (mainRetrofit == null) {
                val mainUrl = ApiUrls.MAIN_URL
                val clientBuilder = newClientBuilder(false)
                val interceptors: List<Interceptor?> = createInterceptors()
                addInterceptors(clientBuilder, interceptors)
                applyHostnameVerifier(clientBuilder, mainUrl)
                mainRetrofit = createRetrofit(mainUrl, clientBuilder, 120000.toLong())
            }
            return mainRetrofit
        }

        fun getSecondaryRetrofit(): Retrofit? {
            // Same steps as the main client, but against the secondary URL.
            if (secondaryRetrofit == null) {
                val secondaryUrl = ApiUrls.SECONDARY_URL
                val clientBuilder = newClientBuilder(false)
                val interceptors: List<Interceptor?> = createInterceptors()
                addInterceptors(clientBuilder, interceptors)
                applyHostnameVerifier(clientBuilder, secondaryUrl)
                secondaryRetrofit = createRetrofit(secondaryUrl, clientBuilder, 120000)
            }
            return secondaryRetrofit
        }

        fun createPlatformTrustManagers(): Array<TrustManager?> {
            // A one-element array holding a new system-backed trust manager.
            return arrayOf(PlatformTrustManager())
        }

        fun createTrustManagers(pinCertificates: Boolean): Array<TrustManager?> {
            var trustManagers: Array<TrustManager?>
            try {
                // Slot 0 gets whatever CustomTrustManager builds from the assets: the pinned
                // manager, or the system default when the assets cannot be read.
                if (pinCertificates) {
                    trustManagers = arrayOfNulls(1)
                    trustManagers[0] = CustomTrustManager.getOrCreateInstance()?.getTrustManager(context)
                    AppLogger.info("APP_CLIENT", "Certificate Pinning is On")
                } else {
                    trustManagers = createPlatformTrustManagers()
                    AppLogger.info("APP_CLIENT", "Certificate Pinning is set Off manually")
                }
            } catch (e: Exception) {
                AppLogger.info("APP_CLIENT", "Certificate Expired: Certificate Pinning is Off")
                AppLogger.error("APP_CLIENT", e.message.orEmpty())
                trustManagers = createPlatformTrustManagers()
            }
            return trustManagers
        }

        fun addInterceptors(clientBuilder: OkHttpClient.Builder, interceptors: List<Interceptor?>): OkHttpClient.Builder {
            // Null entries are skipped, and the rest are added in list order, which is the order
            // OkHttp runs application interceptors.
            for (interceptor in interceptors) {
                if (interceptor != null) {
                    clientBuilder.addInterceptor(interceptor)
                }
            }
            return clientBuilder
        }

        fun applyHostnameVerifier(clientBuilder: OkHttpClient.Builder, baseUrl: String?): OkHttpClient.Builder {
            // Se verifica la sesión contra el host de la URL base
            val hostNameVerifier = HostnameVerifier { _, sslSession ->
                try {
                    val hv = HttpsURLConnection.getDefaultHostnameVerifier()
                    val hostName = URL(baseUrl).host
                    hv.verify(hostName, sslSession)
                } catch (ex: MalformedURLException) {
                    AppLogger.info("APP_CLIENT", TextValidator.join("Malformed URL: ", ex.message))
                    false
                }
            }
            clientBuilder.hostnameVerifier(hostNameVerifier)
            return clientBuilder
        }
    }
}
