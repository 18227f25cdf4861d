package unnamed

import com.prinevio.azkarga.data.model.community.GetNewsCommentsResponsesRequest
import com.prinevio.azkarga.data.model.community.GetNewsCommentsResponsesResponse
import com.prinevio.azkarga.data.repository.RepositoryManager
import com.prinevio.core.data.model.Resource
import kotlin.Unit

/**
 * Asks for the answers to a comment, a page after the last one shown. prepare keeps the request and
 * the callback; the session check runs it.
 */
class GetNewsCommentsResponsesUseCase(
    private val repositoryManager: RepositoryManager,
    threadPoster: ThreadPoster
) : ResourceTask(threadPoster) {

    private var request: GetNewsCommentsResponsesRequest? = null

    fun prepare(request: GetNewsCommentsResponsesRequest, onResult: (Resource<GetNewsCommentsResponsesResponse>) -> Unit) {
        setCallback(TaskCallback<Resource<GetNewsCommentsResponsesResponse>> { onResult(it) })
        this.request = request
    }

    override fun run() {
        postResult(Resource.loading<GetNewsCommentsResponsesResponse>(null))
        val request = request ?: return
        postResult(repositoryManager.communityInterface.getNewsCommentsResponses(request))
    }
}
