/*
 * Reads a user's connection or disconnection status for one request number, wrapped in a Resource;
 * both calls may throw IOException.
 */
package unnamed;

import com.prinevio.azkarga.data.model.map.ConnectionDisconnectionStatusResponse;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

public interface ConnectionStatusApi {

    Resource<ConnectionDisconnectionStatusResponse> getConnectionStatus(
            Long userId, Long requestNumber) throws IOException;

    Resource<ConnectionDisconnectionStatusResponse> getDisconnectionStatus(
            Long userId, Long requestNumber) throws IOException;
}
