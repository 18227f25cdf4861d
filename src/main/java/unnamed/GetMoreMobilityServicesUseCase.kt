package unnamed

import com.prinevio.azkarga.data.model.moremobility.GetMoreMobilityServicesResponse
import com.prinevio.azkarga.data.repository.RepositoryManager
import com.prinevio.core.data.model.Resource

/**
 * Asks for the mobility services of the marketplace through the repository's more-mobility
 * interface, and hands each Resource (loading, then the outcome) to the callback through the
 * ThreadPoster.
 */
class GetMoreMobilityServicesUseCase(
    private val repositoryManager: RepositoryManager,
    private val threadPoster: ThreadPoster
) : Runnable {

    private var callback: TaskCallback<Resource<GetMoreMobilityServicesResponse?>?>? = null

    fun setCallback(callback: TaskCallback<Resource<GetMoreMobilityServicesResponse?>?>) {
        this.callback = callback
    }

    override fun run() {
        post(Resource.loading(null))
        // The data source's response type is not nullable; the view model takes it as nullable.
        @Suppress("UNCHECKED_CAST")
        post(repositoryManager.moreMobilityInterface.getMoreMobilityServices() as Resource<GetMoreMobilityServicesResponse?>)
    }

    private fun post(result: Resource<GetMoreMobilityServicesResponse?>?) {
        val target = callback ?: return
        threadPoster.post { target.onResult(result) }
    }
}
