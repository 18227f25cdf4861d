package unnamed

import com.prinevio.azkarga.data.model.moremobility.GetMoreMobilityResponse
import com.prinevio.azkarga.data.model.moremobility.GetMoreMobilityServicesResponse
import com.prinevio.core.data.model.Resource

/**
 * What MoreMobilityRepository offers to the tasks and view models.
 */
interface MoreMobilityDataSource {
    fun getMoreMobility(): Resource<GetMoreMobilityResponse>

    fun getMoreMobilityServices(): Resource<GetMoreMobilityServicesResponse>
}
