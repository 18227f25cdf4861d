/*
 * A background task that fetches nearby points of interest and reports resource states through the
 * ResourceTask callback. startRequest must come before run: it stores the callback, the repository
 * taken from RepositoryManager and the request. run posts a loading state and then either the
 * repository result or an error.
 */
package unnamed

import com.prinevio.azkarga.data.model.map.GetNearbyByPOIsRequest
import com.prinevio.azkarga.data.repository.NearbyByPOIsRepository
import com.prinevio.azkarga.data.repository.RepositoryManager
import com.prinevio.azkarga.domain.model.NearbyByPOIsModel
import com.prinevio.core.data.model.Resource

class NearbyByPOIsTask constructor(
    private val repositoryManager: RepositoryManager,
    callbackHandler: ThreadPoster
) : ResourceTask(callbackHandler) {

    private var nearbyByPOIsRepository: NearbyByPOIsRepository? = null
    private var request: GetNearbyByPOIsRequest? = null

    fun startRequest(request: GetNearbyByPOIsRequest, resultCallback: TaskCallback<Resource<NearbyByPOIsModel>>) {
        setCallback(resultCallback)
        nearbyByPOIsRepository =
            repositoryManager.nearbyByPOIsInterface as NearbyByPOIsRepository?
        this.request = request
    }

    override fun run() {
        postResult(Resource.loading<NearbyByPOIsModel>(null))
        try {
            // When startRequest was not called, the request or repository is null and a null
            // result is posted.
            val result: Resource<NearbyByPOIsModel?>? = request?.let { nearbyByPOIsRepository?.getNearbyByPOIs(it) }
            postResult(result)
        } catch (e: Exception) {
            AzkargaLog.log(e.localizedMessage)
            // The error message is the exception's class name.
            postResult(Resource.error<NearbyByPOIsModel>(e.javaClass.toString(), null))
        }
    }
}
