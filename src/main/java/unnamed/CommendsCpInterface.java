package unnamed;

import androidx.annotation.Nullable;

import com.prinevio.azkarga.data.model.comment.GetCommentsResponse;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;
import java.util.List;

/**
 * What AppCommentsCpRepository offers to the tasks and view models.
 */
public interface CommendsCpInterface {
    Resource<Void> addComment(@Nullable String commentaryId, @Nullable Integer rating, @Nullable String text, @Nullable Long cuprId) throws IOException;

    Resource<GetCommentsResponse> getCommentsNew(@Nullable List<Long> chargePointId) throws IOException;
}
