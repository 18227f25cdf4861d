/*
 * Background task that resolves a URL through the URL API. configure stores the callback, the API
 * taken from the repository manager and the URL; run posts a loading state, then the API's result,
 * or an error named after the exception class on IOException.
 */
package unnamed;

import com.prinevio.azkarga.data.model.totem.ExpandedUrlResponse;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

public class ExpandedUrlTask extends ResourceTask {

    public RepositoryManager repositoryManager;
    public UrlsApi urlsApi;

    public String url;

    public ExpandedUrlTask(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void configure(TaskCallback<Resource<ExpandedUrlResponse>> callback, String url) {
        setCallback(callback);
        urlsApi = repositoryManager.getUrlsInterface();
        this.url = url;
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(urlsApi.getExpandedUrl(url));
        } catch (IOException e) {
            AzkargaLog.logError(e);
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
