package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.prinevio.azkarga.AzkargaApplication

/**
 * The signed-in user of the app as the home-charger screens of the customer area read it: the
 * account's e-mail, identity document and id, the session's token, and the charging points (home
 * chargers) the user added to the account's products in this session.
 */
class UserSession private constructor() {

    /** A charging point among the account's products, by its charger id. */
    class UserProfileCharger(val id: Long)

    /** The account's products: the charging points added to it. */
    class Products(val chargers: List<UserProfileCharger>?)

    private fun app(): AzkargaApplication = AzkargaApplication.getInstance()

    fun email(): String? = app().currentAccount?.user?.email

    fun document(): String? = app().currentAccount?.user?.identification

    fun userId(): String? = app().getAccountId()

    /** The app's accounts hold no electricity supply point (CUPS), so the own-account option is not offered. */
    fun cups(): String? = null

    fun contractId(): String? = userId()

    /** The session's token, which tells it from the user's other sessions. */
    fun sessionNumber(): String? = app().token

    fun token(): String? = app().token

    fun userSessionLiveData(): LiveData<UserSession> = MutableLiveData(this)

    fun sessionData(): LiveData<UserSession> = userSessionLiveData()

    fun products(): MutableLiveData<Products> = PRODUCTS

    /** The account has one contract, so its index is 0. */
    fun selectedIndex(): Int = 0

    fun profile(): UserSession = this

    companion object {
        private val PRODUCTS = MutableLiveData(Products(emptyList()))

        /** The session of the signed-in user, or null when no one is signed in. */
        @JvmStatic
        fun current(): UserSession? = if (AzkargaApplication.getInstance().isLoggedIn) UserSession() else null

        /** The identity the contract at [index] of the profile is held under. */
        @JvmStatic
        fun contractId(profile: UserSession?, index: Int): String? = profile?.document() ?: profile?.userId()
    }
}

/** The add flow over the account's products: the products are read when it starts and again when it ends. */
object LoadingStateHolder {

    @JvmStatic
    fun start() {
        UserSession.current()?.products()?.let { it.value = it.value }
    }

    @JvmStatic
    fun reset(products: MutableLiveData<UserSession.Products>?, index: Long) {
        products?.let { it.value = it.value }
    }
}
