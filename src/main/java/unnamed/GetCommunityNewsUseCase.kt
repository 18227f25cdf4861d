package unnamed

import com.prinevio.azkarga.data.model.community.GetCommunityNewsRequest
import com.prinevio.azkarga.data.model.community.GetCommunityNewsResponse
import com.prinevio.azkarga.data.repository.RepositoryManager
import com.prinevio.core.data.model.Resource
import java.io.IOException
import kotlin.Unit

/**
 * Asks for the community news feed (or the saved news, or one news item). prepare keeps the request and
 * the callback; the session check runs it.
 */
class GetCommunityNewsUseCase(
    private val repositoryManager: RepositoryManager,
    threadPoster: ThreadPoster
) : ResourceTask(threadPoster) {

    private var request: GetCommunityNewsRequest? = null

    fun prepare(request: GetCommunityNewsRequest, onResult: (Resource<GetCommunityNewsResponse>) -> Unit) {
        setCallback(TaskCallback<Resource<GetCommunityNewsResponse>> { onResult(it) })
        this.request = request
    }

    override fun run() {
        postResult(Resource.loading<GetCommunityNewsResponse>(null))
        val request = request ?: return
        try {
            postResult(repositoryManager.communityInterface.getCommunityNews(request))
        } catch (e: IOException) {
            postResult(Resource.error<GetCommunityNewsResponse>(e.javaClass.toString(), null))
        }
    }
}
