package unnamed

import android.content.Context
import com.prinevio.azkarga.domain.model.RouteDetailFinalWrapper
import com.prinevio.core.data.model.Resource
import java.io.IOException

/**
 * What RouteDetailFinalRouteRepository offers to the tasks and view models.
 */
interface RouteDetailDataSource {
    @Throws(IOException::class)
    fun getRouteDetail(context: Context): Resource<RouteDetailFinalWrapper>

    @Throws(IOException::class)
    fun saveRouteDetail(context: Context, routeDetailFinalWrapper: RouteDetailFinalWrapper?): Resource<String>
}
