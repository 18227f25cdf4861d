/*
 * Holds the result of the more-mobility services request for observers. fetchServices registers
 * handleResource as the use case's callback and then asks the credentials loader to check the
 * session with that use case, so results flow into handleResource. There the shared response
 * handling runs first, then the data is published, or null on failure.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.prinevio.azkarga.data.model.moremobility.GetMoreMobilityServicesResponse
import com.prinevio.core.data.model.Resource

class MoreMobilityServicesViewModel(
    private val getMoreMobilityServicesUseCase: GetMoreMobilityServicesUseCase?,
    private val useCaseHandler: CredentialsLoader?
) : BaseViewModel() {
    private val mutableResponse = MutableLiveData<GetMoreMobilityServicesResponse?>()
    val response: LiveData<GetMoreMobilityServicesResponse?> = mutableResponse

    fun fetchServices() {
        getMoreMobilityServicesUseCase?.setCallback {
            handleResource(it!!)
        }
        useCaseHandler?.checkSession(getMoreMobilityServicesUseCase)
    }

    fun handleResource(resource: Resource<GetMoreMobilityServicesResponse?>) {
        handleResponseCommonWithConfig(resource, RequestConfigBuilder().build())
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                mutableResponse.value = resource.data
            }

            Resource.Status.ERROR,
            Resource.Status.API_ERROR,
            Resource.Status.API_MAINTENANCE -> {
                mutableResponse.value = null
            }

            Resource.Status.LOADING -> {

            }

            // A token refresh retry re-runs the session check with the same use case, whose
            // callback is still registered.
            Resource.Status.REFRESH_TOKEN_RETRY -> {
                if (getMoreMobilityServicesUseCase != null) {
                    useCaseHandler?.checkSession(getMoreMobilityServicesUseCase)
                }
            }

            else -> {
                mutableResponse.value = null
            }
        }
    }
}
