/*
 * Fetches a user's image through the account API and posts Resource states via the ResourceTask
 * base: loading, then the API result, or an error when IOException is thrown.
 */
package unnamed;

import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

public class UserImageTask extends ResourceTask {

    public RepositoryManager repositoryManager;
    /**
     * Set by neither the constructor nor run; userApi and userId must be assigned before run.
     */
    public AccountApi userApi;
    public String userId;

    public UserImageTask(RepositoryManager repositoryManager, ThreadPoster threadPoster){
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }


    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(userApi.getUserImage(userId));
        } catch (IOException e) {
            // Logged under the concrete class's simple name, so a subclass logs under its own
            // name.
            AppLogger.error(getClass().getSimpleName(), e.getLocalizedMessage());
            postResult(Resource.error(e.getClass().toString(),null));
        }
    }
}
