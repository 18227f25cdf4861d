package unnamed

import com.prinevio.azkarga.data.model.community.UpdateUserConsentsRequest
import com.prinevio.azkarga.data.repository.RepositoryManager
import com.prinevio.core.data.model.Resource
import kotlin.Unit

/**
 * Saves the user's consents, such as accepting the comment rules. prepare keeps the request and
 * the callback; the session check runs it.
 */
class UpdateUserConsentsUseCase(
    private val repositoryManager: RepositoryManager,
    threadPoster: ThreadPoster
) : ResourceTask(threadPoster) {

    private var request: UpdateUserConsentsRequest? = null

    fun prepare(request: UpdateUserConsentsRequest, onResult: (Resource<Void>) -> Unit) {
        setCallback(TaskCallback<Resource<Void>> { onResult(it) })
        this.request = request
    }

    override fun run() {
        postResult(Resource.loading<Void>(null))
        val request = request ?: return
        postResult(repositoryManager.communityInterface.updateUserConsents(request))
    }
}
