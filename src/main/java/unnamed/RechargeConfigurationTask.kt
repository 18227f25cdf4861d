/*
 * Fetches the recharge configuration in run, which needs load first to store the callback, the
 * repository's recharge interface and the request. run posts a loading state, then the interface's
 * result, or an error named after the exception class.
 */
package unnamed

import com.prinevio.azkarga.data.model.recharge.RechargeConfigurationRequest
import com.prinevio.azkarga.data.model.recharge.RechargeConfigurationResponse
import com.prinevio.azkarga.data.repository.RepositoryManager
import com.prinevio.core.data.model.Resource

/**
 * Requests the recharge configuration for the given parameters through the repository's recharge interface.
 */
class RechargeConfigurationTask(
    private val repositoryManager: RepositoryManager,
    callbackHandler: ThreadPoster
) :
    ResourceTask(callbackHandler) {

    private lateinit var rechargeConfigurationRequest: RechargeConfigurationRequest


    fun load(
        cuprId: Long,
        physicalSocketId: Long,
        autocharge: Boolean,
        callback: TaskCallback<Resource<RechargeConfigurationResponse>>
    ) {
        setCallback(callback)
        rechargeInterface = repositoryManager.appRechargeInterface
        this.rechargeConfigurationRequest = RechargeConfigurationRequest(
            cuprId, physicalSocketId, autocharge
        )
    }

    override fun run() {
        postResult(Resource.loading(null))
        val resource: Resource<RechargeConfigurationResponse>?
        try {
            // If load was never called, rechargeInterface is null, so the call and its arguments
            // are skipped and null is posted.
            resource = rechargeInterface?.rechargeConfiguration(
                rechargeConfigurationRequest.cuprId,
                rechargeConfigurationRequest.physicalSocketId,
                rechargeConfigurationRequest.autocharge,
            )
            postResult(resource)
        } catch (e: Exception) {
            AzkargaLog.log(e.localizedMessage)
            postResult(Resource.error(e.javaClass.toString(), null))
        }
    }

    /**
     * Assigned only in load and stays null until then.
     */
    private var rechargeInterface: RechargeApi? = null
}
