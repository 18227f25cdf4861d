package unnamed

import android.content.Context
import com.prinevio.azkarga.domain.model.RouteParameters
import com.prinevio.core.data.model.Resource
import java.io.IOException

/**
 * What RoutePlannerRepository offers to the tasks and view models.
 */
interface RoutePlannerDataSource {
    @Throws(IOException::class)
    fun getRoute(context: Context, routeParameters: RouteParameters?): Resource<Any?>
}
