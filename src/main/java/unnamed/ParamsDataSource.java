package unnamed;

import com.prinevio.azkarga.data.model.operations.RechargeParametersResponse;
import com.prinevio.core.data.model.Resource;
import java.io.IOException;

/**
 * What ParamsRepository offers to the tasks and view models.
 */
public interface ParamsDataSource {
    Resource<RechargeParametersResponse> getParamsRecharge(long longitude, long latitude) throws IOException;
}
