package unnamed

import android.content.Context
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * Builds the plain HTTP client that reads a shared link's page (its title and image). The app
 * holds no certificate pins for outside pages, so pinCertificates adds none.
 */
class ClientBuilder {

    fun build(context: Context, pinCertificates: Boolean): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build()

    private companion object {
        const val TIMEOUT_SECONDS = 15L
    }
}
