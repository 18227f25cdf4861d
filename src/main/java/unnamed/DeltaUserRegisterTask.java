/*
 * Background task that registers a user upgrade. start stores the callback, the registration data
 * and a service taken from the repository manager, and it must be called before run. run posts a
 * loading state and then the service's result. If the call throws an IOException, run posts an
 * error instead.
 */
package unnamed;

import com.prinevio.azkarga.data.model.user.AddUserRR;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.azkarga.presentation.model.UserDeltaRegisterData;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

public class DeltaUserRegisterTask extends ResourceTask {

    public DeltaUserRegistry registrationService;
    public UserDeltaRegisterData registrationData;
    public RepositoryManager repositoryManager;

    public DeltaUserRegisterTask(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void start(UserDeltaRegisterData userDeltaRegisterData, TaskCallback<Resource<AddUserRR>> callback) {
        setCallback(callback);
        registrationService = repositoryManager.getAppBasicUserToFullUserInterface();
        this.registrationData = userDeltaRegisterData;
    }

    @Override
    public void run() {

        postResult(Resource.loading(null));

        try {
            postResult(registrationService.registerNewDeltaFullUser(registrationData));
        } catch (IOException e) {
            AzkargaLog.log(e.getLocalizedMessage());
            // The error message is the exception's class string, for example "class
            // java.io.IOException", and carries no data.
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
