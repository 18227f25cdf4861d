/*
 * Turns authentication events from AuthEventBus into app-wide login and logout state changes.
 * Construction creates a main-thread scope and starts collecting the bus at once, routing each
 * event through handleAuthEvent to login or logout, which callers can also invoke directly. Logout
 * clears the logged-in flag and user data, stops a running loader and logs an analytics error
 * built from the generic and session-expired strings. Login stores the id and token, leaves
 * anonymous mode, refreshes the account and notifies MainActivity and the login listener.
 */
package unnamed

import android.os.Bundle
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.presentation.screen.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class AuthEventManager {
    private val scope = MainScope()

    /**
     * Property initializers and init blocks run in source order, so scope is already set when
     * collection starts here.
     */
    init {
        observeAuthEvents()
    }

    fun handleAuthEvent(event: AuthEvent) {
        when (event) {
            is AuthEvent.Logout -> logout(event.message)
            is AuthEvent.Login -> login(event.id, event.token)
        }
    }

    private fun observeAuthEvents() {
        // Main.immediate skips redispatch when the collector is already on the main thread, so the
        // application and activity updates below run on the main thread.
        scope.launch(Dispatchers.Main.immediate) {
            AuthEventBus.events.collect { event ->
                handleAuthEvent(event)
            }
        }
    }

    fun logout(data: String) {
        MainActivity.updateLoginState(AzkargaApplication.getAppContext(), false)
        DebugLogger.log(TAG, data)

        if (LoadingManager.getInstance().isRunning()) {
            LoadingManager.getInstance().stop()
        }

        AzkargaApplication.getInstance().setLoggedIn(false)
        AzkargaApplication.getInstance().clearUserData()
        AzkargaApplication.getInstance().accountManager.newAccount

        reportError(getErrorMessage())
    }

    fun login(id: String, token: String) {
        AzkargaApplication.getInstance().setUserId(id)
        AzkargaApplication.getInstance().setToken(token)
        AzkargaApplication.getInstance().setTrackingUserId(id)

        AzkargaApplication.getInstance().setAnonymousMode(false)

        if (LoadingManager.getInstance().isRunning()) {
            LoadingManager.getInstance().restart()
        }

        AzkargaApplication.getInstance().setLoggedIn(true)
        AzkargaApplication.getInstance().getAccountManager().refreshAccount()
        MainActivity.updateLoginState(AzkargaApplication.getAppContext(),true)
        AzkargaApplication.getInstance().loginListener.onLogin()

        MainActivity.setSessionExpired(false)

        AnalyticsUtils.onUserLoggedIn()

        PlanCodeValidator.setValidated(false)

        AzkargaApplication.getInstance().setLoggedIn(true)
    }

    private fun reportError(data: String) {
        val errorBundle = Bundle().apply {
            putString("error_code", "unknown")
            putString("error_description", data)
            putString("form_name", "login")
        }

        val account = AzkargaApplication.getInstance().accountManager.newAccount
        // Both ids are read through safe calls, so a missing account value or customer data passes
        // nulls rather than throwing.
        val userProps = AnalyticsUtils.buildUserProperties(
            account.value?.customerData?.deltaCustomerId,
            account.value?.myPrinevioCollective?.name
        )

        AnalyticsUtils.logEvent(
            "error_server",
            errorBundle,
            userProps
        )
    }

    companion object {
        private val TAG = AuthEventManager::class.java.simpleName

        /**
         * Joins the generic error string and the session-expired string with one space; logout
         * sends the result as error_description.
         */
        fun getErrorMessage(): String {
            val jobDescription = AzkargaApplication.getResString(R.string.error_generic)
            return "$jobDescription ${AzkargaApplication.getResString(R.string.session_expired)}"
        }
    }
}
