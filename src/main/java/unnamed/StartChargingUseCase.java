package unnamed;

import com.prinevio.azkarga.data.model.operations.RechargeFinishResponse;
import com.prinevio.azkarga.data.repository.ChargingRepository;
import com.prinevio.azkarga.domain.model.Charging;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;

/**
 * Asks the charging backend to finish the given recharge (not a full stop). execute() stores the
 * inputs; run() posts loading, then the result or an error.
 */
public class StartChargingUseCase extends ResourceTask {

    public final ChargingRepository chargingRepository;
    public Charging charging;

    public StartChargingUseCase(ChargingRepository chargingRepository, ThreadPoster threadPoster) {
        super(threadPoster);
        this.chargingRepository = chargingRepository;
    }

    public void execute(Charging charging, ResultCallback2<Resource<RechargeFinishResponse>> callback) {
        setCallback(callback);
        this.charging = charging;
    }

    @Override
    public void run() {
        postResult(Resource.loading(null));
        try {
            postResult(chargingRepository.finalizeCharging(charging, false));
        } catch (IOException e) {
            AppLogger.error(getClass().getSimpleName(), e.getLocalizedMessage());
            postResult(Resource.error(e.getClass().toString(), null));
        }
    }
}
