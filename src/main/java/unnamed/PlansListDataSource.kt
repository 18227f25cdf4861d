package unnamed

import com.prinevio.azkarga.data.model.plans.PlanRequest
import com.prinevio.azkarga.data.model.plans.PlansListResponse
import com.prinevio.core.data.model.Resource

/**
 * What PlansListRepository offers to the tasks and view models.
 */
interface PlansListDataSource {
    fun getPlansList(): Resource<PlansListResponse>

    fun setPlan(planId: Int): Resource<PlanRequest>
}
