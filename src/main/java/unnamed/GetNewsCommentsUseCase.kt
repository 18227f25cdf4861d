package unnamed

import com.prinevio.azkarga.data.model.community.GetNewsCommentsRequest
import com.prinevio.azkarga.data.model.community.GetNewsCommentsResponse
import com.prinevio.azkarga.data.repository.RepositoryManager
import com.prinevio.core.data.model.Resource
import kotlin.Unit

/**
 * Asks for the comments of a news item, a page after the last one shown. prepare keeps the request and
 * the callback; the session check runs it.
 */
class GetNewsCommentsUseCase(
    private val repositoryManager: RepositoryManager,
    threadPoster: ThreadPoster
) : ResourceTask(threadPoster) {

    private var request: GetNewsCommentsRequest? = null

    fun prepare(request: GetNewsCommentsRequest, onResult: (Resource<GetNewsCommentsResponse>) -> Unit) {
        setCallback(TaskCallback<Resource<GetNewsCommentsResponse>> { onResult(it) })
        this.request = request
    }

    override fun run() {
        postResult(Resource.loading<GetNewsCommentsResponse>(null))
        val request = request ?: return
        postResult(repositoryManager.communityInterface.getNewsComments(request))
    }
}
