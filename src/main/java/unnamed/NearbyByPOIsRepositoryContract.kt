package unnamed

import com.prinevio.azkarga.data.model.map.GetNearbyByPOIsRequest
import com.prinevio.azkarga.domain.model.NearbyByPOIsModel
import com.prinevio.core.data.model.Resource
import java.io.IOException

/**
 * What NearbyByPOIsRepository offers to the tasks and view models.
 */
interface NearbyByPOIsRepositoryContract {
    @Throws(IOException::class)
    fun getNearbyByPOIs(request: GetNearbyByPOIsRequest): Resource<NearbyByPOIsModel?>
}
