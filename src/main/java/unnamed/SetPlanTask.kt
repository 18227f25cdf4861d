/*
 * Runs a plan change as a background task and reports through a Resource. It posts loading first,
 * then the repository's setPlan result, or an error named by the exception's class. start must
 * come before run, because it stores the callback, repository and plan id that run reads.
 */
package unnamed

import com.prinevio.azkarga.data.model.plans.PlanRequest
import com.prinevio.azkarga.data.repository.PlansListRepository
import com.prinevio.azkarga.data.repository.RepositoryManager
import com.prinevio.core.data.model.Resource

class SetPlanTask(
    val repositoryManager: RepositoryManager,
    mainThreadPoster: CallbackHandler
) : ResourceTask<PlanRequest>(mainThreadPoster) {
    var plansListRepository: PlansListRepository? = null
    var planId: Int = 0

    fun start(planId: Int, callback: TaskCallback<Resource<PlanRequest>>) {
        setCallback(callback)
        // The cast throws here, outside run's try, if plansListInterface is not a
        // PlansListRepository.
        plansListRepository = repositoryManager.plansListInterface as PlansListRepository
        this.planId = planId
    }

    override fun run() {
        postResult(Resource.loading(null))
        try {
            val result = plansListRepository?.setPlan(planId)
            postResult(result)
        } catch (ex: Exception) {
            Logger.e(ex.localizedMessage)
            postResult(Resource.error(ex.javaClass.toString(), null))
        }
    }
}
