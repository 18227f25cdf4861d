package unnamed;

import com.prinevio.azkarga.data.model.rfidcard.RfidDeleteSolicitudeResponse;
import com.prinevio.azkarga.data.model.rfidcard.RfidSolicitudeResponse;
import com.prinevio.azkarga.data.model.rfidcard.RfidStartSolicitudeResponse;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;
import java.util.List;

/**
 * What RfidRepository offers to the tasks and view models.
 */
public interface RfidDataSource {
    Resource<RfidSolicitudeResponse> activateCard(long userId, String cardNample) throws IOException;

    Resource<RfidDeleteSolicitudeResponse> cancelSolicitude(long userId, long solicitudeId) throws IOException;

    Resource<List<RfidSolicitudeResponse>> getListSolicitude(long userId) throws IOException;

    Resource<RfidSolicitudeResponse> sendSolicitude(long userId, float improtPaid, String cardType) throws IOException;

    Resource<RfidStartSolicitudeResponse> startSolicitude(long userId) throws IOException;
}
