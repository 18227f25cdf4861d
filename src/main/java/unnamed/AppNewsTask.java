package unnamed;

import com.prinevio.azkarga.data.model.news.AppNewsResponse;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

/**
 * Task that reads the app news (the campaigns shown at start, appnews/get-news).
 */
public class AppNewsTask extends ResourceTask {

    public final RepositoryManager repositoryManager;
    public NewsDataSource newsInterface;

    public AppNewsTask(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    /**
     * Must be called before run, which uses newsInterface.
     */
    public void execute(TaskCallback<Resource<AppNewsResponse>> callback) {
        setCallback(callback);
        this.newsInterface = repositoryManager.getAppNewsInterface();
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(newsInterface.getAppNews());
        } catch (IOException e) {
            AzkargaLog.log(e.getLocalizedMessage());
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
