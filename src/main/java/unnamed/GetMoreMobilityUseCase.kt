package unnamed

import com.prinevio.azkarga.data.model.moremobility.GetMoreMobilityResponse
import com.prinevio.azkarga.data.repository.RepositoryManager
import com.prinevio.core.data.model.Resource

/**
 * Asks for the mobility marketplace (its discounts) through the repository's more-mobility
 * interface. execute keeps the callback; the session check runs it.
 */
class GetMoreMobilityUseCase(
    private val repositoryManager: RepositoryManager,
    threadPoster: ThreadPoster
) : ResourceTask(threadPoster) {

    fun execute(callback: TaskCallback<Resource<GetMoreMobilityResponse>?>) {
        setCallback(callback)
    }

    override fun run() {
        postResult(Resource.loading<GetMoreMobilityResponse>(null))
        postResult(repositoryManager.moreMobilityInterface.getMoreMobility())
    }
}
