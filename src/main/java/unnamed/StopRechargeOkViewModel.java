package unnamed;

/**
 * View model of the screen shown once a recharge has stopped: it keeps the charge point, session
 * and transaction the screen was opened for.
 */
public class StopRechargeOkViewModel extends BaseViewModel {

    public Long chargePointId;
    public String sessionId;
    public String transactionId;

    public void setup(Long chargePointId, String sessionId, String transactionId) {
        this.chargePointId = chargePointId;
        this.sessionId = sessionId;
        this.transactionId = transactionId;
    }
}
