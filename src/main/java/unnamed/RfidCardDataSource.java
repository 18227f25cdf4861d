package unnamed;

import com.prinevio.azkarga.data.model.rechargecard.RfidCardListResponse;
import com.prinevio.azkarga.data.model.rfidcard.UpdateCardStatusRequest;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;
import okhttp3.ResponseBody;

/**
 * What AppRfidCardRepository offers to the tasks and view models.
 */
public interface RfidCardDataSource {
    Resource<RfidCardListResponse> getListUserCards() throws IOException;

    Resource<ResponseBody> getRequestRfidCard(String chargerHardwareId, String uuid, String accountId, String accessToken, String name, String plateNumber) throws IOException;

    Resource<Void> updateCardStatus(UpdateCardStatusRequest updateCardStatusRequest) throws IOException;
}
