package unnamed;

import com.prinevio.azkarga.data.model.user.LocateArvatoAddressRequest;
import com.prinevio.azkarga.data.model.user.LocateArvatoAddressResponse;
import com.prinevio.azkarga.data.model.user.RegisterUserResponse;
import com.prinevio.azkarga.data.model.user.ResponseFindUser;
import com.prinevio.azkarga.presentation.model.UserDeltaRegisterData;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;
import java.util.List;

/**
 * What AppUserRegistrationRepository offers to the tasks and view models.
 */
public interface UserRegistrationDataSource {
    Resource<List<LocateArvatoAddressResponse>> getArvatoAddress(LocateArvatoAddressRequest locateArvatoAddressRequest) throws IOException;

    Resource<ResponseFindUser> isDeltaClient(String documentCode) throws IOException;

    Resource<RegisterUserResponse> registerNewDeltaUser(String deviceId, UserDeltaRegisterData userRegisterData) throws IOException;
}
