package unnamed;

import com.prinevio.azkarga.data.model.login.OauthAccessOrRefreshTokenResponse;
import com.prinevio.azkarga.data.model.login.OauthAuthorizeResponse;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;

/**
 * What OauthRepository offers to the tasks and view models.
 */
public interface OauthDataSource {
    Resource<OauthAuthorizeResponse> authorize(String user, String password, int appType) throws IOException;

    Resource<OauthAccessOrRefreshTokenResponse> getAccessOrRefreshToken(String authorizationCode, boolean isAppStart, int appType) throws IOException;
}
