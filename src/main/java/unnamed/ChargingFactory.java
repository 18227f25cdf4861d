/*
 * Assembles Charging objects. buildCharging sets the spot and socket ids, the current user's id
 * and the mapped charging type. buildFullCharging adds the interoperable flag, an optional order
 * id, and either an amount or an energy value.
 */
package unnamed;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.mapper.ChargingTypeDataMapper;
import com.prinevio.azkarga.domain.model.Charging;
import com.prinevio.azkarga.domain.model.ChargingSocket;
import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.azkarga.domain.model.NewAccount;

public class ChargingFactory {

    public final Charging buildCharging(long idPunto, long idConector, int chargingType) {
        Charging charging = new Charging();
        ChargingSpot chargingSpot = new ChargingSpot();
        chargingSpot.setId(idPunto);
        charging.setChargingSpot(chargingSpot);
        ChargingSocket chargingSocket = new ChargingSocket();
        chargingSocket.setId(idConector);
        charging.setChargingSocket(chargingSocket);
        NewAccount newAccount = new NewAccount();
        // The user id is read from the application singleton and stored as a string; for example,
        // 42 becomes "42".
        newAccount.setIdUsuario(String.valueOf(AzkargaApplication.getInstance().getUserId()));
        charging.setNewAccount(newAccount);
        charging.setChargingType(new ChargingTypeDataMapper().map(chargingType));
        return charging;
    }

    public Charging buildFullCharging(long idPunto, long idConector, int chargingType,
                                      double amount, boolean isInt, String orderId, Double kwh) {
        Charging charging = buildCharging(idPunto, idConector, chargingType);
        charging.setIndInteroperable(isInt);
        if (orderId != null) {
            charging.setOrderId(orderId);
        }
        // The amount takes priority: with amount 10.0 and kwh 5.0, only the amount is set. kwh is
        // used only when amount is zero or negative and kwh is non-null and positive. If both
        // checks fail, neither value is set.
        if (amount > 0) {
            charging.setAmount(amount);
        } else if (kwh != null && kwh > 0) {
            charging.setKwHRecarga(kwh);
        }
        return charging;
    }

}
