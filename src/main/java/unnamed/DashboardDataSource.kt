package unnamed

import com.prinevio.azkarga.data.model.dashboard.DashboardResponse
import com.prinevio.core.data.model.Resource

/**
 * What DashboardRepository offers to the tasks and view models.
 */
interface DashboardDataSource {
    fun getDashboard(date: String, profileId: Int?): Resource<DashboardResponse?>
}
