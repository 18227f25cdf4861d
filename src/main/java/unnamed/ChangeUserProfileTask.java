/*
 * Sends a profile change through the account API as a ResourceTask. startChangeUserProfile must be
 * called before run(): it sets the callback and the profile id, and it fetches the API from the
 * repository manager. run() then posts a loading resource, followed by either the API's response
 * or an error resource.
 */
package unnamed;

import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

public class ChangeUserProfileTask  extends ResourceTask{
    public AccountApi userInterface;
    public int userProfileId;
    public RepositoryManager repositoryManager;

    public ChangeUserProfileTask(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void startChangeUserProfile(int userProfileId, TaskCallback<Resource<Void>> callback){
        setCallback(callback);
        this.userProfileId = userProfileId;
        userInterface = repositoryManager.getAppUserInterface();
    }


    @Override
    public void run() {
        postResult(Resource.loading(null));

        try {
            postResult(userInterface.changeUserProfile(this.userProfileId));
        } catch (IOException e) {
            AzkargaLog.log(e.getLocalizedMessage());
            // The error carries the exception's class name rather than its message; the message
            // only goes to the log.
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
