package unnamed

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.prinevio.core.data.model.Resource
import java.io.IOException
import java.util.concurrent.ExecutorService

/**
 * Accepts a corporate plan's conditions: isGdprAccepted turns true when the backend took the
 * acceptance, and gdprResponse carries the error message when it did not.
 */
class GdprViewModel(
    private val userProfileDataSource: UserProfileDataSource,
    private val executorService: ExecutorService
) : BaseViewModel() {

    private val mainHandler = Handler(Looper.getMainLooper())

    private val gdprResponseData = MutableLiveData<String?>()
    val gdprResponse: LiveData<String?> = gdprResponseData

    private val gdprAcceptedData = MutableLiveData<Boolean?>()
    val isGdprAccepted: LiveData<Boolean?> = gdprAcceptedData

    fun acceptGdpr(opeProfileId: Int?) {
        showLoading()
        executorService.execute {
            val accepted = try {
                userProfileDataSource.setGdprCorporatePlan(opeProfileId).status == Resource.Status.SUCCESS
            } catch (e: IOException) {
                false
            }
            mainHandler.post {
                hideLoading()
                if (accepted) gdprAcceptedData.value = true else gdprResponseData.value = "error"
            }
        }
    }
}
