/*
 * Runs an OAuth authorize request in the background and posts a loading Resource followed by the
 * result to the callback set in start.
 */
package unnamed;

import com.prinevio.azkarga.data.model.login.OauthAuthorizeResponse;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

public class OauthAuthorizeTask extends ResourceTask {
    public RepositoryManager repositoryManager;
    public OauthDataSource authService;
    public String username;
    public String password;
    public int authMode;

    public OauthAuthorizeTask(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    /**
     * Must be called before run, since it sets the callback, fetches the authorize interface from
     * the repository manager and stores the credentials.
     */
    public void start(final String username, final String passwsord, final int authMode,
                      final TaskCallback<Resource<OauthAuthorizeResponse>> callback) {
        this.setCallback(callback);

        this.authService = this.repositoryManager.getOauthInterface();
        this.username = username;
        this.password = passwsord;
        this.authMode = authMode;
    }

    @Override
    public void run() {
        // Loading is posted first so the callback can show progress before the blocking call
        // returns.
        postResult(Resource.loading(null));
        try {
            postResult(authService.authorize(this.username, this.password, this.authMode));

        } catch (IOException e) {
            AzkargaLog.error(e.getLocalizedMessage());
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
