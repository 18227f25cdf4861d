package unnamed

import com.prinevio.azkarga.data.model.community.AddNewsInteractionRequest
import com.prinevio.azkarga.data.repository.RepositoryManager
import com.prinevio.core.data.model.Resource
import kotlin.Unit

/**
 * Sends the user's interaction with a news item: save, like, share or poll answer. prepare keeps the request and
 * the callback; the session check runs it.
 */
class AddNewsInteractionUseCase(
    private val repositoryManager: RepositoryManager,
    threadPoster: ThreadPoster
) : ResourceTask(threadPoster) {

    private var request: AddNewsInteractionRequest? = null

    fun prepare(request: AddNewsInteractionRequest, onResult: (Resource<Void>) -> Unit) {
        setCallback(TaskCallback<Resource<Void>> { onResult(it) })
        this.request = request
    }

    override fun run() {
        postResult(Resource.loading<Void>(null))
        val request = request ?: return
        postResult(repositoryManager.communityInterface.addNewsInteraction(request))
    }
}
