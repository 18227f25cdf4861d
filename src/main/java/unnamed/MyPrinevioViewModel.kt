package unnamed

import android.net.Uri
import androidx.lifecycle.ViewModel
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.domain.model.MyPrinevioCollective
import com.prinevio.azkarga.domain.model.NewAccount
import java.util.Locale

/**
 * The collective programme card's figures, read from the account: membership, the euro balance
 * saved by a member, and the discount percentage offered to a non-member.
 */
class MyPrinevioViewModel : ViewModel() {

    fun getCollective(account: NewAccount?): MyPrinevioCollective? = account?.myPrinevioCollective

    /** A member of the collective sees the balance saved; anyone else sees the discount offered. */
    fun isSubscribed(account: NewAccount?): Boolean = getCollective(account)?.adhered == true

    /** The balance saved with two decimals, for example "12,50" in Spanish; null without one. */
    fun getEuroBalance(account: NewAccount?): String? =
        getCollective(account)?.totalBalance?.let { String.format(Locale.getDefault(), "%.2f", it) }

    fun getPercentageBalance(account: NewAccount?): String? =
        getCollective(account)?.percentageDiscount?.toString()

    /** The programme's information page, as configured by the backend. */
    fun getInfoUrl(): Uri = Uri.parse(CacheDataStore.getInstance(AzkargaApplication.getAppContext()).loyaltyProgramLink)
}
