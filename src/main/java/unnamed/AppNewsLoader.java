/*
 * Loads app news as a task that reports through the inherited postResource: first a loading state
 * with no data, then the fetched news, or an error if the fetch throws IOException.
 */
package unnamed;

import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

public class AppNewsLoader extends ResourceTask
{
    public NewsDataSource appNewsApi;
    public RepositoryManager repositoryManager;
    
    public AppNewsLoader(final RepositoryManager repositoryManager, final ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }
    
    @Override
    public void run() {
        this.postResource(Resource.loading(null));
        try {
            this.postResource(this.appNewsApi.getAppNews());
        }
        catch (IOException ex) {
            LogFactory.log(ex.getLocalizedMessage());
            // The error carries the exception's class string, such as "class java.io.IOException",
            // and no data; the localized message goes only to the log.
            this.postResource(Resource.error(ex.getClass().toString(), null));
        }
    }
}
