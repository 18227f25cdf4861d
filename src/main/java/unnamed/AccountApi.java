/*
 * Declares the account operations the app calls: plans and subscriptions, payment method, debt,
 * recharge parameters, corporate profiles and plans, login, logout, password recovery and user
 * data. Each one returns its outcome wrapped in a Resource and declares IOException, so callers
 * must handle both a thrown I/O failure and a Resource that carries an error status. Calls with
 * nothing to return use Resource<Void>, where only the status and error carry meaning.
 */
package unnamed;

import com.prinevio.azkarga.data.model.debt.DebtResponse;
import com.prinevio.azkarga.data.model.movements.PaymentMethodRR;
import com.prinevio.azkarga.data.model.operations.RechargeParametersResponse;
import com.prinevio.azkarga.data.model.user.CheckNewUserDataResponse;
import com.prinevio.azkarga.data.model.user.FiscalAddressResponse;
import com.prinevio.azkarga.data.model.usercorporateprofile.UpdateCorporateConditionsResponse;
import com.prinevio.azkarga.data.model.usercorporateprofile.UserCorporateProfile;
import com.prinevio.azkarga.domain.model.Planes;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

public interface AccountApi {
    Resource<Void> cancelSubscription() throws IOException;

    Resource<Void> changeUserProfile(int profileId) throws IOException;

    Resource<Void> deletePaymentMethod() throws IOException;

    Resource<Void> deleteUser() throws IOException;

    Resource<List<UserCorporateProfile>> getCorporateProfileList() throws IOException;

    Resource<DebtResponse> getDebt() throws IOException;

    Resource<CheckNewUserDataResponse> getNewUserData() throws IOException;

    Resource<RechargeParametersResponse> getParamsRecharge(long first, long second) throws IOException;

    Resource<PaymentMethodRR> getPaymentMethod() throws IOException;

    Resource<List<Planes>> getPlanes() throws IOException;

    Resource<Void> getSubscription(int planId) throws IOException;

    /**
     * Returns an okhttp ResponseBody rather than a mapped model, which leaves the caller to read
     * the image bytes itself.
     */
    Resource<ResponseBody> getUserImage(String imageId) throws IOException;

    Resource<FiscalAddressResponse> getUserTaxDirection() throws IOException;

    Resource<Void> logout() throws IOException;

    Resource<Void> postLogin() throws IOException;

    Resource<Void> recoveryPassword(String email) throws IOException;

    /**
     * This method and updateCurrentCorporatePlan take a boxed Integer, so null can be passed here,
     * unlike the plain int of getSubscription.
     */
    Resource<UpdateCorporateConditionsResponse> setGdprCorporatePlan(Integer planId) throws IOException;

    Resource<Void> updateCurrentCorporatePlan(Integer planId) throws IOException;

    /**
     * Unlike updateCurrentCorporatePlan, reports its result as a Boolean inside the Resource
     * rather than as Void.
     */
    Resource<Boolean> updateUserData(String userData, byte[] image) throws IOException;
}
