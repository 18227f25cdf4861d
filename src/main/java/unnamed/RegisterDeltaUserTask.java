/*
 * Runs a delta user registration as a ResourceTask. execute stores the callback, the registration
 * interface taken from RepositoryManager, the token and the data. run then posts a loading
 * Resource followed by the API response, or, on IOException, logs the error and posts an error
 * Resource carrying the exception class name. execute must come before run, since run reads the
 * fields that execute sets.
 */
package unnamed;

import com.prinevio.azkarga.data.model.user.RegisterUserResponse;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.azkarga.presentation.model.UserDeltaRegisterData;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

public class RegisterDeltaUserTask extends ResourceTask {

    public UserRegistrationDataSource registrationApi;

    public RepositoryManager repositoryManager;

    public UserDeltaRegisterData deltaData;

    public String userToken;

    public RegisterDeltaUserTask(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void execute(String userToken, UserDeltaRegisterData deltaData, TaskCallback<Resource<RegisterUserResponse>> callback) {
        setCallback(callback);

        this.registrationApi = repositoryManager.getAppUserRegistrationInterface();
        this.deltaData = deltaData;
        this.userToken = userToken;
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));

        try {
            postResult(registrationApi.registerNewDeltaUser(userToken, deltaData));
        } catch (IOException error) {
            AzkargaLog.logError(error);
            postResult(Resource.error(error.getClass().toString(), null));
        }
    }
}
