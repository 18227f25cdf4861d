/*
 * Loads dashboard data through a use case and publishes the outcome as LiveData streams for the
 * screen. loadDashboard raises the loading flag, builds the year and user parameters, starts the
 * fetch with handleResult as its callback, and then asks the credentials loader to check the
 * session. handleResult routes each result status to the dashboard, API-error, unknown-error or
 * general-error stream. Each mutable stream is exposed read-only through a paired property and an
 * accessor method.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.prinevio.azkarga.data.model.dashboard.DashboardResponse
import com.prinevio.core.data.model.ApiError
import com.prinevio.core.data.model.Resource
import java.util.Calendar

class DashboardViewModel(
    private val getDashboardUseCase: GetDashboardUseCase,
    private val useCaseHandler: CredentialsLoader
) : BaseViewModel() {

    val mutableDashboard = MutableLiveData<DashboardResponse>()
    val dashboard: LiveData<DashboardResponse> = mutableDashboard

    val mutableGeneralError = MutableLiveData<Boolean>()
    val generalError: LiveData<Boolean> = mutableGeneralError

    val mutableApiError = MutableLiveData<ApiError>()
    val apiError: LiveData<ApiError> = mutableApiError

    val mutableError = MutableLiveData<Boolean>()
    val error: LiveData<Boolean> = mutableError


    fun dashboardResponse(): LiveData<DashboardResponse> = dashboard

    fun requestError(): LiveData<Boolean> = generalError

    fun apiError(): LiveData<ApiError> = apiError

    fun unknownError(): LiveData<Boolean> = error

    fun loadDashboard(time: String?, isPublicUser: Boolean) {
        loadingLiveData.postValue(true)
        // isPublicUser becomes 1, and false becomes -1, before it is passed to the use case.
        val previous = if (isPublicUser) 1 else -1
        // A null time falls back to the current calendar year as a string.
        val yearParameter = time ?: Calendar.getInstance()[Calendar.YEAR].toString()
        getDashboardUseCase.fetch(yearParameter, previous, ::handleResult)
        // The session check receives the same use case instance that fetch was just called on.
        useCaseHandler.checkSession(getDashboardUseCase)
    }

    fun handleResult(result: Resource<DashboardResponse>) {
        handleResponseCommonWithConfig(result, RequestConfigBuilder().build())

        when (result.status) {
            // A token retry re-runs the session check on the use case and publishes nothing.
            Resource.Status.REFRESH_TOKEN_RETRY -> {
                useCaseHandler.checkSession(getDashboardUseCase)
            }
            Resource.Status.LOADING -> {

            }
            Resource.Status.SUCCESS -> {
                loadingLiveData.postValue(false)
                // Unlike the postValue calls, setting value must happen on the main thread; a
                // missing body sets the dashboard to null.
                result.data?.let {
                    mutableDashboard.value = result.data
                } ?: run {
                    mutableDashboard.value = null
                }
            }

            Resource.Status.API_ERROR -> {
                showGeneralError()
                mutableApiError.postValue(result.apiError)
            }

            Resource.Status.ERROR -> {
                showGeneralError()
                mutableError.postValue(true)
            }
            else -> {
                showGeneralError()
            }
        }
    }

    fun showGeneralError() {
        mutableGeneralError.value = true
    }
}
