package unnamed

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.prinevio.core.data.model.Resource
import java.io.IOException
import java.util.concurrent.ExecutorService

/**
 * Cancels the user's current plan: cancelSuccess turns true when the backend took the
 * cancellation and false when the call could not be made; cancelError carries the backend's
 * message when it refused it.
 */
class CancelPlanViewModel(
    private val userProfileDataSource: UserProfileDataSource,
    private val executorService: ExecutorService
) : BaseViewModel() {

    private val mainHandler = Handler(Looper.getMainLooper())

    private val cancelSuccess = MutableLiveData<Boolean>()
    private val cancelError = MutableLiveData<String?>()

    fun getCancelSuccess(): LiveData<Boolean> = cancelSuccess

    fun getCancelError(): LiveData<String?> = cancelError

    fun cancelPlan() {
        showLoading()
        executorService.execute {
            val resource = try {
                userProfileDataSource.cancelSubscription()
            } catch (e: IOException) {
                null
            }
            mainHandler.post {
                hideLoading()
                when (resource?.status) {
                    Resource.Status.SUCCESS -> cancelSuccess.value = true
                    null -> cancelSuccess.value = false
                    else -> cancelError.value = resource.message ?: EMPTY_STRING
                }
            }
        }
    }
}
