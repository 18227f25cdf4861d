/*
 * Background task that asks the OAuth data source for an access or refresh token and posts a
 * loading result followed by either the response or an error to the callback. configure must run
 * before run, because it fetches the OAuth interface and stores the arguments that run reads.
 */
package unnamed;

import com.prinevio.azkarga.data.model.login.OauthAccessOrRefreshTokenResponse;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

public class TokenRefreshTask extends ResourceTask {

    public String refreshToken;

    public boolean refreshFlag;

    public OauthDataSource oauthInterface;
    public RepositoryManager repositoryManager;
    public int authMode;

    public TokenRefreshTask(RepositoryManager repositoryManager, ThreadPoster service) {
        super(service);
        this.repositoryManager = repositoryManager;
    }

    public void configure(String refreshToken, boolean refresh, TaskCallback<Resource<OauthAccessOrRefreshTokenResponse>> callback, int authMode) {
        setCallback(callback);
        oauthInterface = repositoryManager.getOauthInterface();
        this.refreshToken = refreshToken;
        this.refreshFlag = refresh;
        this.authMode = authMode;
    }

    @Override
    public void run() {
        // A loading state goes out first so the callback can show progress before the blocking
        // request.
        postResult(Resource.loading(null));
        try {
            postResult(oauthInterface.getAccessOrRefreshToken(refreshToken, refreshFlag, authMode));
        } catch (IOException exception) {
            AzkargaLog.error(exception.getLocalizedMessage());
            // The error carries the exception's class name as its message with no data; only
            // IOException is caught, so other exceptions propagate out of run.
            postResult(Resource.error(exception.getClass().toString(), null));
        }
    }
}
