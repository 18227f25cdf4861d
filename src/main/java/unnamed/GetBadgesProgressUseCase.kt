package unnamed

import com.prinevio.azkarga.data.model.community.GetBadgesProgressRequest
import com.prinevio.azkarga.data.model.community.GetBadgesProgressResponse
import com.prinevio.azkarga.data.repository.RepositoryManager
import com.prinevio.core.data.model.Resource
import java.io.IOException
import kotlin.Unit

/**
 * Asks for the user's progress on the community badges. prepare keeps the request and
 * the callback; the session check runs it.
 */
class GetBadgesProgressUseCase(
    private val repositoryManager: RepositoryManager,
    threadPoster: ThreadPoster
) : ResourceTask(threadPoster) {

    private var request: GetBadgesProgressRequest? = null

    fun prepare(request: GetBadgesProgressRequest, onResult: (Resource<GetBadgesProgressResponse>) -> Unit) {
        setCallback(TaskCallback<Resource<GetBadgesProgressResponse>> { onResult(it) })
        this.request = request
    }

    override fun run() {
        postResult(Resource.loading<GetBadgesProgressResponse>(null))
        val request = request ?: return
        try {
            postResult(repositoryManager.communityInterface.getBadgesProgress(request))
        } catch (e: IOException) {
            postResult(Resource.error<GetBadgesProgressResponse>(e.javaClass.toString(), null))
        }
    }
}
