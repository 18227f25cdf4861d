package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.prinevio.azkarga.AzkargaApplication
import es.prinevio.recargaverde.R
import kotlin.Unit

/**
 * Where screens ask for the user's credentials and for sign-in. Credentials come from the stored
 * session; sign-in opens the app's login screen, and the waiting callbacks run once the session
 * is logged in (AzkargaApplication.setLoggedIn).
 */
object AccountCallbackRegistry {

    const val NO_CREDENTIALS = "No Credentials were previously set."
    private const val LOGIN_ACTIVITY = "com.prinevio.azkarga.presentation.screen.login.LoginActivity"

    @JvmField
    val instance: AccountCallbackRegistry = this

    private val pending = mutableListOf<(Boolean, OktaCredentialsResult) -> Unit>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** No request waits on the sign-in: the login screen's own requests go through CredentialsLoader. */
    fun isLoginInProgress(): Boolean = false

    fun isSessionValid(): Boolean = SessionChecker.isSessionValid(AzkargaApplication.getAppContext())

    /** The credentials of the stored session, or the no-credentials error when there is none. */
    fun requestCredentials(context: Context, callback: (Boolean, OktaCredentialsResult) -> Unit) {
        val session = SessionManager.getInstance()
        val token = session.accessToken
        if (token != null) {
            callback(true, OktaCredentialsResult(accessToken = token, tokenType = "Bearer", refreshToken = session.refreshToken))
        } else {
            callback(false, OktaCredentialsResult(errorDescription = NO_CREDENTIALS))
        }
    }

    fun requestOktaCredentials(activity: Activity, callback: (Boolean, OktaCredentialsResult) -> Unit) =
        requestCredentials(activity, callback)

    /** The stored credentials when the session is valid, otherwise sign-in. */
    fun requestAccount(activity: Activity, callback: (Boolean, OktaCredentialsResult) -> Unit) {
        if (isSessionValid()) requestCredentials(activity, callback) else signIn(activity, callback)
    }

    /**
     * Opens the login screen; the callback runs when the session is logged in. The login flag marks
     * a sign-in the user asked for, whose account the login screen saves (it clears the flag when
     * the user goes on as a guest or backs out).
     */
    fun signIn(activity: Activity, callback: (Boolean, OktaCredentialsResult) -> Unit) {
        pending += callback
        AzkargaApplication.getInstance().setLoginFlag(true)
        activity.startActivity(Intent().setClassName(activity.packageName, LOGIN_ACTIVITY))
    }

    fun launch(activity: Activity, callback: (Boolean, OktaCredentialsResult) -> Unit) = signIn(activity, callback)

    fun login(activity: Activity, callback: (Boolean, OktaCredentialsResult) -> Unit) = signIn(activity, callback)

    /** The callback runs at the next login change, without opening the login screen. */
    @Suppress("UNUSED_PARAMETER")
    fun registerCallback(activity: Activity, callback: (Boolean, OktaCredentialsResult) -> Unit) {
        pending += callback
    }

    fun showLogin(activity: Activity, callback: (Boolean, String?) -> Unit) =
        signIn(activity) { success, result -> callback(success, result.errorDescription) }

    /** Runs the callback once the current work on the main thread is done. */
    fun register(activity: Activity, callback: (Boolean, String?) -> Unit) {
        mainHandler.post { callback(true, null) }
    }

    /** Ends the session and reports it. */
    fun signOut(activity: Activity, callback: (Boolean, String?) -> Unit) {
        SessionManager.getInstance().clear()
        callback(true, null)
    }

    /** Asks the user to accept the terms again; accepting calls back with true. */
    fun show(activity: Activity, callback: (Boolean, String?) -> Unit) {
        AlertDialog.Builder(activity)
            .setMessage(R.string.terms_accept_again)
            .setCancelable(false)
            .setPositiveButton(R.string.terms_accept) { _, _ ->
                AzkargaApplication.getInstance().setTermsAccepted(true)
                callback(true, null)
            }
            .show()
    }

    /** The session changed: a logged-in session answers the callbacks waiting for sign-in. */
    fun onLoginChanged(loggedIn: Boolean) {
        if (!loggedIn) return
        val waiting = pending.toList()
        pending.clear()
        requestCredentials(AzkargaApplication.getAppContext()) { success, result ->
            waiting.forEach { it(success, result) }
        }
    }
}
