package unnamed

import android.app.Activity
import android.content.Context
import kotlin.Unit
import com.prinevio.azkarga.AzkargaApplication

/**
 * The app's side of the hosted sign-in service: hands out the credentials of the current session
 * and ends it. The service's own login page is not rebuilt; showLogin calls straight back so that
 * the app opens its own login screen.
 */
object AccountCallbackRegistry {

    /** Ends the signed-in session, then calls back on the activity's thread. */
    fun register(activity: Activity, callback: (Boolean, String?) -> Unit) {
        AzkargaApplication.getSessionManager().forceLogout()
        activity.runOnUiThread { callback(false, null) }
    }

    fun showLogin(activity: Activity, callback: (Boolean, String?) -> Unit) {
        activity.runOnUiThread { callback(false, null) }
    }

    fun requestCredentials(context: Context, callback: (Boolean, OktaCredentialsResult) -> Unit) {
        val session = AzkargaApplication.getSessionManager()
        val accessToken = session.accessToken
        if (accessToken.isNullOrEmpty()) {
            callback(false, OktaCredentialsResult(errorDescription = "No Credentials were previously set."))
        } else {
            callback(true, OktaCredentialsResult(accessToken = accessToken, tokenType = "Bearer", refreshToken = session.refreshToken))
        }
    }

    fun isLoginInProgress(): Boolean = AzkargaApplication.getInstance().x0()

    fun isSessionValid(): Boolean = SessionChecker.isSessionValid(AzkargaApplication.getAppContext())
}
