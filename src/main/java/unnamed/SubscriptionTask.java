/*
 * Background task that fetches one subscription and posts loading, result or error resources
 * through the base task's poster. prepare must be called before run, because it sets the callback,
 * the id and the API interface.
 */
package unnamed;

import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

public class SubscriptionTask extends ResourceTask {

    public AccountApi appUserInterface;
    public RepositoryManager repositoryManager;

    public Integer subscriptionId;

    public SubscriptionTask(RepositoryManager repositoryManager, ThreadPoster poster) {
        super(poster);
        this.repositoryManager = repositoryManager;
    }

    public void prepare(Integer subscriptionId, TaskCallback<Resource<Void>> callback) {
        super.setCallback(callback);
        this.subscriptionId = subscriptionId;
        this.appUserInterface = repositoryManager.getAppUserInterface();
    }

    @Override
    public void run() {
        // A loading state is posted first, so on both the success path and the IOException path
        // the callback receives two results.
        postResult(Resource.loading(null));
        try {
            postResult(appUserInterface.getSubscription(subscriptionId));
        } catch (IOException e) {
            AzkargaLog.error(e.getLocalizedMessage());
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
