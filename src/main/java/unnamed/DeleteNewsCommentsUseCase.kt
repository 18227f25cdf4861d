package unnamed

import com.prinevio.azkarga.data.model.community.DeleteNewsCommentsRequest
import com.prinevio.azkarga.data.repository.RepositoryManager
import com.prinevio.core.data.model.Resource
import kotlin.Unit

/**
 * Deletes one of the user's comments. prepare keeps the request and
 * the callback; the session check runs it.
 */
class DeleteNewsCommentsUseCase(
    private val repositoryManager: RepositoryManager,
    threadPoster: ThreadPoster
) : ResourceTask(threadPoster) {

    private var request: DeleteNewsCommentsRequest? = null

    fun prepare(request: DeleteNewsCommentsRequest, onResult: (Resource<Void>) -> Unit) {
        setCallback(TaskCallback<Resource<Void>> { onResult(it) })
        this.request = request
    }

    override fun run() {
        postResult(Resource.loading<Void>(null))
        val request = request ?: return
        postResult(repositoryManager.communityInterface.deleteNewsComments(request))
    }
}
