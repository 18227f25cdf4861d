package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.data.model.help.model.ItemVideosHelpR
import com.prinevio.azkarga.data.model.user.CheckCacheDataResponse
import com.prinevio.core.data.model.Resource

/**
 * Loads the help screen's data (FAQs, gallery, tips) and its help link. error carries true when
 * the help data could not be loaded.
 */
class HelpViewModel(
    private val helpUseCase: HelpUseCase?,
    private val helpMapper: HelpMapper?,
    private val useCaseHandler: CredentialsLoader?
) : BaseViewModel() {

    private val error = MutableLiveData<Boolean>()
    private val helpData = MutableLiveData<ItemVideosHelpR?>()
    private val helpLink = MutableLiveData<String?>()

    fun getError(): LiveData<Boolean> = error

    fun getHelpData(): LiveData<ItemVideosHelpR?> = helpData

    fun getHelpLink(): LiveData<String?> = helpLink

    fun loadHelp() {
        helpUseCase?.execute { resource ->
            resource?.let { handleHelp(it) }
        }
        useCaseHandler?.checkSession(helpUseCase)
    }

    fun loadHelpLink() {
        helpUseCase?.executeLink { resource ->
            resource?.let { handleHelpLink(it) }
        }
        useCaseHandler?.checkSession(helpUseCase)
    }

    private fun handleHelp(resource: Resource<ItemVideosHelpR>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> helpData.value = resource.data
            Resource.Status.REFRESH_TOKEN_RETRY -> useCaseHandler?.checkSession(helpUseCase)
            Resource.Status.LOADING -> {}
            else -> error.value = true
        }
    }

    private fun handleHelpLink(resource: Resource<CheckCacheDataResponse>) {
        if (resource.status == Resource.Status.SUCCESS) {
            val societyId = CacheDataStore.getInstance(AzkargaApplication.getContext()).getSocietyId()
            helpLink.value = helpMapper?.toHelpLink(resource.data, societyId)
        }
    }
}
