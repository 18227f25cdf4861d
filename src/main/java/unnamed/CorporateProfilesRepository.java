package unnamed;

import com.prinevio.azkarga.data.model.usercorporateprofile.UserCorporateProfile;
import com.prinevio.azkarga.data.repository.RepositoryManager;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;
import java.util.List;

/**
 * Loads the user's corporate profiles. configure() stores the callback; run() posts loading, then
 * the profiles or an error.
 */
public class CorporateProfilesRepository extends ResourceTask {

    public final RepositoryManager repositoryManager;

    public CorporateProfilesRepository(RepositoryManager repositoryManager, ThreadPoster threadPoster) {
        super(threadPoster);
        this.repositoryManager = repositoryManager;
    }

    public void configure(TaskCallback<Resource<List<UserCorporateProfile>>> callback) {
        setCallback(callback);
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(repositoryManager.getAppUserInterface().getCorporateProfileList());
        } catch (IOException e) {
            AppLogger.error(getClass().getSimpleName(), e.getLocalizedMessage());
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
