package unnamed;

import com.prinevio.azkarga.data.model.map.RechargeCurveResponse;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;

/**
 * What ChargingCurveRepository offers to the tasks and view models.
 */
public interface ChargingCurveDataSource {
    Resource<RechargeCurveResponse> getChargingCurve(Long tomaLogicaId) throws IOException;
}
