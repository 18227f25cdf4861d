package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.prinevio.azkarga.data.model.comment.GetCommentsResponse
import com.prinevio.azkarga.domain.model.ChargingSpot
import com.prinevio.core.data.model.Resource

/**
 * Loads the comments of a spot's charge points and sends a new rating and comment on one of them.
 */
class AddCommentViewModel(
    private val commentMapper: CommentMapper,
    private val addCommentUseCase: AddCommentUseCase,
    private val useCaseHandler: CredentialsLoader,
) : BaseViewModel() {

    private val comments = MutableLiveData<GetCommentsResponse?>()
    private val result = MutableLiveData<Boolean>()

    fun getComments(): LiveData<GetCommentsResponse?> = comments

    fun resultState(): LiveData<Boolean> = result

    /** A spot made of more than one charge point is shown without a single title. */
    fun isMultiLocation(chargingSpots: List<ChargingSpot>): Boolean = chargingSpots.size > 1

    fun fetchComments(spotIds: List<Long>) {
        addCommentUseCase.prepareComments(spotIds) { resource -> onCommentsResult(resource) }
        useCaseHandler.checkSession(addCommentUseCase)
    }

    fun submitComment(comment: String?, score: Int, title: String?, id: Long) {
        loadingLiveData.postValue(true)
        addCommentUseCase.prepare(title, score, comment, id) { resource -> onSubmitResult(resource) }
        useCaseHandler.checkSession(addCommentUseCase)
    }

    private fun onCommentsResult(resource: Resource<GetCommentsResponse>) {
        val config = RequestConfigBuilder().build()
        config.setShowLoading(false)
        handleResponseCommonWithConfig(resource, config)
        when (resource.status) {
            Resource.Status.SUCCESS -> comments.value = resource.data
            Resource.Status.REFRESH_TOKEN_RETRY -> useCaseHandler.checkSession(addCommentUseCase)
            Resource.Status.LOADING -> {}
            else -> comments.value = null
        }
    }

    private fun onSubmitResult(resource: Resource<Void>) {
        handleResponseCommonWithConfig(resource, RequestConfigBuilder().build())
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                loadingLiveData.postValue(false)
                result.value = true
            }
            Resource.Status.REFRESH_TOKEN_RETRY -> useCaseHandler.checkSession(addCommentUseCase)
            Resource.Status.LOADING -> {}
            else -> {
                loadingLiveData.postValue(false)
                result.value = false
            }
        }
    }
}
