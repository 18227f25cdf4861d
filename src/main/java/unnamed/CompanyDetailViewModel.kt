package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.prinevio.azkarga.presentation.model.CorporateProfilesWrapper
import com.prinevio.core.data.model.Resource
import java.util.concurrent.ExecutorService

/**
 * The corporate plan detail's state: the plan shown, how many plans the user has, and the outcome
 * of selecting this plan (true once the backend switched to it, false when it refused because its
 * conditions are not accepted).
 */
class CompanyDetailViewModel(
    private val changeUserProfileTask: ChangeUserProfileTask,
    private val executorService: ExecutorService
) : BaseViewModel() {

    private var currentProfile: CorporateProfilesWrapper = CorporateProfilesWrapper()
    val profile: CorporateProfilesWrapper
        get() = currentProfile

    private var currentPlanCount: Int = 0
    val planCount: Int
        get() = currentPlanCount

    private val canChangePlanData = MutableLiveData<Boolean?>()
    val canChangePlan: LiveData<Boolean?> = canChangePlanData

    fun setProfile(profile: CorporateProfilesWrapper?) {
        profile?.let { currentProfile = it }
    }

    fun setPlanCount(count: Int) {
        currentPlanCount = count
    }

    fun selectProfile(opeProfileId: Int?) {
        if (opeProfileId == null) return
        changeUserProfileTask.startChangeUserProfile(opeProfileId, ::onProfileChanged)
        executorService.execute(changeUserProfileTask)
    }

    private fun onProfileChanged(resource: Resource<Void>) {
        when (resource.status) {
            Resource.Status.LOADING -> showLoading()
            Resource.Status.SUCCESS -> {
                hideLoading()
                canChangePlanData.value = true
            }
            Resource.Status.API_ERROR -> {
                hideLoading()
                canChangePlanData.value = false
            }
            else -> {
                hideLoading()
                showErrorGeneral()
            }
        }
    }
}
