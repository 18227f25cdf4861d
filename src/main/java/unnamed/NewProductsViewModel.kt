package unnamed

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.prinevio.core.data.model.Resource
import java.io.IOException
import java.util.concurrent.ExecutorService

/**
 * The checks before contracting a plan: whether the user's identification is known to the
 * customer backend, and whether the user has a payment card stored.
 */
class NewProductsViewModel(
    private val accountDataSource: UserRegistrationDataSource,
    private val paymentMethodDataSource: AccountApi,
    private val executorService: ExecutorService
) : BaseViewModel() {

    private val mainHandler = Handler(Looper.getMainLooper())

    private val identificationChecked = MutableLiveData<Boolean>()
    private val hasPaymentCard = MutableLiveData<Boolean?>()

    /** Emits once per check, true when the identification belongs to a known customer. */
    fun getIdentificationChecked(): LiveData<Boolean> = identificationChecked

    /** True when a card is stored, false when none is; null when the check failed. */
    fun getHasPaymentCard(): LiveData<Boolean?> = hasPaymentCard

    fun checkIdentification(identification: String) {
        showLoading()
        executorService.execute {
            val known = try {
                accountDataSource.isDeltaClient(identification).status == Resource.Status.SUCCESS
            } catch (e: IOException) {
                null
            }
            mainHandler.post {
                hideLoading()
                if (known == null) {
                    showErrorGeneral()
                } else {
                    identificationChecked.value = known
                }
            }
        }
    }

    fun checkPaymentCard() {
        showLoading()
        executorService.execute {
            val resource = try {
                paymentMethodDataSource.getPaymentMethod()
            } catch (e: IOException) {
                null
            }
            mainHandler.post {
                hideLoading()
                if (resource?.status == Resource.Status.SUCCESS) {
                    hasPaymentCard.value = !resource.data?.nomToken.isNullOrEmpty()
                } else {
                    hasPaymentCard.value = null
                    showErrorGeneral()
                }
            }
        }
    }
}
