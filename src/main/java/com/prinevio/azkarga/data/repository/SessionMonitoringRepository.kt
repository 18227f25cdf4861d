/*
 * Sends session-monitoring data to the API outside the Repository base class. It builds its own
 * authorization header from the application session. It always reports success, so callers can
 * fire and forget.
 */
package com.prinevio.azkarga.data.repository

import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.data.model.sessionmonitoring.SetSessionMonitoringRequest
import com.prinevio.azkarga.data.repository.datasource.api.SessionMonitoringApi
import com.prinevio.core.data.model.Resource
import unnamed.SessionMonitoringService

class SessionMonitoringRepository(
    private val api: SessionMonitoringApi
) : SessionMonitoringService {

    /**
     * Returns a bearer header such as "Bearer abc" for a token "abc". A null or blank token yields
     * null, so the request goes out without a usable token instead of with "Bearer ".
     */
    private fun authHeaderOrNull(): String? {
        val token = AzkargaApplication.session().accessToken()
        return if (token.isNullOrBlank()) null else "Bearer $token"
    }

    override fun setSessionMonitoring(setSessionMonitoringRequest: SetSessionMonitoringRequest): Resource<Void?> {
        return try {
            // The response is neither read nor checked, so a non-2xx status also ends in success.
            api.setSessionMonitoring(authHeaderOrNull(), setSessionMonitoringRequest).execute()
            Resource.success(null)
        } catch (e: Exception) {
            // Monitoring failures are not reported to the caller
            Resource.success(null)
        }
    }
}
