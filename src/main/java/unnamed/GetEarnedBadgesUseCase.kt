package unnamed

import com.prinevio.azkarga.data.model.community.GetEarnedBadgesResponse
import com.prinevio.azkarga.data.repository.RepositoryManager
import com.prinevio.core.data.model.Resource
import java.io.IOException
import kotlin.Unit

/**
 * Asks for the badges the user has earned. prepare keeps the request and
 * the callback; the session check runs it.
 */
class GetEarnedBadgesUseCase(
    private val repositoryManager: RepositoryManager,
    threadPoster: ThreadPoster
) : ResourceTask(threadPoster) {

    fun prepare(onResult: (Resource<GetEarnedBadgesResponse>) -> Unit) {
        setCallback(TaskCallback<Resource<GetEarnedBadgesResponse>> { onResult(it) })
    }

    override fun run() {
        postResult(Resource.loading<GetEarnedBadgesResponse>(null))
        try {
            postResult(repositoryManager.communityInterface.getEarnedBadges())
        } catch (e: IOException) {
            postResult(Resource.error<GetEarnedBadgesResponse>(e.javaClass.toString(), null))
        }
    }
}
