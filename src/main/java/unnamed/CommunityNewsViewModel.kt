/*
 * Runs a community news screen. It loads one news item or a page of saved news, badge progress,
 * earned badges, comments and their replies, and it sends likes, saves, answers, comments,
 * deletions and consent updates. Each request method builds a request and passes it, with a result
 * callback, to one use case's prepare, then hands that use case to useCaseHandler.checkSession.
 * Each callback first runs the base class's common response handling with a default config, then
 * branches on Resource.Status; on REFRESH_TOKEN_RETRY it hands the same use case back to
 * checkSession without preparing it again. Results reach observers through LiveData, each backed
 * by a private mutable field.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.prinevio.azkarga.data.model.community.AddCommentsInteractionRequest
import com.prinevio.azkarga.data.model.community.AddNewCommentsRequest
import com.prinevio.azkarga.data.model.community.AddNewsInteractionRequest
import com.prinevio.azkarga.data.model.community.Badge
import com.prinevio.azkarga.data.model.community.CommunityNews
import com.prinevio.azkarga.data.model.community.DeleteNewsCommentsRequest
import com.prinevio.azkarga.data.model.community.GetBadgesProgressRequest
import com.prinevio.azkarga.data.model.community.GetBadgesProgressResponse
import com.prinevio.azkarga.data.model.community.GetCommunityNewsRequest
import com.prinevio.azkarga.data.model.community.GetCommunityNewsResponse
import com.prinevio.azkarga.data.model.community.GetEarnedBadgesResponse
import com.prinevio.azkarga.data.model.community.GetNewsCommentsRequest
import com.prinevio.azkarga.data.model.community.GetNewsCommentsResponse
import com.prinevio.azkarga.data.model.community.GetNewsCommentsResponsesRequest
import com.prinevio.azkarga.data.model.community.GetNewsCommentsResponsesResponse
import com.prinevio.azkarga.data.model.community.UpdateUserConsentsRequest
import com.prinevio.azkarga.data.model.community.UserConsents
import com.prinevio.core.data.model.ApiError
import com.prinevio.core.data.model.Resource
import kotlin.Pair as ActionItem
import kotlin.Unit

/**
 * getCommunityNewsUseCase serves both requestCommunityNews and requestSavedCommunityNews; the two
 * differ only in the request fields and in the callback given to prepare.
 */
class CommunityNewsViewModel(
    private val getCommunityNewsUseCase: GetCommunityNewsUseCase,
    private val addNewsInteractionUseCase: AddNewsInteractionUseCase,
    private val addCommentsInteractionUseCase: AddCommentsInteractionUseCase,
    private val getBadgesProgressUseCase: GetBadgesProgressUseCase,
    private val getEarnedBadgesUseCase: GetEarnedBadgesUseCase,
    private val getNewsCommentsUseCase: GetNewsCommentsUseCase,
    private val getNewsCommentsResponsesUseCase: GetNewsCommentsResponsesUseCase,
    private val addNewCommentsUseCase: AddNewCommentsUseCase,
    private val deleteNewsCommentsUseCase: DeleteNewsCommentsUseCase,
    private val updateUserConsentsUseCase: UpdateUserConsentsUseCase,
    private val useCaseHandler: CredentialsLoader
) : BaseViewModel() {

    /**
     * Filled only by handleSavedCommunityNews with the whole response, while newsItem below gets
     * only the first news of a handleCommunityNews response.
     */
    private val newsResponseMutable = MutableLiveData<GetCommunityNewsResponse?>()
    val newsResponse: LiveData<GetCommunityNewsResponse?> = newsResponseMutable
    private val newsItemMutable = MutableLiveData<CommunityNews?>()
    val newsItem: LiveData<CommunityNews?> = newsItemMutable
    private val saveResultMutable = MutableLiveData<ActionItem<Boolean, Boolean?>>()
    val saveResult: LiveData<ActionItem<Boolean, Boolean?>> = saveResultMutable

    private val badgesProgressMutable = MutableLiveData<GetBadgesProgressResponse?>()
    val badgesProgress: LiveData<GetBadgesProgressResponse?> = badgesProgressMutable
    private val earnedBadgesMutable = MutableLiveData<GetEarnedBadgesResponse?>()
    val earnedBadges: LiveData<GetEarnedBadgesResponse?> = earnedBadgesMutable
    /**
     * Set to false once sorted badges are published, and to true after any failure status or a
     * response without badges.
     */
    private val badgesLoadingMutable = MutableLiveData<Boolean>()
    val badgesLoading: LiveData<Boolean> = badgesLoadingMutable
    /**
     * Set to false when a news response is applied, and to true after maintenance or ERROR.
     * API_ERROR sets it to false for single news but to true for saved news.
     */
    private val newsLoadingMutable = MutableLiveData<Boolean>()
    val newsLoading: LiveData<Boolean> = newsLoadingMutable

    /**
     * The value is only ever Unit, but each setValue still notifies active observers, so every
     * successful save is delivered.
     */
    private val savedSuccessMutable = MutableLiveData<Unit?>()
    val savedSuccess: LiveData<Unit?> = savedSuccessMutable

    private val saveFailedMutable = MutableLiveData<Boolean>()
    val saveFailed: LiveData<Boolean> = saveFailedMutable

    /**
     * Holds the answer the server accepted; handleNewsInteraction resets it to null when an answer
     * request fails.
     */
    private val answerMutable = MutableLiveData<Int?>()
    val answer: LiveData<Int?> = answerMutable

    /**
     * Exposed as MutableLiveData; clearCommentAdded sets null so a newly attached observer gets
     * null rather than the last Unit.
     */
    private val commentAddedMutable = MutableLiveData<Unit?>()
    val commentAdded: MutableLiveData<Unit?> = commentAddedMutable

    /**
     * Receives a string resource id only from the failure branch of handleAddComment.
     */
    private val messageResIdMutable = MutableLiveData<Int>()
    val messageResId: MutableLiveData<Int> = messageResIdMutable


    private val newsUnsavedMutable = MutableLiveData<Boolean>()
    val newsUnsaved: LiveData<Boolean> = newsUnsavedMutable

    /**
     * Pairs a comments page with the update flag given to requestNewsComments; clearNewsComments
     * emits (null, true).
     */
    private val newsCommentsResultMutable = MutableLiveData<ActionItem<GetNewsCommentsResponse?, Boolean?>>()
    val newsCommentsResult: LiveData<ActionItem<GetNewsCommentsResponse?, Boolean?>> = newsCommentsResultMutable
    private val commentsLoadingMutable = MutableLiveData<Boolean>()
    val commentsLoading: LiveData<Boolean> = commentsLoadingMutable
    private val commentResponsesMutable = MutableLiveData<GetNewsCommentsResponsesResponse?>()
    val commentResponses: LiveData<GetNewsCommentsResponsesResponse?> = commentResponsesMutable
    /**
     * deleteSuccess and deleteFailed are separate signals, and clearDeleteResult resets both to
     * null.
     */
    private val deleteSuccessMutable = MutableLiveData<Unit?>()
    val deleteSuccess: LiveData<Unit?> = deleteSuccessMutable
    private val deleteFailedMutable = MutableLiveData<Unit?>()
    val deleteFailed: LiveData<Unit?> = deleteFailedMutable
    private val consentsUpdatedMutable = MutableLiveData<Boolean>()
    val consentsUpdated: LiveData<Boolean> = consentsUpdatedMutable
    /**
     * apiError and maintenance are set with postValue, so they reach observers after the values
     * set with setValue in the same handler.
     */
    private val apiErrorMutable = MutableLiveData<ApiError?>()
    val apiError: LiveData<ApiError?> = apiErrorMutable
    private val maintenanceMutable = MutableLiveData<Boolean>()
    val maintenance: LiveData<Boolean> = maintenanceMutable
    /**
     * The flag from the most recent requestNewsComments call; handleNewsComments consumes it on
     * the next successful result and resets it to null.
     */
    private var updateListComment: Boolean? = null
    private var lastNewsResponse: GetCommunityNewsResponse? = null

    // Orders badges by descending progress
    private class BadgeProgressComparator : Comparator<Any?> {
        override fun compare(o1: Any?, o2: Any?): Int {
            // o2 is read first and o1 second, so compareValues ranks the higher progress first; a
            // null badge counts as progress 0.
            val b1 = o2 as Badge?
            val a = b1?.progress ?: 0
            val b2 = o1 as Badge?
            val b = b2?.progress ?: 0
            // E.g. progress 80 against 30 gives a negative result, so the badge with 80 goes
            // first.
            return compareValues(a, b)
        }
    }

    /**
     * Applies the base order and falls back to ascending badgeId only when the base returns 0,
     * with a null badge counted as id 0. E.g. (progress 30, id 5), (80, id 2), (30, id 1) sort as
     * id 2, id 1, id 5.
     */
    private class BadgeIdTieBreakComparator(
        private val base: Comparator<Any?>
    ) : Comparator<Any?> {
        override fun compare(o1: Any?, o2: Any?): Int {
            val baseCompare = base.compare(o1, o2)
            return if (baseCompare != 0) {
                baseCompare
            } else {
                val id1 = (o1 as Badge?)?.badgeId ?: 0
                val id2 = (o2 as Badge?)?.badgeId ?: 0
                compareValues(id1, id2)
            }
        }
    }

    /**
     * badgeId goes into the request unchanged; refreshNews calls this with the default null.
     */
    fun requestBadgesProgress(badgeId: Int? = null) {
        getBadgesProgressUseCase.prepare(
            GetBadgesProgressRequest(badgeId = badgeId),
            onResult = { resource -> handleBadgesProgress(resource) }
        )
        useCaseHandler.checkSession(getBadgesProgressUseCase)
    }

    fun requestCommunityNews(idNew: Long, lastIdNews: Long?) {
        // seeSaved is always false here and idNew is set. requestSavedCommunityNews passes idNew
        // as null instead.
        val request = GetCommunityNewsRequest(
            seeSaved = false,
            idNew = idNew,
            lastIdNews = lastIdNews
        )
        getCommunityNewsUseCase.prepare(
            request = request,
            onResult = { resource -> handleCommunityNews(resource) }
        )
        useCaseHandler.checkSession(getCommunityNewsUseCase)
    }

    /**
     * Sends the last news request again (the use case still holds it and its result handler) and asks
     * for the badges' progress: the screens' retry after either fails.
     */
    fun refreshNews() {
        useCaseHandler.checkSession(getCommunityNewsUseCase)
        // Badge progress is requested again with no badgeId, whatever id an earlier call used.
        requestBadgesProgress()
    }

    /**
     * idNew is null here; saved selects which list is asked for, and lastIdNews is passed through
     * for paging.
     */
    fun requestSavedCommunityNews(saved: Boolean, lastIdNews: Long?) {
        val request = GetCommunityNewsRequest(
            seeSaved = saved,
            idNew = null,
            lastIdNews = lastIdNews
        )
        getCommunityNewsUseCase.prepare(
            request = request,
            onResult = { resource -> handleSavedCommunityNews(resource) }
        )
        useCaseHandler.checkSession(getCommunityNewsUseCase)

    }

    /**
     * The request takes no parameters, so only the callback is prepared.
     */
    fun requestEarnedBadges() {
        getEarnedBadgesUseCase.prepare(
            onResult = { resource -> handleEarnedBadges(resource) }
        )
        useCaseHandler.checkSession(getEarnedBadgesUseCase)
    }

    /**
     * The flag is stored before the request starts so the callback can pair it with the data it
     * receives.
     */
    fun requestNewsComments(idNew: Long, lastIdComment: Long?, isUpdateListComment: Boolean?) {
        updateListComment = isUpdateListComment
        getNewsCommentsUseCase.prepare(
            request = GetNewsCommentsRequest(idNew = idNew, lastIdComment = lastIdComment),
            onResult = { resource -> handleNewsComments(resource) }
        )
        useCaseHandler.checkSession(getNewsCommentsUseCase)
    }

    /**
     * idComment is sent as idCommentParent, so the reply page belongs to that comment.
     */
    fun requestNewsCommentsResponses(idComment: Long, lastIdResponse: Int?) {
        getNewsCommentsResponsesUseCase.prepare(
            request = GetNewsCommentsResponsesRequest(idCommentParent = idComment, lastIdResponse = lastIdResponse),
            onResult = { resource -> handleNewsCommentsResponses(resource) }
        )
        useCaseHandler.checkSession(getNewsCommentsResponsesUseCase)
    }

    /**
     * Beyond the token retry, every outcome is left to the common handling; observers get no
     * signal for likes on comments.
     */
    fun handleCommentInteraction(result: Resource<Void>) {
        handleResponseCommonWithConfig(result, RequestConfigBuilder().build())
        when (result.status) {
            Resource.Status.REFRESH_TOKEN_RETRY -> useCaseHandler.checkSession(addCommentsInteractionUseCase)
            else -> Unit
        }
    }

    /**
     * Success raises commentAdded; each failure status sets a message resource, and nothing else
     * changes.
     */
    fun handleAddComment(result: Resource<Void>) {
        handleResponseCommonWithConfig(result, RequestConfigBuilder().build())
        when (result.status) {
            Resource.Status.REFRESH_TOKEN_RETRY -> useCaseHandler.checkSession(addNewCommentsUseCase)
            Resource.Status.SUCCESS -> commentAddedMutable.value = Unit
            Resource.Status.API_MAINTENANCE, Resource.Status.API_ERROR, Resource.Status.ERROR -> {
                val knownspamCode = "6602"
                val inappropriateCode = "6601"
                // Only these two API error codes pick the spam message; any other code, or no
                // apiError at all, falls back to the generic server error text.
                val isKnownSpam = result.apiError?.code == knownspamCode ||
                    result.apiError?.code == inappropriateCode
                messageResIdMutable.value = if (isKnownSpam) {
                    R.string.social_spam_error_message
                } else {
                    R.string.modal_server_error_text_v2
                }
            }
            else -> Unit
        }
    }

    /**
     * save and answer come from the request that was sent, and they choose which LiveData reacts.
     * On success a non-null save wins, so save = true raises savedSuccess, save = false sets
     * newsUnsaved, and save = null with answer = 3 sets answer to 3.
     */
    fun handleNewsInteraction(result: Resource<Void>, save: Boolean?, answer: Int?) {
        handleResponseCommonWithConfig(result, RequestConfigBuilder().build())
        when (result.status) {
            Resource.Status.REFRESH_TOKEN_RETRY -> useCaseHandler.checkSession(addNewsInteractionUseCase)
            Resource.Status.SUCCESS -> {
                if (save != null) {
                    if (save) savedSuccessMutable.value = Unit
                    else newsUnsavedMutable.value = true
                } else if (answer != null) {
                    answerMutable.value = answer
                }
            }
            Resource.Status.API_MAINTENANCE,
            Resource.Status.API_ERROR,
            Resource.Status.ERROR -> {
                // On failure the order is reversed: a non-null answer clears answer to null first,
                // and only otherwise does saveFailed receive the save value, e.g. false when an
                // unsave failed.
                if (answer != null) answerMutable.value = null
                else if (save != null) saveFailedMutable.value = save
            }
            else -> Unit
        }
    }

    fun handleDeleteNewsComments(result: Resource<Void>) {
        handleResponseCommonWithConfig(result, RequestConfigBuilder().build())
        when (result.status) {
            Resource.Status.REFRESH_TOKEN_RETRY -> useCaseHandler.checkSession(deleteNewsCommentsUseCase)
            Resource.Status.SUCCESS -> deleteSuccessMutable.value = Unit
            Resource.Status.API_MAINTENANCE, Resource.Status.API_ERROR, Resource.Status.ERROR -> deleteFailedMutable.value = Unit
            else -> Unit
        }
    }

    /**
     * Publishes a sorted copy when both the response and its badge list exist. Otherwise it clears
     * badgesProgress and marks badgesLoading true.
     */
    fun sortBadges(response: GetBadgesProgressResponse?) {
        val badges = response?.badges
        if (response != null && badges != null) {
            badgesLoadingMutable.value = false
            val base = BadgeProgressComparator()
            // sortedWith returns a new list, and copy keeps the response's other fields while
            // swapping in the sorted badges.
            val sorted = badges.sortedWith(BadgeIdTieBreakComparator(base))
            badgesProgressMutable.value = response.copy(badges = sorted)
        } else {

            // A null response and a response with null badges are treated the same way.
            badgesProgressMutable.value = null
            badgesLoadingMutable.value  = true
        }
    }

    fun handleBadgesProgress(result: Resource<GetBadgesProgressResponse>) {
        handleResponseCommonWithConfig(result, RequestConfigBuilder().build())

        when (result.status) {
            Resource.Status.REFRESH_TOKEN_RETRY -> {
                useCaseHandler.checkSession(getBadgesProgressUseCase)
            }

            Resource.Status.SUCCESS -> {
                // sortBadges may set this back to true when the data or its badge list is null.
                badgesLoadingMutable.value = false
                sortBadges(result.data)
            }


            // Maintenance raises the maintenance flag and clears badge data. ERROR below does the
            // same, and API_ERROR forwards the apiError instead.
            Resource.Status.API_MAINTENANCE -> {
                maintenanceMutable.postValue(true)
                badgesProgressMutable.value = null
                badgesLoadingMutable.value  = true
            }

            Resource.Status.API_ERROR -> {
                badgesProgressMutable.value = null
                badgesLoadingMutable.value  = true
                apiErrorMutable.postValue(result.apiError)
            }

            Resource.Status.ERROR -> {
                badgesProgressMutable.value = null
                badgesLoadingMutable.value  = true
                maintenanceMutable.postValue(true)
            }
            else -> Unit
        }
    }

    /**
     * Sets newsItem to the first news of a successful response, or to null when the list is null
     * or empty.
     */
    fun handleCommunityNews(result: Resource<GetCommunityNewsResponse>) {
        handleResponseCommonWithConfig(result, RequestConfigBuilder().build())

        when (result.status) {
            Resource.Status.REFRESH_TOKEN_RETRY -> {
                useCaseHandler.checkSession(getCommunityNewsUseCase)
            }

            Resource.Status.SUCCESS -> {
                // With null data the handler returns before touching newsItem or newsLoading, so
                // both keep their previous values.
                val data = result.data ?: return
                if (data.listNews.isNullOrEmpty()) {
                    newsItemMutable.value   = null
                    newsLoadingMutable.value = false
                } else {
                    // Only index 0 is used; any further news in the list are ignored.
                    newsItemMutable.value    = data.listNews[0]
                    newsLoadingMutable.value = false
                }
            }


            // Unlike ERROR below, this branch only sets newsLoading and does not raise
            // maintenance.
            Resource.Status.API_MAINTENANCE -> {
                newsLoadingMutable.value = true
            }

            Resource.Status.API_ERROR -> {
                newsItemMutable.value    = null
                newsLoadingMutable.value = false
                apiErrorMutable.postValue(result.apiError)
            }

            Resource.Status.ERROR -> {
                newsLoadingMutable.value = true
                maintenanceMutable.postValue(true)
            }
            else -> Unit
        }
    }

    fun handleSavedCommunityNews(result: Resource<GetCommunityNewsResponse>) {
        handleResponseCommonWithConfig(result, RequestConfigBuilder().build())

        when (result.status) {
            Resource.Status.REFRESH_TOKEN_RETRY -> {
                useCaseHandler.checkSession(getCommunityNewsUseCase)
            }

            // Only non-null data is stored; a success without data leaves newsResponse and
            // newsLoading unchanged.
            Resource.Status.SUCCESS -> {
                when {
                    result.data != null -> {
                        newsResponseMutable.value = result.data
                        // lastNewsResponse keeps the same reference that was just published.
                        lastNewsResponse = result.data
                        newsLoadingMutable.value = false
                    }
                }
            }

            Resource.Status.API_MAINTENANCE -> {
                maintenanceMutable.postValue(true)
                newsLoadingMutable.value = true
            }

            Resource.Status.API_ERROR -> {
                newsLoadingMutable.value = true
                apiErrorMutable.postValue(result.apiError)

            }

            Resource.Status.ERROR -> {
                newsLoadingMutable.value = true
                maintenanceMutable.postValue(true)

            }
            else -> Unit
        }
    }

    /**
     * Success publishes the data as given, including null. Each failure status clears the value to
     * null, so observers cannot tell a failure from an empty result.
     */
    fun handleEarnedBadges(resource: Resource<GetEarnedBadgesResponse>) {
        handleResponseCommonWithConfig(resource, RequestConfigBuilder().build())
        when (resource.status) {
            Resource.Status.REFRESH_TOKEN_RETRY -> {
                useCaseHandler.checkSession(getEarnedBadgesUseCase)
            }
            Resource.Status.SUCCESS -> earnedBadgesMutable.value = resource.data
            Resource.Status.API_MAINTENANCE,
            Resource.Status.API_ERROR,
            Resource.Status.ERROR -> {
                earnedBadgesMutable.value = null
            }
            else -> Unit
        }
    }

    /**
     * The first argument is sent as the request's idNew; idCommentParent is passed through as
     * given.
     */
    fun addNewComment(idComment: Long, alias: String, descComment: String, idCommentParent: Long?) {
        val request = AddNewCommentsRequest(
            idNew = idComment,
            alias = alias,
            descComment = descComment,
            idCommentParent = idCommentParent
        )
        addNewCommentsUseCase.prepare(request) { resource -> handleAddComment(resource) }
        useCaseHandler.checkSession(addNewCommentsUseCase)
    }

    /**
     * Errors change neither the comments result nor commentsLoading; only LOADING and a success
     * with data update the loading flag.
     */
    fun handleNewsComments(result: Resource<GetNewsCommentsResponse>) {
        handleResponseCommonWithConfig(result, RequestConfigBuilder().build())
        when (result.status) {
            Resource.Status.REFRESH_TOKEN_RETRY -> useCaseHandler.checkSession(getNewsCommentsUseCase)
            Resource.Status.SUCCESS -> {
                result.data?.let { data ->
                    newsCommentsResultMutable.value = ActionItem(data, updateListComment)
                    // The flag is reset right away so a later request without a flag does not
                    // inherit it.
                    updateListComment = null
                    commentsLoadingMutable.value = false
                }
            }
            Resource.Status.LOADING -> commentsLoadingMutable.value = true
            else -> Unit
        }
    }

    /**
     * Only a success with non-null data updates replies; any other status leaves the previous
     * value in place.
     */
    fun handleNewsCommentsResponses(result: Resource<GetNewsCommentsResponsesResponse>) {
        handleResponseCommonWithConfig(result, RequestConfigBuilder().build())
        when (result.status) {
            Resource.Status.REFRESH_TOKEN_RETRY -> useCaseHandler.checkSession(getNewsCommentsResponsesUseCase)
            Resource.Status.SUCCESS -> result.data?.let { commentResponsesMutable.value = it }
            else -> Unit
        }
    }

    /**
     * consentsUpdated becomes true on success and false on any failure status.
     */
    fun handleConsentsUpdated(result: Resource<Void>) {
        handleResponseCommonWithConfig(result, RequestConfigBuilder().build())
        when (result.status) {
            Resource.Status.REFRESH_TOKEN_RETRY -> useCaseHandler.checkSession(updateUserConsentsUseCase)
            Resource.Status.SUCCESS -> consentsUpdatedMutable.value = true
            Resource.Status.API_MAINTENANCE, Resource.Status.API_ERROR, Resource.Status.ERROR -> consentsUpdatedMutable.value = false
            else -> Unit
        }
    }

    /**
     * like is nullable and goes into the request unchanged.
     */
    fun addCommentInteraction(idInteraction: Long, like: Boolean?) {
        val request = AddCommentsInteractionRequest(
            idComment = idInteraction,
            like = like
        )
        addCommentsInteractionUseCase.prepare(request) { resource -> handleCommentInteraction(resource) }
        useCaseHandler.checkSession(addCommentsInteractionUseCase)
    }

    fun addNewsInteraction(
        idInteraction: Long,
        save: Boolean?,
        like: Boolean?,
        share: Boolean?,
        answer: Int?
    ) {
        val request = AddNewsInteractionRequest(
            idNew = idInteraction,
            like = like,
            save = save,
            share = share,
            answer = answer
        )
        // The lambda keeps save and answer so the handler knows which LiveData to update; like and
        // share have no effect on the outcome.
        addNewsInteractionUseCase.prepare(request) { resource -> handleNewsInteraction(resource, save, answer) }
        useCaseHandler.checkSession(addNewsInteractionUseCase)
    }
    fun deleteNewsComment(idComment: Long) {
        // The id is sent as the request's commentId.
        val request = DeleteNewsCommentsRequest(commentId = idComment)
        deleteNewsCommentsUseCase.prepare(request) { resource -> handleDeleteNewsComments(resource) }
        useCaseHandler.checkSession(deleteNewsCommentsUseCase)
    }

    /**
     * The parameter is stored as commentRulesAccepted in the consents sent.
     */
    fun updateUserConsents(recommendedSynthesizeConsent: Boolean) {
        val request = UpdateUserConsentsRequest(
            data = UserConsents(commentRulesAccepted = recommendedSynthesizeConsent)
        )
        updateUserConsentsUseCase.prepare(request) { resource -> handleConsentsUpdated(resource) }
        useCaseHandler.checkSession(updateUserConsentsUseCase)
    }

    fun clearNewsComments() {
        // Emits a null page with the flag true, the same shape a list update uses, so observers
        // can treat it as an emptied list.
        newsCommentsResultMutable.value = ActionItem(null, true)
    }

    fun clearCommentResponses() {
        // An empty answers list is emitted instead of null, so observers still get a non-null
        // response.
        commentResponsesMutable.value = GetNewsCommentsResponsesResponse(answers = emptyList())
    }

    /**
     * Resetting both lets a new observer start without the outcome of an earlier delete.
     */
    fun clearDeleteResult() {
        deleteSuccessMutable.value = null
        deleteFailedMutable.value = null
    }

    /**
     * Sets null so the Unit from an earlier comment is not delivered again to a new observer.
     */
    fun clearCommentAdded() {
        commentAddedMutable.value = null
    }

}
