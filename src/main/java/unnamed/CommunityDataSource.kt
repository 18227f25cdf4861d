package unnamed

import com.prinevio.azkarga.data.model.community.AddCommentsInteractionRequest
import com.prinevio.azkarga.data.model.community.AddNewCommentsRequest
import com.prinevio.azkarga.data.model.community.AddNewsInteractionRequest
import com.prinevio.azkarga.data.model.community.DeleteNewsCommentsRequest
import com.prinevio.azkarga.data.model.community.GetBadgesProgressRequest
import com.prinevio.azkarga.data.model.community.GetBadgesProgressResponse
import com.prinevio.azkarga.data.model.community.GetCommunityHasUpdatesRequest
import com.prinevio.azkarga.data.model.community.GetCommunityHasUpdatesResponse
import com.prinevio.azkarga.data.model.community.GetCommunityNewsRequest
import com.prinevio.azkarga.data.model.community.GetCommunityNewsResponse
import com.prinevio.azkarga.data.model.community.GetEarnedBadgesResponse
import com.prinevio.azkarga.data.model.community.GetNewsCommentsRequest
import com.prinevio.azkarga.data.model.community.GetNewsCommentsResponse
import com.prinevio.azkarga.data.model.community.GetNewsCommentsResponsesRequest
import com.prinevio.azkarga.data.model.community.GetNewsCommentsResponsesResponse
import com.prinevio.azkarga.data.model.community.UpdateUserConsentsRequest
import com.prinevio.core.data.model.Resource
import java.io.IOException

/**
 * What CommunityRepository offers to the tasks and view models.
 */
interface CommunityDataSource {
    fun addCommentInteraction(request: AddCommentsInteractionRequest): Resource<Void>

    fun addNewComments(request: AddNewCommentsRequest): Resource<Void?>

    fun addNewsInteraction(request: AddNewsInteractionRequest): Resource<Void>

    fun deleteNewsComments(request: DeleteNewsCommentsRequest): Resource<Void?>

    @Throws(IOException::class)
    fun getBadgesProgress(request: GetBadgesProgressRequest?): Resource<GetBadgesProgressResponse?>

    @Throws(IOException::class)
    fun getCommunityHasUpdates(request: GetCommunityHasUpdatesRequest): Resource<GetCommunityHasUpdatesResponse?>

    @Throws(IOException::class)
    fun getCommunityNews(request: GetCommunityNewsRequest): Resource<GetCommunityNewsResponse?>

    @Throws(IOException::class)
    fun getEarnedBadges(): Resource<GetEarnedBadgesResponse?>

    fun getNewsComments(request: GetNewsCommentsRequest): Resource<GetNewsCommentsResponse?>

    fun getNewsCommentsResponses(request: GetNewsCommentsResponsesRequest): Resource<GetNewsCommentsResponsesResponse?>

    fun updateUserConsents(request: UpdateUserConsentsRequest): Resource<Void?>
}
