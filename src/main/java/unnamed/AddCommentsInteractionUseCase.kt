package unnamed

import com.prinevio.azkarga.data.model.community.AddCommentsInteractionRequest
import com.prinevio.azkarga.data.repository.RepositoryManager
import com.prinevio.core.data.model.Resource
import kotlin.Unit

/**
 * Sends the user's interaction (a like) with a comment. prepare keeps the request and
 * the callback; the session check runs it.
 */
class AddCommentsInteractionUseCase(
    private val repositoryManager: RepositoryManager,
    threadPoster: ThreadPoster
) : ResourceTask(threadPoster) {

    private var request: AddCommentsInteractionRequest? = null

    fun prepare(request: AddCommentsInteractionRequest, onResult: (Resource<Void>) -> Unit) {
        setCallback(TaskCallback<Resource<Void>> { onResult(it) })
        this.request = request
    }

    override fun run() {
        postResult(Resource.loading<Void>(null))
        val request = request ?: return
        postResult(repositoryManager.communityInterface.addCommentInteraction(request))
    }
}
