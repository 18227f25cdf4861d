package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.prinevio.azkarga.data.model.map.GetNearbyByPOIsRequest
import com.prinevio.azkarga.domain.model.NearbyByPOIsModel
import com.prinevio.core.data.model.Resource

/**
 * Loads the services near a spot for the zone tab of the spot detail.
 */
class NearbyViewModel(
    private val nearbyUseCase: NearbyByPOIsTask,
    private val useCaseHandler: CredentialsLoader,
) : BaseViewModel() {

    private val nearbyPlaces = MutableLiveData<NearbyByPOIsModel?>()
    private val loadError = MutableLiveData<Boolean>()

    fun getNearbyPlaces(): LiveData<NearbyByPOIsModel?> = nearbyPlaces

    fun getLoadError(): LiveData<Boolean> = loadError

    fun fetchNearbyPlaces(latitude: Double, longitude: Double) {
        nearbyUseCase.startRequest(GetNearbyByPOIsRequest(latitude, longitude)) { resource -> onNearbyResult(resource) }
        useCaseHandler.checkSession(nearbyUseCase)
    }

    private fun onNearbyResult(resource: Resource<NearbyByPOIsModel>?) {
        if (resource == null) {
            nearbyPlaces.value = null
            return
        }
        val config = RequestConfigBuilder().build()
        config.setShowLoading(false)
        handleResponseCommonWithConfig(resource, config)
        when (resource.status) {
            Resource.Status.SUCCESS -> nearbyPlaces.value = resource.data
            Resource.Status.REFRESH_TOKEN_RETRY -> useCaseHandler.checkSession(nearbyUseCase)
            Resource.Status.LOADING -> {}
            else -> {
                nearbyPlaces.value = null
                loadError.value = true
            }
        }
    }
}
