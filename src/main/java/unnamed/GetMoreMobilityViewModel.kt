/*
 * Runs the more-mobility use case and turns each Resource it reports into three LiveData streams:
 * the response, a loading flag and an error signal. start registers the result callback first and
 * then asks the credentials handler to check the session for that use case. A REFRESH_TOKEN_RETRY
 * status repeats that session check when both dependencies are present. Each resource first passes
 * through the base class's common handling with a default-built request config.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.prinevio.azkarga.data.model.moremobility.GetMoreMobilityResponse
import com.prinevio.core.data.model.Resource
import kotlin.Unit

class GetMoreMobilityViewModel(val getMoreMobilityUseCase: GetMoreMobilityUseCase?, private val useCaseHandler: CredentialsLoader?) : BaseViewModel() {

    private val _response = MutableLiveData<GetMoreMobilityResponse>()
    val response: LiveData<GetMoreMobilityResponse> = _response

    private val _error = MutableLiveData<Unit>()
    val error: LiveData<Unit> = _error

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    /**
     * Observers of response receive null after this call.
     */
    fun clearResponse() {
        _response.value = null
    }

    fun start() {
        getMoreMobilityUseCase?.execute { resource ->
            handleResource(resource!!)
        }
        useCaseHandler?.checkSession(getMoreMobilityUseCase)
    }

    private fun handleResource(resource: Resource<GetMoreMobilityResponse>) {

        handleResponseCommonWithConfig(resource, RequestConfigBuilder().build())

        // Only a SUCCESS that carries data sets loading to false. SUCCESS with null data, ERROR,
        // API_MAINTENANCE and API_ERROR all set loading to true and emit Unit on error, and other
        // statuses change nothing.
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                resource.data?.let { data ->
                    _response.value = data
                    _loading.value = false
                } ?: run {
                    _loading.value = true
                    _error.value = Unit
                }
            }
            Resource.Status.LOADING -> {
                _loading.value = true
            }
            Resource.Status.ERROR -> {
                _loading.value = true
                _error.value = Unit
            }
            Resource.Status.REFRESH_TOKEN_RETRY -> {
                if (useCaseHandler != null && getMoreMobilityUseCase != null) {
                    useCaseHandler.checkSession(getMoreMobilityUseCase)
                }
            }
            Resource.Status.API_MAINTENANCE -> {
                _loading.value = true
                _error.value = Unit
            }
            Resource.Status.API_ERROR -> {
                _loading.value = true
                _error.value = Unit
            }
            else -> {}
        }
    }
}
