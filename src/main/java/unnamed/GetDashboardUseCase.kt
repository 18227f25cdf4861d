package unnamed

import com.prinevio.azkarga.data.model.dashboard.DashboardResponse
import com.prinevio.azkarga.data.repository.RepositoryManager
import com.prinevio.core.data.model.Resource

/**
 * Asks for the user's charging dashboard through the repository's dashboard interface.
 * fetch keeps the request and the callback; the session check runs it.
 */
class GetDashboardUseCase(
    private val repositoryManager: RepositoryManager,
    threadPoster: ThreadPoster
) : ResourceTask(threadPoster) {

    private var date: String = ""
    private var profileId: Int? = null

    fun fetch(date: String, profileId: Int?, callback: TaskCallback<Resource<DashboardResponse>>) {
        setCallback(callback)
        this.date = date
        this.profileId = profileId
    }

    override fun run() {
        postResult(Resource.loading<DashboardResponse>(null))
        postResult(repositoryManager.dashboardInterface.getDashboard(date, profileId))
    }
}
