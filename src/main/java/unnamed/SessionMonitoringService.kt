/*
 * Declares a call that sets session monitoring from a request, returns a resource with no data and
 * may throw IOException.
 */
package unnamed

import com.prinevio.azkarga.data.model.sessionmonitoring.SetSessionMonitoringRequest
import com.prinevio.core.data.model.Resource

import java.io.IOException

interface SessionMonitoringService {

    @Throws(IOException::class)
    fun setSessionMonitoring(setSessionMonitoringRequest: SetSessionMonitoringRequest): Resource<Void?>

}
