/*
 * Sends an issue through the repository's contact service and reports the outcome as posted
 * Resource values. startSend must come before run, because it stores the callback, fetches the
 * service and keeps the issue that run sends.
 */
package unnamed;

import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.azkarga.domain.model.Issue;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

import okhttp3.ResponseBody;

public class PublicIssueTask extends ResourceTask {
    public Issue issue;
    public ContactDataSource service;

    public RepositoryManager repositoryManager;

    public PublicIssueTask(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void startSend(Issue issue, TaskCallback<Resource<ResponseBody>> callback) {
        setCallback(callback);
        service = repositoryManager.getAppContactInterface();
        this.issue = issue;
    }

    @Override
    public void run() {
        // A loading state goes out first, so the callback sees progress before the result or
        // error.
        postResult(Resource.loading(null));
        try {
            postResult(service.sendPublic(issue));
        } catch (IOException iOException) {
            AzkargaLog.error(iOException.getLocalizedMessage());
            // The error text is the exception's class name, and no data is attached.
            postResult(Resource.error(iOException.getClass().toString(), null));
        }
    }
}
