package unnamed;

import com.prinevio.azkarga.data.model.usercorporateprofile.UpdateCorporateConditionsResponse;
import com.prinevio.azkarga.data.model.usercorporateprofile.UserCorporateProfile;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;
import java.util.List;

/**
 * What UserProfileRepository offers to the tasks and view models.
 */
public interface UserProfileDataSource {
    Resource<Void> cancelSubscription() throws IOException;

    Resource<Void> changeUserProfile(int profileId) throws IOException;

    Resource<List<UserCorporateProfile>> getCorporateProfileList() throws IOException;

    Resource<Void> getSubscription(int type) throws IOException;

    Resource<UpdateCorporateConditionsResponse> setGdprCorporatePlan( Integer gdprUserAction) throws IOException;

    Resource<Void> updateCurrentCorporatePlan(Integer userActionType) throws IOException;
}
