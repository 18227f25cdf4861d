package unnamed

import com.prinevio.azkarga.data.model.community.AddNewCommentsRequest
import com.prinevio.azkarga.data.repository.RepositoryManager
import com.prinevio.core.data.model.Resource
import kotlin.Unit

/**
 * Posts a comment on a news item, or an answer to a comment. prepare keeps the request and
 * the callback; the session check runs it.
 */
class AddNewCommentsUseCase(
    private val repositoryManager: RepositoryManager,
    threadPoster: ThreadPoster
) : ResourceTask(threadPoster) {

    private var request: AddNewCommentsRequest? = null

    fun prepare(request: AddNewCommentsRequest, onResult: (Resource<Void>) -> Unit) {
        setCallback(TaskCallback<Resource<Void>> { onResult(it) })
        this.request = request
    }

    override fun run() {
        postResult(Resource.loading<Void>(null))
        val request = request ?: return
        postResult(repositoryManager.communityInterface.addNewComments(request))
    }
}
