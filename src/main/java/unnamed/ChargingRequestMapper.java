package unnamed;

import com.prinevio.azkarga.domain.model.Charging;
import com.prinevio.azkarga.domain.model.ChargingSocket;
import com.prinevio.azkarga.domain.model.ChargingSpot;

/**
 * Builds the charging that a stop request names: the spot and its physical socket.
 */
public class ChargingRequestMapper {

    public Charging map(ChargingSpot spot, Long physicalSocketId) {
        Charging charging = new Charging();
        charging.setChargingSpot(spot);
        ChargingSocket socket = new ChargingSocket();
        socket.setIdTomaFisica(physicalSocketId);
        charging.setChargingSocket(socket);
        return charging;
    }
}
