package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinevio.azkarga.AzkargaApplication
import com.privorio.auth_sdk.PrivorioAuthSdk
import com.privorio.auth_sdk.domain.user_auth.model.CreateUserRequest
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.foldFailure
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * The account step of linking a home charger: signs in to the vendor's cloud, with an existing
 * vendor account or a new one made on the way, through the vendor auth SDK.
 */
class LoginCargadorViewModel : ViewModel() {

    /** An account's e-mail and password, as the screen hands them on. */
    class Credentials(private val user: String?, private val password: String?) {
        fun user(): String? = user
        fun password(): String? = password
    }

    private val loginResult = MutableLiveData<Credentials>()
    private val chargerLinkResult = MutableLiveData<Credentials>()
    private val snackBarEvent = MutableLiveData<SnackBarMessage>()
    private val loadingEvent = MutableLiveData<Boolean>()

    fun loginResult(): LiveData<Credentials> = loginResult

    fun chargerLinkResult(): LiveData<Credentials> = chargerLinkResult

    fun snackBarEvent(): LiveData<SnackBarMessage> = snackBarEvent

    fun loadingEvent(): MutableLiveData<Boolean> = loadingEvent

    /** The customer's own account: the login the app keeps for the user. */
    fun loginWithEmail(cups: String?, remember: Boolean) {
        val session = AzkargaApplication.getSessionManager()
        loadingEvent.value = true
        loginResult.value = Credentials(session.savedUsername, session.savedPassword)
    }

    /** Signs in to the vendor's cloud as [email], first making the account when [isNewAccount]. */
    fun registerCharger(email: String, document: String?, name: String, password: String, isNewAccount: Boolean) {
        loadingEvent.value = true
        viewModelScope.launch {
            if (isNewAccount) {
                val created = PrivorioAuthSdk.createUser(CreateUserRequest(name, null, password, null, "ES", email, document,
                    Locale.getDefault().language, true, false, false, null))
                if (failed(created)) return@launch
            }
            if (!failed(PrivorioAuthSdk.signIn(email, password))) {
                chargerLinkResult.value = Credentials(email, password)
            }
        }
    }

    private fun failed(result: PrivorioResult<*, *>): Boolean {
        if (result.isSuccess) return false
        loadingEvent.value = false
        snackBarEvent.value = SnackBarMessage((result.foldFailure() as? PrivorioError)?.description, SnackBarMessage.SnackbarType.ERROR)
        return true
    }
}
