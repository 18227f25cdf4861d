package unnamed;

import com.prinevio.azkarga.domain.model.ChargePointInfo;
import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.azkarga.domain.model.Reserve;
import com.prinevio.azkarga.domain.model.SocketRate;
import com.prinevio.azkarga.domain.model.SocketType;

import java.io.Serializable;

/**
 * A reservation kept on the device while it runs: the reserved spot and socket, its time window
 * in milliseconds and what it costs. ReservationMapper builds it from the reservation reply.
 */
public class ChargingDetail implements Serializable {

    private float cancelationCost;
    private ChargePointInfo chargePointInfo;
    private Long cuprId;
    private SocketRate socketRate;
    private SocketType socketType;
    private Long startMillis;
    private Long endMillis;
    private Long physicalSocketId;
    private Long reservationId;
    private Reserve reserve;
    private ChargingSpot spot;

    public void setCancelationCost(float cancelationCost) {
        this.cancelationCost = cancelationCost;
    }

    public void setChargePointInfo(ChargePointInfo chargePointInfo) {
        this.chargePointInfo = chargePointInfo;
    }

    public void setCuprId(Long cuprId) {
        this.cuprId = cuprId;
    }

    public void updateCuprId(Long cuprId) {
        this.cuprId = cuprId;
    }

    /**
     * The reserved spot is the charge point with this cupr id.
     */
    public Long getSpotId() {
        return cuprId;
    }

    public void setSocketRate(SocketRate socketRate) {
        this.socketRate = socketRate;
    }

    public void setSocketType(SocketType socketType) {
        this.socketType = socketType;
    }

    public void setStartMillis(Long startMillis) {
        this.startMillis = startMillis;
    }

    public Long getReservationStartTime() {
        return startMillis;
    }

    public void setEndMillis(Long endMillis) {
        this.endMillis = endMillis;
    }

    public Long getReservationEndTime() {
        return endMillis;
    }

    public Long getPhysicalSocketId() {
        return physicalSocketId;
    }

    public void setPhysicalSocketId(Long physicalSocketId) {
        this.physicalSocketId = physicalSocketId;
    }

    public void setReservationId(Long reservationId) {
        this.reservationId = reservationId;
    }

    public void setReserve(Reserve reserve) {
        this.reserve = reserve;
    }

    public void setSpot(ChargingSpot spot) {
        this.spot = spot;
    }

    public ChargingSpot getChargingSpot() {
        return spot;
    }

    public Long getIdPr() {
        return spot != null ? spot.getIdPr() : null;
    }

    public ChargePointInfo getChargePoint() {
        return chargePointInfo;
    }

    public SocketType getSocket() {
        return socketType;
    }

    public SocketRate getAppliedRate() {
        return socketRate;
    }

    public float getCost() {
        return cancelationCost;
    }

    public Long getChargeId() {
        return reservationId;
    }

    /**
     * The status of the reserved socket, as the detail screen shows it.
     */
    public String getDescription() {
        return chargePointInfo != null && chargePointInfo.getPhysicalSocket().getStatus() != null
                ? chargePointInfo.getPhysicalSocket().getStatus().getStatusCode() : null;
    }
}
