package unnamed;

import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;
import java.util.List;

/**
 * Sends a rating and comment on a charge point, or loads the comments of some charge points,
 * whichever was prepared last.
 */
public class AddCommentUseCase extends ResourceTask {

    public final RepositoryManager repositoryManager;
    private boolean loadComments;
    private String alias;
    private Integer rating;
    private String text;
    private Long cuprId;
    private List<Long> cuprIds;

    public AddCommentUseCase(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void prepare(String alias, Integer rating, String text, Long cuprId, TaskCallback<Resource<Void>> callback) {
        setCallback(callback);
        this.loadComments = false;
        this.alias = alias;
        this.rating = rating;
        this.text = text;
        this.cuprId = cuprId;
    }

    public void prepareComments(List<Long> cuprIds, TaskCallback<Resource<com.prinevio.azkarga.data.model.comment.GetCommentsResponse>> callback) {
        setCallback(callback);
        this.loadComments = true;
        this.cuprIds = cuprIds;
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            CommendsCpInterface comments = repositoryManager.getAppCommendsCpInterface();
            postResult(loadComments ? comments.getCommentsNew(cuprIds) : comments.addComment(alias, rating, text, cuprId));
        } catch (IOException e) {
            AzkargaLog.logError(e);
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
