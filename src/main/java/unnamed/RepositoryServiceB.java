package unnamed;

import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.azkarga.domain.model.Notification;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;
import java.util.List;

/**
 * Loads the inbox notifications through the notification data source.
 */
public class RepositoryServiceB extends ResourceTask {

    public final RepositoryManager repositoryManager;

    public RepositoryServiceB(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void configure(TaskCallback<Resource<List<Notification>>> callback) {
        setCallback(callback);
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(repositoryManager.getNotificationInterface().getInboxNotificationList());
        } catch (IOException e) {
            AppLogger.error(getClass().getSimpleName(), e.getLocalizedMessage());
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
