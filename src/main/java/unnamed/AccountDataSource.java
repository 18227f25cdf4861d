package unnamed;

import com.prinevio.azkarga.data.model.login.LoginResponse;
import com.prinevio.azkarga.data.model.movements.RechargeParametersResponse;
import com.prinevio.azkarga.data.model.user.AddUserRR;
import com.prinevio.azkarga.data.model.user.CheckNewUserDataResponse;
import com.prinevio.azkarga.data.model.user.CheckPromotionsResponse;
import com.prinevio.azkarga.data.model.user.CheckRefundCompletedResponse;
import com.prinevio.azkarga.data.model.user.SearchByDocumentRR;
import com.prinevio.azkarga.presentation.model.AccountRegister;
import com.prinevio.azkarga.presentation.model.UserDeltaRegisterData;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;
import java.util.List;

/**
 * What AccountRepository offers to the tasks and view models.
 */
public interface AccountDataSource {
    Resource<CheckRefundCompletedResponse> checkRefundCompleted() throws IOException;

    Resource<RechargeParametersResponse> getParamsRechargeBalance() throws IOException;

    Resource<List<CheckPromotionsResponse>> getPromotions() throws IOException;

    Resource<CheckNewUserDataResponse> getUserTaxDirection() throws IOException;

    Resource<SearchByDocumentRR> isDeltaClient(String document) throws IOException;

    Resource<LoginResponse> login(String user, String password, String deviceId, boolean isToSaveCredentials) throws IOException;

    Resource<Void> logout() throws IOException;

    Resource<Void> recoveryPassword(String email) throws IOException;

    Resource<AddUserRR> registerDeltaUser(AccountRegister register) throws IOException;

    Resource<AddUserRR> registerNewDeltaUser(UserDeltaRegisterData deltaRegisterData) throws IOException;

    Resource<AddUserRR> registerNewUser(AccountRegister register) throws IOException;

    Resource<Boolean> updateUserData(Long idUser, String authToken, String image, byte[] byteArray) throws IOException;
}
