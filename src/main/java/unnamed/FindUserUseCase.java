package unnamed;

import com.prinevio.azkarga.data.model.user.ResponseFindUser;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

/**
 * Looks a person up by identity document: whether the backend already knows them as a customer.
 * execute (or prepare) stores the document and callback; run() makes the call.
 */
public class FindUserUseCase extends ResourceTask {
    public UserRegistrationDataSource registrationApi;
    public RepositoryManager repositoryManager;
    public String documentCode;

    public FindUserUseCase(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void execute(String documentCode, TaskCallback<Resource<ResponseFindUser>> callback) {
        setCallback(callback);
        this.registrationApi = repositoryManager.getAppUserRegistrationInterface();
        this.documentCode = documentCode;
    }

    public void prepare(String documentCode, TaskCallback<Resource<ResponseFindUser>> callback) {
        execute(documentCode, callback);
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(registrationApi.isDeltaClient(documentCode));
        } catch (IOException error) {
            AzkargaLog.logError(error);
            postResult(Resource.error(error.getClass().toString(), null));
        }
    }
}
